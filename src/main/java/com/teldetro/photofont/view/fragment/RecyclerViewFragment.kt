/*
 * Shows a horizontal, data-bound list of font templates inside the editing activity and turns a
 * chosen template into a text sticker. The view model is built with stateListener and fetches
 * templates, then either publishes data, which the data observer wraps in a new adapter, or
 * reports a string state that shows or hides the shared state page. A tap goes through the click
 * listener to the edit view model's fontClicked. A template published on fontTemplateModel is
 * stored on the activity and passed through checkPremium before it is added. A premium
 * subscription update triggers a fresh fetch.
 */
package com.teldetro.photofont.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sytafen.design.state.Button
import com.sytafen.design.state.State
import com.sytafen.design.state.StateView
import com.sytafen.design.state.toHexColor
import com.google.android.material.snackbar.Snackbar
import com.teldetro.ares.data.model.BackendSubscriptionResult
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.PartRecyclerviewBinding
import com.teldetro.photofont.helper.AresGenericInterface
import com.teldetro.photofont.helper.Communication
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.helper.checkPremium
import com.teldetro.photofont.helper.library.TextSticker
import com.teldetro.photofont.model.FontTemplateDataModel
import com.teldetro.photofont.model.FontTemplateModel
import com.teldetro.photofont.view.activity.EditActivityAres
import com.teldetro.photofont.view.adapter.FontTemplateViewAdapter
import com.teldetro.photofont.viewmodel.EditViewModelAres
import com.teldetro.photofont.viewmodel.RecyclerViewModelAres
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class RecyclerViewFragment : BaseFragment(), AresGenericInterface<Boolean> {

    /**
     * Koin's inject is lazy, so the parameters are built on first access of viewModel, after
     * stateListener has been initialised.
     */
    private val viewModel by inject<RecyclerViewModelAres> { parametersOf(this, stateListener) }
    /**
     * Built once per binding and handed to every adapter created by the data observer.
     */
    private var recyclerClickListener: FontTemplateViewAdapter.CropRatioViewAdapterListener? = null
    /**
     * Left set when the view is destroyed, so a later onCreateView returns the same root instead
     * of inflating again.
     */
    var binding: PartRecyclerviewBinding? = null
    /**
     * Becomes true only when onCreateView finds an existing binding.
     */
    private var isFragmentCreated = false
    /**
     * Reassigned from the host activity on every onCreateView, including ones that reuse the
     * binding.
     */
    lateinit var editViewModel: EditViewModelAres
    /**
     * Passed to the view model through the Koin parameters, so the view model reports load states
     * as strings through this object.
     */
    private val stateListener: AresGenericInterface<String> =
        object : AresGenericInterface<String> {
            override fun onAction(value: String?) {
                // The view model reports from its network thread; the state page changes on the
                // main one.
                binding?.root?.post {
                // The lookup starts from rootView, the top of the hierarchy the fragment is
                // attached to, not from the binding. If no state_page is found, every later ?.
                // call on it does nothing.
                val stateView = binding?.root?.rootView?.findViewById<StateView>(R.id.state_page)


                // Only this exact value shows the error page. Any other string, including null,
                // hides the page and dismisses the progress.
                if (value == "NETWORK_ERROR") {
                    val state = State(
                        tag = "NETWORK_ERROR",
                        imgResId = R.drawable.ic_server_error,
                        title = viewModel.stateObservableVariables.getErrorTitle,
                        subtitle = viewModel.stateObservableVariables.getErrorDescription,
                        buttons = listOf(
                            Button(
                                text = viewModel.stateObservableVariables.getErrorButton
                                    ?: "RETRY",
                                textHexColor = "#FFFFFF",
                                bgHexColor = Color.BLACK.toHexColor(),
                                action = Button.Action(
                                    type = "custom",
                                    value = "TRY_AGAIN"
                                )
                            ),
                        )
                    )

                    stateView?.visibility = View.VISIBLE
                    // The handler is set before apply(state). A click while still offline matches
                    // no branch, so the error page stays as it is.
                    stateView?.buttonClickHandler { _, _ ->
                        when {
                            Utils.isNetworkAvailable() -> {
                                viewModel.getFontTemplates()
                                stateView.visibility = View.GONE
                                stateView.hide()
                                progress.dismiss()
                            }
                        }
                    }
                    stateView?.apply(state)
                } else {
                    stateView?.visibility = View.GONE
                    stateView?.hide()
                    progress.dismiss()
                }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if the host is not EditActivityAres.
        editViewModel = (activity as EditActivityAres).vm
        // The binding is kept across view recreation, so the fetch and observers are set up only
        // once, the observers tied to the fragment rather than to its first view; later calls just
        // set isFragmentCreated.
        if (binding == null) {
            binding =
                DataBindingUtil.inflate(inflater, R.layout.part_recyclerview, container, false)

            recyclerClickListener =
                object : FontTemplateViewAdapter.CropRatioViewAdapterListener {
                    override fun onFontClicked(model: FontTemplateModel) {
                        // While offline the tap only shows a snackbar, and fontClicked keeps its
                        // previous value.
                        if (!Utils.isNetworkAvailable()) {
                            Snackbar.make(
                                binding!!.dataRecyclerView,
                                Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")!!,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        } else {
                            editViewModel.fontClicked.value = model
                        }
                    }
                }

            // Horizontal and not reversed, so templates scroll left to right.
            val layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding!!.dataRecyclerView.also { it.layoutManager = layoutManager }
            context?.let {
                // Shown only when a context exists; it is dismissed by the data observer or by
                // stateListener.
                progress.show(WeakReference(it))
            }
            // The fetch starts before the observers are added. LiveData hands its current value to
            // an observer once the observer is active, so a fast result is still shown.
            viewModel.getFontTemplates()

            viewModel.data.observe(
                this,
                object : Observer<FontTemplateDataModel> {
                    override fun onChanged(model: FontTemplateDataModel) {
                        // Every emission replaces the adapter rather than updating the old one,
                        // and the new adapter is kept on the view model.
                        viewModel.adapter = FontTemplateViewAdapter(model, recyclerClickListener)
                        binding!!.dataRecyclerView.also { recyclerView ->
                            recyclerView.adapter = viewModel.adapter
                            recyclerView.adapter?.notifyDataSetChanged()
                        }
                        progress.dismiss()
                    }
                })

            // Tied to the fragment's lifecycle, like the data observer.
            viewModel.fontTemplateModel.observe(
                this,
                object : Observer<FontTemplateModel?> {
                    override fun onChanged(model: FontTemplateModel?) {
                        model?.let { fontTemplateModel ->
                            (activity as EditActivityAres).selectedFontModel = fontTemplateModel
                            // A template with no is_free value is passed as 1.
                            checkPremium((fontTemplateModel.is_free) ?: 1) {
                                // Only templates whose addAuto is false or null go on to be added
                                // here.
                                if ((activity as EditActivityAres).selectedFontModel?.addAuto == false || (activity as EditActivityAres).selectedFontModel?.addAuto == null)
                                    activity?.let {
                                        val activity = it as EditActivityAres
                                        // The second argument tells the activity whether the
                                        // selected sticker is already a text sticker, which
                                        // decides between changing it and adding a new one.
                                        if (activity.stickerView != null) {
                                            (it).addOrChangeTextSticker(
                                                fontTemplateModel,
                                                it.stickerView.currentSticker is TextSticker
                                            )
                                        }
                                    }
                            }
                        }
                    }

                })


        } else isFragmentCreated = true
        // On reuse this returns the same root view that was built the first time.
        return binding!!.root
    }


    override fun listenSubscriptionState(
        isPremium: Boolean,
        expire: String,
        data: BackendSubscriptionResult
    ) {
        // The base handling runs first. A non-premium update causes no refetch here.
        super.listenSubscriptionState(isPremium, expire, data)
        if (isPremium) {
            // The new result reaches the list through the data observer, which builds a fresh
            // adapter.
            viewModel.getFontTemplates()
        }
    }

    override fun exitAnim(listener: Communication.CountDownTimerListener?) {

    }

    /**
     * The value is ignored and only the current adapter is redrawn. The !! throws if this is
     * called before onCreateView has created the binding.
     */
    override fun onAction(value: Boolean?) {
        binding!!.dataRecyclerView.adapter?.notifyDataSetChanged()
    }

}

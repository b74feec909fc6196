/*
 * Shows a horizontal list of background covers and a transparency seek bar for the edit screen,
 * and passes the user's choices to the activity's shared edit view model. The layout is inflated
 * only on the first onCreateView, and the binding is reused when the view is recreated. That first
 * pass also subscribes to language-change events and starts observing the cover view model's data.
 * onViewCreated then wires the cover click listener, the seek bar and the layout manager. Status
 * events from the cover view model arrive in onAction, which either shows an error page with a
 * retry button or hides that page and the progress dialog.
 */
package com.teldetro.photofont.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sytafen.design.state.Button
import com.sytafen.design.state.State
import com.sytafen.design.state.StateView
import com.sytafen.design.state.toHexColor
import com.google.android.material.snackbar.Snackbar
import com.teldetro.photofont.BR
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.PartBgCoverBinding
import com.teldetro.photofont.helper.AresGenericInterface
import com.teldetro.photofont.helper.Communication
import com.teldetro.photofont.helper.FirebaseHelper
import com.teldetro.photofont.helper.RxBus
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.helper.itemAnimationOff
import com.teldetro.photofont.helper.safelyDispose
import com.teldetro.photofont.model.GeneralTemplateModel
import com.teldetro.photofont.model.PhotoFontInitResponse
import com.teldetro.photofont.view.activity.EditActivityAres
import com.teldetro.photofont.view.adapter.BackgroundCoverAdapter
import com.teldetro.photofont.viewmodel.BackgroundCoverViewModel
import com.teldetro.photofont.viewmodel.EditViewModelAres

import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class BGCoversFragment : BaseFragment(), AresGenericInterface<Any> {
    /**
     * Outlives the fragment's view, so the same inflated hierarchy is returned each time
     * onCreateView runs again.
     */
    private var binding: PartBgCoverBinding? = null
    lateinit var editViewModel: EditViewModelAres
    /**
     * Set only when onCreateView finds an existing binding, marking that the view was reused
     * rather than inflated.
     */
    private var isFragmentCreated = false
    private var listenLanguage: Disposable? = null
    private var recyclerClickListener: BackgroundCoverAdapter.ViewAdapterListener? = null
    /**
     * Resolved lazily by Koin on first access, with this fragment passed as the injection
     * parameter.
     */
    private val coverViewModel by inject<BackgroundCoverViewModel> { parametersOf(this) }

    override fun onAction(event: Any?) {
        // The view model reports from its network thread; the state page changes on the main one,
        // once this fragment's layout is attached.
        binding?.root?.post {
        // Looked up from the window's root view, so the state page may sit outside this fragment's
        // own layout.
        val stateView = binding?.root?.rootView?.findViewById<StateView>(R.id.state_page)

        when(event) {
            "NETWORK_ERROR" -> {
                val icon = R.drawable.ic_server_error

                val title = coverViewModel?.stateObservableVariables?.getErrorTitle
                val message = coverViewModel?.stateObservableVariables?.getErrorDescription

                // The button label falls back to "RETRY" when the view model supplies none.
                val btnText = coverViewModel?.stateObservableVariables?.getErrorButton ?: "RETRY"
                val backgroundColor = Color.BLACK.toHexColor()
                val buttons = listOf(Button(btnText,
                    "#FFFFFF",
                    backgroundColor,
                    Button.Action("custom", "TRY_AGAIN")
                ))

                val finalState = State(
                    "NETWORK_ERROR",
                    icon,
                    title,
                    message,
                    buttons)

                stateView?.visibility = View.VISIBLE
                // A tap while offline does nothing, and the error page stays up; only with a
                // connection does it reload the covers and clear the page and progress.
                stateView?.buttonClickHandler { _, _ ->
                   if (Utils.isNetworkAvailable()){
                       coverViewModel?.getThumbnailItems()
                       stateView.visibility = View.GONE
                       stateView.hide()
                       progress.dismiss()
                   }
                }
                // Applied after the click handler is set, so the retry button works as soon as the
                // state is shown.
                stateView?.apply(finalState)
            }
            else -> {
                stateView?.visibility = View.GONE
                stateView?.hide()
                progress.dismiss()
            }
        } }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        editViewModel = (activity as EditActivityAres).vm
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.part_bg_cover,
                container,
                false
            )
            // refresh the cover items when the app language changes
            listenLanguage = RxBus.listen(HashMap::class.java).distinctUntilChanged().subscribe {
                if (it.keys.contains("LANGUAGE_CODE")) {
                    if (it["LANGUAGE_CODE"] != null) {
                        coverViewModel.data.value?.data?.let { covers ->
                            val itemCount = covers.size
                            // The count is the list size after the placeholder was inserted, so 12
                            // covers rebind 13 rows, from 0 to 12.
                            binding!!.dataRecyclerView.adapter?.notifyItemRangeChanged(0, itemCount)
                        }
                    }
                }
            }
            getCovers()
        } else {
            isFragmentCreated = true
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerClickListener = object: BackgroundCoverAdapter.ViewAdapterListener {
            override fun onCoverClicked(cover: GeneralTemplateModel) {
                // Offline, the cover is not passed on, and only a snackbar is shown.
                if (!Utils.isNetworkAvailable()) {
                    Snackbar.make(view,
                        Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")!!,
                        Snackbar.LENGTH_SHORT).show()
                } else {
                    context?.let {
                        // The dialog opened here is dismissed by onAction's success branch or by
                        // the retry handler.
                        progress.show(WeakReference(it))
                    }
                    editViewModel.coverClicked.value = cover
                }
            }
        }
        binding!!.apply {
            // Null when no init response is cached or it has no meta.
            staticKeys = BaseApplication.mInstance.cacheManager.readObject(
                clazz = PhotoFontInitResponse::class.java
            )?.meta?.updated_static_keys

            coverSeekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
                // Fires for every change, including programmatic ones; online, the raw progress
                // from 0 to the bar's max goes straight to the shared view model.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (!Utils.isNetworkAvailable()) {
                        Snackbar.make(view,
                            Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")!!,
                            Snackbar.LENGTH_SHORT).show()
                    } else {
                        editViewModel.coverTransparencySeekBar.value = progress
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}

            })

            dataRecyclerView.layoutManager = layoutManager
        }

    }

    private fun getCovers() {
        // Both branches rebind every property through BR._all; only the second one also registers
        // the data observer.
        if (coverViewModel.data.hasActiveObservers()) {
            binding?.notifyPropertyChanged(BR._all)
            binding?.invalidateAll()
        } else {
            binding?.notifyPropertyChanged(BR._all)
            binding?.invalidateAll()
            // Bound to the fragment's lifecycle, so emissions arrive only once it is started,
            // after onViewCreated has set recyclerClickListener for the adapter below.
            coverViewModel.data.observe(this, Observer {
                // leading placeholder item before the cover images
                it?.data?.add(0,
                    GeneralTemplateModel("",
                        "",
                        "",
                        "",
                        1,
                        0,
                        false
                    ))
                // The adapter is kept on the view model, and the current background bitmap is
                // passed in when it is built.
                coverViewModel.adapter = BackgroundCoverAdapter(
                    it!!,
                    recyclerClickListener,
                    editViewModel.backgroundBitmap.value)
                binding!!.dataRecyclerView.apply {
                    setHasFixedSize(true)
                    adapter = coverViewModel.adapter
                    adapter?.notifyDataSetChanged()
                }

            })
            // Item animations are turned off, so the full dataset refreshes and the
            // language-driven range changes do not animate.
            itemAnimationOff(binding!!.dataRecyclerView)
        }
    }

    override fun onResume() {
        super.onResume()
        // The current screen is reported only while the fragment is attached to a context.
        if (context != null) {
            FirebaseHelper.getInstance()?.setCurrentScreen(
                this,
                context!!,
                javaClass.simpleName
            )
        }
    }

    /**
     * No exit animation runs here, and the callback is not invoked.
     */
    override fun exitAnim(callback: Communication.CountDownTimerListener?) {

    }

    override fun onDestroy() {
        // Disposed in onDestroy rather than onDestroyView, matching the binding that is kept
        // across view recreations.
        listenLanguage?.safelyDispose()
        super.onDestroy()
    }
}

/*
 * Shows a three-column grid of stock images that the user can browse or search, and opens the crop
 * screen with the image they tap. RecyclerViewModelAres loads and searches the images and
 * publishes two LiveData streams, and each emission becomes a new adapter on the grid. A tap
 * resolves the template URL and downloads it through Retrofit. The file is written to disk off the
 * UI thread, and CropActivityAres is then started with its path. An error state page with a retry
 * button is driven by the view model's action events, by network checks and by
 * stateObservableVariables.
 */
package com.teldetro.photofont.view.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.sytafen.design.state.Button
import com.sytafen.design.state.State
import com.sytafen.design.state.toHexColor
import com.google.android.material.snackbar.Snackbar
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.connection.RetrofitFactory
import com.teldetro.photofont.databinding.FragmentStocksBinding
import com.teldetro.photofont.helper.AresGenericInterface
import com.teldetro.photofont.helper.Communication
import com.teldetro.photofont.helper.FirebaseHelper
import com.teldetro.photofont.helper.URLIsReachable
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.helper.runAndUiRun
import com.teldetro.photofont.helper.showKeyboard
import com.teldetro.photofont.model.GeneralTemplateModel
import com.teldetro.photofont.model.PhotoFontInitResponse
import com.teldetro.photofont.model.StockImagesDataModel
import com.teldetro.photofont.view.activity.CropActivityAres
import com.teldetro.photofont.view.adapter.StockImagesViewAdapter
import com.teldetro.photofont.viewmodel.PhotosViewModelAres
import com.teldetro.photofont.viewmodel.RecyclerViewModelAres
import java.io.File
import java.lang.ref.WeakReference
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StockImagesViewFragment : BaseFragment(), AresGenericInterface<Boolean> {

    /**
     * Kept after the first onCreateView so later views reuse one binding; set only from
     * onCreateView, which is why the callbacks can use !! on it.
     */
    private var binding: FragmentStocksBinding? = null
    private var isFragmentCreated = false

    /**
     * Holds the resolved absolute URL of the last tapped template, and is read again inside the
     * download callback.
     */
    internal var selectedFileURL: String? = null
    private var recyclerClickListener: StockImagesViewAdapter.ClickListener? = null
    private var selectedModel: GeneralTemplateModel? = null
    private var isActivityStart: Boolean? = false

    internal val photosViewModel: PhotosViewModelAres by inject()
    // The view model reports from its worker threads: a failed load ("search") or a search with
    // no result ("NETWORK_ERROR") shows the state page with its retry, a loaded list hides it.
    private val actionListener = object : AresGenericInterface<String> {
        override fun onAction(obj: String?) {
            // post queues the state change on the view's thread; if the binding is null the event
            // is dropped silently.
            binding?.statePage?.post {
                when (obj) {
                    "search", "NETWORK_ERROR" -> {
                        binding!!.statePage.apply(getErrorStateInitialize())
                        binding!!.statePage.visibility = View.VISIBLE
                    }
                    "hide", "NETWORK_ERROR_HIDE" -> {
                        binding!!.statePage.hide()
                        binding!!.statePage.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * The fragment and actionListener are passed to the Koin definition, so the view model is
     * created with both as parameters.
     */
    val viewModel: RecyclerViewModelAres by inject { parametersOf(this, actionListener) }

    // One callback for every view, so a view recreated while offline adds it only once.
    private val stateCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Rebuilds the whole state from the current title, description and button text, so any
            // property change refreshes all three.
            binding!!.statePage.apply(getErrorStateInitialize())
        }
    }

    /**
     * The Boolean argument is ignored; each call only re-reads the cached static keys and rebinds
     * them.
     */
    override fun onAction(obj: Boolean?) {
        binding!!.staticKeys = BaseApplication.mInstance.cacheManager.readObject(PhotoFontInitResponse::class.java)?.meta?.updated_static_keys
    }

    /**
     * No exit animation runs, and the listener is never invoked.
     */
    override fun exitAnim(listener: Communication.CountDownTimerListener?) = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The binding is kept across view recreations, so listeners, observers (bound to the
        // fragment, not to one view) and the initial load are set up only on the first call.
        // Later calls only rerun the network check below.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stocks, container, false)
            // The error state's button carries the action value "TRY_AGAIN" (see
            // getErrorStateInitialize), which this handler matches.
            binding!!.statePage.buttonClickHandler { state, button ->
                when (button.action.value) {
                    "TRY_AGAIN" -> {
                        // While offline the tap does nothing, and the state page stays visible.
                        if (Utils.isNetworkAvailable()) {
                            viewModel.getStockImages()
                            binding!!.statePage.hide()
                            binding!!.statePage.visibility = View.GONE
                        }
                    }
                }
            }

            binding!!.staticKeys = BaseApplication.mInstance.cacheManager.readObject(PhotoFontInitResponse::class.java)?.meta?.updated_static_keys
            recyclerClickListener = object : StockImagesViewAdapter.ClickListener {
                override fun onClicked(model: GeneralTemplateModel) {
                    context?.let {
                        progress.show(WeakReference(it))
                    }
                    // Relative template paths are resolved against the cached base image URL
                    val templateUrl = if (Patterns.WEB_URL.matcher(model.template_url).matches()) {
                        model.template_url
                    } else {
                        val response = BaseApplication.mInstance.cacheManager.readObject(PhotoFontInitResponse::class.java)
                        response?.meta?.base_art_style_image_url + model.template_url
                    }
                    selectedFileURL = templateUrl
                    selectedModel = model
                    selectAndStartActivity()
                }
            }

            // Both observers write the same adapter slot, so whichever of the full list or the
            // search result arrives last is what the grid shows.
            viewModel.stockImagesData.observe(this, object : Observer<StockImagesDataModel> {
                override fun onChanged(model: StockImagesDataModel?) {
                    // The adapter is stored on the view model rather than the fragment, so it
                    // outlives the view; onCreateView checks it for null to decide whether to
                    // reload.
                    viewModel.stockAdapter = StockImagesViewAdapter(model!!, recyclerClickListener, arrayListOf(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    binding!!.dataRecyclerView.adapter = viewModel.stockAdapter
                    binding!!.dataRecyclerView.adapter?.notifyDataSetChanged()
                }
            })

            viewModel.stockImagesSearchData.observe(this, object : Observer<StockImagesDataModel> {
                override fun onChanged(model: StockImagesDataModel?) {
                    viewModel.stockAdapter = StockImagesViewAdapter(model!!, recyclerClickListener, arrayListOf(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    binding!!.dataRecyclerView.adapter = viewModel.stockAdapter
                    binding!!.dataRecyclerView.adapter?.notifyDataSetChanged()
                }
            })

            binding!!.searchStock.setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, keyEvent ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // While offline the search is not sent; only a snackbar with the cached
                    // connection message appears.
                    if (!Utils.isNetworkAvailable()) {
                        Snackbar.make(
                                binding!!.dataRecyclerView,
                                Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")!!,
                                Snackbar.LENGTH_SHORT
                        ).show()
                    } else {
                        viewModel.searchStockImages(view.text.toString())
                        showKeyboard(view, false)
                    }
                    // For the search action the listener returns false, so the event is not
                    // consumed; every other action returns true and is consumed.
                    return@OnEditorActionListener false
                }
                return@OnEditorActionListener true
            })

            binding!!.searchStock.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The clear button is visible only while the field holds text.
                    if (s.toString() == "") {
                        binding!!.clearButton.visibility = View.GONE
                    } else {
                        binding!!.clearButton.visibility = View.VISIBLE
                    }
                }

            })

            binding!!.clearButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    binding!!.searchStock.setText("")
                    showKeyboard(binding!!.searchStock, false)
                    // Clearing the query reloads the full, unfiltered list.
                    viewModel.getStockImages()
                }

            })

            val layoutManager = GridLayoutManager(activity, 3)
            binding!!.dataRecyclerView.layoutManager = layoutManager

            // The full list is requested here only when nothing has been loaded yet, or the loaded
            // model has no data.
            if (viewModel.stockImagesData.value == null || viewModel.stockImagesData.value?.data == null) {
                viewModel.getStockImages()
            }

        } else {
            isFragmentCreated = true
            EventBus.getDefault().isRegistered(this)
        }

        if (!Utils.isNetworkAvailable()) {
            // The callback is attached only when the view is created offline, so later state-text
            // changes refresh the page.
            viewModel.stateObservableVariables.addOnPropertyChangedCallback(stateCallback)
            binding!!.statePage.apply(getErrorStateInitialize())
            binding!!.statePage.visibility = View.VISIBLE
        } else {
            // When online, a reload happens only if no adapter has been built yet, e.g. after an
            // earlier offline start.
            if (viewModel.stockAdapter == null) {
                viewModel.getStockImages()
            }
            binding!!.statePage.hide()
            binding!!.statePage.visibility = View.GONE
        }
        return binding!!.root
    }


    /**
     * The state's id is "NETWORK_ERROR", and its single button falls back to the label "RETRY"
     * when the view model provides none.
     */
    private fun getErrorStateInitialize(): State {
        return State(
                "NETWORK_ERROR",
                R.drawable.ic_server_error,
                viewModel.stateObservableVariables.getErrorTitle,
                viewModel.stateObservableVariables.getErrorDescription,
                listOf(
                        Button(
                                viewModel.stateObservableVariables.getErrorButton ?: "RETRY",
                                "#FFFFFF",
                                Color.BLACK.toHexColor(),
                                Button.Action(
                                        "custom",
                                        "TRY_AGAIN"
                                )
                        )
                )
        )
    }


    /**
     * Nothing is downloaded unless a URL is set and URLIsReachable accepts it; else the progress
     * shown on the tap is dismissed.
     */
    fun selectAndStartActivity() {
        isActivityStart = false

        if (this.selectedFileURL != null && URLIsReachable(this.selectedFileURL!!)) {

            // The download is asynchronous; onResponse and onFailure each dismiss the progress
            // indicator themselves.
            val call = RetrofitFactory.getInstance().getSslService().downloadFileWithDynamicUrlSync(this.selectedFileURL)
            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {

                    if (response?.body() != null) {

                        // This holder is shared by the two lambdas: the background one assigns it,
                        // and the UI one reads it afterwards.
                        var file: File? = null

                        if (selectedFileURL != null) {
                            // Write the download to disk in the background, then open the crop screen on the UI thread
                            runAndUiRun(this@StockImagesViewFragment, {
                                file = Utils.writeResponseBodyToDisk(
                                        context!!,
                                        selectedFileURL!!.split("/").last(),
                                        response.body()!!
                                )
                            },
                                    {
                                        context?.let {
                                            val intent = Intent(it, CropActivityAres::class.java)
                                            // If writing produced no file, no screen is opened and
                                            // nothing is shown to the user.
                                            if (file != null) {
                                                intent.putExtra(
                                                        "bitmapImagePath",
                                                        file!!.absoluteFile
                                                )
                                                // In background-only mode, the crop screen gets the
                                                // "changeOnlyBackground" flag and the host activity
                                                // is finished after starting it.
                                                if (photosViewModel.changedOnlyBackground) {
                                                    it.startActivity(intent.putExtra("changeOnlyBackground", true))
                                                    activity?.finish()
                                                } else {
                                                    // For free users the host activity is finished
                                                    // before the crop screen starts; other users keep it
                                                    // on the back stack.
                                                    if (Utils.isFreeUser())
                                                        activity?.finish()
                                                    it.startActivity(intent)
                                                }
                                            }
                                        }
                                    })
                        }
                    } else {
                        // A response without a body is reported with the same connection message
                        // used for failures.
                        Toast.makeText(
                                context,
                                Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION"),
                                Toast.LENGTH_SHORT
                        ).show()
                    }
                    // This runs as soon as onResponse returns, so the progress may be dismissed
                    // while the disk write is still in progress.
                    progress.dismiss()
                }

                override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                    Toast.makeText(
                            context,
                            Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION"),
                            Toast.LENGTH_SHORT
                    ).show()
                    progress.dismiss()
                }

            })
        } else {
            progress.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports this fragment's class name as the current screen on each resume, but only while
        // a context is attached.
        context?.let { FirebaseHelper.getInstance()?.setCurrentScreen(this, it, StockImagesViewFragment::class.java.simpleName) }
    }
}

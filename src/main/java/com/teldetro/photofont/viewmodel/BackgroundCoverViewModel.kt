/*
 * Fetches cover templates from the network as soon as the view model is built and publishes the
 * parsed result through the data LiveData. The request is sent to "cover_templates" with the query
 * parameter news=true. The response body is read and parsed on an IO coroutine. Every failure path
 * (a failed call, a network error, or a body that is missing or will not parse) reports the same
 * "NETWORK_ERROR" action to the listener. StateObservable supplies the error texts a bound layout
 * shows when that happens.
 */
package com.teldetro.photofont.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.MutableLiveData
import com.teldetro.ares.base.AresViewModel
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.ares.network.AresApiCallException
import com.teldetro.ares.network.AresNetworkResponseListener
import com.teldetro.ares.network.NetworkFactory
import com.teldetro.photofont.helper.AresGenericInterface
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.model.CoverImagesDataModel
import com.teldetro.photofont.view.adapter.BackgroundCoverAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Response

class BackgroundCoverViewModel(
        val listener: AresGenericInterface<Any>,
        val networkFactory: NetworkFactory) : AresViewModel<BaseNavigator>() {

    /**
     * Filled only from a background coroutine, so it stays empty until the request succeeds and is
     * never cleared on failure.
     */
    var data: MutableLiveData<CoverImagesDataModel> = MutableLiveData()
    var adapter: BackgroundCoverAdapter? = null

    val stateObservableVariables = StateObservable()

    init {
        notifyPropertyChanged(BR._all)
        // The request starts during construction, so a listener that receives "NETWORK_ERROR" can
        // retry by calling getThumbnailItems again.
        getThumbnailItems()
    }

    fun getThumbnailItems() {
        val params = HashMap<String, String>()
        params["news"] = "true"
        networkFactory.call(
                "cover_templates",
                NetworkFactory.RequestType.GET,
                urlParams = params,
                bodyParams = HashMap(),
                aresNetworkResponseListener = object : AresNetworkResponseListener {
                    override fun OnSuccess(response: Response) {
                        // GlobalScope ties the coroutine to no lifecycle, so parsing continues
                        // even if the view model is cleared.
                        GlobalScope.launch(Dispatchers.IO) {
                            super.OnSuccess(response)
                            // A missing body, a body that cannot be read (a connection dropped
                            // midway) or JSON that fails to parse gives null, which is reported
                            // as the failed calls are.
                            val result = response.body()?.let {
                                try {
                                    // Gson is nullable here; if it is absent, the result is null
                                    // and the success path reports "NETWORK_ERROR" like a failed
                                    // call.
                                    com.teldetro.ares.helper.Utils.gson?.fromJson(it.string(), CoverImagesDataModel::class.java)
                                } catch (e: Exception) {
                                    null
                                }
                            }
                            // postValue is needed because this runs on an IO thread; setting value
                            // there would throw, while postValue hands the result to observers on
                            // the main thread.
                            if (result != null) data.postValue(result) else listener.onAction("NETWORK_ERROR")
                        }
                    }

                    override fun OnFail(aresApiCallException: AresApiCallException) {
            super.OnFail(aresApiCallException)
            // Uses the same action string as a parse failure, so the listener cannot tell the
            // failure causes apart.
            listener.onAction("NETWORK_ERROR")
                    }

            override fun OnNetworkError() {
            super.OnNetworkError()
            listener.onAction("NETWORK_ERROR")
                    }
                }
        )
    }

    /**
     * Each getter looks its string up again on every read, so a rebind picks up whatever
     * Utils.getStaticString returns at that moment.
     */
    inner class StateObservable : BaseObservable() {
        val getErrorTitle: String
            get() {
                return Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")
            }

        val getErrorDescription: String
            get() {
                return Utils.getStaticString("COMMON_CONNECTION_FAILURE")
            }

        val getErrorButton: String
            get() {
                return Utils.getStaticString("COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION")
            }
    }
}

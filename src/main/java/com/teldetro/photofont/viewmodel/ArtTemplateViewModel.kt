/*
 * Requests art template groups as soon as the view model is built and publishes the parsed result
 * through allData. getTemplateGroups sends a GET to template_groups with all and page set to true.
 * Failures and network errors reach the listener as NETWORK_ERROR, while a success is read and
 * parsed with Gson on an IO coroutine and posted. StateObservable supplies error title,
 * description and button texts from the static strings.
 */
package com.teldetro.photofont.viewmodel

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import com.teldetro.ares.base.AresViewModel
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.ares.network.AresApiCallException
import com.teldetro.ares.network.AresNetworkResponseListener
import com.teldetro.ares.network.NetworkFactory
import com.teldetro.photofont.BR
import com.teldetro.photofont.helper.AresGenericInterface
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.model.ArtStyleDataModel
import com.teldetro.photofont.model.ArtStyleModel
import com.teldetro.photofont.model.GeneralTemplateModel
import com.teldetro.photofont.view.adapter.ArtCategoryAdapter
import com.teldetro.photofont.view.adapter.ArtTemplateAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Response

class ArtTemplateViewModel(val listener: AresGenericInterface<Any>, val networkFactory: NetworkFactory) : AresViewModel<BaseNavigator>() {

    var data : MutableLiveData<ArtStyleModel>
    var allData : MutableLiveData<ArtStyleDataModel>

    var artStyleModel = MutableLiveData<GeneralTemplateModel>()
    val stateObservableVariables = StateObservable()
    var adapter: ArtTemplateAdapter? = null
    var categoryAdapter: ArtCategoryAdapter? = null

    init {
        data = MutableLiveData()
        allData = MutableLiveData()
        notifyPropertyChanged(BR._all)
        // Constructing the view model already starts a request, so networkFactory must be ready at
        // that point.
        getTemplateGroups()
    }

    /**
     * Each call sends a new request, and each success posts to allData again, replacing the
     * earlier value.
     */
    fun getTemplateGroups() {
        val queries = HashMap<String, String>()
        queries["all"] = "true"
        queries["page"] = "true"
        networkFactory.call("template_groups", NetworkFactory.RequestType.GET, queries, null, HashMap<String, Any>(), object : AresNetworkResponseListener {
            override fun OnFail(aresApiCallException: AresApiCallException) {
                super.OnFail(aresApiCallException)
                listener.onAction("NETWORK_ERROR")

            }

            override fun OnNetworkError() {
                super.OnNetworkError()
                listener.onAction("NETWORK_ERROR")

            }

            override fun OnSuccess(response: Response) {
                super.OnSuccess(response)
                // The body is read on Dispatchers.IO, off the main thread, which is why the result
                // is published with postValue.
                GlobalScope.launch(Dispatchers.IO) {
                    var responseString: String? = null
                    try {
                        responseString = response.body()?.string()
                    } catch (exception: Exception) {
                        // This runs on the IO thread; responseString stays null and execution
                        // continues below.
                        listener.onAction("NETWORK_ERROR")
                    }
                    // A failed read or parse, or a null Gson instance, leaves dataModel null, and
                    // null is still posted. Parse errors do not notify the listener, so observers
                    // must accept null.
                    var dataModel: ArtStyleDataModel? = null
                    if (responseString != null) {
                        try {
                            dataModel = com.teldetro.ares.helper.Utils.gson?.fromJson(responseString, ArtStyleDataModel::class.java)
                        } catch (exception: Exception) { }
                    }

                    allData.postValue(dataModel)
                }

            }
        })
    }

    /**
     * Each getter re-reads its static string on access, so bindings get the current text whenever
     * they read it.
     */
    inner class StateObservable : BaseObservable() {

        val getErrorTitle: String
            get() = Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")

        val getErrorDescription: String
            get() = Utils.getStaticString("COMMON_CONNECTION_FAILURE")

        val getErrorButton: String
            get() = Utils.getStaticString("COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION")
    }
}

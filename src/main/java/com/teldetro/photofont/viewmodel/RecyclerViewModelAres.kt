/*
 * Loads font templates, background stock images and image search results over the network and
 * exposes each as LiveData for views to observe. Every loader passes its request to the injected
 * NetworkFactory with a response listener. On success, a coroutine reads the body, parses it with
 * Gson, posts the result to the matching LiveData and reports progress or errors to actionListener
 * as short action strings. A body that fails to parse becomes null rather than an exception.
 * StateObservable supplies the texts shown alongside a connection error.
 */
package com.teldetro.photofont.viewmodel

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import com.teldetro.ares.base.AresViewModel
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.ares.helper.Utils as AresUtils
import com.teldetro.ares.network.AresApiCallException
import com.teldetro.ares.network.AresNetworkResponseListener
import com.teldetro.ares.network.NetworkFactory
import com.teldetro.photofont.BR
import com.teldetro.photofont.helper.AresGenericInterface
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.model.FontTemplateDataModel
import com.teldetro.photofont.model.FontTemplateModel
import com.teldetro.photofont.model.GeneralTemplateModel
import com.teldetro.photofont.model.StockImagesDataModel
import com.teldetro.photofont.model.StockSearchImagesDataModel
import com.teldetro.photofont.view.adapter.FontTemplateViewAdapter
import com.teldetro.photofont.view.adapter.StockImagesViewAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Response

/**
 * All requests in this class go through networkFactory, and their outcomes reach the view only
 * through the LiveData fields and actionListener.
 */
class RecyclerViewModelAres(val listener: AresGenericInterface<Boolean>?
                            , val actionListener: AresGenericInterface<String>?
                            , val networkFactory: NetworkFactory) : AresViewModel<BaseNavigator>() {
    /**
     * It is an inner class, so this single instance belongs to the view model that created it.
     */
    val stateObservableVariables = StateObservable()
    var adapter: FontTemplateViewAdapter? = null
    var stockAdapter: StockImagesViewAdapter? = null
    private val TAG = "RecyclerViewModel"

    /**
     * data receives the whole parsed template list, while fontTemplateModel receives only its
     * first entry.
     */
    var data: MutableLiveData<FontTemplateDataModel> = MutableLiveData<FontTemplateDataModel>()
    var stockImagesData: MutableLiveData<StockImagesDataModel> = MutableLiveData()
    /**
     * Search results have their own LiveData, separate from the background listing in
     * stockImagesData.
     */
    var stockImagesSearchData: MutableLiveData<StockImagesDataModel> = MutableLiveData()
    var fontTemplateModel: MutableLiveData<FontTemplateModel> = MutableLiveData()
    /**
     * Set to true after a search posts results and to false after the background listing loads, so
     * it tells which source filled the list last.
     */
    private var isSearchAnything = false

    init {
        // BR._all tells data binding that all bound properties changed.
        notifyPropertyChanged(BR._all)
    }

    operator fun invoke(recyclerClickListener: FontTemplateViewAdapter.CropRatioViewAdapterListener) {

    }

    /**
     * Sends a GET to "font_templates" with the header news=true and an empty parameter map.
     */
    fun getFontTemplates() {
        val headerData = HashMap<String, String>()
        headerData.put("news", "true")
        networkFactory.call("font_templates", NetworkFactory.RequestType.GET, null, headerData, HashMap<String, String>(), object : AresNetworkResponseListener {
            override fun OnFail(aresApiCallException: AresApiCallException) {
                super.OnFail(aresApiCallException)
                actionListener?.onAction("NETWORK_ERROR")
            }

            override fun OnNetworkError() {
                super.OnNetworkError()
            }

            override fun OnSuccess(response: Response) {
                super.OnSuccess(response)

                // The body is read on the IO dispatcher because string() blocks while reading the
                // stream. The read waits 500 ms first.
                GlobalScope.launch(Dispatchers.IO) {
                    delay(500)
                    // Unparseable bodies are treated as no data
                    val fontTemplates = response.body()?.string()?.let {
                        try {
                            AresUtils.gson.fromJson(it, FontTemplateDataModel::class.java)
                        } catch (e: Exception) {
                            null
                        }
                    }

                    // If the list is empty or parsing failed, null is posted to both data and
                    // fontTemplateModel. Otherwise the first template has addAuto cleared before
                    // it is posted.
                    data.postValue(fontTemplates)
                    fontTemplates?.data?.firstOrNull()?.addAuto = false
                    fontTemplateModel.postValue(fontTemplates?.data?.firstOrNull())
                    // The hide action is sent even when parsing produced null.
                    actionListener?.onAction("NETWORK_ERROR_HIDE")
                }
            }

        });

    }


    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Sends a GET to "background_templates". Both an API failure and a network error send the
     * "search" action.
     */
    fun getStockImages() {
        val headerData = HashMap<String, String>()
        headerData.put("news", "true")
        networkFactory.call("background_templates", NetworkFactory.RequestType.GET, null, headerData, HashMap<String, String>(), object : AresNetworkResponseListener {
            override fun OnFail(aresApiCallException: AresApiCallException) {
                super.OnFail(aresApiCallException)
                actionListener?.onAction("search")
            }

            override fun OnNetworkError() {
                super.OnNetworkError()
                actionListener?.onAction("search")
            }

            override fun OnSuccess(response: Response) {
                super.OnSuccess(response)


                // No dispatcher is given here, so GlobalScope's default dispatcher runs the body
                // read and the parse.
                GlobalScope.launch {
                    delay(500)
                    val stockImages = response.body()?.string()?.let {
                        try {
                            AresUtils.gson.fromJson(it, StockImagesDataModel::class.java)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    stockImagesData.postValue(stockImages)
                    isSearchAnything = false
                    actionListener?.onAction("hide")
                }

            }

        });

    }


    /**
     * page and source must be non-null. An explicit null throws at the !! below before any request
     * is sent.
     */
    fun searchStockImages(search: String, page: String? = "1", source: String? = "pixabay") {
        val bodyData = HashMap<String, String>()
        bodyData.put("search", search)
        bodyData.put("page", page!!)
        bodyData.put("source", source!!)
        // The search terms travel in the POST body. Failures in this request send no action to
        // actionListener.
        networkFactory.call("search_pictures", NetworkFactory.RequestType.POST, null, HashMap<String, String>(), bodyData, object : AresNetworkResponseListener {
            override fun OnFail(aresApiCallException: AresApiCallException) {
                super.OnFail(aresApiCallException)
            }

            override fun OnNetworkError() {
                super.OnNetworkError()
            }

            override fun OnSuccess(response: Response) {
                super.OnSuccess(response)
                GlobalScope.launch(Dispatchers.IO) {
                    // The background listing is replaced with an empty model first, so observers
                    // of stockImagesData clear it before the search results arrive.
                    stockImagesData.postValue(StockImagesDataModel(null))
                    if (response.body() != null) {
                        val searchResult = response.body()?.string()?.let {
                            try {
                                AresUtils.gson.fromJson(it, StockSearchImagesDataModel::class.java)
                            } catch (e: Exception) {
                                null
                            }
                        }
                        // templates stays empty when nothing was found, so an empty model is still
                        // posted to stockImagesSearchData. For example, three results where one
                        // lacks a thumbnail give two entries, each with id "0".
                        val templates = arrayListOf<GeneralTemplateModel>()
                        if (searchResult == null || searchResult?.data.isNullOrEmpty()) {
                            actionListener?.onAction("NETWORK_ERROR")
                        } else {


                            // Each result's thumbnail fills both image fields; a result without
                            // a thumbnail or source is left out.
                            searchResult?.data?.filter { it.thumbnail != null && it.source != null }?.forEach { image ->
                                templates.add(GeneralTemplateModel("0",
                                        image.thumbnail!!, image.thumbnail!!, image.source!!))

                            }

                            actionListener?.onAction("NETWORK_ERROR_HIDE")

                        }
                        stockImagesSearchData.postValue(StockImagesDataModel(templates))
                        isSearchAnything = true
                    } else {
                        // With no body, the error action is sent and neither the search LiveData
                        // nor isSearchAnything changes.
                        actionListener?.onAction("NETWORK_ERROR")

                    }


                }
            }
        });

    }

    /**
     * Each getter calls Utils.getStaticString on every access, so the texts are looked up by key
     * at the moment they are read.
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

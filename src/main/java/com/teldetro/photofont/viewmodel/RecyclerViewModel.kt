/*
 * Loads font templates and background stock images through NetworkFactory, and searches stock
 * images through the Retrofit HTTP service, publishing each result into LiveData that the screen
 * observes. On a successful NetworkFactory call, parsing happens in a GlobalScope coroutine on
 * Dispatchers.IO after a 500 ms delay, and the results are published with postValue. Search
 * results arrive in a Retrofit callback and are assigned with value. Status is reported to
 * actionListener as action strings such as "NETWORK_ERROR", "NETWORK_ERROR_HIDE", "search" and
 * "hide". A language change reloads both lists and then signals listener with true.
 */
package com.teldetro.photofont.viewmodel

import androidx.lifecycle.MutableLiveData

import com.teldetro.ares.helper.Utils
import com.teldetro.ares.network.AresApiCallException
import com.teldetro.ares.network.AresNetworkResponseListener
import com.teldetro.ares.network.NetworkFactory
import com.teldetro.ares.network.NetworkFactory.RequestType
import com.teldetro.photofont.connection.BaseCallback
import com.teldetro.photofont.connection.RetrofitFactory
import com.teldetro.photofont.helper.AresGenericInterface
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

import retrofit2.Call

class RecyclerViewModel(val listener: AresGenericInterface<Boolean>?, val actionListener: AresGenericInterface<String>?, val networkFactory: NetworkFactory) :
    BaseViewModel() {
    private val TAG = RecyclerViewModel::class.java.simpleName
    var data = MutableLiveData<FontTemplateDataModel>()
    var stockImagesData = MutableLiveData<StockImagesDataModel>()
    var stockImagesSearchData = MutableLiveData<StockImagesDataModel>()
    var fontTemplateModel = MutableLiveData<FontTemplateModel>()
    var adapter: FontTemplateViewAdapter? = null
    var stockAdapter: StockImagesViewAdapter? = null

    /**
     * Set to false after the default stock list loads and to true after a search result is
     * published.
     */
    private var isSearchAnything:Boolean = false

    fun getFontTemplates() {
        // Sent as the query parameters of the GET request, with an empty header map.
        var param = hashMapOf("news" to "true")

        networkFactory.call("font_templates", RequestType.GET, null, param, hashMapOf(), object : AresNetworkResponseListener {
            override fun OnFail(aresApiCallException: AresApiCallException) {
                super.OnFail(aresApiCallException)
                actionListener?.onAction("NETWORK_ERROR")
            }

            override fun OnNetworkError() {
                super.OnNetworkError()
            }

            override fun OnSuccess(response: Response) {
                super.OnSuccess(response)
                GlobalScope.launch(Dispatchers.IO) {
                    delay(500)
                    var resultSet: FontTemplateDataModel? = null
                    // OkHttp's ResponseBody.string() consumes the body, so it is read exactly once
                    // here.
                    val json = response.body()?.string()
                    if (json != null) {
                        // A parse failure is swallowed and leaves resultSet null, so observers of
                        // data may receive null.
                        try {
                            resultSet = Utils.gson.fromJson(json, FontTemplateDataModel::class.java)
                        } catch (e: Exception) {
                        }
                    }
                    data.postValue(resultSet)

                    // The first template gets addAuto set to false before it is posted as
                    // fontTemplateModel; with an empty or missing list, null is posted instead.
                    resultSet?.data?.firstOrNull()?.addAuto = false
                    fontTemplateModel.postValue(resultSet?.data?.firstOrNull())

                    // This runs even when parsing failed, so the error state is hidden whenever
                    // the HTTP call succeeded.
                    actionListener?.onAction("NETWORK_ERROR_HIDE")
                }
            }
        })
    }

    fun getStockImages() {
        var param = hashMapOf("news" to "true")

        networkFactory.call("background_templates", RequestType.GET, null, param, hashMapOf(), object : AresNetworkResponseListener {
            override fun OnFail(aresApiCallException: AresApiCallException) {
                super.OnFail(aresApiCallException)
                // Both an API failure and a network error send "search" rather than an error
                // action.
                actionListener?.onAction("search")
            }

            override fun OnNetworkError() {
                super.OnNetworkError()
                actionListener?.onAction("search")
            }

            override fun OnSuccess(response: Response) {
                super.OnSuccess(response)
                GlobalScope.launch(Dispatchers.IO) {
                    delay(500)
                    var resultSet: StockImagesDataModel? = null
                    val json = response.body()?.string()
                    if (json != null) {
                        try {
                            resultSet = Utils.gson.fromJson(json, StockImagesDataModel::class.java)
                        } catch (e: Exception) {
                        }
                    }
                    stockImagesData.postValue(resultSet)
                    isSearchAnything = false
                    // Sent after the default list is posted, whether or not parsing produced a
                    // result.
                    actionListener?.onAction("hide")
                }
            }
        })
    }

    /**
     * The defaults apply only when an argument is omitted; passing null explicitly makes the !!
     * below throw.
     */
    fun searchStockImages(search: String, page: String? = "1", source: String? = "pixabay") {
        var param = hashMapOf("search" to search, "page" to page!!, "source" to source!!)
        RetrofitFactory.getInstance().httpService.getSearchStockImages(param).enqueue(object : BaseCallback<StockSearchImagesDataModel>() {
            override fun onResponseSuccess(call: Call<StockSearchImagesDataModel>, response: retrofit2.Response<StockSearchImagesDataModel>) {
                if (response.isSuccessful && response.body() != null) {
                    // The default list is cleared with a null-data model before the search list is
                    // set, so it is replaced even when the search finds nothing.
                    stockImagesData.value = StockImagesDataModel(null)
                    if (response.body() != null) {
                        val resultSet: StockSearchImagesDataModel? = response.body()
                        val newDataList = ArrayList<GeneralTemplateModel>()
                        if (!resultSet?.data.isNullOrEmpty()) {
                            resultSet?.data?.forEach {
                                // Each item must have non-null thumbnail and source or !! throws;
                                // the thumbnail fills both image fields and the id is always "0".
                                newDataList.add(GeneralTemplateModel("0", it.thumbnail!!, it.thumbnail!!, it.source!!))
                            }
                            actionListener?.onAction("NETWORK_ERROR_HIDE")
                        } else {
                            // An empty result reports an error, but an empty list is still
                            // published and isSearchAnything still becomes true.
                            actionListener?.onAction("NETWORK_ERROR")
                        }
                        stockImagesSearchData.value = StockImagesDataModel(newDataList)
                        isSearchAnything = true
                    } else {
                        actionListener?.onAction("NETWORK_ERROR")
                    }
                }
            }
        })
    }

    operator fun invoke(recyclerClickListener: FontTemplateViewAdapter.CropRatioViewAdapterListener) {
    }

    /**
     * Both lists are requested again, and listener is notified right away without waiting for
     * either response.
     */
    override fun onLanguageChanged() {
        getFontTemplates()
        getStockImages()
        listener?.onAction(true)
    }
}

package com.teldetro.photofont.connection

import android.os.Handler
import android.os.Looper
import com.teldetro.ares.network.Backend
import com.teldetro.photofont.model.ArtTemplatesDataModel
import com.teldetro.photofont.model.DeclinePremiumResponse
import com.teldetro.photofont.model.NewMessage
import com.teldetro.photofont.model.Rate
import com.teldetro.photofont.model.RequestForm
import com.teldetro.photofont.model.StockSearchImagesDataModel
import com.teldetro.photofont.model.SupportResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * The app's Retrofit services on the backend base-URL setting (Backend.baseUrl), JSON through
 * Gson. httpService calls the backend's routes; sslService fetches files by their full URL. Both
 * deliver their callbacks on the main thread.
 */
class RetrofitFactory private constructor() {

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(Backend.baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor { command -> Handler(Looper.getMainLooper()).post(command) }
        .build()

    @get:JvmName("httpService")
    val httpService: HttpService = retrofit.create(HttpService::class.java)

    fun getHttpService(): HttpService = httpService

    @get:JvmName("sslService")
    val sslService: SslService = retrofit.create(SslService::class.java)

    fun getSslService(): SslService = sslService

    companion object {
        /**
         * Created on first use and shared afterwards.
         */
        @get:JvmName("instance")
        val instance: RetrofitFactory by lazy { RetrofitFactory() }

        fun getInstance(): RetrofitFactory = instance
    }
}

/**
 * The backend's JSON routes, relative to the base URL.
 */
interface HttpService {

    /**
     * The next page of an art category, by the full URL of its links.next.
     */
    @GET
    fun getArtImagesLoadMore(@Url url: String): Call<ArtTemplatesDataModel>

    /**
     * Stock images matching the body's "search", with its "page" and "source".
     */
    @POST("search_pictures")
    fun getSearchStockImages(@Body params: Map<String, String>): Call<StockSearchImagesDataModel>

    @POST("devices/rate")
    fun sendRate(@Body rate: Rate): Call<Any>

    @POST("support/form")
    fun sendRequestForm(@Body form: RequestForm): Call<Any>

    @GET("support/requests")
    fun supportRequests(): Call<SupportResponse>

    /**
     * One support thread, as {data: SupportDetail}.
     */
    @GET("support/requests/{id}")
    fun getMessages(@Path("id") id: Int): Call<Any>

    /**
     * Appends a message; the answer is the whole thread, as {data: SupportDetail}.
     */
    @POST("support/messages")
    fun sendMessage(@Body message: NewMessage): Call<Any>

    /**
     * Reports a declined purchase; the body's "source" names where the user came from.
     */
    @POST("devices/declinepayment")
    fun declinePayment(@Body params: Map<String, String?>): Call<DeclinePremiumResponse>

    /**
     * Turns down the premium gift offered through the body's "source".
     */
    @POST("devices/hidepremiumgift")
    fun hidePremiumGift(@Body params: Map<String, String?>): Call<DeclinePremiumResponse>
}

/**
 * Files fetched by their full URL.
 */
interface SslService {

    @GET
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String?): Call<ResponseBody>
}

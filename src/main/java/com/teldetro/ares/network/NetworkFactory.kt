package com.teldetro.ares.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.helper.CacheManager
import com.teldetro.ares.helper.Utils
import com.teldetro.aresbus.AresBus
import java.io.IOException
import java.io.InterruptedIOException
import java.util.TimeZone
import java.util.UUID
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * The backend client of the Ares classes: every route is relative to [Backend.baseUrl], bodies
 * are JSON. [init] and [getNewLanguage] publish their results on the AresBus; [call] reports to
 * its listener on the network thread.
 */
class NetworkFactory(private val context: Context, private val cacheManager: CacheManager) {

    enum class RequestType { GET, POST, PUT }

    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Posts the init request for [deviceId] (kept in the cache as "deviceUdID"). The response is
     * published as AresModelWrapper("InitResponse", json) and cached only after the listeners
     * have handled it, so during that event the cache still holds the previous response. A
     * failure is published as an AresApiCallException ("timeout" when the request timed out).
     */
    fun init(deviceId: String) {
        cacheManager.write(DEVICE_ID, deviceId)
        val body = HashMap<String, Any?>()
        body["device_id"] = deviceId
        body["app_platform"] = "android"
        body["app_version"] = appVersion()
        body["language"] = cacheManager.language
        body["time_zone"] = TimeZone.getDefault().id
        call("init", RequestType.POST, bodyParams = body, aresNetworkResponseListener = object : AresNetworkResponseListener {
            override fun OnSuccess(response: Response) {
                val json = readBody(response) ?: return OnFail(AresApiCallException("empty init response"))
                mainHandler.post {
                    AresBus.publish(AresModelWrapper("InitResponse", json))
                    cacheInitResponse(json)
                }
            }

            override fun OnFail(aresApiCallException: AresApiCallException) {
                // A timeout is already on the bus (see call).
                if (aresApiCallException.message != TIMEOUT) AresBus.publish(aresApiCallException)
            }

            override fun OnNetworkError() {
                AresBus.publish(AresApiCallException("network error"))
            }
        })
    }

    /**
     * Init with the device id kept from an earlier init, or a new random one.
     */
    fun init() {
        init(cacheManager.read(DEVICE_ID, "").ifEmpty { UUID.randomUUID().toString() })
    }

    /**
     * Fetches the static keys of [code]. On success the language and its keys replace the cached
     * ones (also in the cached init response) and the keys are published as
     * AresModelWrapper("STATIC_KEYS_RESPONSE", json).
     */
    fun getNewLanguage(code: String) {
        call("static_keys", RequestType.GET, urlParams = hashMapOf("language" to code), aresNetworkResponseListener = object : AresNetworkResponseListener {
            override fun OnSuccess(response: Response) {
                val json = readBody(response) ?: return
                val keys = parseKeys(json) ?: return
                mainHandler.post {
                    cacheManager.language = code
                    cacheManager.writeStaticKeys(keys, replace = true)
                    replaceCachedStaticKeys(json)
                    AresBus.publish(AresModelWrapper("STATIC_KEYS_RESPONSE", json))
                }
            }
        })
    }

    /**
     * Sends [route] with [urlParams] as query parameters and [headerParams] as headers. A POST
     * or PUT sends [bodyParams] as the JSON body; a GET has no body and sends them as query
     * parameters too. The outcome goes to [aresNetworkResponseListener]; a timeout is also
     * published on the AresBus as AresApiCallException("timeout").
     */
    fun call(
        route: String,
        requestType: RequestType,
        urlParams: Map<String, Any?>? = null,
        headerParams: Map<String, Any?>? = null,
        bodyParams: Map<String, Any?>? = null,
        aresNetworkResponseListener: AresNetworkResponseListener? = null
    ) {
        val url = HttpUrl.get(Backend.baseUrl + route).newBuilder()
        urlParams?.forEach { (key, value) -> url.addQueryParameter(key, value?.toString()) }
        if (requestType == RequestType.GET) {
            bodyParams?.forEach { (key, value) -> url.addQueryParameter(key, value?.toString()) }
        }
        val request = Request.Builder().url(url.build())
        cacheManager.read(DEVICE_ID, "").takeIf { it.isNotEmpty() }?.let { request.header("X-Device-Id", it) }
        headerParams?.forEach { (key, value) -> request.header(key, value?.toString() ?: "") }
        when (requestType) {
            RequestType.GET -> request.get()
            RequestType.POST -> request.post(jsonBody(bodyParams))
            RequestType.PUT -> request.put(jsonBody(bodyParams))
        }

        client.newCall(request.build()).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    aresNetworkResponseListener?.OnSuccess(response)
                } else {
                    val message = errorMessage(response)
                    response.close()
                    aresNetworkResponseListener?.OnFail(AresApiCallException(message))
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                // OkHttp reports its timeouts as InterruptedIOException (SocketTimeoutException
                // or the call timeout).
                if (e is InterruptedIOException) {
                    val timeout = AresApiCallException(TIMEOUT)
                    AresBus.publish(timeout)
                    aresNetworkResponseListener?.OnFail(timeout)
                } else {
                    aresNetworkResponseListener?.OnNetworkError()
                }
            }
        })
    }

    private fun jsonBody(bodyParams: Map<String, Any?>?): RequestBody =
        RequestBody.create(JSON, Utils.gson.toJson(bodyParams ?: emptyMap<String, Any?>()))

    private fun readBody(response: Response): String? =
        try {
            response.body()?.string()
        } catch (e: IOException) {
            null
        }

    private fun errorMessage(response: Response): String {
        val body = try {
            response.body()?.string()
        } catch (e: IOException) {
            null
        }
        val message = try {
            Utils.gson.fromJson(body, JsonObject::class.java)?.get("message")?.takeIf { it.isJsonPrimitive }?.asString
        } catch (e: Exception) {
            null
        }
        return message ?: "HTTP ${response.code()}"
    }

    private fun parseKeys(json: String): Map<String, String>? =
        try {
            Utils.gson.fromJson<HashMap<String, String>>(json, object : TypeToken<HashMap<String, String>>() {}.type)
        } catch (e: Exception) {
            null
        }

    /**
     * Caches the init response and merges its meta.updated_static_keys into the static keys.
     */
    private fun cacheInitResponse(json: String) {
        cacheManager.writeInitResponse(json)
        val keys = try {
            Utils.gson.fromJson(json, JsonObject::class.java)
                ?.getAsJsonObject("meta")?.get("updated_static_keys")
                ?.takeIf { it.isJsonObject }?.let { parseKeys(it.toString()) }
        } catch (e: Exception) {
            null
        }
        keys?.let { cacheManager.writeStaticKeys(it, replace = false) }
    }

    /**
     * Puts a new language's static keys into the cached init response, whose
     * meta.updated_static_keys the screens bind.
     */
    private fun replaceCachedStaticKeys(keysJson: String) {
        val cached = cacheManager.read(CacheManager.INIT_RESPONSE, "").ifEmpty { return }
        try {
            val response = Utils.gson.fromJson(cached, JsonObject::class.java) ?: return
            val meta = response.getAsJsonObject("meta") ?: return
            meta.add("updated_static_keys", Utils.gson.fromJson(keysJson, JsonObject::class.java))
            cacheManager.writeInitResponse(response.toString())
        } catch (e: Exception) {
            // A cached response that does not parse is left as it is.
        }
    }

    private fun appVersion(): String =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "1.0"
        } catch (e: Exception) {
            "1.0"
        }

    companion object {
        const val DEVICE_ID = "deviceUdID"
        private const val TIMEOUT = "timeout"
        private val JSON = MediaType.get("application/json; charset=utf-8")
    }
}

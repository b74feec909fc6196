package hera.repository

import com.teldetro.ares.network.Backend
import hera.models.HeraConfigResponse
import hera.models.HeraUserPropertiesRequest
import hera.utils.Logger
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Fetches the mediation config. A request that fails before any answer (no connection, a body
 * that does not parse) comes back as an error response, so Hera falls back to the NONE provider.
 */
class HeraRepository(
    private val service: HeraService,
    private val apiKey: String
) {
    suspend fun getMediationInfo(request: HeraUserPropertiesRequest): Response<HeraConfigResponse> =
        try {
            service.getConfig(apiKey, request)
        } catch (e: Exception) {
            Logger.err("HERA", "Config request failed: $e")
            Response.error(
                ResponseBody.create(null, ""),
                okhttp3.Response.Builder()
                    .code(503)
                    .message(e.toString())
                    .protocol(Protocol.HTTP_1_1)
                    .request(Request.Builder().url(Backend.baseUrl + "hera/config").build())
                    .build()
            )
        }
}

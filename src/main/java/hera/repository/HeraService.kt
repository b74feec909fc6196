package hera.repository

import hera.models.HeraConfigResponse
import hera.models.HeraUserPropertiesRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Hera's backend route: the mediation config for the given user properties.
 */
interface HeraService {
    @POST("hera/config")
    suspend fun getConfig(
        @Header("X-Api-Key") apiKey: String,
        @Body request: HeraUserPropertiesRequest
    ): Response<HeraConfigResponse>
}

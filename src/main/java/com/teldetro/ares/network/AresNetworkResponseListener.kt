package com.teldetro.ares.network

import okhttp3.Response

/**
 * Result of a NetworkFactory.call, delivered on the network thread. Every method has an empty
 * default, so a caller overrides only the outcomes it cares about.
 */
interface AresNetworkResponseListener {

    /**
     * A 2xx response. The body is left open for the listener to read once.
     */
    fun OnSuccess(response: Response) {}

    /**
     * A non-2xx response or a timeout.
     */
    fun OnFail(aresApiCallException: AresApiCallException) {}

    /**
     * The server could not be reached.
     */
    fun OnNetworkError() {}
}

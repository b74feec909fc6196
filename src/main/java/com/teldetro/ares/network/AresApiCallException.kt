package com.teldetro.ares.network

/**
 * A failed backend call. The message is "timeout" when the request timed out, otherwise the
 * server's message or the HTTP status.
 */
class AresApiCallException(message: String) : Exception(message)

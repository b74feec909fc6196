package com.teldetro.ares.network

/**
 * The backend's base URL: the one setting that NetworkFactory, RetrofitFactory's services, Hera's
 * repository and the art load-more links read. It defaults to the stand-in server on this
 * machine's loopback; the system property "photofont.backend" points it elsewhere.
 */
object Backend {
    val baseUrl: String = System.getProperty("photofont.backend") ?: "http://127.0.0.1:8089/"
}

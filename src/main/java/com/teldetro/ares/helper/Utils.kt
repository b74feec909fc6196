package com.teldetro.ares.helper

import com.google.gson.Gson

object Utils {
    /**
     * The Gson instance shared by the Ares classes and their callers.
     */
    val gson: Gson = Gson()
}

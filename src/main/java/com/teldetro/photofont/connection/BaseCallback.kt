package com.teldetro.photofont.connection

import com.teldetro.photofont.helper.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback that hands every response, successful or not, to onResponseSuccess (callers
 * check isSuccessful themselves); a failed request is logged unless onFailure is overridden.
 */
abstract class BaseCallback<T> : Callback<T> {

    abstract fun onResponseSuccess(call: Call<T>, response: Response<T>)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        onResponseSuccess(call, response)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        Logger.log("request failed: ${call.request().url()}", t)
    }
}

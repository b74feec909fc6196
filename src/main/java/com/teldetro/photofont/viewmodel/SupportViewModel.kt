/*
 * Fetches the user's support requests once on creation and posts the parsed SupportResponse to
 * data, or null for an error status or an empty body. Calling supportRequests again refreshes the
 * list.
 */
package com.teldetro.photofont.viewmodel

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import com.teldetro.photofont.connection.BaseCallback
import com.teldetro.photofont.connection.RetrofitFactory
import com.teldetro.photofont.model.SupportResponse
import retrofit2.Call
import retrofit2.Response

class SupportViewModel : BaseObservable() {

    var data: MutableLiveData<SupportResponse> = MutableLiveData()

    fun supportRequests() {
        val service = RetrofitFactory.getInstance().httpService
        // There is no onFailure override here, so a failed call leaves data at its previous value.
        service.supportRequests().enqueue(object : BaseCallback<SupportResponse>(){
            override fun onResponseSuccess(
                call: Call<SupportResponse>,
                response: Response<SupportResponse>
            ) {
                if (response.isSuccessful && response.body() != null){
                    data.value = response.body()
                } else {
                    data.value = null

                }
            }

        })
    }

    init {
        supportRequests()
    }
}

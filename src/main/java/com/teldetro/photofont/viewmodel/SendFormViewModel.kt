/*
 * Validates a contact form filled through data binding and posts it to the server. A click must
 * pass a one-second debounce, a network check and three field checks, in that order. The first
 * failure goes to the listener's onError and stops the click. On success it calls onLoading,
 * builds a RequestForm and enqueues it. The result lands in formRequest: true for a successful
 * HTTP status, false for an error status or a failed call.
 */
package com.teldetro.photofont.viewmodel

import android.os.SystemClock
import android.util.Patterns
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.teldetro.photofont.connection.BaseCallback
import com.teldetro.photofont.connection.RetrofitFactory
import com.teldetro.photofont.helper.Communication
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.model.RequestForm
import retrofit2.Call
import retrofit2.Response
import java.util.regex.Pattern

class SendFormViewModel(private val formListener : Communication.Form ) : BaseObservable() {

    var userName: ObservableField<String> = ObservableField("")
    var email: ObservableField<String> = ObservableField("")
    var message: ObservableField<String> = ObservableField("")
    private var form: RequestForm? = null
    /**
     * Receives one true or false per finished send and stays unset until the first reply.
     */
    var formRequest: MutableLiveData<Boolean> = MutableLiveData()

    private fun sendRequestForm() {
        // Does nothing while form is null, so a send happens only after onSendFormButtonClick has
        // built the form.
        form?.let {
            val service = RetrofitFactory.getInstance().httpService
            service.sendRequestForm(it).enqueue(object : BaseCallback<Any>() {
                override fun onResponseSuccess(call: Call<Any>, response: Response<Any>) {
                    if (response.isSuccessful){
                        formRequest.value = true
                    } else {
                        formRequest.value = false
                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    super.onFailure(call, t)
                    formRequest.value = false
                }

            })
        }
    }

    /**
     * Time of the last accepted click on the elapsed-realtime clock, which ignores wall-clock
     * changes.
     */
    private var mLastClickTime: Long = 0
    fun onSendFormButtonClick(){
        // you can change this value according to your requirement
        val MIN_CLICK_INTERVAL: Long = 1000
        // Clicks within 1000 ms of the last accepted one are dropped. For example, if the last
        // click was at 5000, a click at 5800 returns here and one at 6000 goes through.
        if (SystemClock.elapsedRealtime() < mLastClickTime + MIN_CLICK_INTERVAL) return
        mLastClickTime = SystemClock.elapsedRealtime()

        if (!Utils.isNetworkAvailable()) {
            formListener.onError(Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")!!)
            return
        }

        // Name and message need at least two characters, and nothing is trimmed, so "a " passes.
        if (userName.get()!!.length < 2 ){
           formListener.onError(Utils.getStaticString("CONTACT_US_NAME_SURNAME_CHARACTER_COUNT_ALERT_MESSAGE_DESCRIPTION")!!)
            return
        }

        if (!validEmail(email.get()!!)){
            formListener.onError(Utils.getStaticString("CONTACT_US_MAIL_ADRESS_ALERT_MESSAGE_DESCRIPTION")!!)
            return
        }

        if (message.get()!!.length < 2){
            formListener.onError(Utils.getStaticString("CONTACT_US_MESSAGE_CHARACTER_COUNT_ALERT_MESSAGE_DESCRIPTION")!!)
            return
        }

        // Runs before the request is enqueued; the result comes back only through formRequest.
        formListener.onLoading()
        form = RequestForm().apply {
            this.email = this@SendFormViewModel.email.get()!!
            this.message = this@SendFormViewModel.message.get()!!
            this.name = this@SendFormViewModel.userName.get()!!
        }
        sendRequestForm()
    }

    private fun validEmail(email: String): Boolean {
        val pattern: Pattern = Patterns.EMAIL_ADDRESS
        return pattern.matcher(email).matches()
    }
}

/*
 * Loads one support thread and lets the user add messages to it. The constructor fetches the
 * thread for the given id. A successful reply is converted to a SupportDetail, posted to messages,
 * and its id is kept as supportRequestId. sendMessageButtonClick checks the typed text, wraps it
 * in a NewMessage with that stored id and posts it, and the reply again replaces messages. An
 * error status, an empty body or a failed call posts null.
 */
package com.teldetro.photofont.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.teldetro.ares.helper.Utils as AresUtils
import com.teldetro.photofont.connection.BaseCallback
import com.teldetro.photofont.connection.RetrofitFactory
import com.teldetro.photofont.helper.Communication
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.model.NewMessage
import com.teldetro.photofont.model.SupportDetail
import retrofit2.Call
import retrofit2.Response

class SupportMessagesViewModel(id: Int, private val errorListener : Communication.Form ) : BaseObservable(){

    var messages: MutableLiveData<SupportDetail> = MutableLiveData()
    /**
     * Starts at 0 and takes the server's thread id only after the first load succeeds, so a send
     * made before then carries 0.
     */
    private var supportRequestId = 0
    var message: ObservableField<String> = ObservableField()


    private fun getMessages(id: Int) {
        val service = RetrofitFactory.getInstance().httpService
        service.getMessages(id).enqueue(object : BaseCallback<Any>(){
            override fun onResponseSuccess(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful && response.body() != null){
                    // The body is untyped (Gson maps), so the thread under "data" is read back
                    // into a SupportDetail.
                    val map = response.body() as Map<*, *>
                    val detail = AresUtils.gson.fromJson(AresUtils.gson.toJsonTree(map["data"]), SupportDetail::class.java)
                    messages.value = detail
                    // If the reply has no id, the earlier value stays.
                    detail?.id?.let { supportRequestId = it }
                }
                else {
                    messages.value = null
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                super.onFailure(call, t)
                messages.value = null
            }
        })
    }

    private fun sendMessage(message: NewMessage) {
        val service = RetrofitFactory.getInstance().httpService
        service.sendMessage(message).enqueue(object : BaseCallback<Any>(){
            override fun onResponseSuccess(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful && response.body() != null) {
                    val map = response.body() as Map<*, *>
                    // The send reply is read the same way as the load reply, but the stored thread
                    // id is left unchanged.
                    messages.value = AresUtils.gson.fromJson(AresUtils.gson.toJsonTree(map["data"]), SupportDetail::class.java)
                } else {
                    messages.value = null
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                super.onFailure(call, t)
                messages.value = null
            }
        })
    }

    init {
        getMessages(id)
    }

    /**
     * Read fresh each time the bindings evaluate it.
     */
    @Bindable
    fun getHint() : String{
        return Utils.getStaticString("COMMON_MESSAGE_PLACEHOLDER_TEXT")!!
    }

    fun sendMessageButtonClick(){
        // A null or one-character message is rejected; two characters is the minimum, with no
        // trimming.
        if ((message.get()?.length ?: 0) < 2) {
            errorListener.onError(
                Utils.getStaticString("COMMON_MISSING_CHARACTER_ALERT_MESSAGE_DESCRIPTION")!!
            )
            return
        }

        val newMessage = NewMessage()
        newMessage.support_id = supportRequestId
        // The field keeps its text after sending.
        newMessage.message = message.get()!!
        sendMessage(newMessage)
    }
}

package com.teldetro.ares.landing.rate

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldetro.ares.network.AresApiCallException
import com.teldetro.ares.network.AresNetworkResponseListener
import com.teldetro.ares.network.NetworkFactory
import okhttp3.Response

/**
 * A one-shot flag of [RateUsState]: get() gives true once after it was raised, then null, so a
 * state delivered again does not repeat its step.
 */
class RateUsEvent(private var raised: Boolean? = null) {
    fun get(): Boolean? = raised.also { raised = null }
}

class RateUsState(
    val rating: Int = 0,
    val loading: Boolean = false,
    val dismissRateUs: RateUsEvent = RateUsEvent(),
    val openStorePage: RateUsEvent = RateUsEvent()
)

/**
 * The rate-us flow: a rating from [rateThreshold] up sends the user to the store page; a lower
 * one posts its comment to the backend (devices/rate/feedback) and closes the screen.
 */
class GiftRateUsViewModel(private val networkFactory: NetworkFactory) : ViewModel() {

    var giveGift: Boolean = false
    var rateThreshold: Int = 4

    /**
     * The activity result the screen finishes with.
     */
    var result: Int = Activity.RESULT_CANCELED
        private set

    private val mutableState = MutableLiveData(RateUsState())
    val state: LiveData<RateUsState> = mutableState

    var userSentToStore: Boolean = false
        private set

    private val rating: Int
        get() = mutableState.value?.rating ?: 0

    fun setRating(rating: Int) {
        mutableState.value = RateUsState(rating = rating)
    }

    fun dismiss() {
        result = Activity.RESULT_CANCELED
        mutableState.value = RateUsState(rating, dismissRateUs = RateUsEvent(true))
    }

    fun rate(comment: String) {
        if (rating >= rateThreshold) {
            result = Activity.RESULT_OK
            mutableState.value = RateUsState(rating, openStorePage = RateUsEvent(true))
            return
        }
        mutableState.value = RateUsState(rating, loading = true)
        val params = hashMapOf("feedback" to comment, "star_rating" to rating.toString())
        networkFactory.call(
            "devices/rate/feedback",
            NetworkFactory.RequestType.POST,
            bodyParams = params,
            aresNetworkResponseListener = object : AresNetworkResponseListener {
                override fun OnSuccess(response: Response) {
                    response.close()
                    result = Activity.RESULT_OK
                    mutableState.postValue(RateUsState(rating, dismissRateUs = RateUsEvent(true)))
                }

                override fun OnFail(aresApiCallException: AresApiCallException) {
                    mutableState.postValue(RateUsState(rating))
                }

                override fun OnNetworkError() {
                    mutableState.postValue(RateUsState(rating))
                }
            })
    }

    fun userSentToStore() {
        userSentToStore = true
    }

    fun clearStoreFlag() {
        userSentToStore = false
    }

    fun closeRateUs() {
        mutableState.value = RateUsState(rating, dismissRateUs = RateUsEvent(true))
    }
}

/*
 * Holds a gift-day count and exposes rating dialog texts through the inner RatingObservable, whose
 * getters read giftDay from the outer instance on every call. A language change makes the
 * observable notify all bindings, so each text is fetched again in the new language. Assigning
 * giftDay alone sends no notification, so bound views keep their old texts until something
 * notifies them.
 */
package com.teldetro.photofont.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.teldetro.photofont.BR
import com.teldetro.photofont.helper.Utils

class RatingViewModel(var giftDay: Int? = 0) : BaseViewModel() {

    override fun onLanguageChanged() {
        observableOfRating.notifyProperties()
    }

    inner class RatingObservable : BaseObservable() {

        @get:Bindable
        val getRatingPopupTitle: String
            get() {
                // With giftDay 3, the title is the question text with {x} replaced by 3. The
                // default of 0 gives the plain rating title.
                return if (giftDay == 0) {
                    Utils.getStaticString("RATING_SCREEN_MESSAGE_TITLE")!!
                } else {
                    Utils.getStaticString("RATE_US_QUESTION_DESCRIPTION")!!.replace("{x}", giftDay.toString())
                }
            }

        @get:Bindable
        val getRatingPopupDescription: String
            get() {
                return if (giftDay == 0) {
                    Utils.getStaticString("RATING_SCREEN_MESSAGE_DESCRIPTION")!!
                } else {
                    // The footer's placeholder is {DAY}, unlike {x} in the title.
                    Utils.getStaticString("RATE_US_FOOTER")!!.replace("{DAY}",giftDay.toString())
                }
            }

        @get:Bindable
        val getRatingMessagingHint: String
            get() {
                return Utils.getStaticString("RATE_US_COMMENT_BOX_LABEL")!!
            }

        internal fun notifyProperties() {
            // BR._all marks every bindable property of this observable as changed.
            notifyPropertyChanged(BR._all)
        }
    }

    var observableOfRating = RatingObservable()
}

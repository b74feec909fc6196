/*
 * Shows a five-star rating dialog whose title and description come from the cached init response.
 * Tapping a star fills the stars up to it and sends the rating to the server at once. After 200
 * ms, a rating of 4 or 5 closes the dialog and opens the store page; a lower one goes to the
 * listener. starList is filled in onCreate and read by the click listener, so stars work only
 * after the dialog is created.
 */
package com.teldetro.photofont.view.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.connection.BaseCallback
import com.teldetro.photofont.connection.RetrofitFactory
import com.teldetro.photofont.helper.Communication
import com.teldetro.photofont.helper.Logger
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.model.PhotoFontInitResponse
import com.teldetro.photofont.model.Rate
import retrofit2.Call
import retrofit2.Response

class RateDialogFragment(internal val context: Context, private val rateListener: Communication.Rate) : AppCompatDialog(context) {

    /**
     * Stars are added in order 1 to 5, so list position matches each star's tag.
     */
    private var starList: MutableList<ImageView> = mutableListOf()

    private val clickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            // The tag holds 1 to 5; tapping tag 3 fills stars one to three and empties four and
            // five.
            val rate = view.tag as Int
            var counter = 0

            for (starImageView in starList) {
                if (counter < rate) {
                    starImageView.setImageResource(R.drawable.star_fill)
                } else {
                    starImageView.setImageResource(R.drawable.star_empty)
                }
                counter++
            }

            // High ratings go to the store, low ones are handed to the listener
            Handler().postDelayed({
                // For ratings 1 to 3 this code does not dismiss the dialog; the listener receives
                // the dialog itself.
                if (rate > 3) {
                    dismiss()
                    launchMarket()
                } else {
                    rateListener.onLowRate(this@RateDialogFragment)
                }
            }, 200)

            // Runs before the delayed step, so every tap posts its rating whichever branch
            // follows; a successful reply is ignored.
            sendRate(rate)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setContentView(R.layout.rate_dialog_layout)
        window!!.setWindowAnimations(R.style.PauseDialogAnimation)
        val starLayout = findViewById<LinearLayout>(R.id.starLayout)
        // Each star is 40dp wide and 38dp high, with an 8dp right margin.
        for (i in 1..5) {
            val imageview = ImageView(context)
            imageview.setImageResource(R.drawable.star_empty)
            imageview.tag = i
            imageview.setOnClickListener(clickListener)
            starList.add(imageview)
            val starHeight = Utils.dpToPx(38)
            val starWidth = Utils.dpToPx(40)
            val layoutParams = LinearLayout.LayoutParams(starWidth, starHeight)
            layoutParams.rightMargin = Utils.dpToPx(8)
            imageview.layoutParams = layoutParams
            starLayout!!.addView(imageview)
        }

        val title = findViewById<TextView>(R.id.rateApp)
        val desc = findViewById<TextView>(R.id.starText)
        // The cached response must hold meta.updated_static_keys before this dialog is created.
        val response = BaseApplication.mInstance.cacheManager.readObject(PhotoFontInitResponse::class.java)
        val updatedStaticKeys = response?.meta?.updated_static_keys
        title!!.text = updatedStaticKeys!!.get("RATING_SCREEN_TITLE_LABEL")
        desc!!.text = updatedStaticKeys.get("RATING_SCREEN_DESCRIPTION_LABEL")


    }

    private fun sendRate(rate: Int) {
        RetrofitFactory.instance.httpService.sendRate(Rate(rate)).enqueue(object : BaseCallback<Any>() {
            override fun onResponseSuccess(call: Call<Any>, response: Response<Any>) {
            }
        })
    }

    private fun launchMarket() {
        // Uses the market scheme with this app's own package; if nothing handles it, the error is
        // only logged and the dialog stays closed.
        val uri = Uri.parse("market://details?id=" + context.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            Logger.log(" unable to find market app")
        }

    }
}

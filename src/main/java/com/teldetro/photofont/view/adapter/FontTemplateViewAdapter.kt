/*
 * Binds the font templates held in a FontTemplateDataModel to rows that show each template, a
 * localised new label and the user's premium state. A tap publishes the template on RxBus, passes
 * it to the optional listener and logs analytics events through FirebaseHelper. The label text and
 * premium flag are read in onCreateViewHolder and kept in fields, so onBindViewHolder relies on at
 * least one holder having been created first.
 */
package com.teldetro.photofont.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.FontTemplateItemRowBinding
import com.teldetro.photofont.helper.FirebaseHelper
import com.teldetro.photofont.helper.RxBus
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.helper.toBoolean
import com.teldetro.photofont.model.FontTemplateDataModel
import com.teldetro.photofont.model.FontTemplateModel
import com.teldetro.photofont.model.PhotoFontInitResponse

class FontTemplateViewAdapter(
    private val fontList: FontTemplateDataModel,
    private val listener: CropRatioViewAdapterListener?)
    : RecyclerView.Adapter<FontTemplateViewAdapter.MyViewHolder>() {

    companion object {
        private val TAG = FontTemplateViewAdapter::class.java.simpleName
    }

    /**
     * Null until the first onCreateViewHolder call, then refreshed from the cache manager on each
     * later call.
     */
    private var isPremium: Boolean? = null
    private var newText: String? = null
    private var layoutInflater: LayoutInflater? = null

    inner class MyViewHolder(internal val binding: FontTemplateItemRowBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }

        /**
         * The !! throws if the static string is missing, and the text is upper-cased once for each
         * created holder.
         */
        newText = Utils.getStaticString("COMMON_NEW_PICTURE_WATERMARK_LABEL")!!.toUpperCase()
        isPremium = BaseApplication.mInstance.cacheManager.isUserPremium()
        val binding = DataBindingUtil.inflate<FontTemplateItemRowBinding>(layoutInflater!!, R.layout.font_template_item_row, parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // While isPremium is null, the binding's userIsPremium keeps whatever value it already
        // had.
        isPremium?.let {
            holder.binding.userIsPremium = it
        }
        holder.binding.fontTemplateModel = fontList.data?.get(position)
        holder.binding.newTagText.text = newText
        holder.binding.ratioButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                fontList.data?.get(position)?.let {
                    RxBus.publish(it)
                }
                fontList.data?.get(position)?.let {
                    listener?.onFontClicked(it)
                    // The premium-screen event is logged only when the template's is_free is
                    // explicitly false and the cached init response says is_premium is false. A
                    // null at either step skips the event.
                    if (it.is_free?.toBoolean() == false) {
                        if (BaseApplication.mInstance.cacheManager.readObject(PhotoFontInitResponse::class.java)?.data?.is_premium?.toBoolean() == false) {
                            FirebaseHelper.getInstance()?.firebaseLogEvent(view!!.context, "show_premium_screen", bundleOf("reference" to   "PremiumFont"))
                        }
                    }

                    // Logged for every tap that finds a template, free or not, after the listener
                    // has run.
                    FirebaseHelper.getInstance()?.firebaseLogEvent(view!!.context, "add_font", bundleOf(
                        "font_id" to it.id,
                        "font_url" to it.template_url
                    ))
                }
            }
        })
    }

    /**
     * A null data list counts as zero rows.
     */
    override fun getItemCount(): Int = fontList.data?.size ?: 0

    interface CropRatioViewAdapterListener {
        fun onFontClicked(fontModel: FontTemplateModel)
    }
}

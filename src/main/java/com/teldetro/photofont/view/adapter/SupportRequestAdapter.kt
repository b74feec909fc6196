/*
 * Binds a list of support conversations into rows, one row per entry. Each row shows the contact
 * name, the text and time of the conversation's last message, and an icon and alert bulb chosen by
 * who sent that message. A shared title is read from the cached init response on every bind.
 * Tapping a row passes that conversation's id and an empty string to the category listener.
 */
package com.teldetro.photofont.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.SupportRowLayoutBinding
import com.teldetro.photofont.helper.Communication
import com.teldetro.photofont.helper.CustomOnClickListener
import com.teldetro.photofont.model.PhotoFontInitResponse
import com.teldetro.photofont.model.SupportDetail

/**
 * The list is only read, never changed here, so the row count always follows its current size.
 */
class SupportRequestAdapter(private val supportDetails: List<SupportDetail>,
                            private val categoryListener: Communication.CategoryListener) : RecyclerView.Adapter<SupportRequestAdapter.ViewHolder>() {

    class ViewHolder(internal val binding: SupportRowLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.support_row_layout,
                parent, false))
    }

    override fun getItemCount(): Int {
        return supportDetails.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The same title goes on every row and is looked up again on each bind; with no cached
        // response or no such key the text is null and the title shows empty.
        holder.binding.messageTitle.text = BaseApplication.mInstance.cacheManager.readObject(PhotoFontInitResponse::class.java)?.meta?.updated_static_keys?.get("CONTACT_US_LISTED_CONVERSATION_BOXES_TITLE")


        val supportDetail = supportDetails[position]
        // The last message of the conversation is shown in the row; a missing or empty list gives none.
        val message = supportDetail.messages?.lastOrNull()

        val listener = object : CustomOnClickListener() {
            override fun customClick(v: View) {
                // The id must be non-null by the time the row is tapped, or the !! throws.
                categoryListener.onCategoryClicked(supportDetail.id!!, "")
            }
        }
        // Only a value of 1 counts as a user message (sent, as in MessagesAdapter); any other
        // value, or no message at all, gets the coming icon with the bulb shown.
        if (message?.is_user_message == 1) {
            holder.binding.messageIcon.setImageResource(R.drawable.sent_message)
            holder.binding.alertBulb.visibility = View.GONE
        } else {
            holder.binding.messageIcon.setImageResource(R.drawable.coming_message)
            holder.binding.alertBulb.visibility = View.VISIBLE
        }
        holder.binding.userName.text = supportDetail.name
        // With no message, both the content and time fields are set to null and show empty.
        holder.binding.messageContent.text = message?.message
        holder.binding.time.text = message?.created_at
        // A new listener is set on every bind, so a recycled row reports the id of the item it now
        // shows, not an older one.
        holder.binding.row.setOnClickListener(listener)
    }


}

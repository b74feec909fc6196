/*
 * Renders a SupportDetail's messages as a chat, choosing the sent or incoming layout from each
 * message's is_user_message value. getItemViewType returns that value. onCreateViewHolder inflates
 * the sent layout for 1 and the incoming layout for anything else. onBindViewHolder casts the
 * stored binding back using the holder's itemViewType. messages and is_user_message must be
 * non-null, or the !! calls throw.
 */
package com.teldetro.photofont.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.ComingMessageLayoutBinding
import com.teldetro.photofont.databinding.SentMessageLayoutBinding
import com.teldetro.photofont.model.SupportDetail

/**
 * messages adapter
 *
 */
class MessagesAdapter(private val supportDetail: SupportDetail) :
    RecyclerView.Adapter<MessagesAdapter.ViewHolder>() {

    /**
     * The binding is typed Any because it may be either layout's binding. messageType picks which
     * cast supplies the root view, so it must match the binding actually passed in.
     */
    class ViewHolder(val binding: Any?, messageType: Int) : RecyclerView.ViewHolder(
        if (messageType == 1) (binding as SentMessageLayoutBinding).root else (binding as ComingMessageLayoutBinding).root
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        /**
         * Any view type other than 1, for example 0 or 2, falls through to the incoming layout.
         */
        if (viewType == 1) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<SentMessageLayoutBinding>(
                inflater,
                R.layout.sent_message_layout, parent, false
            )
            holder = ViewHolder(binding, 1)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<ComingMessageLayoutBinding>(
                inflater,
                R.layout.coming_message_layout, parent, false
            )
            holder = ViewHolder(binding, 2)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = supportDetail.messages!![position]

        // itemViewType is the value getItemViewType returned when this holder was created, so 1
        // here always pairs with the SentMessageLayoutBinding inflated above.
        if (holder.itemViewType == 1) {
            (holder.binding as SentMessageLayoutBinding).message.text = message.message
            // After the cast on the line above, Kotlin smart-casts binding, so time can be reached
            // without casting again.
            holder.binding.time.text = message.created_at

        } else {
            (holder.binding as ComingMessageLayoutBinding).message.text = message.message
            holder.binding.time.text = message.created_at
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The message's is_user_message value serves directly as the view type: 1 means a sent
        // message.
        return supportDetail.messages!![position].is_user_message!!
    }

    override fun getItemCount(): Int {
        return supportDetail.messages!!.size
    }
}

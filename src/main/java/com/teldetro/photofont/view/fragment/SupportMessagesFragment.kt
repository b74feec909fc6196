/*
 * Builds a SupportMessagesViewModel for the conversation id in the arguments and copies the reply
 * text into it on send. It redraws the list whenever the messages LiveData emits. Each good
 * emission replaces the adapter, scrolls to the last message and clears the reply box. An emission
 * with a null detail or null messages shows a retry toast instead.
 */
package com.teldetro.photofont.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.FragmentSupportMessagesBinding
import com.teldetro.photofont.helper.Communication
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.view.activity.OthersActivityAres
import com.teldetro.photofont.view.adapter.MessagesAdapter
import com.teldetro.photofont.viewmodel.SupportMessagesViewModel

/**
 * One support conversation (its id in the SUPPORT_ID argument): the messages of
 * SupportMessagesViewModel and a reply box.
 */
class SupportMessagesFragment : BaseFragment(), Communication.Form {

    private var binding: FragmentSupportMessagesBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_support_messages, container, false)
        binding!!.messagesList.layoutManager = LinearLayoutManager(context)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OthersActivityAres).setTitle("OTHERS_SCREEN_CONTACT_US_TITLE")
        // requireArguments throws when the fragment has no arguments. A bundle without SUPPORT_ID
        // reads as 0.
        val viewModel = SupportMessagesViewModel(requireArguments().getInt(SUPPORT_ID), this)
        binding!!.reply.hint = viewModel.getHint()
        binding!!.sendButton.text = Utils.getStaticString("COMMON_SEND_BUTTON")
        binding!!.sendButton.setOnClickListener {
            viewModel.message.set(binding!!.reply.text.toString())
            viewModel.sendMessageButtonClick()
        }
        // Tied to the view's lifecycle, so emissions after the view is destroyed are not drawn.
        viewModel.messages.observe(viewLifecycleOwner) { detail ->
            if (detail?.messages == null) {
                onError(Utils.getStaticString("COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION"))
            } else {
                binding!!.messagesList.adapter = MessagesAdapter(detail)
                // size - 1 is the last index, so 5 messages scroll to position 4.
                binding!!.messagesList.scrollToPosition(detail.messages!!.size - 1)
                // Cleared only on a good emission, so after a failed one the typed reply stays in
                // the box.
                binding!!.reply.text = null
            }
        }
    }

    /**
     * No progress is shown while this view model works.
     */
    override fun onLoading() {}

    override fun onError(message: String) {
        (activity as? OthersActivityAres)?.toast(message)
    }

    override fun exitAnim(listener: Communication.CountDownTimerListener?) {}

    companion object {
        const val SUPPORT_ID = "supportId"
    }
}

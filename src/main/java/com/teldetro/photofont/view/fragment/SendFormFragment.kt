/*
 * Copies the three text fields into SendFormViewModel when send is tapped, and lets it do the
 * sending. The view model answers in two ways: through the Communication.Form callbacks, onLoading
 * and onError, and through formRequest. Each formRequest result closes the progress dialog, then
 * either leaves the form or shows a retry message.
 */
package com.teldetro.photofont.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.FragmentSendFormBinding
import com.teldetro.photofont.helper.Communication
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.view.activity.OthersActivityAres
import com.teldetro.photofont.viewmodel.SendFormViewModel
import java.lang.ref.WeakReference

/**
 * The support form (name, e-mail, message) of SendFormViewModel. A sent form returns to the
 * conversations, where it shows as a new one; an invalid or failed one shows why.
 */
class SendFormFragment : BaseFragment(), Communication.Form {

    private var binding: FragmentSendFormBinding? = null
    /**
     * Built with this fragment as its Communication.Form when the fragment instance is
     * constructed, so it outlives a recreated view.
     */
    private val viewModel = SendFormViewModel(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_send_form, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OthersActivityAres).setTitle("OTHERS_SCREEN_CONTACT_US_TITLE")
        binding!!.message.hint = Utils.getStaticString("COMMON_MESSAGE_PLACEHOLDER_TEXT")
        binding!!.sendButton.text = Utils.getStaticString("COMMON_SEND_BUTTON")
        // The fields are copied only at tap time, so the view model sees nothing typed in between.
        binding!!.sendButton.setOnClickListener {
            viewModel.userName.set(binding!!.name.text.toString())
            viewModel.email.set(binding!!.email.text.toString())
            viewModel.message.set(binding!!.message.text.toString())
            viewModel.onSendFormButtonClick()
        }
        // Tied to the view's lifecycle, so results stop arriving once the view is destroyed. Every
        // result closes the progress that onLoading opened.
        viewModel.formRequest.observe(viewLifecycleOwner) { sent ->
            progress.dismiss()
            if (sent) {
                // Returns to the fragment below this one on the same back stack.
                parentFragmentManager.popBackStack()
            } else {
                onError(Utils.getStaticString("COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION"))
            }
        }
    }

    override fun onLoading() {
        context?.let { progress.show(WeakReference(it)) }
    }

    override fun onError(message: String) {
        (activity as? OthersActivityAres)?.toast(message)
    }

    override fun exitAnim(listener: Communication.CountDownTimerListener?) {}
}

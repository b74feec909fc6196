/*
 * Shows the activity's title-bar plus button and fills a list from a fresh SupportViewModel. The
 * plus button and the list's category callback both hide that button first. Each then asks the
 * parent fragment to put its new screen into this fragment's own container id. The clicked row's
 * id becomes the SUPPORT_ID argument of the messages screen.
 */
package com.teldetro.photofont.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.FragmentSupportBinding
import com.teldetro.photofont.helper.Communication
import com.teldetro.photofont.helper.CustomOnClickListener
import com.teldetro.photofont.view.activity.OthersActivityAres
import com.teldetro.photofont.view.adapter.SupportRequestAdapter
import com.teldetro.photofont.viewmodel.SupportViewModel

/**
 * Contact us: the user's support conversations, loaded each time the list is shown. The title
 * bar's plus button opens the support form; a row opens that conversation. Both open in
 * OthersFragment's detailContainer, so back returns here.
 */
class SupportFragment : BaseFragment(), Communication.CategoryListener {

    private var binding: FragmentSupportBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_support, container, false)
        binding!!.supportList.layoutManager = LinearLayoutManager(context)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val others = activity as OthersActivityAres
        others.setTitle("OTHERS_SCREEN_CONTACT_US_TITLE")
        // The plus button belongs to the activity. In this file it is hidden again only when one
        // of the two screens below is opened.
        others.binding.plusButton.visibility = View.VISIBLE
        others.binding.plusButton.setOnClickListener(object : CustomOnClickListener() {
            override fun customClick(v: View) {
                // Fragment id is the container this fragment sits in, so the form replaces this
                // list in the parent's container.
                others.binding.plusButton.visibility = View.GONE
                (parentFragment as BaseFragment).addOrReplaceChildFragment(SendFormFragment::class.java, id)
            }
        })

        // A new SupportViewModel is made each time the view is created, so the list reloads on
        // every return. A null response or null data shows an empty list.
        SupportViewModel().data.observe(viewLifecycleOwner) { response ->
            binding!!.supportList.adapter = SupportRequestAdapter(response?.data.orEmpty(), this)
        }
    }

    /**
     * categoryId is the conversation id and goes to SupportMessagesFragment under SUPPORT_ID.
     * title is not used here.
     */
    override fun onCategoryClicked(categoryId: Int, title: String) {
        (activity as OthersActivityAres).binding.plusButton.visibility = View.GONE
        val args = Bundle().apply { putInt(SupportMessagesFragment.SUPPORT_ID, categoryId) }
        (parentFragment as BaseFragment).addOrReplaceChildFragment(SupportMessagesFragment::class.java, id, args)
    }

    override fun exitAnim(listener: Communication.CountDownTimerListener?) {}
}

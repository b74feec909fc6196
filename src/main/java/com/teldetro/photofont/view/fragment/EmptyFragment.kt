/*
 * A placeholder fragment. It inflates a blank layout once, plays AnimationHelper's start animation
 * on it, and then sets a fixed Turkish notice in black in its text view.
 */
package com.teldetro.photofont.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.teldetro.photofont.R
import com.teldetro.photofont.helper.AnimationHelper
import com.teldetro.photofont.helper.Communication

class EmptyFragment : BaseFragment() {

    private var rootView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_blank, container, false)
            // Runs only on first inflation, because later calls return the cached rootView without
            // animating.
            activity?.let { activity -> AnimationHelper.getInstance().showStartAnim(activity, rootView!!) }
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Safe-call lookups leave the text untouched if the layout lacks textview2.
        val textView : TextView? = rootView?.findViewById(R.id.textview2)

        textView?.text = "YAPIM AŞAMASINDA"
        textView?.setTextColor(resources.getColor(android.R.color.black))
    }

    override fun exitAnim(listener: Communication.CountDownTimerListener?) {}
}

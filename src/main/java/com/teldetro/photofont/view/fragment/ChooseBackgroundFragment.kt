/*
 * Presents four buttons that each start MainActivityAres with the "changeOnlyBackground" extra,
 * plus either "openCamera" or a "selectTabSectionId" of 0, 1 or 2. The binding is inflated on the
 * first onCreateView and kept afterwards, so a re-created view returns the same root, while the
 * click listeners are reattached on every call. After the view exists, onViewCreated fills static
 * keys from the app's cache manager, and onResume reports the screen name to FirebaseHelper.
 */
package com.teldetro.photofont.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.FragmentChooseOptionBinding
import com.teldetro.photofont.helper.Communication
import com.teldetro.photofont.helper.CustomOnClickListener
import com.teldetro.photofont.helper.FirebaseHelper
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.view.activity.MainActivityAres

import org.greenrobot.eventbus.EventBus

class ChooseBackgroundFragment : BaseFragment() {

    /**
     * Not cleared when the view is destroyed, so later onCreateView calls reuse this inflated
     * layout instead of inflating again.
     */
    private var binding: FragmentChooseOptionBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_option, container, false)
            Utils.isNetworkAvailable()
        } else {
            if (EventBus.getDefault().isRegistered(this)) {
            }
        }

        // One shared listener serves all four buttons and tells them apart by comparing the
        // clicked view's id with each binding button's id.
        val listener = object : CustomOnClickListener() {
            override fun customClick(v: View) {
                when (v.id) {
                    binding?.cameraButton?.id -> {
                        // The camera button sends "openCamera" rather than a tab index.
                        startActivity(Intent(activity, MainActivityAres::class.java)
                                .putExtra("changeOnlyBackground", true)
                                .putExtra("openCamera", true))
                    }
                    // Photos, colors and stocks send selectTabSectionId 0, 1 and 2 respectively.
                    binding?.photosButton?.id -> {
                        startActivity(Intent(activity, MainActivityAres::class.java)
                                .putExtra("changeOnlyBackground", true)
                                .putExtra("selectTabSectionId", 0))
                    }
                    binding?.colorsButton?.id -> {
                        startActivity(Intent(activity, MainActivityAres::class.java)
                                .putExtra("changeOnlyBackground", true)
                                .putExtra("selectTabSectionId", 1))
                    }
                    binding?.stocksButton?.id -> {
                        startActivity(Intent(activity, MainActivityAres::class.java)
                                .putExtra("changeOnlyBackground", true)
                                .putExtra("selectTabSectionId", 2))
                    }
                }
            }
        }

        // The binding is non-null here because the first branch above assigns it whenever it was
        // null.
        binding!!.cameraButton.setOnClickListener(listener)
        binding!!.photosButton.setOnClickListener(listener)
        binding!!.colorsButton.setOnClickListener(listener)
        binding!!.stocksButton.setOnClickListener(listener)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the binding is already set; reads staticKeys through
        // BaseApplication.mInstance.
        binding!!.staticKeys = BaseApplication.mInstance.cacheManager.staticKeys
    }

    override fun onResume() {
        super.onResume()
        // The screen is reported under the class's simple name and is skipped when no context is
        // attached.
        context?.let { FirebaseHelper.getInstance()?.setCurrentScreen(this, it,
                ChooseBackgroundFragment::class.java.simpleName) }
    }

    /**
     * Has no exit animation, and the listener is never invoked.
     */
    override fun exitAnim(listener: Communication.CountDownTimerListener?) {}
}

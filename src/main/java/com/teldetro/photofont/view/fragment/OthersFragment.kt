package com.teldetro.photofont.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.FragmentOthersBinding
import com.teldetro.photofont.helper.Communication
import com.teldetro.photofont.helper.CustomOnClickListener
import com.teldetro.photofont.helper.FirebaseHelper
import com.teldetro.photofont.view.activity.IntroActivity
import com.teldetro.photofont.view.activity.OthersActivityAres

/**
 * The settings list inside OthersActivityAres, bound to the activity's OthersViewModelAres. Language
 * and contact us open their screens in detailContainer (this fragment's child back stack, which the
 * activity's back button pops); be premium and subscription open the landing; intro shows the intro
 * again.
 */
class OthersFragment : BaseFragment() {

    private var binding: FragmentOthersBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_others, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val others = activity as OthersActivityAres
        binding!!.othersViewModel = others.vm
        others.setTitle("OTHERS_SCREEN_NAVIGATION_TITLE")

        binding!!.languageButton.setOnClickListener(object : CustomOnClickListener() {
            override fun customClick(v: View) {
                addOrReplaceChildFragment(LanguageFragment::class.java, binding!!.detailContainer.id)
            }
        })
        binding!!.contactUsButton.setOnClickListener(object : CustomOnClickListener() {
            override fun customClick(v: View) {
                addOrReplaceChildFragment(SupportFragment::class.java, binding!!.detailContainer.id)
            }
        })
        // Both the free user's be premium row and the subscription row open the landing.
        binding!!.bePremiumButton.setOnClickListener(object : CustomOnClickListener() {
            override fun customClick(v: View) {
                others.startLanding()
            }
        })
        binding!!.subscriptionButton.setOnClickListener(object : CustomOnClickListener() {
            override fun customClick(v: View) {
                others.startLanding()
            }
        })
        binding!!.introButton.setOnClickListener {
            startActivity(Intent(others, IntroActivity::class.java))
        }
    }

    override fun listener(event: Any) {
        super.listener(event)
        // A new language's static keys arrived (LanguageFragment asked for them): the caller
        // restarts the app in that language once this screen closes.
        if (event is AresModelWrapper && event.name == "STATIC_KEYS_RESPONSE") {
            activity?.setResult(Activity.RESULT_OK, Intent().putExtra("didLanguageChanged", true))
        }
    }

    override fun onResume() {
        super.onResume()
        context?.let { FirebaseHelper.getInstance()?.setCurrentScreen(this, it, OthersFragment::class.java.simpleName) }
    }

    override fun exitAnim(listener: Communication.CountDownTimerListener?) {}
}

/*
 * Shows a list of languages read from the cached init response. When a row is tapped and the
 * network is available, it shows progress, updates user properties, requests that language and
 * stores its name. A wrapped model named STATIC_KEYS_RESPONSE arriving in listener dismisses the
 * progress and asks the host activity to show its main fragment. The binding outlives view
 * recreation, so isFragmentCreated lets onViewCreated skip wiring the list a second time. onPause
 * and onDestroy re-enable the list, and onDestroy also clears its listener and adapter.
 */
package com.teldetro.photofont.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.helper.Utils
import com.teldetro.ares.network.NetworkFactory
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.FragmentLanguageBinding
import com.teldetro.photofont.helper.Communication.CountDownTimerListener
import com.teldetro.photofont.helper.FirebaseHelper
import com.teldetro.photofont.model.Language
import com.teldetro.photofont.model.PhotoFontInitResponse
import com.teldetro.photofont.view.activity.OthersActivityAres
import com.teldetro.photofont.view.adapter.LanguageAdapter
import com.teldetro.photofont.viewmodel.LanguageViewModel
import java.lang.ref.WeakReference
import kairos.core.Kairos
import org.koin.android.ext.android.getKoin

class LanguageFragment :BaseFragment(), CountDownTimerListener {

    /**
     * Kept across view recreation, so a second onCreateView returns the same root instead of
     * inflating again.
     */
    private var binding: FragmentLanguageBinding? = null
    private var languageList: List<Language>? = null

    private var isFragmentCreated : Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater,R.layout.fragment_language, container, false)
            // The cached response must carry a language list, because the next line asserts it is
            // non-null.
            languageList = (BaseApplication.mInstance.cacheManager.readObject(clazz = PhotoFontInitResponse::class.java))?.meta?.languages
            binding!!.languagesList.adapter = LanguageAdapter(languageList!!)
            AnimationUtils.loadAnimation(activity, R.anim.fragment_enter).let {
                binding!!.root.startAnimation(it)
            }
        }else{
            isFragmentCreated = true
        }
        return binding!!.root
    }

    override fun listener(event: Any) {
        super.listener(event)

        when (event) {

            is AresModelWrapper -> {
                // Only the static-keys reply is handled here; other wrapped events are left to the
                // base listener.
                if (event.name.equals("STATIC_KEYS_RESPONSE")) {
                    progress.dismiss()
                    val map: HashMap<String, String> =
                        Utils.gson.fromJson(event.model.toString(), HashMap::class.java) as HashMap<String, String>

                    (activity as OthersActivityAres).showMainFragment()
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /*Update Title*/
        view.rootView.findViewById<TextView>(R.id.title).text = com.teldetro.photofont.helper.Utils.getStaticString("LANGUAGE_NAVIGATION_TITLE")

        // On a reused view the click listener from the first pass is still in place.
        if (isFragmentCreated)
            return

        binding!!.languagesList.setOnItemClickListener { _: AdapterView<*>?, clickedView: View, position: Int, _: Long ->


            if (!com.teldetro.photofont.helper.Utils.isNetworkAvailable()) {

                // Asserts that the static alert string exists before building the snackbar.
                val message: String = com.teldetro.photofont.helper.Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")!!

                val snackBar : Snackbar = Snackbar.make(clickedView,message, Snackbar.LENGTH_SHORT)
                snackBar.show()

                return@setOnItemClickListener
            }

            languageList?.let {

                // The position indexes the same list that was given to the adapter, so it selects
                // the tapped language.
                languageList?.get(position)?.run {

                    context?.let {
                        progress.show(WeakReference(it))
                    }

                    // The code is passed as both arguments. Both code and name must be non-null
                    // for this block to finish.
                    Kairos.updateUserProperties(code!!,code!!)

                    // Nothing is read back here. Progress stays shown until listener handles
                    // STATIC_KEYS_RESPONSE or onPause dismisses it.
                    getKoin().rootScope.get<NetworkFactory>().getNewLanguage(code!!)

                    BaseApplication.mInstance.lastSelectedLanguage = name!!
                }
            }

        }

    }

    override fun onPause() {
        // Leaving the screen re-enables the list and hides any progress still showing.
        binding!!.languagesList.isEnabled = true
        progress.dismiss()
        super.onPause()
    }

    override fun onDestroy() {
        binding!!.languagesList.isEnabled = true
        binding!!.languagesList.onItemClickListener = null
        binding!!.languagesList.adapter = null
        super.onDestroy()
    }
    override fun exitAnim(listener: CountDownTimerListener?) {
    }

    override fun onResume() {
        super.onResume()
        context?.let { FirebaseHelper.getInstance()?.setCurrentScreen(this, it,LanguageFragment::class.java.simpleName)}
    }

    /**
     * Returns a LanguageViewModel built with the given listener for any requested class, cast
     * without a check to T.
     */
    inner class LanguageViewModelFactory(private val countDownTimerListener: CountDownTimerListener): ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LanguageViewModel(countDownTimerListener) as T
        }
    }

    /**
     * When the countdown finishes, the host activity goes back.
     */
    override fun onFinished() {
        activity?.onBackPressed()
    }
}

package com.teldetro.photofont.view.activity

import android.content.Intent
import android.os.Bundle
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.ares.base.extensions.AresViewModelActivity
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.ActivityFirstNativeAdBinding
import com.teldetro.photofont.helper.Constants
import com.teldetro.photofont.helper.GenericActionInterface
import com.teldetro.photofont.viewmodel.FirstNativeAdViewModelAres
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

/**
 * A free user's home: the photo, colour and stock buttons open MainActivityAres on tab 0, 1 or 2,
 * the menu opens the settings, above the native ad slot.
 */
class FirstNativeAdActivityAres : AresViewModelActivity<ActivityFirstNativeAdBinding, BaseNavigator, FirstNativeAdViewModelAres>(),
    GenericActionInterface<Any> {
    override fun getLayoutResId(): Int
        = R.layout.activity_first_native_ad

    override val vm by lazy {
        getKoin().rootScope.get<FirstNativeAdViewModelAres>(FirstNativeAdViewModelAres::class, null) {
            parametersOf(binding, this, this)
        }
    }

    override fun onAction(action: Any) {
        when (action) {
            "photoButtonClicked" -> openMain(0)
            "colorButtonClicked" -> openMain(1)
            "stockButtonClicked" -> openMain(2)
            // 111 is the request code that onActivityResult checks, as on MainActivityAres.
            "menuButtonClicked" -> startActivityForResult(Intent(this, OthersActivityAres::class.java), Constants.OTHERS_REQUEST_CODE)
        }
    }

    private fun openMain(tabIndex: Int) {
        startActivity(Intent(this, MainActivityAres::class.java).putExtra("selectTabSectionId", tabIndex))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A language change or a debug restart in the settings restarts the app from the splash.
        if (requestCode == Constants.OTHERS_REQUEST_CODE && resultCode == RESULT_OK &&
            (data?.getBooleanExtra("didLanguageChanged", false) == true || data?.getBooleanExtra("restart", false) == true)) {
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.firstViewModel = vm
    }
}

/*
 * Builds its view model through Koin, passing the binding and this activity as parameters, and
 * binds the layout to that view model. The activity's own action callback ignores every action.
 */
package com.teldetro.photofont.view.activity

import android.os.Bundle
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.ares.base.extensions.AresViewModelActivity
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.ActivityIntroBinding
import com.teldetro.photofont.helper.GenericActionInterface
import com.teldetro.photofont.viewmodel.ActivityIntroViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

/**
 * The five intro pages shown on a first run; [ActivityIntroViewModel] pages through them and opens
 * the next screen.
 */
class IntroActivity : AresViewModelActivity<ActivityIntroBinding, BaseNavigator, ActivityIntroViewModel>(),
    GenericActionInterface<Any> {
    override fun getLayoutResId(): Int
        = R.layout.activity_intro

    /**
     * Lazy, so the binding passed to Koin is read only when vm is first used, not when the
     * activity is constructed.
     */
    override val vm by lazy {
        getKoin().rootScope.get<ActivityIntroViewModel>(ActivityIntroViewModel::class, null) {
            // This activity fills two of the three parameter slots.
            parametersOf(binding, this, this)
        }
    }

    override fun onAction(action: Any) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = vm
    }
}

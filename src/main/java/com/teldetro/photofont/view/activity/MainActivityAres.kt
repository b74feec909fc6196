/*
 * Hosts a bottom tab bar whose three tabs swap a photos, colours or stock-images fragment into one
 * container. The view model is resolved from Koin with the binding and this activity as
 * parameters. onCreate calls initViews, which builds the tabs with custom title views and routes
 * tab selection through showFragmentByIndex. The "onOthersClicked" action opens OthersActivityAres
 * for a result, and a returned language-change or restart flag relaunches SplashActivity and
 * finishes this screen.
 */
package com.teldetro.photofont.view.activity

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.tabs.TabLayout
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.ares.base.extensions.AresViewModelActivity
import com.teldetro.ares.data.model.BackendSubscriptionResult
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.ActivityMainBinding
import com.teldetro.photofont.helper.Constants
import com.teldetro.photofont.helper.GenericActionInterface
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.view.fragment.ColorsFragment
import com.teldetro.photofont.view.fragment.PhotosFragment
import com.teldetro.photofont.view.fragment.StockImagesViewFragment
import com.teldetro.photofont.viewmodel.MainViewModelAres
import com.teldetro.photofont.viewmodel.PhotosViewModelAres

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class MainActivityAres : AresViewModelActivity<ActivityMainBinding, BaseNavigator, MainViewModelAres>(),
    GenericActionInterface<Any?> {
    override fun getLayoutResId(): Int
        = R.layout.activity_main
    /**
     * Index of the last fragment shown. needToChangeView reshows it, and it starts at 0 to match
     * the photos fragment that initViews shows first.
     */
    var currentIndex = 0

    /**
     * Resolved lazily on first access, which happens in onCreate when it is bound to the layout.
     * This activity is passed twice, after the binding.
     */
    override val vm by lazy {
        getKoin().rootScope.get<MainViewModelAres>(MainViewModelAres::class, null) {
            parametersOf(binding, this, this)
        }
    }
    /**
     * Set true in onCreate and false in onDestroy.
     */
    var isAlive = false

    /**
     * Only the exact string "onOthersClicked" acts. Any other value, including null, is ignored.
     */
    override fun onAction(action: Any?) {
        if (action == "onOthersClicked") {
            startActivityForResult(Intent(this, OthersActivityAres::class.java), Constants.OTHERS_REQUEST_CODE)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for OTHERS_REQUEST_CODE are acted on. Cancelled results and
        // other request codes do nothing.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                Constants.OTHERS_REQUEST_CODE -> {
                    when (resultCode) {
                        RESULT_OK -> {
                            data?.let {
                                // Each flag counts only when the extra is present and true, so a
                                // missing extra never restarts the app.
                                if (it.hasExtra("didLanguageChanged")&&it.getBooleanExtra("didLanguageChanged",false)) {
                                    startActivity(Intent(this,SplashActivity::class.java))
                                    finish()
                                }
                                if (it.hasExtra("restart")&& it.getBooleanExtra("restart",false)) {
                                    startActivity(Intent(this,SplashActivity::class.java))
                                    finish()
                                }
                            }

                        }
                    }

                }
            }

        }
    }

    override fun listenSubscriptionState(
        isPremium: Boolean,
        expire: String,
        data: BackendSubscriptionResult
    ) {
        super.listenSubscriptionState(isPremium, expire, data)
        // A premium state reveals the tab bar after one second. A non-premium state does not hide
        // it here.
        if (isPremium) {
            Handler().postDelayed({ binding.navigationView.visibility = View.VISIBLE }, 1000)
        }
    }

    /**
     * Rebuilds the fragment of the current tab by creating a new instance.
     */
    override fun needToChangeView(reason: String?, result: String?) {
        super.needToChangeView(reason, result)
        showFragmentByIndex(currentIndex)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isAlive = true
        binding.mainViewModel = vm
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        isAlive = false
    }

    internal var tag = PhotosFragment::class.java.name
    /**
     * Each call replaces the container with a new fragment instance, so no fragment state survives
     * a tab switch. An index outside 0 to 2 still updates currentIndex but changes no view.
     */
    private fun showFragmentByIndex(index: Int) {
        currentIndex = index
        when (index) {
            0 -> {
                supportFragmentManager.beginTransaction().replace(
                    binding.fragmentContainer.id,
                    PhotosFragment()
                ).commitAllowingStateLoss()
            }
            1 -> {
                supportFragmentManager.beginTransaction().replace(
                    binding.fragmentContainer.id, ColorsFragment()
                ).commitAllowingStateLoss()
            }
            2 -> {
                supportFragmentManager.beginTransaction().replace(
                    binding.fragmentContainer.id,
                    StockImagesViewFragment()
                ).commitAllowingStateLoss()
            }
        }
    }

    private fun initViews() {
        val context = this
        var animation = AnimationUtils.loadAnimation(
            context,
            R.anim.fragment_enter
        )
        binding.root.startAnimation(animation)
        // The photos fragment is shown before any tab exists, matching tab 0, which is made bold
        // below.
        supportFragmentManager.beginTransaction().replace(
            binding.fragmentContainer.id,
            PhotosFragment()
        ).commitAllowingStateLoss()
        // The tabs are added in the order photos, colours, stock, so positions 0, 1 and 2 line up
        // with the cases in showFragmentByIndex.
        binding.navigationView.addTab(
            binding.navigationView.newTab().setText(vm.PHOTOS_BOTTOM_TITLE)

        )
        binding.navigationView.addTab(
            binding.navigationView.newTab().setText(vm.COLORS_BOTTOM_TITLE)
        )
        binding.navigationView.addTab(
            binding.navigationView.newTab().setText(vm.STOCK_IMAGES_BOTTOM_TITLE)

        )
        // Non-free users see the tab bar after 1000 ms. For free users, its visibility is left as
        // the layout sets it.
        if (!Utils.isFreeUser()) {
            Handler().postDelayed({ binding.navigationView.visibility = View.VISIBLE }, 1000)
        }
        // Each tab gets an inflated tab_layout whose title copies the tab's text.
        for (i in 0 until binding.navigationView.tabCount) {
            val tab = binding.navigationView.getTabAt(i)
            val relativeLayout = LayoutInflater.from(context)
                .inflate(R.layout.tab_layout, binding.navigationView, false)
            val tabTextView = relativeLayout.findViewById<View>(R.id.tab_title) as TextView
            tabTextView.text = tab?.text

            // The TabLayout's first child is checked for being a LinearLayout. When it is, it gets
            // a 4 by 1 divider between children, with 42 of divider padding.
            val firstChild = binding.navigationView.getChildAt(0)
            if (firstChild is LinearLayout) {
                val ll = firstChild
                ll.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                val drawable = GradientDrawable()
                drawable.setColor(ContextCompat.getColor(context, R.color.cardview_dark_background))
                drawable.setSize(4, 1)
                ll.dividerPadding = 42
                ll.dividerDrawable = drawable
            }


            // Later casts treat the custom view as a RelativeLayout whose first child is the title
            // TextView. tab_layout must keep that shape, or the listener throws.
            tab?.customView = relativeLayout
            // Tab 0 is bolded by hand, because the listener is added only after the tabs exist and
            // so never ran for the initial selection.
            if (i == 0) {
                val layout: RelativeLayout? = tab?.customView as? RelativeLayout
                val view = layout?.getChildAt(0)
                (view as? TextView)?.setTypeface(null, Typeface.BOLD)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.navigationView.backgroundTintMode = null
        }
        // Selecting a tab bolds its title and shows its fragment. Unselecting sets the title back
        // to normal. Reselecting does nothing, so tapping the current tab does not rebuild it.
        binding.navigationView.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val layout = tab.customView as RelativeLayout
                val view = layout.getChildAt(0)
                (view as TextView).setTypeface(null, Typeface.BOLD)
                showFragmentByIndex(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val layout = tab.customView as RelativeLayout
                val view = layout.getChildAt(0)
                (view as TextView).setTypeface(null, Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        // With any extras present, a missing "selectTabSectionId" reads as 0. That selects the
        // already-selected first tab, which is a no-op. An index with no tab returns null and is
        // skipped.
        val extras = intent.extras
        extras?.let {
            val tabId = it.getInt("selectTabSectionId")
            binding.navigationView.getTabAt(tabId)?.select()
        }
    }

    /**
     * Back always finishes with RESULT_OK. The "isPremium" extra is the inverse of
     * Utils.isFreeUser().
     */
    override fun onBackPressed() {
        if (!Utils.isFreeUser()) {
            setResult(RESULT_OK, Intent().putExtra("isPremium", true))
            finish()
        } else {
            setResult(RESULT_OK, Intent().putExtra("isPremium", false))
            finish()
        }

    }

    override fun onResume() {
        // The cached "isBackgroundTransparent" flag is reset to false each time this screen
        // resumes, before super.onResume runs.
        BaseApplication.mInstance.cacheManager.write("isBackgroundTransparent", false)
        // The pickers of every tab share one PhotosViewModelAres: set from this screen's intent,
        // since only PhotosFragment read it and the colour or stock tab may be opened directly.
        getKoin().get<PhotosViewModelAres>().changedOnlyBackground = intent.getBooleanExtra("changeOnlyBackground", false)
        super.onResume()
    }
}

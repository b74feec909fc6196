/*
 * Manages fragment navigation inside one container and relays language changes to a view model.
 * Fragments are tagged with their class name. addOrReplaceFragment uses that tag to find an
 * existing instance and reuse it through replaceFragment. If none exists, it creates one by
 * reflection and passes it to initFragment, which can also push it onto the back stack. A language
 * code published on RxBus reaches whichever view model was last given to setBaseViewModel, and the
 * subscription is disposed in onDestroy.
 */
package com.teldetro.photofont

import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import com.teldetro.photofont.helper.Logger
import com.teldetro.photofont.helper.RxBus
import com.teldetro.photofont.helper.safelyDispose
import com.teldetro.photofont.view.fragment.BaseFragment
import com.teldetro.photofont.viewmodel.BaseViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

open class AppCompatActivityForFragment : AppCompatActivity() {

    private var errorDialogView: View? = null
    private var listenLanguage: Disposable? = null

    companion object {
        /**
         * Held in the companion, so every instance of this activity shares one dialog; any
         * instance's onStop dismisses it and onDestroy clears it.
         */
        var errorDialog: Dialog? = null
    }

    private var internetDisposable: Disposable? = null
    private var baseViewModel: BaseViewModel? = null
    private val linearInterpolator = LinearInterpolator()

    /**
     * The fragment's class name is used as both the tag and the back-stack entry name. Passing
     * dontBack as true commits without a back-stack entry; null or false adds one.
     */
    fun initFragment(
        fragment: BaseFragment,
        bindingFragmentContainerId: Int,
        dontBack: Boolean? = null
    ) {
        val name = fragment.javaClass.name
        supportFragmentManager
            .beginTransaction()
            .replace(bindingFragmentContainerId, fragment, name)
            .apply {
                if (dontBack != true) {
                    addToBackStack(name)
                }
            }
            .commit()
    }

    /**
     * The tag must already belong to a fragment known to the manager, or the non-null assertion
     * throws. Unlike initFragment, this never adds a back-stack entry.
     */
    fun replaceFragment(tag: String, bindingFragmentContainerId: Int) {
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        Logger.log("fragment: $tag")
        supportFragmentManager.beginTransaction().replace(
            bindingFragmentContainerId,
            fragment!!, tag
        ).commit()
    }

    /**
     * The class must have a no-argument constructor and be a BaseFragment subclass. Only
     * instantiation, access and illegal-state errors are caught and printed.
     */
    fun addOrReplaceFragment(
        fragment: Class<*>,
        bindingFragmentContainerId: Int,
        args: Bundle? = null,
        dontBack: Boolean? = null
    ) {
        val existingFragment = supportFragmentManager.findFragmentByTag(fragment.name)

        if (existingFragment == null) {
            try {
                val fragmentInstance = fragment.newInstance() as BaseFragment
                fragmentInstance.arguments = args
                initFragment(fragmentInstance, bindingFragmentContainerId, dontBack)
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        } else {
            replaceFragment(fragment.name, bindingFragmentContainerId)
        }
    }

    override fun onBackPressed() {
        // With exactly one entry the activity finishes instead of popping that last transaction.
        // With two or more, one entry is popped. With none, the default back behavior applies.
        when {
            supportFragmentManager.backStackEntryCount == 1 -> {
                finish()
            }
            supportFragmentManager.backStackEntryCount > 1 -> {
                supportFragmentManager.popBackStack()
            }
            else -> {
                super.onBackPressed()
                kotlin.runCatching {
                }
            }
        }
    }

    fun setBaseViewModel(baseViewModel: BaseViewModel) {
        this.baseViewModel = baseViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Consecutive equal maps are dropped, so repeating the same code does not refetch keys.
        // Events arriving before setBaseViewModel is called are ignored.
        listenLanguage = RxBus.listen(HashMap::class.java)
                .distinctUntilChanged()
                .subscribe(Consumer {
                    if (it.keys.contains("LANGUAGE_CODE")) {
                        val languageCode: String? = it["LANGUAGE_CODE"] as String?
                        languageCode?.let {
                            baseViewModel?.getStaticKeys(languageCode)
                        }
                    }
                })
    }

    override fun onResume() {
        super.onResume()
        observeInternetConnection()
    }

    open fun nowOnline() {
    }

    @Suppress("SameParameterValue")
    private fun shakeAnimator(target: Any, propertyName: String): ObjectAnimator {
        // Oscillates from 0 to 5 and back; repeatCount 7 gives 8 runs of 50 ms each, 400 ms in
        // total.
        val animator = ObjectAnimator.ofFloat(target, propertyName, 0f, 5f)
        animator.repeatMode = ObjectAnimator.REVERSE
        animator.repeatCount = 7
        animator.duration = 50
        animator.interpolator = linearInterpolator
        return animator
    }

    private fun observeInternetConnection() {
    }

    override fun onPause() {
        super.onPause()
        // Paired with observeInternetConnection in onResume, so the connection subscription only
        // lives while the activity is in the foreground.
        internetDisposable?.safelyDispose()
    }

    override fun onStop() {
        errorDialog?.dismiss()
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        listenLanguage?.safelyDispose()
        errorDialog?.dismiss()
        errorDialogView = null
        errorDialog = null
    }
}

/*
 * Base for the app's fragments: it sets up a shared progress dialog and a language-event
 * subscription when created, and disposes that subscription when destroyed. It also manages child
 * fragments in a container, tagging each by its class name. addOrReplaceChildFragment creates and
 * adds a child the first time a class is asked for, and on later calls swaps in the instance
 * already held under that tag.
 */
package com.teldetro.photofont.view.fragment

import android.os.Bundle
import com.teldetro.ares.base.AresFragment
import com.teldetro.ares.helper.dialog.ProgressDialogModule
import com.teldetro.ares.helper.listener.DialogListener
import com.teldetro.photofont.R
import com.teldetro.photofont.helper.Communication
import com.teldetro.photofont.helper.RxBus
import com.teldetro.photofont.helper.safelyDispose
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.getKoin

abstract class BaseFragment : AresFragment(), DialogListener {

    private var listenLanguage: Disposable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading progress here forces the lazy Koin lookup during onCreate, binding the dialog to
        // this fragment's lifecycle.
        progress.setConfig(
            lifecycleRegistry,
            false,
            messageColor = R.color.colorAccent
        )
        // distinctUntilChanged drops a map equal to the previous one; the subscription lives until
        // onDestroy.
        listenLanguage = RxBus.listen(HashMap<String, String>().javaClass)
            .distinctUntilChanged()
            .subscribe { stringHashMap ->
                if (stringHashMap.keys.contains("LANGUAGE_CODE")) {
                    stringHashMap["LANGUAGE_CODE"]
                }
            }
    }

    val progress by lazy { getKoin().rootScope.get<ProgressDialogModule>(ProgressDialogModule::class,null,null) }

    abstract fun exitAnim(listener: Communication.CountDownTimerListener? = null)

    override fun onDestroy() {
        listenLanguage?.safelyDispose()
        super.onDestroy()
    }

    fun childInitFragment(fragment: BaseFragment, bindingFragmentContainerId: Int) {
        val tag = fragment.javaClass.name
        // Each call adds a back stack entry named by the class, so back navigation steps through
        // earlier child pages.
        childFragmentManager.beginTransaction().replace(bindingFragmentContainerId, fragment, tag)
            .addToBackStack(tag).commit()
    }

    private fun childReplaceFragment(tag: String, bindingFragmentContainerId: Int) {
        val fragment = childFragmentManager.findFragmentByTag(tag)
        // The fragment must already be registered under this tag, or the !! throws; this replace
        // is not added to the back stack.
        childFragmentManager.beginTransaction()
            .replace(bindingFragmentContainerId, fragment!!, tag).commit()
    }

    fun addOrReplaceChildFragment(
        fragment: Class<*>,
        bindingFragmentContainerId: Int,
        args: Bundle? = null
    ) {
        if (childFragmentManager.findFragmentByTag(fragment.name) == null) {
            try {
                // The class needs a no-argument constructor and must extend BaseFragment;
                // instantiation and access errors are printed and the container stays unchanged,
                // but a failed cast is not caught.
                val newFragment =
                    fragment.newInstance() as BaseFragment
                args?.let { newFragment.arguments = it }
                childInitFragment(newFragment, bindingFragmentContainerId)
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        } else {
            childReplaceFragment(fragment.name, bindingFragmentContainerId)
        }
    }
}

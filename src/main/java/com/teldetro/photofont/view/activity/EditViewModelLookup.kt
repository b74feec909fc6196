/*
 * Looks up an EditViewModelAres in Koin's root scope on every invocation, passing the given
 * qualifier and parameters. Because the result is typed Any?, the caller has to cast it.
 */
package com.teldetro.photofont.view.activity

import android.content.ComponentCallbacks
import com.teldetro.photofont.viewmodel.EditViewModelAres
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EditViewModelLookup(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return componentCallbacks.getKoin().rootScope.get(
            EditViewModelAres::class, qualifier, parameters
        )
    }
}

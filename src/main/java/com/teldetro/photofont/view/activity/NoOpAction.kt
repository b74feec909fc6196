/*
 * A private, file-level function object that does nothing when invoked.
 */
package com.teldetro.photofont.view.activity

private object NoOpAction : () -> Unit {
    override fun invoke() {
       Unit
    }
}

/*
 * A callback with one method that takes an action of contravariant type T.
 */
package com.teldetro.photofont.helper

interface GenericActionInterface<in T> {

    fun onAction(action: T)

}

/*
 * Generic one-method callback whose single action receives a possibly null value.
 */
package com.teldetro.photofont.helper

interface AresGenericInterface<T> {

    fun onAction(value: T?)
}

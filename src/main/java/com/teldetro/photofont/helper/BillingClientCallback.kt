/*
 * Billing event callbacks with empty defaults, so subclasses override only what they need.
 */
package com.teldetro.photofont.helper

//Callback class of Billing Client
open class BillingClientCallback {
    open fun onBillingClientInitialised(`object`: Any) {}
    open fun onPurchase(isRestore: Boolean) {}
    open fun onPurchaseCanceled() {}
    open fun onSkuDetails(`object`: Any) {}
}

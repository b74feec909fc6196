package com.teldetro.ares.helper.listener

/**
 * Marks a screen that shows Ares dialogs (the alert dialog of AresViewModelActivity and the
 * ProgressDialogModule indicator). It asks nothing of its implementers.
 */
interface DialogListener

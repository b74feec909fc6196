package com.teldetro.photofont.view.activity

/**
 * Hands the editor to [AfterMeasuredLayoutListener].
 */
class EditActivityCreateListener(val activity: EditActivityAres)

/*
 * A view model holding only whether an art category is selected.
 */
package com.teldetro.photofont.viewmodel

class ArtCategoryViewModel(val selected: Boolean) : BaseViewModel() {

    override fun onLanguageChanged() {
        TODO("not implemented")
    }
}

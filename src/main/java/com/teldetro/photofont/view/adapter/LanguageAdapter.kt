/*
 * Feeds Language rows to a list-style widget through BaseAdapter, inflating language_row_layout
 * for each row and showing the language's name in it.
 */
package com.teldetro.photofont.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.databinding.DataBindingUtil

import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.LanguageRowLayoutBinding
import com.teldetro.photofont.model.Language

/**
 * language adapter
 *
 */
class LanguageAdapter(private val languageList: List<Language>) : BaseAdapter() {
    private var binding: LanguageRowLayoutBinding? = null
    override fun getCount(): Int {
        return languageList.size
    }

    override fun getItem(position: Int): Any {
        return languageList[position]
    }

    /**
     * The row id is just its position, so ids are not stable if the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Inflates a fresh binding on every call and ignores convertView. The field keeps only the
     * most recently created row.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {

        binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent?.context),
                R.layout.language_row_layout,
                parent,
                false)

        binding?.let { binding ->
            languageList[position].name?.let {
                binding.language.text = it
            }
        }

        return binding?.root
    }
}

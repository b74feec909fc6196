/*
 * Supplies ViewPager pages, one per PagerFeedItem, each built from pager_layout with a header,
 * detail text and background image. The page's root view is itself the key object. instantiateItem
 * adds it to the container and returns it, isViewFromObject compares by identity, and destroyItem
 * removes it. The background height is computed once from the container and reused for every later
 * page.
 */
package com.teldetro.photofont.view.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter

import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.PagerLayoutBinding
import com.teldetro.photofont.model.PagerFeedItem

/**
 * viewPager adapter
 *
 */
class MyPagerAdapter(private val items: List<PagerFeedItem>, private val context: Context) : PagerAdapter() {
    /**
     * Cached background height in pixels; 0 means it has not been computed yet.
     */
    private var measuredHeight = 0
    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * The default PagerAdapter implementation returns POSITION_UNCHANGED, so notifyDataSetChanged
     * does not rebuild pages that already exist.
     */
    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(BaseApplication.mInstance)
        val binding = DataBindingUtil.inflate<PagerLayoutBinding>(
                inflater,
                R.layout.pager_layout,
                container,
                false)

        // getCount equals items.size, so the progress branch runs only when a position past the
        // end is requested.
        if (position < items.size) {
            val item = items[position]

            binding.headerText.text = item.headerText
            // Both fonts are loaded from assets again for every page that is created.
            val boldFont = Typeface.createFromAsset(context.assets, "fonts/proxima_nova_bold.otf")
            val mediumFont = Typeface.createFromAsset(context.assets, "fonts/proxima_nova_medium.otf")
            binding.headerText.typeface = boldFont
            binding.headerText.setTextColor(item.textColor)
            binding.detailText.text = item.detailText
            binding.detailText.typeface = mediumFont
            binding.backgroundImage.setImageResource(item.backgroundImage)

            // For example, a container measured at 900 px gives 500 px. If the container is not
            // measured yet (0), the result stays 0 and is computed again on the next page.
            if (measuredHeight == 0) measuredHeight = (container.measuredHeight / 1.8).toInt()
            binding.backgroundImage.layoutParams.height = measuredHeight
        } else {

            binding.progressBar.visibility = View.VISIBLE
        }

        // Adding the root and returning it is what isViewFromObject and destroyItem rely on.
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}

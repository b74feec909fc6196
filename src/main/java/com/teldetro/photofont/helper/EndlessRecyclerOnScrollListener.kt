/*
 * Calls onLoadMore when a RecyclerView scrolls to within five items of its end, then waits until
 * the item count grows before it can call it again. Subclasses supply onLoadMore, and the layout
 * manager must be a LinearLayoutManager.
 */
package com.teldetro.photofont.helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessRecyclerOnScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = recyclerView.childCount
        val totalItemCount = recyclerView.layoutManager?.itemCount

        // The cast throws if the layout manager is of another type.
        val firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        if (totalItemCount != null) {
            if (mLoading && totalItemCount > mPreviousTotal) {
                mLoading = false
                mPreviousTotal = totalItemCount
            }

            // Ask for more items once the end is within the threshold
            if (!mLoading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                // Example: with 20 items, 8 visible and the first at 7, 20 - 8 = 12 and 7 + 5 =
                // 12, so a load starts.
                onLoadMore()
                mLoading = true
            }
        }
    }

    private var mPreviousTotal = 0
    /**
     * This starts true, so nothing loads until the count first rises above zero.
     */
    private var mLoading = true
    private val visibleThreshold = 5

    abstract fun onLoadMore()
}

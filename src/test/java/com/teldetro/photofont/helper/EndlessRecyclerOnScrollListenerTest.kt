package com.teldetro.photofont.helper

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EndlessRecyclerOnScrollListenerTest {

    private class Rows(var count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply { minimumHeight = 100 }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = count
    }

    @Test
    fun loadsMoreNearTheEndOnceUntilTheListGrows() {
        val context = RuntimeEnvironment.getApplication()
        val rows = Rows(20)
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rows
            layoutParams = FrameLayout.LayoutParams(500, 500)
        }
        var loads = 0
        val listener = object : EndlessRecyclerOnScrollListener() { override fun onLoadMore() { loads++ } }
        list.addOnScrollListener(listener)
        val exactly = View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY)
        val layOut = { list.measure(exactly, exactly); list.layout(0, 0, 500, 500) }
        layOut()

        listener.onScrolled(list, 0, 10)
        assertEquals("the first pass only records the total", 0, loads)
        list.scrollToPosition(19)
        layOut()
        listener.onScrolled(list, 0, 10)
        listener.onScrolled(list, 0, 10)
        assertEquals(1, loads)
        rows.count = 40
        rows.notifyDataSetChanged()
        layOut()
        listener.onScrolled(list, 0, 10)
        list.scrollToPosition(39)
        layOut()
        listener.onScrolled(list, 0, 10)
        assertEquals(2, loads)
    }
}

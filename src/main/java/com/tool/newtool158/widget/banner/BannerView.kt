/*
 * A ViewPager that builds one page per entry of its data list through the factory, once start is
 * called after the factory and the list are set. Its height becomes that of its tallest attached
 * page, measured without a height limit.
 */
package com.tool.newtool158.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * Pages swiped sideways, one per item of the data list, each built by the view factory. It is as
 * tall as its tallest page.
 */
class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var factory: BannerViewFactory? = null
    private var dataList: List<Int> = emptyList()

    fun setViewFactory(factory: BannerViewFactory) {
        this.factory = factory
    }

    fun setDataList(dataList: List<Int>) {
        this.dataList = dataList
    }

    /** Builds the pages and shows the first. */
    fun start() {
        // Without a factory there is nothing to build, so start sets no adapter and returns.
        val factory = factory ?: return
        adapter = object : PagerAdapter() {
            override fun getCount() = dataList.size

            // Each page's key object is the page view itself, because instantiateItem returns that
            // view.
            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                factory.createView(container, position).also { container.addView(it) }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        currentItem = 0
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // UNSPECIFIED lets each child report its full natural height instead of being clipped
            // to the pager's own height spec.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            height = maxOf(height, child.measuredHeight)
        }
        // The second pass fixes the pager's height to the tallest child; with no children
        // attached, that height is 0.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}

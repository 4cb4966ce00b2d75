package com.tool.newtool158.widget.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tool.newtool158.databinding.LayoutMenuBannerItemBinding
import com.tool.newtool158.ui.window.action.BaseAction
import com.tool.newtool158.ui.window.action.FloatingMenuActionAdapter
import com.wcxj.flztx.R

/**
 * Builds the pages of the menu banner: the page of data item 0 is a 3-column grid of action1, any
 * other item's page one of action2.
 */
class BannerViewFactory(
    private val data: MutableList<Int>,
    private val action1: List<BaseAction>,
    private val action2: List<BaseAction>,
) {
    fun createView(parent: ViewGroup, position: Int): View {
        val page = LayoutMenuBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root as ViewGroup
        val grid = RecyclerView(parent.context)
        grid.layoutManager = GridLayoutManager(parent.context, 3)
        val actions = if (data[position] == 0) action1 else action2
        grid.adapter = FloatingMenuActionAdapter(parent.context, actions.toMutableList(), R.layout.item_floating_menu_action)
        page.addView(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return page
    }
}

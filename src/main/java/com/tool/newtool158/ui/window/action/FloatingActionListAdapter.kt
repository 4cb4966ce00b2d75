/*
 * Binds each BaseAction to a list row, showing its title and its icon, tinted only for resource
 * icons; convert sets no click handling.
 */
package com.tool.newtool158.ui.window.action

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import com.viterbi.common.base.BaseRecylerAdapter
import com.viterbi.common.base.MyRecylerViewHolder
import com.wcxj.flztx.R

class FloatingActionListAdapter(
    val context: Context,
    list: MutableList<BaseAction>,
    layoutId: Int)
    : BaseRecylerAdapter<BaseAction>(context, list, layoutId) {
    override fun convert(holder: MyRecylerViewHolder, position: Int) {
        // 有图片时按原色显示，否则用资源图标并着色
        mDatas[position].drawable?.let {
            holder.getImageView(R.id.iv).setImageDrawable(it)
            // Clears any tint left on a recycled view so a runtime app icon keeps its own colors.
            holder.getImageView(R.id.iv).imageTintList = null
        } ?: run {
            holder.setImageResource(R.id.iv, mDatas[position].id)
            // Resource icons all get one fixed tint.
            holder.getImageView(R.id.iv).imageTintList = ColorStateList.valueOf(Color.parseColor("#6E87F7"))
        }
        holder.setText(R.id.tv,mDatas[position].title)
    }
}

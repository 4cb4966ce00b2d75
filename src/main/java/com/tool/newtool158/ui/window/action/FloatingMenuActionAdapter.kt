/*
 * Binds each BaseAction to a menu item and runs its method when the item is tapped.
 */
package com.tool.newtool158.ui.window.action

import android.content.Context
import com.viterbi.common.base.BaseRecylerAdapter
import com.viterbi.common.base.MyRecylerViewHolder
import com.wcxj.flztx.R

class FloatingMenuActionAdapter(
    val context: Context,
    list: MutableList<BaseAction>,
    layoutId: Int)
    : BaseRecylerAdapter<BaseAction>(context, list, layoutId) {

    override fun convert(holder: MyRecylerViewHolder, position: Int) {
        mDatas[position].drawable?.let {
            holder.getImageView(R.id.iv).setImageDrawable(it)
        } ?: holder.setImageResource(R.id.iv, mDatas[position].id)

        holder.setText(R.id.tv,mDatas[position].title)

        // The listener is reset on each bind and looks up the entry at the bound position at click
        // time; for create-built entries this may dismiss the menu before performing the action.
        holder.itemView.setOnClickListener {
            val action = mDatas[position]
            action.method.invoke()
        }
    }
}

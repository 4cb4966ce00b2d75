package com.tool.newtool158.floatmenu

/**
 * What the floating windows hand to their owner: "capture", "lock_screen", "jumpAccessibility" and
 * "iv_center".
 */
interface MenuClickListener {
    fun onClick(type: String)
}

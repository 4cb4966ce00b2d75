/*
 * Returns true only for three fixed setting key strings, false otherwise.
 */
package com.tool.newtool158.ui.setting

fun isBooleanSettingKey(key: String): Boolean = key == "key_show_search_enable"
    || key == "key_lock_screen_show"
    || key == "key_floating_window_anim"

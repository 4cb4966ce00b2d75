/*
 * Stand-in for EasyFloat's ShowPattern (com.lzf.easyfloat, not served by any registry): when a float shows.
 */
package com.lzf.easyfloat.enums

enum class ShowPattern {
    /** Over every app, as a system overlay window. */
    ALL_TIME
}

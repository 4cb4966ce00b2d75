/*
 * Stand-in for EasyFloat's SidePattern (com.lzf.easyfloat, not served by any registry): where a float rests.
 */
package com.lzf.easyfloat.enums

enum class SidePattern {
    /** Stays where it is put. */
    DEFAULT,

    /** Moves to the nearer of the left and right screen edges once a drag ends. */
    RESULT_SIDE
}

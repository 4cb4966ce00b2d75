/*
 * Stand-in for the maker's ad/core module com.viterbi.basecore (no registry serves it): the keys
 * of the pages whose visits it would count.
 */
package com.viterbi.basecore;

public enum PageKey {
    MAIN_ONE, MAIN_TWO, MAIN_MINE
}

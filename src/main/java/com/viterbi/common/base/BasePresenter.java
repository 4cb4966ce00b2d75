package com.viterbi.common.base;

/**
 * Presenter type of the screens that keep their logic in the view; none holds state yet.
 */
public class BasePresenter {
}

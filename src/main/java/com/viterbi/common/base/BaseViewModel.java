package com.viterbi.common.base;

import androidx.lifecycle.ViewModel;

/**
 * View model type of the screens that keep their logic in the view; none holds state yet.
 */
public class BaseViewModel extends ViewModel {
}

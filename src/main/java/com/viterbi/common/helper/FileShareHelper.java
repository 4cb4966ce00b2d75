package com.viterbi.common.helper;

import com.viterbi.common.utils.ShareUtils;

/**
 * ShareUtils.shareFile under the name some screens use.
 */
public class FileShareHelper extends ShareUtils {
}

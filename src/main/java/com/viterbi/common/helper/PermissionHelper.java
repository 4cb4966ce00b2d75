package com.viterbi.common.helper;

/**
 * utils.PermissionHelper (requestPermissions, PermissionCallback) under the name some screens use.
 */
public class PermissionHelper extends com.viterbi.common.utils.PermissionHelper {
}

/*
 * Integer ids naming the bindable properties ALL and ON_CLICK_LISTENER.
 */
package com.pribevia.mediaprojectionlibrary;

public class BindingIds {
    public static final int ALL = 0;

    public static final int ON_CLICK_LISTENER = 1;
}

/*
 * Declares an empty ThemeAction class with no fields or methods.
 */
package com.tool.newtool158.ui.window.action;

public class ThemeAction {
}

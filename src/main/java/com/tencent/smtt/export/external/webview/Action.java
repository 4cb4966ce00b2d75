package com.tencent.smtt.export.external.webview;

/*
 * Generic action to be executed
 */
public abstract class Action {
	/**
	 * Subclasses supply the work; it takes no input and returns nothing.
	 */
	public abstract void execute();
}

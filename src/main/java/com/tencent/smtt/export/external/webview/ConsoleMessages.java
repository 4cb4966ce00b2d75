package com.tencent.smtt.export.external.webview;

/*
 * ConsoleMessages holds the console message levels
 */
public interface ConsoleMessages
{
	/**
	 * Declaration order fixes each level's ordinal; reordering changes ordinal() and compareTo
	 * results.
	 */
	enum MessageLevel {
		TIP,
		LOG,
		WARNING,
		ERROR,
		DEBUG,
	}

	
}

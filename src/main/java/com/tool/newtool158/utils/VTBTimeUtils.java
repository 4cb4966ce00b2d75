package com.tool.newtool158.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts for file names.
 */
public class VTBTimeUtils {
    /** The current time as one run of digits, year to second, e.g. "20240131235959". */
    public static String currentDateParserLong() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
    }
}

package com.teltalix.mathsmatch.Common;

import android.util.Log;

/**
 * Writes to the Android log under the tag it is given.
 */
public class Logger {

    private String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void LOGI(String message) {
        Log.i(tag, message);
    }

    public void LOGE(String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}

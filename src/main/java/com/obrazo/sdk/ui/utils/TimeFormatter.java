package com.obrazo.sdk.ui.utils;

import java.util.Locale;

public class TimeFormatter {

    /**
     * Formats whole seconds as minutes and seconds, e.g. 75 as "1:15".
     */
    public static String formatTime(float timeInSeconds) {
        int seconds = (int) timeInSeconds;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}

/*
 * All SDK logging goes through static methods that share four static fields. The overloads fill in
 * a tag from a class's simple name or a default level of DEBUG, then hand off to printAPLog(Level,
 * String, String), which filters by level and writes to each enabled output. With the defaults
 * (display on, stream off, level VERBOSE), every line goes to logcat only until configured.
 */
package com.milerix.manager.log;

import android.util.Log;

/**
 * The SDK's log: lines from the app level up go to logcat while display is on, and to the
 * console's log stream (APLogStream) while streaming is on. APLogManager sets both from the
 * online configuration.
 */
public class APLog {

    public enum Level { VERBOSE, DEBUG, INFO, WARN, ERROR }

    private static String address;
    private static boolean displayLogActived = true;
    private static boolean logStreamActived = false;
    private static Level appLevel = Level.VERBOSE;

    public static void setAddress(String address) {
        APLog.address = address;
    }

    public static void setDisplayLogActived(boolean active) {
        displayLogActived = active;
    }

    public static void setLogStreamActived(boolean active) {
        logStreamActived = active;
    }

    /**
     * An unknown level name keeps the current level.
     */
    public static void setAppLevel(String level) {
        if (level == null) return;
        // Names match without regard to case, so "warn" selects WARN.
        for (Level l : Level.values()) {
            if (l.name().equalsIgnoreCase(level)) appLevel = l;
        }
    }

    /**
     * The shorthand overloads log at DEBUG, and the Class forms use the class's simple name as the
     * tag.
     */
    public static void printAPLog(String tag, String message) {
        printAPLog(Level.DEBUG, tag, message);
    }

    public static void printAPLog(Class<?> source, String message) {
        printAPLog(Level.DEBUG, source.getSimpleName(), message);
    }

    public static void printAPLog(Level level, Class<?> source, String message) {
        printAPLog(level, source.getSimpleName(), message);
    }

    public static void printAPLog(Level level, String tag, String message) {
        // Severity follows the enum's declaration order. With appLevel WARN (ordinal 3), DEBUG (1)
        // is dropped while WARN and ERROR pass, so any new level must be placed by severity.
        if (level.ordinal() < appLevel.ordinal()) return;
        if (displayLogActived) {
            switch (level) {
                case VERBOSE: Log.v(tag, message); break;
                case DEBUG: Log.d(tag, message); break;
                case INFO: Log.i(tag, message); break;
                case WARN: Log.w(tag, message); break;
                // Only ERROR reaches this default.
                default: Log.e(tag, message); break;
            }
        }
        // Streaming also needs an address. Until setAddress is called, lines go to logcat only,
        // even with streaming on.
        if (logStreamActived && address != null) {
            APLogStream.getInstance(address).send(level + " " + tag + " : " + message);
        }
    }

    public static void printError(String tag, Throwable error) {
        // The whole stack trace becomes one ERROR message, subject to the same level filter and
        // outputs.
        printAPLog(Level.ERROR, tag, Log.getStackTraceString(error));
    }

    public static void printError(Class<?> source, Throwable error) {
        printError(source.getSimpleName(), error);
    }
}

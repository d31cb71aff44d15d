/*
 * Logging facade whose message-only methods derive a tag from the calling class's simple name and
 * pass it on to the tag-taking overloads. The tag-taking overloads and printStackTrace have empty
 * bodies, so no call here produces output.
 */
package com.quanotra.base.util;

public class LogUtils {

    public static void d(String msg) {
        d(getTag(), msg);
    }

    public static void d(String msg, Throwable tr) {
        d(getTag(), msg, tr);
    }

    public static void i(String msg) {
        i(getTag(), msg);
    }

    public static void i(String msg, Throwable tr) {
        i(getTag(), msg, tr);
    }

    public static void w(String msg) {
        w(getTag(), msg);
    }

    public static void w(String msg, Throwable tr) {
        w(getTag(), msg, tr);
    }

    public static void e(String msg) {
        e(getTag(), msg);
    }

    public static void e(String msg, Throwable tr) {
        e(getTag(), msg, tr);
    }

    /**
     * Stack index 0 is getTag, 1 is the wrapper that called it and 2 is that wrapper's caller, so
     * calling getTag from anywhere else reads the wrong frame. The package is cut at the last dot,
     * so com.example.Foo gives Foo, and a nested class keeps its $ suffix. A trace too short for
     * index 2 gives an empty tag.
     */
    private static String getTag() {
        String logTag = "";
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length > 2) {
            String className = trace[2].getClassName();
            int lastDot = className.lastIndexOf("."); // get the last dot
            if (lastDot != -1) {
                className = className.substring(lastDot + 1);
            }
            logTag = className;
        }
        return logTag;
    }

    // Logging output is disabled: the methods below intentionally do nothing.
    public static void d(String tag, String msg) {
    }

    public static void d(String tag, String msg, Throwable tr) {
    }

    public static void i(String tag, String msg) {
    }

    public static void i(String tag, String msg, Throwable tr) {
    }

    public static void w(String tag, String msg) {
    }

    public static void w(String tag, String msg, Throwable tr) {
    }

    public static void e(String tag, String msg) {
    }

    public static void e(String tag, String msg, Throwable tr) {
    }

    public static void printStackTrace(Throwable tr) {
    }
}

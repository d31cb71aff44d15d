/*
 * Stand-in for com.apkfuns.logutils' file engine type (not served here): what writes a log line
 * into the day's log file.
 */
package com.apkfuns.logutils.file;

import java.io.File;

public interface LogFileEngine {
    void writeToFile(File logFile, String logContent);
}

package com.quanotra.cdrinstalltool;

import com.apkfuns.logutils.file.LogFileEngine;
import com.quanotra.base.util.LogUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends each log line to the day's file under the log folder that MainViewModel.initLogFile sets.
 */
public class LogFileEngineFactory implements LogFileEngine {

    @Override
    public void writeToFile(File logFile, String logContent) {
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(logContent);
            writer.write('\n');
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
        }
    }
}

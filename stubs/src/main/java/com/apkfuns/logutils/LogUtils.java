/*
 * Stand-in for com.apkfuns.logutils (not served here): the two configuration chains that
 * MainViewModel.initLogFile sets. Each setting is kept and can be read back.
 */
package com.apkfuns.logutils;

import com.apkfuns.logutils.file.LogFileEngine;

/**
 * Only records each setting in a public field; nothing here prints a log or writes a file,
 * whatever allowLog or the file settings say.
 */
public final class LogUtils {
    private static final LogConfig sLogConfig = new LogConfig();
    private static final Log2FileConfig sLog2FileConfig = new Log2FileConfig();

    private LogUtils() {
    }

    public static LogConfig getLogConfig() {
        return sLogConfig;
    }

    public static Log2FileConfig getLog2FileConfig() {
        return sLog2FileConfig;
    }

    public static final class LogConfig {
        public boolean allowLog;
        public boolean showBorders;
        public String tagPrefix;

        public LogConfig configAllowLog(boolean allowLog) {
            this.allowLog = allowLog;
            return this;
        }

        public LogConfig configShowBorders(boolean showBorders) {
            this.showBorders = showBorders;
            return this;
        }

        public LogConfig configTagPrefix(String tagPrefix) {
            this.tagPrefix = tagPrefix;
            return this;
        }
    }

    public static final class Log2FileConfig {
        public boolean enable;
        public String path;
        public String fileNameFormat;
        public LogFileEngine engine;

        public Log2FileConfig configLog2FileEnable(boolean enable) {
            this.enable = enable;
            return this;
        }

        public Log2FileConfig configLog2FilePath(String path) {
            this.path = path;
            return this;
        }

        public Log2FileConfig configLog2FileNameFormat(String fileNameFormat) {
            this.fileNameFormat = fileNameFormat;
            return this;
        }

        public Log2FileConfig configLogFileEngine(LogFileEngine engine) {
            this.engine = engine;
            return this;
        }
    }
}

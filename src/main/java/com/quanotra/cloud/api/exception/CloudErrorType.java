/*
 * Maps the server's error code strings to a fixed set of error kinds, with a case-insensitive
 * lookup that returns null when nothing matches.
 */
package com.quanotra.cloud.api.exception;

public enum CloudErrorType {
    /** 尚未登入 */
    AUTHORIZE_FAILED("E10005"),
    /** 取得行車紀錄檔案尚未準備好 */
    VIDEO_NOT_READY("E21009"),
    /** 裝置已被綁定 */
    DEVICE_HAS_PAIRED("E50030"),
    /** 裝置尚未新增 */
    DEVICE_EMPTY("E60001");

    private String code;

    CloudErrorType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Scans all constants and compares with equalsIgnoreCase, so "e21009" gives VIDEO_NOT_READY,
     * while an unknown or null code falls through to null.
     */
    public static CloudErrorType getFromCode(String code) {
        for (CloudErrorType type: CloudErrorType.values()) {
            if (type.code.equalsIgnoreCase(code)) {
                return type;
            }
        }
        return null;
    }
}

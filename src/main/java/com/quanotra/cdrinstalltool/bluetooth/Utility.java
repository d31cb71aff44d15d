package com.quanotra.cdrinstalltool.bluetooth;

public class Utility {

    /**
     * Two upper-case hex digits per byte, space separated: {0x05, 0x00, 0x01} gives "05 00 01".
     */
    public static String PrintBytesToHexString(byte[] data) {
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(String.format("%02X", b));
        }
        return builder.toString();
    }
}

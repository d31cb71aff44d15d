package com.quanotra.cdrinstalltool.bluetooth;

import java.util.UUID;

/**
 * The dashcam's GATT service and its one characteristic, which takes the app's command frames and
 * notifies the dashcam's reply frames. A frame is [opcode, 0, payload...]; a reply to a set
 * command repeats that command's opcode, the others use the reply opcodes below.
 */
public class SampleGattAttributes {
    public static final UUID CDR_SERVICE_ID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID CDR_WRITE_CHARACTERISTIC_ID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** Text "model\nserialNumber\nplanType\nsku\nwifiSsid\nwifiPassword". */
    public static final byte REPLY_VENDOR_INFO = 0x01;
    /** [hotspot on (1) or off (0), Wi-Fi auto connect refused (1) or not (0)]. */
    public static final byte REPLY_HOTSPOT = 0x02;
    /** Text: the dashcam's address on its hotspot. */
    public static final byte REPLY_IP_ADDRESS = 0x03;
    /** Text: the camera names, comma separated. */
    public static final byte REPLY_CAMERA_LIST = 0x04;
    /** [UVC recording driver on (1) or off (0)]. */
    public static final byte REPLY_CAMERA_SETTING_UVC = 0x05;
    /** [TVI camera count code: 0 for two cameras, else four]. */
    public static final byte REPLY_TVI_COUNT = 0x06;
    /** [driver side code 0 to 3]. */
    public static final byte REPLY_DRIVER_SIDE = 0x07;
    /** [live-view camera index]. */
    public static final byte REPLY_SWITCH_CAMERA = 0x09;
    /** [the index of each TVI camera that is on]. */
    public static final byte REPLY_TVI_ON_OFF = 0x13;
}

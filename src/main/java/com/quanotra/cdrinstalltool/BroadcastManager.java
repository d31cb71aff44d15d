/*
 * Each method returns the LiveEventBus channel for one string key and payload type. Publishers and
 * observers reach the same channel by calling the same method instead of repeating the key.
 * Nothing is stored in this class.
 */
package com.quanotra.cdrinstalltool;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

/**
 * 广播事件管理类
 */
public class BroadcastManager {
    // 应用启动事件
    
    public static Observable<Void> actionAppForegroundEvent() {
        // A Void channel carries no data, since only null can be posted, so observers learn just
        // that the event happened.
        return LiveEventBus.get("actionAppForegroundEvent", Void.class);
    }

    // 应用停止事件

    public static Observable<Void> actionAppBackgroundEvent() {
        return LiveEventBus.get("actionAppBackgroundEvent", Void.class);
    }

    // 蓝牙连接事件
    
    public static Observable<CdrVendorInfo> actionCdrVendorInfoEvent() {
        // The key is "actionBluetoothEvent", unlike the method name, so code using the string
        // directly must use that key.
        return LiveEventBus.get("actionBluetoothEvent", CdrVendorInfo.class);
    }

    // ip地址返回
    public static Observable<String> actionIpAddressEvent() {
        return LiveEventBus.get("actionIpAddressEvent", String.class);
    }

    // 摄像头列表返回
    public static Observable<String> actionCameraListEvent() {
        return LiveEventBus.get("actionCameraListEvent", String.class);
    }

    //转换摄像头
    public static Observable<String> actionSwitchCamEvent(){
        return LiveEventBus.get("actionSwitchCamEvent", String.class);
    }

    // 获取USB摄像头的设定参数
    public static Observable<Byte> actionGetCameraSettingUvc() {
        // Observers receive a boxed Byte, which may be null if null is posted.
        return LiveEventBus.get("actionGetCameraSettingUvc", Byte.class);
    }

    // 设置USB摄像头的参数
    public static Observable<String> actionSetCameraSettingUvc() {
        return LiveEventBus.get("actionSetCameraSettingUvc", String.class);
    }

    // wifi连接事件
    public static Observable<Boolean> actionWifiConnectionEvent() {
        return LiveEventBus.get("actionWifiConnectionEvent", Boolean.class);
    }

    // current tvi count
    public static Observable<Byte> actionGetTviCountEvent() {
        return LiveEventBus.get("actionGetTviCountEvent", Byte.class);
    }

    // set current driver side
    public static Observable<Byte> actionSetDriverSideEvent(){
        // Set and get driver side use separate keys, so a post on this channel does not reach
        // actionGetDriverSideEvent observers.
        return LiveEventBus.get("actionSetDriverSideEvent",Byte.class);
    }

    // current driver side
    public static Observable<Byte> actionGetDriverSideEvent() {
        return LiveEventBus.get("actionGetDriverSideEvent", Byte.class);
    }

    // current tvi on/off
    public static Observable<String> actionGetTviOnOffEvent() {
        // The on/off state travels as a String, not a Boolean like the wifi event.
        return LiveEventBus.get("actionGetTviOnOffEvent", String.class);
    }
}

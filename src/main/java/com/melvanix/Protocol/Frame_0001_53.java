/*
 * Builds the Bluetooth-scan start command with empty DATA, or wraps a reply frame.
 */
package com.melvanix.Protocol;

/**
 * 开始扫描蓝牙设备
 */
public class Frame_0001_53 extends BaseFrame {

    public Frame_0001_53() {
        SetData(new byte[0]);
    }

    public Frame_0001_53(byte[] buffer) {
        super(buffer);
    }
}

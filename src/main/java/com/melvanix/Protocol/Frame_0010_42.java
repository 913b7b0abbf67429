/*
 * Builds the 6B byte-lock command: antenna byte, length-prefixed UID, then the one-byte address.
 */
package com.melvanix.Protocol;

/**
 * 锁定6B标签一个字节：固定字段 天线(1) UID(Hex) 地址(1)
 */
public class Frame_0010_42 extends BaseFrame {

    public Frame_0010_42(String param) {
        SetParam(param, 1, HEX, 1);
    }

    public Frame_0010_42(byte[] buffer) {
        super(buffer);
    }
}

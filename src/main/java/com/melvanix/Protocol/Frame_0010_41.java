/*
 * Builds the 6B write command: antenna byte, length-prefixed UID, start-address byte, then
 * length-prefixed data.
 */
package com.melvanix.Protocol;

/**
 * 写6B标签：固定字段 天线(1) UID(Hex) 起始地址(1) 数据(Hex)
 */
public class Frame_0010_41 extends BaseFrame {

    public Frame_0010_41(String param) {
        SetParam(param, 1, HEX, 1, HEX);
    }

    public Frame_0010_41(byte[] buffer) {
        super(buffer);
    }
}

/*
 * Builds the 6B lock-state query with the same fixed fields as the byte lock: antenna, UID and
 * address.
 */
package com.melvanix.Protocol;

/**
 * 查询6B标签字节锁定状态：固定字段 天线(1) UID(Hex) 地址(1)；返回 01 锁定状态
 */
public class Frame_0010_43 extends BaseFrame {

    public Frame_0010_43(String param) {
        SetParam(param, 1, HEX, 1);
    }

    public Frame_0010_43(byte[] buffer) {
        super(buffer);
    }
}

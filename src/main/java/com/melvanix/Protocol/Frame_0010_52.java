/*
 * Builds the GB bank-lock command from three one-byte fields: antenna, bank and lock type.
 */
package com.melvanix.Protocol;

/**
 * 锁定GB标签存储区：固定字段 天线(1) 存储区(1) 类型(1)；参数组 01 匹配
 */
public class Frame_0010_52 extends BaseFrame {

    public Frame_0010_52(String param) {
        SetParam(param, 1, 1, 1);
    }

    public Frame_0010_52(byte[] buffer) {
        super(buffer);
    }
}

/*
 * Builds the buzzer command; its first plain piece is one byte, e.g. "1" gives 01.
 */
package com.melvanix.Protocol;

/**
 * 蜂鸣器：固定字段 开关(1)
 */
public class Frame_0001_1E extends BaseFrame {

    public Frame_0001_1E(String param) {
        SetParam(param, 1);
    }

    public Frame_0001_1E(byte[] buffer) {
        super(buffer);
    }
}

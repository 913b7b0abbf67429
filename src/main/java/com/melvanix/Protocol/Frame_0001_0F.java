/*
 * Builds the factory-reset command from a parameter string, or wraps a received frame.
 */
package com.melvanix.Protocol;

/**
 * 恢复出厂设置
 */
public class Frame_0001_0F extends BaseFrame {

    public Frame_0001_0F(String param) {
        SetParam(param);
    }

    public Frame_0001_0F(byte[] buffer) {
        super(buffer);
    }
}

/*
 * Builds the get-frequency query with empty DATA, or wraps the reply that carries the settings.
 */
package com.melvanix.Protocol;

/**
 * 获取频率：返回 SetFrequency 所用的参数组
 */
public class Frame_0010_04 extends BaseFrame {

    public Frame_0010_04() {
        SetData(new byte[0]);
    }

    public Frame_0010_04(byte[] buffer) {
        super(buffer);
    }
}

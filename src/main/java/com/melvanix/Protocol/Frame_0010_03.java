/*
 * Builds the set-frequency command from its parameter string, or wraps a received frame.
 */
package com.melvanix.Protocol;

/**
 * 设置频率：参数组，01 频段，02 频点列表
 */
public class Frame_0010_03 extends BaseFrame {

    public Frame_0010_03(String param) {
        SetParam(param);
    }

    public Frame_0010_03(byte[] buffer) {
        super(buffer);
    }
}

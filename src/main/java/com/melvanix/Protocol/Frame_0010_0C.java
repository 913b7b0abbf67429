/*
 * Builds the baseband query with empty DATA, or wraps its reply frame.
 */
package com.melvanix.Protocol;

/**
 * 获取基带参数：返回 SetBaseBand 所用的参数组
 */
public class Frame_0010_0C extends BaseFrame {

    public Frame_0010_0C() {
        SetData(new byte[0]);
    }

    public Frame_0010_0C(byte[] buffer) {
        super(buffer);
    }
}

/*
 * Builds the get-power query with empty DATA, or wraps its reply frame.
 */
package com.melvanix.Protocol;

/**
 * 获取射频功率：返回 "天线号,功率" 参数组
 */
public class Frame_0010_02 extends BaseFrame {

    public Frame_0010_02() {
        SetData(new byte[0]);
    }

    public Frame_0010_02(byte[] buffer) {
        super(buffer);
    }
}

/*
 * Builds the command that sets the EPC read limit from parameter pieces.
 */
package com.melvanix.Protocol;

/**
 * 设置最多读取EPC数量：参数组
 */
public class Frame_0010_E0 extends BaseFrame {

    public Frame_0010_E0(String param) {
        SetParam(param);
    }

    public Frame_0010_E0(byte[] buffer) {
        super(buffer);
    }
}

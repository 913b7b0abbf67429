/*
 * Builds the hopping settings command as two raw bytes, antenna port then frequency count, without
 * parameter parsing.
 */
package com.melvanix.Protocol;

/**
 * 设置跳频工作参数：天线端口(1) 频点数(1)
 */
public class Frame_0101_00 extends BaseFrame {

    public Frame_0101_00(int antenna_Port, byte frequency_Number) {
        SetData(new byte[]{(byte) antenna_Port, frequency_Number});
    }

    public Frame_0101_00(byte[] buffer) {
        super(buffer);
    }
}

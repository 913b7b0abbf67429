/*
 * Builds the reader-properties query with empty DATA; GetReturnData lists the reply's parameters
 * as hex.
 */
package com.melvanix.Protocol;

/**
 * 读写器属性：返回功率范围（01最小、02最大，dBm）、天线数（03）、频段（04）和协议（05）
 */
public class Frame_0010_00 extends BaseFrame {

    public Frame_0010_00() {
        SetData(new byte[0]);
    }

    public Frame_0010_00(byte[] buffer) {
        super(buffer);
    }
}

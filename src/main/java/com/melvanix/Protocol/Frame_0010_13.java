/*
 * Builds the 6C destroy command: a one-byte antenna, then the destroy password as length-prefixed
 * hex.
 */
package com.melvanix.Protocol;

/**
 * 销毁6C标签：固定字段 天线(1) 销毁密码(Hex)；参数组 01 匹配，03 扩展天线
 */
public class Frame_0010_13 extends BaseFrame {

    public Frame_0010_13(String param) {
        SetParam(param, 1, HEX);
    }

    public Frame_0010_13(byte[] buffer) {
        super(buffer);
    }
}

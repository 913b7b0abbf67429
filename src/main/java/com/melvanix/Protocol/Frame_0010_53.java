/*
 * Builds the GB destroy command: antenna byte, then the destroy password as length-prefixed hex.
 */
package com.melvanix.Protocol;

/**
 * 销毁GB标签：固定字段 天线(1) 销毁密码(Hex)；参数组 01 匹配
 */
public class Frame_0010_53 extends BaseFrame {

    public Frame_0010_53(String param) {
        SetParam(param, 1, HEX);
    }

    public Frame_0010_53(byte[] buffer) {
        super(buffer);
    }
}

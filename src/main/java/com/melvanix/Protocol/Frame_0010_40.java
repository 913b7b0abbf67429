/*
 * Builds the 6B read command: one-byte antenna and read type, then optional parameters such as the
 * UID match.
 */
package com.melvanix.Protocol;

/**
 * 读6B标签：固定字段 天线(1) 读类型(1)；参数组 01 匹配UID，02 读数据（起始地址1字节+长度1字节）
 */
public class Frame_0010_40 extends BaseFrame {

    public Frame_0010_40(String param) {
        SetParam(param, 1, 1);
    }

    public Frame_0010_40(byte[] buffer) {
        super(buffer);
    }
}

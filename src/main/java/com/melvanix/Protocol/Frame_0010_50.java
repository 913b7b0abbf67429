package com.melvanix.Protocol;

/**
 * 读GB标签：固定字段 天线(1) 读类型(1)；参数组 01 匹配，02 TID，03 用户区
 */
public class Frame_0010_50 extends BaseFrame {

    public Frame_0010_50(String param) {
        SetParam(param, 1, 1);
    }

    public Frame_0010_50(byte[] buffer) {
        super(buffer);
    }
}

package com.melvanix.Protocol;

/**
 * 写GB标签：固定字段 天线(1) 存储区(1) 起始字地址(2) 数据(Hex)；参数组 01 匹配
 */
public class Frame_0010_51 extends BaseFrame {

    public Frame_0010_51(String param) {
        SetParam(param, 1, 1, 2, HEX);
    }

    public Frame_0010_51(byte[] buffer) {
        super(buffer);
    }
}

package com.melvanix.Protocol;

/**
 * 自定义匹配读6C标签：固定字段 天线(1) 读类型(1)；参数组 F0.. 匹配，14/15 点亮
 */
public class Frame_0010_2F extends BaseFrame {

    public Frame_0010_2F(String param) {
        SetParam(param, 1, 1);
    }

    public Frame_0010_2F(byte[] buffer) {
        super(buffer);
    }
}

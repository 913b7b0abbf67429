package com.melvanix.Protocol;

/**
 * 写6C标签：固定字段 天线(1) 存储区(1) 起始字地址(2) 数据(Hex)；参数组 01 匹配，02 访问密码，04 扩展天线
 */
public class Frame_0010_11 extends BaseFrame {

    public Frame_0010_11(String param) {
        SetParam(param, 1, 1, 2, HEX);
    }

    public Frame_0010_11(byte[] buffer) {
        super(buffer);
    }
}

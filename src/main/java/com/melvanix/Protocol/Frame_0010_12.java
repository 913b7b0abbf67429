package com.melvanix.Protocol;

/**
 * 锁定6C标签：固定字段 天线(1) 区域(1) 类型(1)；参数组 01 匹配，02 访问密码，03 扩展天线
 */
public class Frame_0010_12 extends BaseFrame {

    public Frame_0010_12(String param) {
        SetParam(param, 1, 1, 1);
    }

    public Frame_0010_12(byte[] buffer) {
        super(buffer);
    }
}

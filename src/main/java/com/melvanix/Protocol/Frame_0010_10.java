package com.melvanix.Protocol;

/**
 * 读6C标签：固定字段 天线(1) 读类型(1)；参数组 01 匹配，02 TID，03 用户区，04 保留区，05 访问密码，09 EPC区，10 扩展天线，其余为传感器与特殊标签
 */
public class Frame_0010_10 extends BaseFrame {

    public Frame_0010_10(String param) {
        SetParam(param, 1, 1);
    }

    public Frame_0010_10(byte[] buffer) {
        super(buffer);
    }
}

package com.melvanix.Protocol;

/**
 * QT标签：固定字段 天线(1) 操作(1，0获取、1设置)；参数组 01 匹配，02 访问密码，03 QT控制字
 */
public class Frame_0010_14 extends BaseFrame {

    public Frame_0010_14(String param) {
        SetParam(param, 1, 1);
    }

    public Frame_0010_14(byte[] buffer) {
        super(buffer);
    }

    /**
     * The QT control word as 4 hex digits, or the failure.
     */
    @Override
    public String GetReturnData() {
        byte[] word = GetParam(1);
        return GetResult() == 0 && word != null ? com.melvanix.Helper.Helper_String.PrintHexString(word) : super.GetReturnData();
    }
}

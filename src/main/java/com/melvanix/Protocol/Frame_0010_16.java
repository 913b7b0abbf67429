package com.melvanix.Protocol;

/**
 * G2V2 Block永久锁定：固定字段 天线(1) 操作(1，0读取、1设置)；参数组 01 匹配，02 Block参数，05 访问密码，03 扩展天线
 */
public class Frame_0010_16 extends BaseFrame {

    public Frame_0010_16(String param) {
        SetParam(param, 1, 1);
    }

    public Frame_0010_16(byte[] buffer) {
        super(buffer);
    }

    /**
     * The permalock mask as one decimal number, or the failure.
     */
    @Override
    public String GetReturnData() {
        byte[] mask = GetParam(1);
        return GetResult() == 0 && mask != null ? String.valueOf(new java.math.BigInteger(1, mask)) : super.GetReturnData();
    }
}

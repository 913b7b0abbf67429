package com.melvanix.Protocol;

/**
 * 查询基带软件版本：返回以 "V" 开头的版本
 */
public class Frame_0001_01 extends BaseFrame {

    public Frame_0001_01() {
        SetData(new byte[0]);
    }

    public Frame_0001_01(byte[] buffer) {
        super(buffer);
    }

    /**
     * The text that the reader returns, or the failure.
     */
    @Override
    public String GetReturnData() {
        byte[] text = GetParam(1);
        return GetResult() == 0 && text != null ? new String(text, java.nio.charset.StandardCharsets.US_ASCII) : super.GetReturnData();
    }
}

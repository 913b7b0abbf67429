package com.melvanix.Protocol;

/**
 * 查询读写器序列号
 */
public class Frame_0001_06 extends BaseFrame {

    public Frame_0001_06() {
        SetData(new byte[0]);
    }

    public Frame_0001_06(byte[] buffer) {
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

package com.melvanix.Protocol;

import java.nio.ByteBuffer;

/**
 * 升级基带：DATA 为包序号（4字节，-1 结束）和包数据；应答以 "0" 成功、"1" 拒绝
 */
public class Frame_0100_01 extends BaseFrame {

    public Frame_0100_01(int dataIndex, byte[] data) {
        SetData(ByteBuffer.allocate(4 + data.length).putInt(dataIndex).put(data).array());
    }

    public Frame_0100_01(byte[] buffer) {
        super(buffer);
    }

    /**
     * The result code of the step: "0" success, "1" refused.
     */
    @Override
    public String GetReturnData() {
        return GetResult() < 0 ? "" : String.valueOf(GetResult());
    }
}

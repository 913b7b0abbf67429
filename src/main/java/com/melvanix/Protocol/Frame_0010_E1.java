/*
 * Builds the query for the EPC read limit with empty DATA, or wraps its reply.
 */
package com.melvanix.Protocol;

/**
 * 查询最多读取EPC数量：返回 SetBaseBandX 所用的参数组
 */
public class Frame_0010_E1 extends BaseFrame {

    public Frame_0010_E1() {
        SetData(new byte[0]);
    }

    public Frame_0010_E1(byte[] buffer) {
        super(buffer);
    }
}

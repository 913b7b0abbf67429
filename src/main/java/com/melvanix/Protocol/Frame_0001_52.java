/*
 * Builds the battery query with empty DATA, or wraps the reply frame.
 */
package com.melvanix.Protocol;

/**
 * 查询电池电量：返回 01 电量百分比
 */
public class Frame_0001_52 extends BaseFrame {

    public Frame_0001_52() {
        SetData(new byte[0]);
    }

    public Frame_0001_52(byte[] buffer) {
        super(buffer);
    }
}

/*
 * Builds the hopping settings query with empty DATA; the reply carries port and count parameters.
 */
package com.melvanix.Protocol;

/**
 * 获取跳频工作参数：返回 01 天线端口，02 频点数
 */
public class Frame_0101_05 extends BaseFrame {

    public Frame_0101_05() {
        SetData(new byte[0]);
    }

    public Frame_0101_05(byte[] buffer) {
        super(buffer);
    }
}

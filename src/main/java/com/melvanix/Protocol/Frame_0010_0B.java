/*
 * Builds the baseband settings command from parameter pieces such as rate or Q, or wraps a reply.
 */
package com.melvanix.Protocol;

/**
 * 设置基带参数：参数组，01 速率，02 Q值，03 Session，04 查询标志
 */
public class Frame_0010_0B extends BaseFrame {

    public Frame_0010_0B(String param) {
        SetParam(param);
    }

    public Frame_0010_0B(byte[] buffer) {
        super(buffer);
    }
}

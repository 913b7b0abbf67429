/*
 * Builds a GPO command whose pieces are all "port,level" parameters, or wraps a received frame.
 */
package com.melvanix.Protocol;

/**
 * 设置GPO："端口,电平" 参数组，如 "01,01&amp;02,00"
 */
public class Frame_0001_09 extends BaseFrame {

    public Frame_0001_09(String param) {
        SetParam(param);
    }

    public Frame_0001_09(byte[] buffer) {
        super(buffer);
    }
}

/*
 * Builds the set-power command from "antenna,power" pieces in hex, e.g. "01,1E" for antenna 1.
 */
package com.melvanix.Protocol;

/**
 * 设置射频功率："天线号,功率" 参数组，如 "01,1E&amp;02,1E"
 */
public class Frame_0010_01 extends BaseFrame {

    public Frame_0010_01(String param) {
        SetParam(param);
    }

    public Frame_0010_01(byte[] buffer) {
        super(buffer);
    }
}

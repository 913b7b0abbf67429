/*
 * Builds the tag-upload settings command from parameter pieces, or wraps a received frame.
 */
package com.melvanix.Protocol;

/**
 * 设置标签上传参数：参数组，01 重复过滤时间，02 RSSI门限
 */
public class Frame_0010_09 extends BaseFrame {

    public Frame_0010_09(String param) {
        SetParam(param);
    }

    public Frame_0010_09(byte[] buffer) {
        super(buffer);
    }
}

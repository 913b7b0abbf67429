/*
 * Builds the stop command with empty DATA, or wraps the reader's reply.
 */
package com.melvanix.Protocol;

/**
 * 停止当前命令
 */
public class Frame_0010_FF extends BaseFrame {

    public Frame_0010_FF() {
        SetData(new byte[0]);
    }

    public Frame_0010_FF(byte[] buffer) {
        super(buffer);
    }
}

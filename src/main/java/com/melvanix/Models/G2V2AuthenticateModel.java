/*
 * Holds a cipher suite and hex message; toString puts the suite's low byte in hex before the
 * trimmed message, so 1 and "AB" give "18,01AB".
 */
package com.melvanix.Models;

import com.melvanix.Helper.Helper_String;

/**
 * G2V2认证参数：密码套件和认证消息（Hex）；toString给出完整的参数组 "18,套件+消息"
 */
public class G2V2AuthenticateModel {
    public int csi;
    public String message;

    public G2V2AuthenticateModel(int csi, String message) {
        this.csi = csi;
        this.message = message;
    }

    @Override
    public String toString() {
        return "18," + Helper_String.PrintHexString((byte) csi) + message.trim();
    }
}

package com.melvanix.Helper;

/**
 * Hex text of numbers.
 */
public class Helper_HexDump {

    /**
     * short转4位Hex字符串
     */
    public static String toHexString(short value) {
        return Helper_Protocol.GetHexStringByUInt16(value & 0xFFFF);
    }
}

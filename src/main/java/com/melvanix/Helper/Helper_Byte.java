/*
 * Reads bytes 0 and 1 as a big-endian short; {0x80, 0x01} gives -32767.
 */
package com.melvanix.Helper;

/**
 * Byte helpers.
 */
public class Helper_Byte {

    /**
     * 前两个字节转short，高字节在前
     */
    public static short byte2Short(byte[] b) {
        return (short) (((b[0] & 0xFF) << 8) | (b[1] & 0xFF));
    }
}

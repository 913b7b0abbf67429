/*
 * Turns 16-bit values into big-endian bytes or hex text, and computes the frame checksum with a
 * bitwise CRC-16 loop over the first len bytes.
 */
package com.melvanix.Helper;

/**
 * Protocol helpers: 16-bit values and the frame CRC.
 */
public class Helper_Protocol {

    /**
     * 16位无符号数转4位Hex字符串，如 32 得 "0020"
     */
    public static String GetHexStringByUInt16(int value) {
        return Helper_String.PrintHexString(IntToU16Bytes(value));
    }

    /**
     * 16位无符号数转2字节，高字节在前
     */
    public static byte[] IntToU16Bytes(int value) {
        // Keeps only the low 16 bits: 0x12345 gives {0x23, 0x45}.
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /**
     * CRC-16，多项式0x8005，初值0，高位先行，无异或输出；返回2字节，高字节在前
     */
    public static byte[] CRC16_8005(byte[] data, int len) {
        int crc = 0;
        for (int i = 0; i < len; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                // Shifting left leaves bits above bit 15 in crc; the bit-15 test and the final
                // mask ignore them.
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x8005 : crc << 1;
            }
        }
        return IntToU16Bytes(crc & 0xFFFF);
    }
}

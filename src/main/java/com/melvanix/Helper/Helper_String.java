/*
 * Converts between bytes and uppercase hex text, pads and trims strings, and copies between byte
 * arrays and Byte lists; the hex writers all go through the one-byte PrintHexString.
 */
package com.melvanix.Helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Text helpers: hex strings, padding and trimming.
 */
public class Helper_String {

    private final static char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * 一个字节转两位Hex字符串
     */
    public static String PrintHexString(byte b) {
        // The shift keeps the sign bits, so the mask is needed: (byte) 0xAB gives "AB" instead of
        // a negative index.
        return "" + HEX[(b >> 4) & 0x0F] + HEX[b & 0x0F];
    }

    /**
     * 字节数组转Hex字符串，无分隔符
     */
    public static String PrintHexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte one : b) {
            sb.append(PrintHexString(one));
        }
        return sb.toString();
    }

    /**
     * 一个字节转两位Hex字符串
     */
    public static String ByteToString(byte b) {
        return PrintHexString(b);
    }

    /**
     * Hex字符串转字节数组；空格被忽略，奇数位前补0；null或空串返回null
     */
    public static byte[] hexStringToBytes(String hex) {
        if (IsNullOrEmpty(hex)) {
            return null;
        }
        // Spaces go first so an odd count is judged on hex digits alone: "1 23" becomes "123",
        // then "0123", giving {0x01, 0x23}.
        hex = hex.replace(" ", "");
        if (hex.length() % 2 == 1) {
            hex = "0" + hex;
        }
        byte[] rt = new byte[hex.length() / 2];
        for (int i = 0; i < rt.length; i++) {
            // A pair that is not hex makes parseInt throw NumberFormatException.
            rt[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return rt;
    }

    /**
     * Pads on the left up to len characters; a string already that long or longer keeps its
     * content: PadLeft("7", 3, '0') gives "007".
     */
    public static String PadLeft(String s, int len, char c) {
        StringBuilder sb = new StringBuilder();
        for (int i = s.length(); i < len; i++) {
            sb.append(c);
        }
        return sb.append(s).toString();
    }

    /**
     * Pads on the right up to len characters, e.g. PadRight("AB", 4, '0') gives "AB00".
     */
    public static String PadRight(String s, int len, char c) {
        StringBuilder sb = new StringBuilder(s);
        while (sb.length() < len) {
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * 去掉末尾的指定字符
     */
    public static String trimEnd(String s, char c) {
        int end = s.length();
        // Stops at 0, so a string made only of c gives the empty string.
        while (end > 0 && s.charAt(end - 1) == c) {
            end--;
        }
        return s.substring(0, end);
    }

    public static boolean IsNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNullOrEmpty(String s) {
        return IsNullOrEmpty(s);
    }

    public static ArrayList<Byte> BytesToArraylist(byte[] b) {
        ArrayList<Byte> rt = new ArrayList<Byte>();
        for (byte one : b) {
            rt.add(one);
        }
        return rt;
    }

    public static byte[] ArraylisttoBytes(List<Byte> list) {
        byte[] rt = new byte[list.size()];
        for (int i = 0; i < rt.length; i++) {
            rt[i] = list.get(i);
        }
        return rt;
    }
}

/*
 * Single or inventory read, numbered 0 and 1; toString prints the number, so Inventory becomes
 * "1".
 */
package com.melvanix.Enumeration;

/**
 * 读操作类型：单次读或连续读；字符串形式为其数值
 */
public enum eReadType {
    Single(0),
    Inventory(1);

    private final int _Num;

    eReadType(int num) {
        _Num = num;
    }

    public int GetNum() {
        return _Num;
    }

    @Override
    public String toString() {
        return String.valueOf(_Num);
    }
}

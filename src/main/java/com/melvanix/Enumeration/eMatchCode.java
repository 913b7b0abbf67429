/*
 * Data areas for custom matching; each number is returned by GetNum and printed by toString, so
 * UserData prints "2".
 */
package com.melvanix.Enumeration;

/**
 * 自定义匹配的数据区：匹配码为其数值加1；字符串形式为其数值
 */
public enum eMatchCode {
    EPC(0),
    TID(1),
    UserData(2);

    private final int _Num;

    eMatchCode(int num) {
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

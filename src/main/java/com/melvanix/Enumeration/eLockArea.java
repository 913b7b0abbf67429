/*
 * Numbers the five lockable areas 0 to 4, from the access password to user memory; toString prints
 * that number, so EPC gives "2".
 */
package com.melvanix.Enumeration;

/**
 * 锁定区域；字符串形式为其数值
 */
public enum eLockArea {
    AccessPassword(0),
    DestroyPassword(1),
    EPC(2),
    TID(3),
    User(4);

    private final int _Num;

    eLockArea(int num) {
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

/*
 * Lock types, each carrying a fixed number that GetNum returns and toString prints, so PermaLock
 * prints "3".
 */
package com.melvanix.Enumeration;

/**
 * 锁定类型；字符串形式为其数值
 */
public enum eLockType {
    Unlock(0),
    Lock(1),
    PermaUnlock(2),
    PermaLock(3);

    private final int _Num;

    eLockType(int num) {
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

/*
 * Gives each of 24 antennas one bit, 1 << (n - 1), so a set of antennas is their OR: _1 and _3
 * give 1 | 4 = 5. toString prints the number, such as "8" for _4.
 */
package com.melvanix.Enumeration;

/**
 * 天线号：每个天线一位，天线1为1，天线24为1&lt;&lt;23；字符串形式为其数值
 */
public enum eAntennaNo {
    _1(1),
    _2(2),
    _3(4),
    _4(8),
    _5(16),
    _6(32),
    _7(64),
    _8(128),
    _9(256),
    _10(512),
    _11(1024),
    _12(2048),
    _13(4096),
    _14(8192),
    _15(16384),
    _16(32768),
    _17(65536),
    _18(131072),
    _19(262144),
    _20(524288),
    _21(1048576),
    _22(2097152),
    _23(4194304),
    _24(8388608);

    private final int _Num;

    eAntennaNo(int num) {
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

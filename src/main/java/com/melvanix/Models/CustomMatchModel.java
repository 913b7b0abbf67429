/*
 * Holds the data area and hex value of a custom match as plain public fields without checks.
 */
package com.melvanix.Models;

import com.melvanix.Enumeration.eMatchCode;

/**
 * 自定义匹配参数：匹配的数据区和匹配数据（Hex）
 */
public class CustomMatchModel {
    public eMatchCode matchCode;
    public String value;

    public CustomMatchModel(eMatchCode matchCode, String value) {
        this.matchCode = matchCode;
        this.value = value;
    }
}

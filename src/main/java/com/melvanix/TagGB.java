package com.melvanix;

/**
 * GB标签操作
 */
public class TagGB {
}

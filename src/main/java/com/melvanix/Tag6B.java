package com.melvanix;

/**
 * 6B标签操作
 */
public class Tag6B {
}

package com.melvanix;

/**
 * 高频读写器操作
 */
public class CL06EX {
}

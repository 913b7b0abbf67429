package com.melvanix;

/**
 * GJB标签操作
 */
public class TagGJB {
}

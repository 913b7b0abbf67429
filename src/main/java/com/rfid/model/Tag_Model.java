package com.rfid.model;

/**
 * 标签数据，与 com.melvanix.Models.Tag_Model 字段相同
 */
public class Tag_Model extends com.melvanix.Models.Tag_Model {
}

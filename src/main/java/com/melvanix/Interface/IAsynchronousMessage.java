package com.melvanix.Interface;

import com.melvanix.Models.Tag_Model;

/**
 * 连接的异步消息：由应用实现，连接的接收线程调用
 */
public interface IAsynchronousMessage {

    /**
     * 上传一个标签
     */
    void OutPutTags(Tag_Model model);

    /**
     * 读卡结束
     */
    void OutPutTagsOver();

    /**
     * 连接建立，connID 为连接号
     */
    void PortConnecting(String connID);

    /**
     * 连接断开，connID 为连接号
     */
    void PortClosing(String connID);
}

/*
 * Asks the reader on connID for its serial number and returns it as ASCII text, a reader failure,
 * or the no-reply message.
 */
package com.melvanix;

import com.melvanix.Protocol.Frame_0001_06;

/**
 * Reader configuration.
 */
public class ReaderConfig {

    /**
     * 读写器序列号；无应答时返回错误文字
     */
    public String GetSN(String connID) {
        RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(new Frame_0001_06());
        Frame_0001_06 rt = RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0001_06.class);
        return rt == null ? Param_Option.NoReply() : rt.GetReturnData();
    }
}

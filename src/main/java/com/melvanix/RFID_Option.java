/*
 * Sends a block permalock frame on a stored connection, passing 3000 as the wait limit, and
 * returns the mask, the result or the no-reply text; also sets the error-text language.
 */
package com.melvanix;

import com.melvanix.Protocol.BaseFrame;
import com.melvanix.Protocol.Frame_0010_16;

/**
 * RFID commands that Tag6C sends through here.
 */
public class RFID_Option {

    /**
     * G2V2 Block永久锁定：读取（操作0）返回一个十进制数，设置（操作1）返回结果
     */
    public static String G2V2BlockPermalockOption(String connID, String param) {
        RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(new Frame_0010_16(param));
        Frame_0010_16 rt = RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_16.class, 3000);
        return rt == null ? Param_Option.NoReply() : rt.GetReturnData();
    }

    /**
     * 0：中文，1：English；读写器返回的错误文字随之切换
     */
    public static void ChangeLanguage(int typeCode) {
        // BaseFrame.Failure reads this static field, so the change reaches error text on every
        // connection.
        BaseFrame._Language = typeCode;
    }
}

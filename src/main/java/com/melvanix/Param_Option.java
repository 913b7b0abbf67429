/*
 * Sends one command frame on the connection stored in RFIDReader.HP_CONNECT under connID, waits
 * for the reply of that frame class, and turns it into text, or into a fixed no-reply message in
 * the chosen language when the wait gives null.
 */
package com.melvanix;

import com.melvanix.Protocol.Frame_0001_01;
import com.melvanix.Protocol.Frame_0001_0F;

/**
 * Reader parameter commands.
 */
public class Param_Option {

    /**
     * 0：中文，1：English
     */
    static int _Language = 1;

    private final static String[] _NoReply = {"-1|读写器无应答", "-1|No reply from the reader"};

    static String NoReply() {
        // Any value other than 0 selects English, so the index stays 0 or 1.
        return _NoReply[_Language == 0 ? 0 : 1];
    }

    /**
     * 基带软件版本，以 "V" 开头；无应答时返回错误文字
     */
    public static String GetReaderBaseBandSoftVersion(String connID) {
        RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(new Frame_0001_01());
        Frame_0001_01 rt = RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0001_01.class);
        return rt == null ? NoReply() : rt.GetReturnData();
    }

    /**
     * 恢复出厂设置
     */
    public static String SetReaderRestoreFactory(String connID, String param) {
        RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(new Frame_0001_0F(param));
        Frame_0001_0F rt = RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0001_0F.class);
        return rt == null ? NoReply() : rt.GetReturnData();
    }

    /**
     * 0：中文，1：English
     */
    public static void ChangeLanguage(int typeCode) {
        // Only NoReply reads this value; BaseFrame keeps its own language setting.
        _Language = typeCode;
    }
}

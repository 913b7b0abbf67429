package com.melvanix;

import com.melvanix.Enumeration.eAntennaNo;
import com.melvanix.Enumeration.eLockArea;
import com.melvanix.Enumeration.eLockType;
import com.melvanix.Enumeration.eReadType;
import com.melvanix.Helper.Helper_Byte;
import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Models.CustomMatchModel;
import com.melvanix.Models.G2V2AuthenticateModel;
import com.melvanix.Models.G2V2BlockPermalockModel;
import com.melvanix.Models.Tag_Model;

import java.util.List;

/**
 * Builds the parameter strings for 6C tag operations and hands them to RFIDReader or RFID_Option.
 * The layout is the antenna number and fixed fields separated by '|', then optional "key,value"
 * groups joined to one another with '&'. Every method that contacts the reader catches all
 * exceptions. A null argument, bad number or failed call therefore yields -1 (int methods) or ""
 * (String methods) instead of throwing. The temperature conversion methods catch nothing.
 */
public class Tag6C {

    /**
     * 将原来的天线参数转换为新的天线参数（可以多个天线同时操作）
     *
     * @param oldParam 原来的天线参数
     * @return 返回新的天线参数
     */
    public static String ConvertToNewParam(String oldParam) {
        // Delegates with a null key, which becomes "10". Write commands pass "4"; lock, destroy
        // and block-permalock commands pass "3" or "03".
        return ConvertToNewParam(oldParam, null);
    }

    /**
     * 将原来的天线参数转换为新的天线参数（可以多个天线同时操作）
     *
     * @param oldParam 原来的天线参数
     * @param key      格式如下：10
     * @return 返回新的天线参数
     */
    public static String ConvertToNewParam(String oldParam, String key) {
        String newParam = "";
        int antNum = 0;
        // A null key falls back to "10", the key used by read commands. An empty key is kept, and
        // the appended group then starts with ",".
        if (null == key) {
            key = "10";
        }
        // String.split drops trailing empty fields, so "1|2|" yields two fields and loses its
        // trailing '|'. Input with fewer than two fields is returned unchanged, without its
        // antenna number being parsed.
        String[] param = oldParam.split("\\|");
        if (param.length >= 2) {
            // The first field must be a decimal integer. Anything else throws
            // NumberFormatException. This method does not catch it, and every caller turns it into
            // -1 or "".
            antNum = Integer.valueOf(param[0]);

            // Each test sees the value already reduced by the tests above it, so the order from
            // _24 down to _9 matters. Only the _24 test has no upper bound. A number below _9's
            // value passes through every test unchanged.
            if (antNum >= eAntennaNo._24.GetNum()) {
                antNum = antNum - eAntennaNo._24.GetNum();
            }
            if (antNum >= eAntennaNo._23.GetNum() && antNum < eAntennaNo._24.GetNum()) {
                antNum = antNum - eAntennaNo._23.GetNum();
            }
            if (antNum >= eAntennaNo._22.GetNum() && antNum < eAntennaNo._23.GetNum()) {
                antNum = antNum - eAntennaNo._22.GetNum();
            }
            if (antNum >= eAntennaNo._21.GetNum() && antNum < eAntennaNo._22.GetNum()) {
                antNum = antNum - eAntennaNo._21.GetNum();
            }
            if (antNum >= eAntennaNo._20.GetNum() && antNum < eAntennaNo._21.GetNum()) {
                antNum = antNum - eAntennaNo._20.GetNum();
            }
            if (antNum >= eAntennaNo._19.GetNum() && antNum < eAntennaNo._20.GetNum()) {
                antNum = antNum - eAntennaNo._19.GetNum();
            }
            if (antNum >= eAntennaNo._18.GetNum() && antNum < eAntennaNo._19.GetNum()) {
                antNum = antNum - eAntennaNo._18.GetNum();
            }
            if (antNum >= eAntennaNo._17.GetNum() && antNum < eAntennaNo._18.GetNum()) {
                antNum = antNum - eAntennaNo._17.GetNum();
            }
            if (antNum >= eAntennaNo._16.GetNum() && antNum < eAntennaNo._17.GetNum()) {
                antNum = antNum - eAntennaNo._16.GetNum();
            }
            if (antNum >= eAntennaNo._15.GetNum() && antNum < eAntennaNo._16.GetNum()) {
                antNum = antNum - eAntennaNo._15.GetNum();
            }
            if (antNum >= eAntennaNo._14.GetNum() && antNum < eAntennaNo._15.GetNum()) {
                antNum = antNum - eAntennaNo._14.GetNum();
            }
            if (antNum >= eAntennaNo._13.GetNum() && antNum < eAntennaNo._14.GetNum()) {
                antNum = antNum - eAntennaNo._13.GetNum();
            }
            if (antNum >= eAntennaNo._12.GetNum() && antNum < eAntennaNo._13.GetNum()) {
                antNum = antNum - eAntennaNo._12.GetNum();
            }
            if (antNum >= eAntennaNo._11.GetNum() && antNum < eAntennaNo._12.GetNum()) {
                antNum = antNum - eAntennaNo._11.GetNum();
            }
            if (antNum >= eAntennaNo._10.GetNum() && antNum < eAntennaNo._11.GetNum()) {
                antNum = antNum - eAntennaNo._10.GetNum();
            }
            if (antNum >= eAntennaNo._9.GetNum() && antNum < eAntennaNo._10.GetNum()) {
                antNum = antNum - eAntennaNo._9.GetNum();
            }

            // The reduced antenna number becomes the first field. The removed part is sent
            // separately, in the group built below.
            newParam = newParam + antNum + "|";
            // Recovers the amount removed by the cascade and counts it in units of 256, using
            // integer division. If 512 was removed, exAntNum is 2. If nothing was removed, it is 0
            // and no group is appended.
            int exAntNum = (Integer.valueOf(param[0]) - antNum) / 256;

            for (int i = 1; i < param.length; i++) {
                newParam = newParam + param[i] + "|";
            }
            // Strips the '|' that the loop leaves after the last field.
            newParam = Helper_String.trimEnd(newParam, '|');

            // The extended-antenna group joins the last field with '&' when that field already
            // holds a "key,value" group. Otherwise it becomes a new '|' field. Example: key "10"
            // and exAntNum 2 append "10,0002". toHexString gives lowercase digits, so 26 becomes
            // "001a".
            if (exAntNum > 0) {
                if (param[param.length - 1].contains(",")) {
                    newParam = newParam + ("&" + key + "," + Helper_String.PadLeft(Integer.toHexString(exAntNum), 4, '0'));
                } else {
                    newParam = newParam + ("|" + key + "," + Helper_String.PadLeft(Integer.toHexString(exAntNum), 4, '0'));
                }
            }
            return newParam;
        } else {
            // A lone antenna number, or any input without a '|', passes through with no
            // extended-antenna group.
            return oldParam;
        }
    }

    /**
     * 获取指令码、长度、数据和校验
     *
     * @param connID   链接号
     * @param antNo    天线号
     * @param readType 读操作类型
     * @return 状态值
     */
    public static int GetEPC(String connID, int antNo, eReadType readType) {
        // Stays -1 if anything in the try block throws; the exception itself is discarded.
        int rt = -1;
        try {
            // With no optional group, the command has just the antenna and read-type fields.
            // ConvertToNewParam may still append the extended-antenna group as a new '|' field.
            String readParam = antNo + "|" + readType.GetNum();

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     *
     * @param connID         链接号
     * @param antNo          天线号
     * @param readType       读操作类型
     * @param accessPassword 访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public static int GetEPC(String connID, int antNo, eReadType readType, String accessPassword) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType.GetNum();
            // In read commands the access password is group 5. Here it is the first optional
            // group, so it follows a '|'. trim() on a null password throws, and the method returns
            // -1.
            readParam += ("|" + 5 + "," + accessPassword.trim());

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * (数据位)匹配方式：01：根据EPC匹配
     * * (数据位)匹配起始地址：0x0020
     * * (数据位)匹配数据有效长度及数据内容，如果是EPC，60则为匹配96位EPC，也就是6个字（word）
     *
     * @param connID   链接号
     * @param antNo    天线号
     * @param readType 读操作类型
     * @param sEPC     匹配标签EPC 数据
     * @return 状态值
     */
    public static int GetEPC_MatchEPC(String connID, int antNo, eReadType readType, String sEPC) {
        int rt = -1;
        try {
            // The trailing '|' opens the optional part. The match group below is its first group,
            // so no '&' precedes it.
            String readParam = antNo + "|" + readType + "|";
            String kx_param_1 = "";
            // Match group layout, in order: one byte of match type, a 16-bit start address counted
            // in bits, one length byte in bits, then the match data itself. "0020" is bit 32, that
            // is, word 2.
            kx_param_1 += "01";// (数据位)匹配方式：01：根据EPC匹配
            kx_param_1 += ("0020");// (数据位)匹配起始地址：0x0020
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sEPC.trim().length()) * 4)));
            // The length byte added before this line is the bit count, 4 bits per hex digit: 24
            // digits give 0x60 = 96 bits. It is cast to a byte, so keep match data to 63 hex
            // digits or fewer; 64 digits print as 0x00.
            kx_param_1 += (sEPC.trim());// sEPC 匹配数据
            // Key 1 is the match group in every command of this class.
            readParam += ("1," + kx_param_1);

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * (数据位)匹配方式：01：根据EPC匹配
     * * (数据位)匹配起始地址：由 matchWordStartIndex 决定
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param readType            读操作类型
     * @param sEPC                匹配标签EPC 数据
     * @param matchWordStartIndex 匹配数据在EPC数据区的起始位置，以字为单位
     * @return 状态值
     */
    public static int GetEPC_MatchEPC(String connID, int antNo, eReadType readType, String sEPC, int matchWordStartIndex) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType + "|";
            String kx_param_1 = "";
            kx_param_1 += "01";// (数据位)匹配方式：01：根据EPC匹配
            // The start address is in bits: (index + 2) words times 16. Index 0 gives 0x0020, the
            // same as the fixed overload, and index 1 gives 0x0030. Only EPC matching adds the 2
            // words.
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 0x10));// (数据位)匹配起始地址，在EPC数据区的起始位置
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sEPC.trim().length()) * 4)));
            kx_param_1 += (sEPC.trim());// sEPC 匹配数据
            readParam += ("1," + kx_param_1);

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * (数据位)匹配方式：01：根据EPC匹配
     * * (数据位)匹配起始地址：由 matchWordStartIndex 决定
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param readType            读操作类型
     * @param sEPC                匹配标签EPC 数据
     * @param matchWordStartIndex 匹配数据在EPC数据区的起始位置，以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public static int GetEPC_MatchEPC(String connID, int antNo, eReadType readType, String sEPC, int matchWordStartIndex, String accessPassword) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType + "|";
            String kx_param_1 = "";
            kx_param_1 += "01";// (数据位)匹配方式：01：根据EPC匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 0x10));// (数据位)匹配起始地址，在EPC数据区的起始位置
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sEPC.trim().length()) * 4)));
            kx_param_1 += (sEPC.trim());// sEPC 匹配数据
            readParam += ("1," + kx_param_1);

            // The password follows the match group, so it is joined with '&'. trim() on a null
            // password throws, and the method returns -1.
            readParam += ("&5," + accessPassword.trim());

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * (数据位)匹配方式：02：根据TID匹配
     * * (数据位)匹配起始地址：0x0000
     *
     * @param connID   链接号
     * @param antNo    天线号
     * @param readType 读操作类型
     * @param sTID     匹配标签TID 数据
     * @return 状态值
     */
    public static int GetEPC_MatchTID(String connID, int antNo, eReadType readType, String sTID) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType + "|";
            String kx_param_1 = "";
            kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
            // TID matching starts at bit 0 of the TID area, so no 2-word offset is added.
            kx_param_1 += ("0000");// (数据位)匹配起始地址：0x0000
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sTID.trim().length()) * 4)));
            kx_param_1 += (sTID.trim());// sTID 匹配数据
            readParam += ("1," + kx_param_1);

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * (数据位)匹配方式：02：根据TID匹配
     * * (数据位)匹配起始地址：由 matchWordStartIndex 决定
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param readType            读操作类型
     * @param sTID                匹配标签TID数据
     * @param matchWordStartIndex 匹配数据在TID数据区的起始位置，以字为单位
     * @return 状态值
     */
    public static int GetEPC_MatchTID(String connID, int antNo, eReadType readType, String sTID, int matchWordStartIndex) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType + "|";
            String kx_param_1 = "";
            kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
            // The start address in bits is the index times 16, with no offset: index 2 gives
            // 0x0020.
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 0x10));// (数据位)匹配起始地址
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sTID.trim().length()) * 4)));
            kx_param_1 += (sTID.trim());// sTID 匹配数据
            readParam += ("1," + kx_param_1);

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * (数据位)匹配方式：02：根据TID匹配
     * * (数据位)匹配起始地址：由 matchWordStartIndex 决定
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param readType            读操作类型
     * @param sTID                匹配标签TID数据
     * @param matchWordStartIndex 匹配数据在TID数据区的起始位置，以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public static int GetEPC_MatchTID(String connID, int antNo, eReadType readType, String sTID, int matchWordStartIndex, String accessPassword) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType + "|";
            String kx_param_1 = "";
            kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 0x10));// (数据位)匹配起始地址
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sTID.trim().length()) * 4)));
            kx_param_1 += (sTID.trim());// sTID 匹配数据
            readParam += ("1," + kx_param_1);

            readParam += ("&5," + accessPassword.trim());

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     *
     * @param connID   链接号
     * @param antNo    天线号
     * @param readType 读操作类型
     * @return 状态值
     */
    public static int GetEPC_TID(String connID, int antNo, eReadType readType) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType.GetNum();
            // Key 2 asks for TID data with the fixed value "0006". Every TID variant in this class
            // sends the same value.
            readParam += ("|2,0006");// TID 起始地址 TID数据长度

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     *
     * @param connID         链接号
     * @param antNo          天线号
     * @param readType       读操作类型
     * @param accessPassword 访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public static int GetEPC_TID(String connID, int antNo, eReadType readType, String accessPassword) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType.GetNum();
            //TID 起始地址 TID数据长度
            readParam += ("|2,0006");

            // The TID group already opened the optional part after '|', so the password joins it
            // with '&'.
            readParam += ("&5," + accessPassword.trim());

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     *
     * @param connID   链接号
     * @param antNo    天线号
     * @param readType 读操作类型
     * @return 状态值
     */
    public static int GetEPC_TID_NXP(String connID, int antNo, eReadType readType) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType.GetNum();
            // The NXP variant adds group 17 with value 01 after the TID group; otherwise it
            // matches GetEPC_TID.
            readParam += ("|2,0006&17,01");// TID 起始地址 TID数据长度，附加NXP参数

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }


    /**
     * 获取指令码、长度、数据和校验
     * * (数据位)匹配方式：01：根据EPC匹配
     * * (数据位)匹配起始地址：0x0020
     *
     * @param connID   链接号
     * @param antNo    天线号
     * @param readType 读操作类型
     * @param sEPC     匹配标签EPC 数据
     * @return 状态值
     */
    public static int GetEPC_TID_MatchEPC(String connID, int antNo, eReadType readType, String sEPC) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType + "|";
            // The TID group ends with '&' so that the match group can follow it directly.
            readParam += "2,0006" + "&";// TID 起始地址 TID数据长度
            String kx_param_1 = "";
            kx_param_1 += "01";// (数据位)匹配方式：01：根据EPC匹配
            kx_param_1 += ("0020");// (数据位)匹配起始地址：0x0020
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sEPC.trim().length()) * 4)));
            kx_param_1 += (sEPC.trim());// sEPC 匹配数据
            readParam += ("1," + kx_param_1);

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param readType            读操作类型
     * @param sEPC                匹配标签EPC 数据
     * @param matchWordStartIndex 匹配数据在EPC数据区的起始位置，以字为单位
     * @return 状态值
     */
    public static int GetEPC_TID_MatchEPC(String connID, int antNo, eReadType readType, String sEPC, int matchWordStartIndex) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType.GetNum();
            // Here readType is sent as GetNum(), and the TID group ends with '&' so that the match
            // group can follow.
            readParam += ("|2,0006&");// TID 起始地址 TID数据长度
            String kx_param_1 = "";
            kx_param_1 += "01";// (数据位)匹配方式：01：根据EPC匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 0x10));// (数据位)匹配起始地址，在EPC数据区的起始位置
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sEPC.trim().length()) * 4)));
            kx_param_1 += (sEPC.trim());// sEPC 匹配数据
            readParam += ("1," + kx_param_1);

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * (数据位)匹配方式：01：根据EPC匹配
     * * (数据位)匹配起始地址：由 matchWordStartIndex 决定
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param readType            读操作类型
     * @param sEPC                匹配标签EPC 数据
     * @param matchWordStartIndex 匹配数据在EPC数据区的起始位置，以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public static int GetEPC_TID_MatchEPC(String connID, int antNo, eReadType readType, String sEPC, int matchWordStartIndex, String accessPassword) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType.GetNum();
            readParam += ("|2,0006&");// TID 起始地址 TID数据长度
            String kx_param_1 = "";
            kx_param_1 += "01";// (数据位)匹配方式：01：根据EPC匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 0x10));// (数据位)匹配起始地址，在EPC数据区的起始位置
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sEPC.trim().length()) * 4)));
            kx_param_1 += (sEPC.trim());// sEPC 匹配数据
            readParam += ("1," + kx_param_1);

            readParam += ("&5," + accessPassword.trim());

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * (数据位)匹配方式：02：根据TID匹配
     * * (数据位)匹配起始地址：0x0000
     *
     * @param connID   链接号
     * @param antNo    天线号
     * @param readType 读操作类型
     * @param sTID     匹配标签TID 数据
     * @return 状态值
     */
    public static int GetEPC_TID_MatchTID(String connID, int antNo, eReadType readType, String sTID) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType.GetNum();
            readParam += ("|2,0006&");// TID 起始地址 TID数据长度
            String kx_param_1 = "";
            kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
            kx_param_1 += ("0000");// (数据位)匹配起始地址：0x0000
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sTID.trim().length()) * 4)));
            kx_param_1 += (sTID.trim());// sTID 匹配数据
            readParam += ("1," + kx_param_1);

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * (数据位)匹配方式：02：根据TID匹配
     * * (数据位)匹配起始地址：由 matchWordStartIndex 决定
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param readType            读操作类型
     * @param sTID                匹配标签TID数据
     * @param matchWordStartIndex 匹配数据在TID数据区的起始位置，以字为单位
     * @return 状态值
     */
    public static int GetEPC_TID_MatchTID(String connID, int antNo, eReadType readType, String sTID, int matchWordStartIndex) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType.GetNum();
            readParam += ("|2,0006&");// TID 起始地址 TID数据长度
            String kx_param_1 = "";
            kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 0x10));// (数据位)匹配起始地址
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sTID.trim().length()) * 4)));
            kx_param_1 += (sTID.trim());// sTID 匹配数据
            readParam += ("1," + kx_param_1);

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * (数据位)匹配方式：02：根据TID匹配
     * * (数据位)匹配起始地址：由 matchWordStartIndex 决定
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param readType            读操作类型
     * @param sTID                匹配标签TID数据
     * @param matchWordStartIndex 匹配数据在TID数据区的起始位置，以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public static int GetEPC_TID_MatchTID(String connID, int antNo, eReadType readType, String sTID, int matchWordStartIndex, String accessPassword) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType.GetNum();
            readParam += ("|2,0006&");// TID 起始地址 TID数据长度
            String kx_param_1 = "";
            kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 0x10));// (数据位)匹配起始地址
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sTID.trim().length()) * 4)));
            kx_param_1 += (sTID.trim());// sTID 匹配数据
            readParam += ("1," + kx_param_1);

            readParam += ("&5," + accessPassword.trim());

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * 含EPC、TID和用户区数据
     *
     * @param connID    链接号
     * @param antNo     天线号
     * @param readType  读操作类型
     * @param readStart 用户区数据起始地址
     * @param readLen   用户区数据长度
     * @return 状态值
     */
    public static int GetEPC_TID_UserData(String connID, int antNo, eReadType readType, int readStart, int readLen) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType.GetNum();
            // After the TID group comes the user-area group, key 3: a 16-bit start from
            // GetHexStringByUInt16, then one length byte. readLen is cast to byte, so only 0 to
            // 255 survive unchanged; 256 prints as 00.
            readParam += ("|2,0006&");// TID 起始地址 TID数据长度

            // 用户区起始地址+数据长度
            readParam += "3," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen);

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * 含EPC、TID和用户区数据
     *
     * @param connID         链接号
     * @param antNo          天线号
     * @param readType       读操作类型
     * @param readStart      用户区数据起始地址
     * @param readLen        用户区数据长度
     * @param accessPassword 访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public static int GetEPC_TID_UserData(String connID, int antNo, eReadType readType, int readStart, int readLen, String accessPassword) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType.GetNum();
            readParam += ("|2,0006&");// TID 起始地址 TID数据长度

            // 用户区起始地址+数据长度
            readParam += "3," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen);

            // The password comes last, after '&'. Without it, the user-area group ends the
            // command.
            readParam += ("&5," + accessPassword.trim());

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * (数据位)匹配方式：01：根据EPC匹配
     * * (数据位)匹配起始地址：0x0020
     *
     * @param connID    链接号
     * @param antNo     天线号
     * @param readType  读操作类型
     * @param readStart 用户区数据起始地址
     * @param readLen   用户区数据长度
     * @param sEPC      匹配标签EPC 数据
     * @return 状态值
     */
    public static int GetEPC_TID_UserData_MatchEPC(String connID, int antNo, eReadType readType, int readStart, int readLen, String sEPC) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType.GetNum();
            readParam += ("|2,0006&");// TID 起始地址 TID数据长度

            // 用户区起始地址+数据长度
            readParam += "3," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen) + "&";

            // The user-area group above ends with '&', so the match group follows as the third
            // group.
            String kx_param_1 = "";
            kx_param_1 += "01";// (数据位)匹配方式：01：根据EPC匹配
            kx_param_1 += ("0020");// (数据位)匹配起始地址：0x0020
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sEPC.trim().length()) * 4)));
            kx_param_1 += (sEPC.trim());// sEPC 匹配数据
            readParam += ("1," + kx_param_1);

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * (数据位)匹配方式：01：根据EPC匹配
     * * (数据位)匹配起始地址：由 matchWordStartIndex 决定
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param readType            读操作类型
     * @param readStart           用户区数据起始地址
     * @param readLen             用户区数据长度
     * @param sEPC                匹配标签EPC 数据
     * @param matchWordStartIndex 匹配数据在EPC数据区的起始位置，以字为单位
     * @return 状态值
     */
    public static int GetEPC_TID_UserData_MatchEPC(String connID, int antNo, eReadType readType, int readStart, int readLen, String sEPC, int matchWordStartIndex) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType.GetNum();
            readParam += ("|2,0006&");// TID 起始地址 TID数据长度

            // 用户区起始地址+数据长度
            readParam += "3," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen) + "&";

            String kx_param_1 = "";
            kx_param_1 += "01";// (数据位)匹配方式：01：根据EPC匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 0x10));// (数据位)匹配起始地址，在EPC数据区的起始位置
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sEPC.trim().length()) * 4)));
            kx_param_1 += (sEPC.trim());// sEPC 匹配数据
            readParam += ("1," + kx_param_1);

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * (数据位)匹配方式：01：根据EPC匹配
     * * (数据位)匹配起始地址：由 matchWordStartIndex 决定
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param readType            读操作类型
     * @param readStart           用户区数据起始地址
     * @param readLen             用户区数据长度
     * @param sEPC                匹配标签EPC 数据
     * @param matchWordStartIndex 匹配数据在EPC数据区的起始位置，以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public static int GetEPC_TID_UserData_MatchEPC(String connID, int antNo, eReadType readType, int readStart, int readLen, String sEPC, int matchWordStartIndex, String accessPassword) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType.GetNum();
            readParam += ("|2,0006&");// TID 起始地址 TID数据长度

            // 用户区起始地址+数据长度
            readParam += "3," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen) + "&";

            String kx_param_1 = "";
            kx_param_1 += "01";// (数据位)匹配方式：01：根据EPC匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 0x10));// (数据位)匹配起始地址，在EPC数据区的起始位置
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sEPC.trim().length()) * 4)));
            kx_param_1 += (sEPC.trim());// sEPC 匹配数据
            readParam += ("1," + kx_param_1);

            // The password is always the last group in these read variants.
            readParam += ("&5," + accessPassword.trim());

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * (数据位)匹配方式：02：根据TID匹配
     * * (数据位)匹配起始地址：0x0000
     *
     * @param connID    链接号
     * @param antNo     天线号
     * @param readType  读操作类型
     * @param readStart 用户区数据起始地址
     * @param readLen   用户区数据长度
     * @param sTID      匹配标签TID 数据
     * @return 状态值
     */
    public static int GetEPC_TID_UserData_MatchTID(String connID, int antNo, eReadType readType, int readStart, int readLen, String sTID) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType.GetNum();
            readParam += ("|2,0006&");// TID 起始地址 TID数据长度

            // 用户区起始地址+数据长度
            readParam += "3," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen) + "&";

            String kx_param_1 = "";
            kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
            kx_param_1 += ("0000");// (数据位)匹配起始地址：0x0000
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sTID.trim().length()) * 4)));
            kx_param_1 += (sTID.trim());// sTID 匹配数据
            readParam += ("1," + kx_param_1);

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * (数据位)匹配方式：02：根据TID匹配
     * * (数据位)匹配起始地址：由 matchWordStartIndex 决定
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param readType            读操作类型
     * @param readStart           用户区数据起始地址
     * @param readLen             用户区数据长度
     * @param sTID                匹配标签TID数据
     * @param matchWordStartIndex 匹配数据在TID数据区的起始位置，以字为单位
     * @return 状态值
     */
    public static int GetEPC_TID_UserData_MatchTID(String connID, int antNo, eReadType readType, int readStart, int readLen, String sTID, int matchWordStartIndex) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType.GetNum();
            readParam += ("|2,0006&");// TID 起始地址 TID数据长度

            // 用户区起始地址+数据长度
            readParam += "3," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen) + "&";

            String kx_param_1 = "";
            kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 0x10));// (数据位)匹配起始地址
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sTID.trim().length()) * 4)));
            kx_param_1 += (sTID.trim());// sTID 匹配数据
            readParam += ("1," + kx_param_1);

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * (数据位)匹配方式：02：根据TID匹配
     * * (数据位)匹配起始地址：由 matchWordStartIndex 决定
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param readType            读操作类型
     * @param readStart           用户区数据起始地址
     * @param readLen             用户区数据长度
     * @param sTID                匹配标签TID数据
     * @param matchWordStartIndex 匹配数据在TID数据区的起始位置，以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public static int GetEPC_TID_UserData_MatchTID(String connID, int antNo, eReadType readType, int readStart, int readLen, String sTID, int matchWordStartIndex, String accessPassword) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType.GetNum();
            readParam += ("|2,0006&");// TID 起始地址 TID数据长度

            // 用户区起始地址+数据长度
            readParam += "3," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen) + "&";

            String kx_param_1 = "";
            kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 0x10));// (数据位)匹配起始地址
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sTID.trim().length()) * 4)));
            kx_param_1 += (sTID.trim());// sTID 匹配数据
            readParam += ("1," + kx_param_1);

            readParam += ("&5," + accessPassword.trim());

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     *
     * @param ConnID    链接号
     * @param antNum    天线号
     * @param readType  读操作类型
     * @param readStart 保留区起始地址
     * @param readLen   保留区数据长度
     * @return 状态值
     */
    public static int GetEPC_ReservedData(String ConnID, eAntennaNo antNum, eReadType readType, int readStart, int readLen) {
        int rt = -1;
        try {
            // antNum is an eAntennaNo joined by its string form. ConvertToNewParam parses that
            // first field with Integer.valueOf, so the string must be a decimal number; otherwise
            // the call returns -1.
            String readParam = antNum + "|" + readType;

            // Key 4 reads the reserved area with the user-area layout: a 16-bit start, then one
            // length byte that keeps only the low 8 bits of readLen.
            readParam += ("|4," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen));

            String rtStr = RFIDReader.Read_EPC(ConnID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     *
     * @param ConnID         链接号
     * @param antNum         天线号
     * @param readType       读操作类型
     * @param readStart      保留区起始地址
     * @param readLen        保留区数据长度
     * @param accessPassword 访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public static int GetEPC_ReservedData(String ConnID, eAntennaNo antNum, eReadType readType, int readStart, int readLen, String accessPassword) {
        int rt = -1;
        try {
            String readParam = antNum + "|" + readType;

            readParam += ("|4," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen));

            // The password joins the reserved group with '&'.
            readParam += "&5," + accessPassword.trim();

            String rtStr = RFIDReader.Read_EPC(ConnID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * (数据位)匹配方式：01：根据EPC匹配
     * * (数据位)匹配起始地址：0x0020
     *
     * @param ConnID    链接号
     * @param antNum    天线号
     * @param readType  读操作类型
     * @param readStart 保留区起始地址
     * @param readLen   保留区数据长度
     * @param sEPC      匹配标签EPC 数据
     * @return 状态值
     */
    public static int GetEPC_ReservedData_MacthEPC(String ConnID, eAntennaNo antNum, eReadType readType, int readStart, int readLen, String sEPC) {
        int rt = -1;
        try {
            String readParam = antNum + "|" + readType;

            readParam += ("|4," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen));

            String kx_param_1 = "";
            kx_param_1 += "01";// (数据位)匹配方式：01：根据EPC匹配
            kx_param_1 += ("0020");// (数据位)匹配起始地址：0x0020
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sEPC.trim().length()) * 4)));
            kx_param_1 += (sEPC.trim());// sEPC 匹配数据
            // The reserved group already follows the '|', so the match group is joined with '&'.
            readParam += ("&1," + kx_param_1);

            String rtStr = RFIDReader.Read_EPC(ConnID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * (数据位)匹配方式：01：根据EPC匹配
     * * (数据位)匹配起始地址：0x0020
     *
     * @param ConnID         链接号
     * @param antNum         天线号
     * @param readType       读操作类型
     * @param readStart      保留区起始地址
     * @param readLen        保留区数据长度
     * @param sEPC           匹配标签EPC 数据
     * @param accessPassword 访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public static int GetEPC_ReservedData_MacthEPC(String ConnID, eAntennaNo antNum, eReadType readType, int readStart, int readLen, String sEPC, String accessPassword) {
        int rt = -1;
        try {
            String readParam = antNum + "|" + readType;

            readParam += ("|4," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen));

            String kx_param_1 = "";
            kx_param_1 += "01";// (数据位)匹配方式：01：根据EPC匹配
            kx_param_1 += ("0020");// (数据位)匹配起始地址：0x0020
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sEPC.trim().length()) * 4)));
            kx_param_1 += (sEPC.trim());// sEPC 匹配数据
            readParam += ("&1," + kx_param_1);

            readParam += ("&5," + accessPassword.trim());

            String rtStr = RFIDReader.Read_EPC(ConnID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * (数据位)匹配方式：02：根据TID匹配
     * * (数据位)匹配起始地址：由 matchWordStartIndex 决定
     *
     * @param ConnID              链接号
     * @param antNum              天线号
     * @param readType            读操作类型
     * @param readStart           保留区起始地址
     * @param readLen             保留区数据长度
     * @param sTID                匹配标签TID 数据
     * @param matchWordStartIndex 匹配数据在TID数据区的起始位置，以字为单位
     * @return 状态值
     */
    public static int GetEPC_ReservedData_MacthTID(String ConnID, eAntennaNo antNum, eReadType readType, int readStart, int readLen, String sTID, int matchWordStartIndex) {
        int rt = -1;
        try {
            String readParam = antNum + "|" + readType;

            readParam += ("|4," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen));
            String kx_param_1 = "";
            kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
            // TID matching here also uses a bit address with no offset: index times 16.
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 0x10));// (数据位)匹配起始地址
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sTID.trim().length()) * 4)));
            kx_param_1 += (sTID.trim());// sTID 匹配数据
            readParam += ("&1," + kx_param_1);

            String rtStr = RFIDReader.Read_EPC(ConnID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * (数据位)匹配方式：02：根据TID匹配
     * * (数据位)匹配起始地址：由 matchWordStartIndex 决定
     *
     * @param ConnID              链接号
     * @param antNum              天线号
     * @param readType            读操作类型
     * @param readStart           保留区起始地址
     * @param readLen             保留区数据长度
     * @param sTID                匹配标签TID 数据
     * @param matchWordStartIndex 匹配数据在TID数据区的起始位置，以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public static int GetEPC_ReservedData_MacthTID(String ConnID, eAntennaNo antNum, eReadType readType, int readStart, int readLen, String sTID, int matchWordStartIndex, String accessPassword) {
        int rt = -1;
        try {
            String readParam = antNum + "|" + readType;

            readParam += ("|4," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen));

            String kx_param_1 = "";
            kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 0x10));// (数据位)匹配起始地址
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sTID.trim().length()) * 4)));
            kx_param_1 += (sTID.trim());// sTID 匹配数据
            readParam += ("&1," + kx_param_1);

            readParam += ("&5," + accessPassword.trim());

            String rtStr = RFIDReader.Read_EPC(ConnID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * TID起始地址：0000  TID长度：6词（word, 2字节为一个字）
     *
     * @param ConnID    链接号
     * @param antNum    天线号
     * @param readType  读操作类型
     * @param readStart 保留区起始地址
     * @param readLen   保留区数据长度
     * @return 状态值
     */
    public static int GetEPC_ReservedData_TID(String ConnID, eAntennaNo antNum, eReadType readType, int readStart, int readLen) {
        int rt = -1;
        try {
            String readParam = antNum + "|" + readType;
            // The TID group comes first, then the reserved group. ConvertToNewParam only appends,
            // so the groups reach Read_EPC in this order.
            readParam += ("|2,0006&");// TID起始地址：0000  TID长度：6词（word, 2字节为一个字）
            readParam += ("4," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen));

            String rtStr = RFIDReader.Read_EPC(ConnID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * TID起始地址：0000  TID长度：6词（word, 2字节为一个字）
     *
     * @param ConnID         链接号
     * @param antNum         天线号
     * @param readType       读操作类型
     * @param readStart      保留区起始地址
     * @param readLen        保留区数据长度
     * @param accessPassword 访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public static int GetEPC_ReservedData_TID(String ConnID, eAntennaNo antNum, eReadType readType, int readStart, int readLen, String accessPassword) {
        int rt = -1;
        try {
            String readParam = antNum + "|" + readType;
            readParam += ("|2,0006&");// TID起始地址：0000  TID长度：6词（word, 2字节为一个字）
            readParam += ("4," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen));

            readParam += "&5," + accessPassword.trim();

            String rtStr = RFIDReader.Read_EPC(ConnID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * TID起始地址：0000  TID长度：6词（word, 2字节为一个字）
     * * (数据位)匹配方式：01：根据EPC匹配
     * * (数据位)匹配起始地址：0x0020
     *
     * @param ConnID    链接号
     * @param antNum    天线号
     * @param readType  读操作类型
     * @param readStart 保留区起始地址
     * @param readLen   保留区数据长度
     * @param sEPC      匹配标签EPC 数据
     * @return 状态值
     */
    public static int GetEPC_ReservedData_TID_MacthEPC(String ConnID, eAntennaNo antNum, eReadType readType, int readStart, int readLen, String sEPC) {
        int rt = -1;
        try {
            String readParam = antNum + "|" + readType;
            readParam += ("|2,0006&");// TID起始地址：0000  TID长度：6词（word, 2字节为一个字）
            readParam += ("4," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen));
            String kx_param_1 = "";
            kx_param_1 += "01";// (数据位)匹配方式：01：根据EPC匹配
            kx_param_1 += ("0020");// (数据位)匹配起始地址：0x0020
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sEPC.trim().length()) * 4)));
            kx_param_1 += (sEPC.trim());// sEPC 匹配数据
            // The match group comes third, after the TID and reserved groups.
            readParam += ("&1," + kx_param_1);

            String rtStr = RFIDReader.Read_EPC(ConnID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * TID起始地址：0000  TID长度：6词（word, 2字节为一个字）
     * * (数据位)匹配方式：01：根据EPC匹配
     * * (数据位)匹配起始地址：0x0020
     *
     * @param ConnID         链接号
     * @param antNum         天线号
     * @param readType       读操作类型
     * @param readStart      保留区起始地址
     * @param readLen        保留区数据长度
     * @param sEPC           匹配标签EPC 数据
     * @param accessPassword 访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public static int GetEPC_ReservedData_TID_MacthEPC(String ConnID, eAntennaNo antNum, eReadType readType, int readStart, int readLen, String sEPC, String accessPassword) {
        int rt = -1;
        try {
            String readParam = antNum + "|" + readType;
            readParam += ("|2,0006&");// TID起始地址：0000  TID长度：6词（word, 2字节为一个字）
            readParam += ("4," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen));
            String kx_param_1 = "";
            kx_param_1 += "01";// (数据位)匹配方式：01：根据EPC匹配
            kx_param_1 += ("0020");// (数据位)匹配起始地址：0x0020
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sEPC.trim().length()) * 4)));
            kx_param_1 += (sEPC.trim());// sEPC 匹配数据
            readParam += ("&1," + kx_param_1);

            readParam += "&5," + accessPassword.trim();

            String rtStr = RFIDReader.Read_EPC(ConnID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * TID起始地址：0000  TID长度：6词（word, 2字节为一个字）
     * * (数据位)匹配方式：02：根据TID匹配
     * * (数据位)匹配起始地址：由 matchWordStartIndex 决定
     *
     * @param ConnID              链接号
     * @param antNum              天线号
     * @param readType            读操作类型
     * @param readStart           保留区起始地址
     * @param readLen             保留区数据长度
     * @param sTID                匹配标签TID 数据
     * @param matchWordStartIndex 匹配数据在TID数据区的起始位置，以字为单位
     * @return 状态值
     */
    public static int GetEPC_ReservedData_TID_MacthTID(String ConnID, eAntennaNo antNum, eReadType readType, int readStart, int readLen, String sTID, int matchWordStartIndex) {
        int rt = -1;
        try {
            String readParam = antNum + "|" + readType;
            readParam += ("|2,0006&");// TID起始地址：0000  TID长度：6词（word, 2字节为一个字）
            readParam += ("4," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen));
            String kx_param_1 = "";
            kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 0x10));// (数据位)匹配起始地址
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sTID.trim().length()) * 4)));
            kx_param_1 += (sTID.trim());// sTID 匹配数据
            readParam += ("&1," + kx_param_1);
            String rtStr = RFIDReader.Read_EPC(ConnID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * TID起始地址：0000  TID长度：6词（word, 2字节为一个字）
     * * (数据位)匹配方式：02：根据TID匹配
     * * (数据位)匹配起始地址：由 matchWordStartIndex 决定
     *
     * @param ConnID              链接号
     * @param antNum              天线号
     * @param readType            读操作类型
     * @param readStart           保留区起始地址
     * @param readLen             保留区数据长度
     * @param sTID                匹配标签TID 数据
     * @param matchWordStartIndex 匹配数据在TID数据区的起始位置，以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public static int GetEPC_ReservedData_TID_MacthTID(String ConnID, eAntennaNo antNum, eReadType readType, int readStart, int readLen, String sTID, int matchWordStartIndex, String accessPassword) {
        int rt = -1;
        try {
            String readParam = antNum + "|" + readType;
            readParam += ("|2,0006&");// TID起始地址：0000  TID长度：6词（word, 2字节为一个字）
            readParam += ("4," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen));
            String kx_param_1 = "";
            kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 0x10));// (数据位)匹配起始地址
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sTID.trim().length()) * 4)));
            kx_param_1 += (sTID.trim());// sTID 匹配数据
            readParam += ("&1," + kx_param_1);
            // The password is the last of four groups.
            readParam += ("&5," + accessPassword.trim());
            String rtStr = RFIDReader.Read_EPC(ConnID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     *
     * @param ConnID         链接号
     * @param antNum         天线号
     * @param readType       读操作类型
     * @param accessPassword 访问密码 8位Hex字符串，如12345678；为空时不带密码
     * @return 状态值
     */
    public int GetEPC_LightKX2005X(String ConnID, eAntennaNo antNum, eReadType readType, String accessPassword) {
        int rt = -1;
        try {
            String readParam = antNum + "|" + readType;
            // A null or empty password omits group 5, so the light group "20,01" becomes the first
            // group after '|'. A password of only spaces counts as non-empty and, after trim(),
            // sends "5," with no value.
            if (accessPassword == null || accessPassword.isEmpty()) {
                readParam += ("|" + "20,01");
            } else {
                readParam += ("|" + 5 + "," + accessPassword.trim());
                readParam += ("&" + "20,01");
            }

            String rtStr = RFIDReader.Read_EPC(ConnID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;

    }

    /**
     * 获取指令码、长度、数据和校验
     *
     * @param ConnID   链接号
     * @param antNum   天线号
     * @param readType 读操作类型
     * @return 状态值
     */
    public int GetEPC_LightKX2005X(String ConnID, eAntennaNo antNum, eReadType readType) {
        // Passing null selects the no-password branch.
        return GetEPC_LightKX2005X(ConnID, antNum, readType, null);
    }

    /**
     * 获取指令码、长度、数据和校验
     *
     * @param ConnID              链接号
     * @param antNum              天线号
     * @param readType            读操作类型
     * @param sEPC                匹配标签EPC 数据
     * @param matchWordStartIndex 匹配标签在EPC 区起始地址，地址以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public int GetEPC_LightKX2005X_MatchEPC(String ConnID, eAntennaNo antNum, eReadType readType, String sEPC, int matchWordStartIndex, String accessPassword) {
        int rt = -1;
        try {
            String readParam = antNum + "|" + readType + "|";
            String kx_param_1 = "";
            kx_param_1 += "01";// (数据位)匹配方式：01：根据EPC匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 0x10));// (数据位)匹配起始地址，在EPC数据区的起始位置
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sEPC.trim().length()) * 4)));
            kx_param_1 += (sEPC.trim());// sEPC 匹配数据
            readParam += ("1," + kx_param_1);

            // The password group is optional here and sits between the match group and the light
            // group.
            if (accessPassword != null && !accessPassword.isEmpty()) {
                readParam += ("&5," + accessPassword.trim());
            }

            // Group "20,01" always comes last, after the optional password.
            readParam += ("&" + "20,01");

            String rtStr = RFIDReader.Read_EPC(ConnID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     *
     * @param ConnID              链接号
     * @param antNum              天线号
     * @param readType            读操作类型
     * @param sEPC                匹配标签EPC 数据
     * @param matchWordStartIndex 匹配标签在EPC 区起始地址，地址以字为单位
     * @return 状态值
     */
    public int GetEPC_LightKX2005X_MatchEPC(String ConnID, eAntennaNo antNum, eReadType readType, String sEPC, int matchWordStartIndex) {
        // Null omits the password group; the light group is still sent.
        return GetEPC_LightKX2005X_MatchEPC(ConnID, antNum, readType, sEPC, matchWordStartIndex, null);
    }

    /**
     * 获取指令码、长度、数据和校验
     * * 匹配数据是标签的TID数据
     *
     * @param ConnID              链接号
     * @param antNum              天线号
     * @param readType            读操作类型
     * @param sTID                匹配标签TID 数据
     * @param matchWordStartIndex 匹配标签在TID 区起始地址，地址以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public int GetEPC_LightKX2005X_MatchTID(String ConnID, eAntennaNo antNum, eReadType readType, String sTID, int matchWordStartIndex, String accessPassword) {
        int rt = -1;
        try {
            String readParam = antNum + "|" + readType + "|";
            String kx_param_1 = "";
            kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 0x10));// (数据位)匹配起始地址，在TID数据区的起始位置
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sTID.trim().length()) * 4)));
            kx_param_1 += (sTID.trim());// sTID 匹配数据
            readParam += ("1," + kx_param_1);

            if (accessPassword != null && !accessPassword.isEmpty()) {
                readParam += ("&5," + accessPassword.trim());
            }

            // As in the EPC-match variant, "20,01" always closes the command.
            readParam += ("&" + "20,01");

            String rtStr = RFIDReader.Read_EPC(ConnID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * 匹配数据是标签的TID数据
     *
     * @param ConnID              链接号
     * @param antNum              天线号
     * @param readType            读操作类型
     * @param sTID                匹配标签TID 数据
     * @param matchWordStartIndex 匹配标签在TID 区起始地址，地址以字为单位
     * @return 状态值
     */
    public int GetEPC_LightKX2005X_MatchTID(String ConnID, eAntennaNo antNum, eReadType readType, String sTID, int matchWordStartIndex) {
        return GetEPC_LightKX2005X_MatchTID(ConnID, antNum, readType, sTID, matchWordStartIndex, null);
    }

    /**
     * 获取指令码、长度、数据和校验
     *
     * @param ConnID         链接号
     * @param antNum         天线号
     * @param readType       读操作类型
     * @param accessPassword 访问密码 8位Hex字符串，如12345678；为空时不带密码
     * @return 状态值
     */
    public int GetEPC_LightQStar6T(String ConnID, eAntennaNo antNum, eReadType readType, String accessPassword) {
        int rt = -1;
        try {
            String readParam = antNum + "|" + readType;
            if (accessPassword == null || accessPassword.isEmpty()) {
                // QStar6T uses group 21 where KX2005X uses 20; otherwise the two build the same
                // command.
                readParam += ("|" + "21,01");
            } else {
                readParam += ("|" + 5 + "," + accessPassword.trim());
                readParam += ("&" + "21,01");
            }

            String rtStr = RFIDReader.Read_EPC(ConnID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;

    }

    /**
     * 获取指令码、长度、数据和校验
     *
     * @param ConnID   链接号
     * @param antNum   天线号
     * @param readType 读操作类型
     * @return 状态值
     */
    public int GetEPC_LightQStar6T(String ConnID, eAntennaNo antNum, eReadType readType) {
        return GetEPC_LightQStar6T(ConnID, antNum, readType, null);
    }

    /**
     * 获取指令码、长度、数据和校验
     *
     * @param ConnID              链接号
     * @param antNum              天线号
     * @param readType            读操作类型
     * @param sEPC                匹配标签EPC 数据
     * @param matchWordStartIndex 匹配标签在EPC 区起始地址，地址以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public int GetEPC_LightQStar6T_MatchEPC(String ConnID, eAntennaNo antNum, eReadType readType, String sEPC, int matchWordStartIndex, String accessPassword) {
        int rt = -1;
        try {
            String readParam = antNum + "|" + readType + "|";
            String kx_param_1 = "";
            kx_param_1 += "01";// (数据位)匹配方式：01：根据EPC匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 0x10));// (数据位)匹配起始地址，在EPC数据区的起始位置
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sEPC.trim().length()) * 4)));
            kx_param_1 += (sEPC.trim());// sEPC 匹配数据
            readParam += ("1," + kx_param_1);

            if (accessPassword != null && !accessPassword.isEmpty()) {
                readParam += ("&5," + accessPassword.trim());
            }

            // Group "21,01" always comes last.
            readParam += ("&" + "21,01");

            String rtStr = RFIDReader.Read_EPC(ConnID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     *
     * @param ConnID              链接号
     * @param antNum              天线号
     * @param readType            读操作类型
     * @param sEPC                匹配标签EPC 数据
     * @param matchWordStartIndex 匹配标签在EPC 区起始地址，地址以字为单位
     * @return 状态值
     */
    public int GetEPC_LightQStar6T_MatchEPC(String ConnID, eAntennaNo antNum, eReadType readType, String sEPC, int matchWordStartIndex) {
        return GetEPC_LightQStar6T_MatchEPC(ConnID, antNum, readType, sEPC, matchWordStartIndex, null);
    }

    /**
     * 获取指令码、长度、数据和校验
     * * 匹配数据是标签的TID数据
     *
     * @param ConnID              链接号
     * @param antNum              天线号
     * @param readType            读操作类型
     * @param sTID                匹配标签TID 数据
     * @param matchWordStartIndex 匹配标签在TID 区起始地址，地址以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public int GetEPC_LightQStar6T_MatchTID(String ConnID, eAntennaNo antNum, eReadType readType, String sTID, int matchWordStartIndex, String accessPassword) {
        int rt = -1;
        try {
            String readParam = antNum + "|" + readType + "|";
            String kx_param_1 = "";
            kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 0x10));// (数据位)匹配起始地址，在TID数据区的起始位置
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sTID.trim().length()) * 4)));
            kx_param_1 += (sTID.trim());// sTID 匹配数据
            readParam += ("1," + kx_param_1);

            if (accessPassword != null && !accessPassword.isEmpty()) {
                readParam += ("&5," + accessPassword.trim());
            }

            readParam += ("&" + "21,01");

            String rtStr = RFIDReader.Read_EPC(ConnID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取指令码、长度、数据和校验
     * * 匹配数据是标签的TID数据
     *
     * @param ConnID              链接号
     * @param antNum              天线号
     * @param readType            读操作类型
     * @param sTID                匹配标签TID 数据
     * @param matchWordStartIndex 匹配标签在TID 区起始地址，地址以字为单位
     * @return 状态值
     */
    public int GetEPC_LightQStar6T_MatchTID(String ConnID, eAntennaNo antNum, eReadType readType, String sTID, int matchWordStartIndex) {
        return GetEPC_LightQStar6T_MatchTID(ConnID, antNum, readType, sTID, matchWordStartIndex, null);
    }

    /**
     * 写EPC数据
     *
     * @param connID     链接号
     * @param antNo      天线号
     * @param sWriteData EPC数据，16进制字符串；长度不足4的倍数时，后面自动补零，如"B1A2C3D4E5"补成"B1A2C3D4E5000000"
     * @return 状态值 0：成功其它失败
     */
    public static int WriteEPC(String connID, int antNo, String sWriteData) {
        int rt = -1;
        try {
            // Empty data sends nothing and returns -1. Null data throws inside the try and also
            // returns -1.
            if (sWriteData.length() > 0) {
                String param = "";
                param += antNo + "|";//天线号
                param += "1" + "|";//EPC存储区
                // Writing from word 1 of the EPC bank puts the PC word ahead of the EPC, so both
                // change in one write. This is why the PC is prefixed to the data below.
                param += "0001" + "|";//起始地址
                //获取EPC长度和PC
                int iLen = 0;
                // iLen is the EPC length in 16-bit words, rounded up, so 10 hex digits give 3
                // words. It is taken from the raw length, before spaces are removed below.
                iLen = sWriteData.length() % 4 == 0 ? sWriteData.length() / 4 : sWriteData.length() / 4 + 1;
                // The word count goes in the top five bits of the PC word: 3 << 11 = 0x1800,
                // printed as "1800". Counts above 31 spill past those five bits and past four hex
                // digits.
                int i_PC = iLen << 11;
                String s_PC = Helper_String.PadLeft(Integer.toHexString(i_PC), 4, '0');
                // The PC and data are right-padded with '0' to (iLen + 1) words, PC included.
                // Example: "B1A2C3D4E5" gives "1800B1A2C3D4E500", 16 digits.
                String s_EPC = Helper_String.PadRight(s_PC + sWriteData.replace(" ", ""), (iLen + 1) * 4, '0');
                param += s_EPC;//写入的PC+EPC值

                // Write commands use key "4" for the extended-antenna group in ConvertToNewParam.
                String rtStr = RFIDReader.WriteEPC(connID, ConvertToNewParam(param, "4"));
                rt = RFIDReader.GetReturnData(rtStr);
            }
        } catch (Exception e) {
        }
        return rt;
    }

    /**
     * 写EPC数据
     * * (数据位)匹配方式：01：根据EPC匹配
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param sWriteData          EPC数据，16进制字符串；长度不足4的倍数时，后面自动补零，如"B1A2C3D4E5"补成"B1A2C3D4E5000000"
     * @param sMatchData          匹配标签的EPC 数据
     * @param matchWordStartIndex 匹配数据在EPC数据区的起始位置，以字为单位
     * @return 状态值 0：成功其它失败
     */
    public static int WriteEPC_MatchEPC(String connID, int antNo, String sWriteData, String sMatchData, int matchWordStartIndex) {
        int rt = -1;
        try {
            if (sWriteData.length() > 0) {
                String param = "";
                param += antNo + "|";//天线号
                param += "1" + "|";//EPC存储区
                param += "0001" + "|";//起始地址
                //获取EPC长度和PC
                int iLen = 0;
                iLen = sWriteData.length() % 4 == 0 ? sWriteData.length() / 4 : sWriteData.length() / 4 + 1;
                int i_PC = iLen << 11;
                String s_PC = Helper_String.PadLeft(Integer.toHexString(i_PC), 4, '0');
                String s_EPC = Helper_String.PadRight(s_PC + sWriteData.replace(" ", ""), (iLen + 1) * 4, '0');
                // The write data ends with '|', so the match group becomes a new field.
                param += s_EPC + "|";//写入的PC+EPC值

                String kx_param_1 = "";
                kx_param_1 += "01";// (数据位)匹配方式：01：根据EPC匹配
                kx_param_1 += (Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 0x10));// (数据位)匹配起始地址，在EPC数据区的起始位置
                //(数据位)匹配数据有效长度，以位为单位
                kx_param_1 += (Helper_String.PrintHexString((byte) ((sMatchData.trim().length()) * 4)));
                kx_param_1 += (sMatchData.trim());// 匹配数据
                param += ("1," + kx_param_1);

                String rtStr = RFIDReader.WriteEPC(connID, ConvertToNewParam(param, "4"));
                rt = RFIDReader.GetReturnData(rtStr);
            }
        } catch (Exception e) {
        }
        return rt;
    }

    /**
     * 写EPC数据
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param sWriteData          EPC数据，16进制字符串；长度不足4的倍数时，后面自动补零，如"B1A2C3D4E5"补成"B1A2C3D4E5000000"
     * @param sMatchData          匹配标签的EPC 数据
     * @param matchWordStartIndex 匹配数据在EPC数据区的起始位置，以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678
     * @return 状态值 0：成功
     */
    public static int WriteEPC_MatchEPC(String connID, int antNo, String sWriteData, String sMatchData, int matchWordStartIndex, String accessPassword) {
        int rt = -1;
        try {
            if (sWriteData.length() > 0) {
                String param = "";
                param += antNo + "|";//天线号
                param += "1" + "|";//EPC存储区
                param += "0001" + "|";//起始地址
                //获取EPC长度和PC
                int iLen = 0;
                iLen = sWriteData.length() % 4 == 0 ? sWriteData.length() / 4 : sWriteData.length() / 4 + 1;
                int i_PC = iLen << 11;
                String s_PC = Helper_String.PadLeft(Integer.toHexString(i_PC), 4, '0');
                String s_EPC = Helper_String.PadRight(s_PC + sWriteData.replace(" ", ""), (iLen + 1) * 4, '0');
                param += s_EPC + "|";//写入的PC+EPC值

                String kx_param_1 = "";
                kx_param_1 += "01";// (数据位)匹配方式：01：根据EPC匹配
                kx_param_1 += (Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 0x10));// (数据位)匹配起始地址，在EPC数据区的起始位置
                //(数据位)匹配数据有效长度，以位为单位
                kx_param_1 += (Helper_String.PrintHexString((byte) ((sMatchData.trim().length()) * 4)));
                kx_param_1 += (sMatchData.trim());// 匹配数据
                // The match group ends with '&' so that the password group can follow.
                param += ("1," + kx_param_1 + "&");

                // In write, lock and tag-option commands the access password is group 2, not 5 as
                // in reads.
                param += ("2," + accessPassword.trim());

                String rtStr = RFIDReader.WriteEPC(connID, ConvertToNewParam(param, "4"));
                rt = RFIDReader.GetReturnData(rtStr);
            }
        } catch (Exception e) {
        }
        return rt;
    }

    /**
     * 写EPC数据
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param sWriteData          EPC数据，16进制字符串；长度不足4的倍数时，后面自动补零，如"B1A2C3D4E5"补成"B1A2C3D4E5000000"
     * @param sMatchData          匹配标签的TID 数据
     * @param matchWordStartIndex 匹配数据在TID数据区的起始位置，以字为单位
     * @return 状态值 0：成功其它失败
     */
    public static int WriteEPC_MatchTID(String connID, int antNo, String sWriteData, String sMatchData, int matchWordStartIndex) {
        int rt = -1;
        try {
            if (sWriteData.length() > 0) {
                String param = "";
                param += antNo + "|";//天线号
                param += "1" + "|";//EPC存储区
                param += "0001" + "|";//起始地址
                //获取EPC长度和PC
                int iLen = 0;
                iLen = sWriteData.length() % 4 == 0 ? sWriteData.length() / 4 : sWriteData.length() / 4 + 1;
                int i_PC = iLen << 11;
                String s_PC = Helper_String.PadLeft(Integer.toHexString(i_PC), 4, '0');
                String s_EPC = Helper_String.PadRight(s_PC + sWriteData.replace(" ", ""), (iLen + 1) * 4, '0');
                param += s_EPC + "|";//写入的PC+EPC值

                String kx_param_1 = "";
                kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
                // TID matching uses a bit address with no offset: index times 16.
                kx_param_1 += (Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 0x10));// (数据位)匹配起始地址
                //(数据位)匹配数据有效长度，以位为单位
                kx_param_1 += (Helper_String.PrintHexString((byte) ((sMatchData.trim().length()) * 4)));
                kx_param_1 += (sMatchData.trim());// 匹配数据
                param += ("1," + kx_param_1);

                String rtStr = RFIDReader.WriteEPC(connID, ConvertToNewParam(param, "4"));
                rt = RFIDReader.GetReturnData(rtStr);
            }
        } catch (Exception e) {
        }
        return rt;
    }


    /**
     * 写EPC数据
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param sWriteData          EPC数据，16进制字符串；长度不足4的倍数时，后面自动补零，如"B1A2C3D4E5"补成"B1A2C3D4E5000000"
     * @param sMatchData          匹配标签的TID 数据
     * @param matchWordStartIndex 匹配数据在TID数据区的起始位置，以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678
     * @return 状态值 0：成功其它失败
     */
    public static int WriteEPC_MatchTID(String connID, int antNo, String sWriteData, String sMatchData, int matchWordStartIndex, String accessPassword) {
        int rt = -1;
        try {
            if (sWriteData.length() > 0) {
                String param = "";
                param += antNo + "|";//天线号
                param += "1" + "|";//EPC存储区
                param += "0001" + "|";//起始地址
                //获取EPC长度和PC
                int iLen = 0;
                iLen = sWriteData.length() % 4 == 0 ? sWriteData.length() / 4 : sWriteData.length() / 4 + 1;
                int i_PC = iLen << 11;
                String s_PC = Helper_String.PadLeft(Integer.toHexString(i_PC), 4, '0');
                String s_EPC = Helper_String.PadRight(s_PC + sWriteData.replace(" ", ""), (iLen + 1) * 4, '0');
                param += s_EPC + "|";//写入的PC+EPC值

                String kx_param_1 = "";
                kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
                kx_param_1 += (Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 0x10));// (数据位)匹配起始地址
                //(数据位)匹配数据有效长度，以位为单位
                kx_param_1 += (Helper_String.PrintHexString((byte) ((sMatchData.trim().length()) * 4)));
                kx_param_1 += (sMatchData.trim());// 匹配数据
                // The password follows the match group after '&'.
                param += ("1," + kx_param_1 + "&");

                param += ("2," + accessPassword.trim());

                String rtStr = RFIDReader.WriteEPC(connID, ConvertToNewParam(param, "4"));
                rt = RFIDReader.GetReturnData(rtStr);
            }
        } catch (Exception e) {
        }
        return rt;
    }

    /**
     * 写入用户区数据
     *
     * @param connID     链接号
     * @param antNo      天线号
     * @param sWriteData 用户区数据，16进制字符串；长度不足4的倍数时，后面自动补零，如"B1A2C3D4E5"补成"B1A2C3D4E5000000"
     * @param offset     偏移地址,起始地址
     * @return 状态值
     * <p>
     * 例：WriteUserData(connID, 1, "E2003411B802011278289328", 0);
     */
    public static int WriteUserData(String connID, int antNo, String sWriteData, int offset) {
        int rt = -1;
        try {
            // Empty data sends nothing and returns -1.
            if (sWriteData.length() > 0) {
                String param = "";
                param += antNo + "|";
                param += "3" + "|";//存储区：用户区
                // offset is written as a decimal number by string concatenation, not as padded hex
                // like the match addresses: offset 10 goes out as "10".
                param += offset + "|";//写入数据的起始地址
                // iLen rounds up to whole words. PadRight fills the trimmed data with '0' to iLen
                // * 4 digits, so "B1A2C3D4E5" becomes "B1A2C3D4E500".
                int iLen = sWriteData.length() % 4 == 0 ? sWriteData.length() / 4 : sWriteData.length() / 4 + 1;
                String s_UserData = Helper_String.PadRight(sWriteData.trim(), iLen * 4, '0');
                param += s_UserData;//写入的数据，补零到整字长度

                String rtStr = RFIDReader.WriteEPC(connID, ConvertToNewParam(param, "4"));
                rt = RFIDReader.GetReturnData(rtStr);
            }
        } catch (Exception e) {
        }
        return rt;
    }

    /**
     * 写入用户区数据
     * * (数据位)匹配方式：01：根据EPC匹配
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param sWriteData          用户区数据，16进制字符串；长度不足4的倍数时，后面自动补零，如"B1A2C3D4E5"补成"B1A2C3D4E5000000"
     * @param offset              偏移地址,起始地址
     * @param sMatchData          匹配标签的EPC 数据
     * @param matchWordStartIndex 匹配数据在EPC数据区的起始位置，以字为单位
     * @return 状态值
     */
    public static int WriteUserData_MatchEPC(String connID, int antNo, String sWriteData, int offset, String sMatchData, int matchWordStartIndex) {
        int rt = -1;
        try {
            if (sWriteData.length() > 0) {
                String param = "";
                param += antNo + "|";//天线号
                param += "3" + "|";//存储区：用户区
                param += offset + "|";//写入数据的起始地址
                int iLen = sWriteData.length() % 4 == 0 ? sWriteData.length() / 4 : sWriteData.length() / 4 + 1;
                String s_UserData = Helper_String.PadRight(sWriteData.trim(), iLen * 4, '0');
                // The data field ends with '|', so the match group becomes a new field.
                param += s_UserData + "|";

                String kx_param_1 = "";
                kx_param_1 += "01";// (数据位)匹配方式：01：根据EPC匹配
                kx_param_1 += (Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 0x10));// (数据位)匹配起始地址，在EPC数据区的起始位置
                //(数据位)匹配数据有效长度，以位为单位
                kx_param_1 += (Helper_String.PrintHexString((byte) ((sMatchData.trim().length()) * 4)));
                kx_param_1 += (sMatchData.trim());// 匹配数据
                param += ("1," + kx_param_1);

                String rtStr = RFIDReader.WriteEPC(connID, ConvertToNewParam(param, "4"));
                rt = RFIDReader.GetReturnData(rtStr);
            }
        } catch (Exception ex) {
        }
        return rt;
    }

    /**
     * 写入用户区数据
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param sWriteData          用户区数据，16进制字符串；长度不足4的倍数时，后面自动补零，如"B1A2C3D4E5"补成"B1A2C3D4E5000000"
     * @param offset              偏移地址,起始地址
     * @param sMatchData          匹配标签的EPC 数据
     * @param matchWordStartIndex 匹配数据在EPC数据区的起始位置，以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public static int WriteUserData_MatchEPC(String connID, int antNo, String sWriteData, int offset, String sMatchData, int matchWordStartIndex, String accessPassword) {
        int rt = -1;
        try {
            if (sWriteData.length() > 0) {
                String param = "";
                param += antNo + "|";//天线号
                param += "3" + "|";//存储区：用户区
                param += offset + "|";//写入数据的起始地址
                int iLen = sWriteData.length() % 4 == 0 ? sWriteData.length() / 4 : sWriteData.length() / 4 + 1;
                String s_UserData = Helper_String.PadRight(sWriteData.trim(), iLen * 4, '0');
                param += s_UserData + "|";

                String kx_param_1 = "";
                kx_param_1 += "01";// (数据位)匹配方式：01：根据EPC匹配
                kx_param_1 += (Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 0x10));// (数据位)匹配起始地址，在EPC数据区的起始位置
                //(数据位)匹配数据有效长度，以位为单位
                kx_param_1 += (Helper_String.PrintHexString((byte) ((sMatchData.trim().length()) * 4)));
                kx_param_1 += (sMatchData.trim());// 匹配数据
                param += ("1," + kx_param_1);
                // The password follows the match group after '&'.
                param += ("&" + "2," + accessPassword.trim());

                String rtStr = RFIDReader.WriteEPC(connID, ConvertToNewParam(param, "4"));
                rt = RFIDReader.GetReturnData(rtStr);
            }
        } catch (Exception ex) {
        }
        return rt;
    }

    /**
     * 写入用户区数据
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param sWriteData          用户区数据，16进制字符串；长度不足4的倍数时，后面自动补零，如"B1A2C3D4E5"补成"B1A2C3D4E5000000"
     * @param offset              偏移地址,起始地址
     * @param sMatchData          匹配标签的TID 数据
     * @param matchWordStartIndex 匹配数据在TID数据区的起始位置，以字为单位
     * @return 状态值
     */
    public static int WriteUserData_MatchTID(String connID, int antNo, String sWriteData, int offset, String sMatchData, int matchWordStartIndex) {
        int rt = -1;
        try {
            if (sWriteData.length() > 0) {
                String param = "";
                param += antNo + "|";//天线号
                param += "3" + "|";//存储区：用户区
                param += offset + "|";//写入数据的起始地址
                int iLen = sWriteData.length() % 4 == 0 ? sWriteData.length() / 4 : sWriteData.length() / 4 + 1;
                String s_UserData = Helper_String.PadRight(sWriteData.trim(), iLen * 4, '0');
                param += s_UserData + "|";

                String kx_param_1 = "";
                kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
                kx_param_1 += (Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 0x10));// (数据位)匹配起始地址，在TID数据区的起始位置
                //(数据位)匹配数据有效长度，以位为单位
                kx_param_1 += (Helper_String.PrintHexString((byte) ((sMatchData.trim().length()) * 4)));
                kx_param_1 += (sMatchData.trim());// 匹配数据
                param += ("1," + kx_param_1);

                String rtStr = RFIDReader.WriteEPC(connID, ConvertToNewParam(param, "4"));
                rt = RFIDReader.GetReturnData(rtStr);
            }
        } catch (Exception ex) {
        }
        return rt;
    }

    /**
     * 写入用户区数据
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param sWriteData          用户区数据，16进制字符串；长度不足4的倍数时，后面自动补零，如"B1A2C3D4E5"补成"B1A2C3D4E5000000"
     * @param offset              偏移地址,起始地址
     * @param sMatchData          匹配标签的TID 数据
     * @param matchWordStartIndex 匹配数据在TID数据区的起始位置，以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public static int WriteUserData_MatchTID(String connID, int antNo, String sWriteData, int offset, String sMatchData, int matchWordStartIndex, String accessPassword) {
        int rt = -1;
        try {
            if (sWriteData.length() > 0) {
                String param = "";
                param += antNo + "|";//天线号
                param += "3" + "|";//存储区：用户区
                param += offset + "|";//写入数据的起始地址
                int iLen = sWriteData.length() % 4 == 0 ? sWriteData.length() / 4 : sWriteData.length() / 4 + 1;
                String s_UserData = Helper_String.PadRight(sWriteData.trim(), iLen * 4, '0');
                param += s_UserData + "|";

                String kx_param_1 = "";
                kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
                kx_param_1 += (Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 0x10));// (数据位)匹配起始地址，在TID数据区的起始位置
                //(数据位)匹配数据有效长度，以位为单位
                kx_param_1 += (Helper_String.PrintHexString((byte) ((sMatchData.trim().length()) * 4)));
                kx_param_1 += (sMatchData.trim());// 匹配数据
                param += ("1," + kx_param_1);

                param += ("&" + "2," + accessPassword.trim());

                String rtStr = RFIDReader.WriteEPC(connID, ConvertToNewParam(param, "4"));
                rt = RFIDReader.GetReturnData(rtStr);
            }
        } catch (Exception ex) {
        }
        return rt;
    }

    /**
     * 修改访问密码
     *
     * @param connID     链接号
     * @param antNo      天线号
     * @param sWriteData 新的访问密码 8位Hex字符串
     * @return 状态值
     */
    public static int WriteAccessPassWord(String connID, int antNo, String sWriteData) {
        int rt = -1;
        try {
            // Only exactly 8 characters are sent; any other length returns -1 without contacting
            // the reader. The characters are not checked for hex.
            if (sWriteData.length() == 8) {
                String param = "";
                param += antNo + "|";//天线号
                param += "0" + "|";//存储区，访问密码/销毁密码
                // Word 2 of bank 0 holds the access password. WriteDestroyPassWord writes word 0
                // of the same bank.
                param += "0002" + "|";//起始地址
                param += sWriteData;//新的访问密码

                String rtStr = RFIDReader.WriteEPC(connID, ConvertToNewParam(param, "4"));
                rt = RFIDReader.GetReturnData(rtStr);
            }
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 修改访问密码
     *
     * @param connID         链接号
     * @param antNo          天线号
     * @param sWriteData     新的访问密码 8位Hex字符串
     * @param accessPassword 原始访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public static int WriteAccessPassWord(String connID, int antNo, String sWriteData, String accessPassword) {
        int rt = -1;
        try {
            if (sWriteData.length() == 8) {
                String param = "";
                param += antNo + "|";//天线号
                param += "0" + "|";//存储区，访问密码/销毁密码
                param += "0002" + "|";//起始地址
                param += sWriteData;//新的访问密码

                // The password is not trimmed here. A null password is concatenated as the text
                // "null".
                param += ("|" + "2," + accessPassword);

                String rtStr = RFIDReader.WriteEPC(connID, ConvertToNewParam(param, "4"));
                rt = RFIDReader.GetReturnData(rtStr);
            }
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 修改访问密码
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param sWriteData          新的访问密码 8位Hex字符串
     * @param sMatchData          匹配标签的TID 数据
     * @param matchWordStartIndex 匹配数据在TID数据区的起始位置，以字为单位
     * @param accessPassword      原始访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public static int WriteAccessPassWord_MatchTID(String connID, int antNo, String sWriteData, String sMatchData, int matchWordStartIndex, String accessPassword) {
        int rt = -1;
        try {
            if (sWriteData.length() == 8) {
                String param = "";
                param += antNo + "|";//天线号
                param += "0" + "|";//存储区，访问密码/销毁密码
                param += "0002" + "|";//起始地址
                param += sWriteData;//新的访问密码

                // In this variant the password group comes first, and the match group is joined to
                // it with '&'.
                param += ("|" + "2," + accessPassword);

                String kx_param_1 = "";
                kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
                // Bit address for TID matching: index times 16, no offset.
                kx_param_1 += (Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 0x10));// (数据位)匹配起始地址，在TID数据区的起始位置
                //(数据位)匹配数据有效长度，以位为单位
                kx_param_1 += (Helper_String.PrintHexString((byte) ((sMatchData.trim().length()) * 4)));
                kx_param_1 += (sMatchData.trim());// 匹配数据
                param += ("&" + "1," + kx_param_1);

                String rtStr = RFIDReader.WriteEPC(connID, ConvertToNewParam(param, "4"));
                rt = RFIDReader.GetReturnData(rtStr);
            }
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 修改销毁密码
     *
     * @param connID     链接号
     * @param antNo      天线号
     * @param sWriteData 新的销毁密码 8位Hex字符串
     * @return 状态值
     */
    public static int WriteDestroyPassWord(String connID, int antNo, String sWriteData) {
        int rt = -1;
        try {
            // Only exactly 8 characters are sent; other lengths return -1.
            if (sWriteData.length() == 8) {
                String param = "";
                param += antNo + "|";//天线号
                param += "0" + "|";//存储区，访问密码/销毁密码
                // Word 0 of bank 0 holds the kill password.
                param += "0000" + "|";//起始地址
                param += sWriteData;//新的销毁密码

                String rtStr = RFIDReader.WriteEPC(connID, ConvertToNewParam(param, "4"));
                rt = RFIDReader.GetReturnData(rtStr);
            }
        } catch (Exception e) {

        }

        return rt;
    }

    /**
     * 修改销毁密码
     *
     * @param connID         链接号
     * @param antNo          天线号
     * @param sWriteData     新的销毁密码 8位Hex字符串
     * @param accessPassword 访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public static int WriteDestroyPassWord(String connID, int antNo, String sWriteData, String accessPassword) {
        int rt = -1;
        try {
            if (sWriteData.length() == 8) {
                String param = "";
                param += antNo + "|";//天线号
                param += "0" + "|";//存储区，访问密码/销毁密码
                param += "0000" + "|";//起始地址
                param += sWriteData;//新的销毁密码

                param += ("|" + "2," + accessPassword);

                String rtStr = RFIDReader.WriteEPC(connID, ConvertToNewParam(param, "4"));
                rt = RFIDReader.GetReturnData(rtStr);
            }
        } catch (Exception e) {

        }

        return rt;
    }

    /**
     * 修改销毁密码
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param sWriteData          新的销毁密码 8位Hex字符串
     * @param sMatchData          匹配标签的TID 数据
     * @param matchWordStartIndex 匹配数据在TID数据区的起始位置，以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public static int WriteDestroyPassWord_MatchTID(String connID, int antNo, String sWriteData, String sMatchData, int matchWordStartIndex, String accessPassword) {
        int rt = -1;
        try {
            if (sWriteData.length() == 8) {
                String param = "";
                param += antNo + "|";//天线号
                param += "0" + "|";//存储区，访问密码/销毁密码
                param += "0000" + "|";//起始地址
                param += sWriteData;//新的销毁密码

                // The password comes before the match group here, as in
                // WriteAccessPassWord_MatchTID.
                param += ("|" + "2," + accessPassword);

                String kx_param_1 = "";
                kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
                kx_param_1 += (Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 0x10));// (数据位)匹配起始地址，在TID数据区的起始位置
                // The length byte counts bits, 4 per hex digit.
                kx_param_1 += (Helper_String.PrintHexString((byte) ((sMatchData.trim().length()) * 4)));// (数据位)匹配数据有效长度，以位为单位
                kx_param_1 += (sMatchData.trim());// 匹配数据
                param += ("&" + "1," + kx_param_1);

                String rtStr = RFIDReader.WriteEPC(connID, ConvertToNewParam(param, "4"));
                rt = RFIDReader.GetReturnData(rtStr);
            }
        } catch (Exception e) {

        }

        return rt;
    }

    /**
     * 锁定标签
     *
     * @param connID   链接号
     * @param antNo    天线号
     * @param lockArea 锁定区域 写数据区、写密码区等等
     * @param lockType 锁定类型 锁定、解锁 等
     * @return 状态值
     */
    public static int Lock(String connID, int antNo, eLockArea lockArea, eLockType lockType) {
        int rt = -1;
        try {
            String param = "";
            // Lock commands use key "3" for the extended-antenna group. The area and type go out
            // as their GetNum() values.
            param += antNo + "|" + lockArea.GetNum() + "|" + lockType.GetNum();

            String rtStr = RFIDReader.LockEPC(connID, ConvertToNewParam(param, "3"));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 锁定标签
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param lockArea            锁定区域 写数据区、写密码区等等
     * @param lockType            锁定类型 锁定、解锁 等
     * @param sMatchData          匹配标签的EPC 数据
     * @param matchWordStartIndex 匹配数据在EPC数据区的起始位置，以字为单位
     * @return 状态值
     */
    public static int Lock_MatchEPC(String connID, int antNo, eLockArea lockArea, eLockType lockType, String sMatchData, int matchWordStartIndex) {
        int rt = -1;
        try {
            String param = "";
            // The trailing '|' starts the optional part with the match group.
            param += antNo + "|" + lockArea.GetNum() + "|" + lockType.GetNum() + "|";

            String kx_param_1 = "";
            kx_param_1 += "01";// (数据位)匹配方式：01：根据EPC匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 0x10));// (数据位)匹配起始地址，在EPC数据区的起始位置
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sMatchData.trim().length()) * 4)));
            kx_param_1 += (sMatchData.trim());// 匹配数据
            param += ("1," + kx_param_1);

            String rtStr = RFIDReader.LockEPC(connID, ConvertToNewParam(param, "3"));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 锁定标签
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param lockArea            锁定区域 写数据区、写密码区等等
     * @param lockType            锁定类型 锁定、解锁 等
     * @param sMatchData          匹配标签的EPC 数据
     * @param matchWordStartIndex 匹配数据在EPC数据区的起始位置，以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public static int Lock_MatchEPC(String connID, int antNo, eLockArea lockArea, eLockType lockType, String sMatchData, int matchWordStartIndex, String accessPassword) {
        int rt = -1;
        try {
            String param = "";
            param += antNo + "|" + lockArea.GetNum() + "|" + lockType.GetNum() + "|";

            String kx_param_1 = "";
            kx_param_1 += "01";// (数据位)匹配方式：01：根据EPC匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 0x10));// (数据位)匹配起始地址，在EPC数据区的起始位置
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sMatchData.trim().length()) * 4)));
            kx_param_1 += (sMatchData.trim());// 匹配数据
            // The match group ends with '&', and the password group 2 follows.
            param += ("1," + kx_param_1 + "&");

            param += ("2," + accessPassword.trim());

            String rtStr = RFIDReader.LockEPC(connID, ConvertToNewParam(param, "3"));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 锁定标签
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param lockArea            锁定区域 写数据区、写密码区等等
     * @param lockType            锁定类型 锁定、解锁 等
     * @param sMatchData          匹配标签的TID 数据
     * @param matchWordStartIndex 匹配数据在TID数据区的起始位置，以字为单位
     * @return 状态值
     */
    public static int Lock_MatchTID(String connID, int antNo, eLockArea lockArea, eLockType lockType, String sMatchData, int matchWordStartIndex) {
        int rt = -1;
        try {
            String param = "";
            param += antNo + "|" + lockArea.GetNum() + "|" + lockType.GetNum() + "|";

            String kx_param_1 = "";
            kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
            // Bit address for TID matching: index times 16, no offset.
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 0x10));// (数据位)匹配起始地址
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sMatchData.trim().length()) * 4)));
            kx_param_1 += (sMatchData.trim());// 匹配数据
            param += ("1," + kx_param_1);

            String rtStr = RFIDReader.LockEPC(connID, ConvertToNewParam(param, "3"));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 锁定标签
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param lockArea            锁定区域 写数据区、写密码区等等
     * @param lockType            锁定类型 锁定、解锁 等
     * @param sMatchData          匹配标签的TID 数据
     * @param matchWordStartIndex 匹配数据在TID数据区的起始位置，以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678
     * @return 状态值
     */
    public static int Lock_MatchTID(String connID, int antNo, eLockArea lockArea, eLockType lockType, String sMatchData, int matchWordStartIndex, String accessPassword) {
        int rt = -1;
        try {
            String param = "";
            param += antNo + "|" + lockArea.GetNum() + "|" + lockType.GetNum() + "|";

            String kx_param_1 = "";
            kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 0x10));// (数据位)匹配起始地址
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sMatchData.trim().length()) * 4)));
            kx_param_1 += (sMatchData.trim());// 匹配数据
            param += ("1," + kx_param_1 + "&");

            param += ("2," + accessPassword.trim());

            String rtStr = RFIDReader.LockEPC(connID, ConvertToNewParam(param, "3"));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 销毁标签
     *
     * @param connID          链接号
     * @param antNo           天线号
     * @param destroyPassword 销毁密码
     * @return 状态值
     */
    public static int Destroy(String connID, int antNo, String destroyPassword) {
        int rt = -1;
        try {
            String param = "";
            // The kill password is a fixed field, not an optional group. It is sent as given, with
            // no trim and no length check.
            param += antNo + "|" + destroyPassword;

            String rtStr = RFIDReader.DestroyEPC(connID, ConvertToNewParam(param, "3"));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 销毁标签
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param destroyPassword     销毁密码
     * @param sMatchData          匹配标签的EPC 数据
     * @param matchWordStartIndex 匹配数据在EPC数据区的起始位置，以字为单位
     * @return 状态值
     */
    public static int Destroy_MatchEPC(String connID, int antNo, String destroyPassword, String sMatchData, int matchWordStartIndex) {
        int rt = -1;
        try {
            String param = "";
            // The trailing '|' lets the match group follow as a new field.
            param += antNo + "|" + destroyPassword + "|";

            String kx_param_1 = "";
            kx_param_1 += "01";// (数据位)匹配方式：01：根据EPC匹配
            // EPC matching adds 2 words before converting to bits: index 0 gives 0x0020.
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 0x10));// (数据位)匹配起始地址，在EPC数据区的起始位置
            // The length byte counts bits, 4 per hex digit.
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sMatchData.trim().length()) * 4)));// (数据位)匹配数据有效长度
            kx_param_1 += (sMatchData.trim());// 匹配数据
            param += ("1," + kx_param_1);

            String rtStr = RFIDReader.DestroyEPC(connID, ConvertToNewParam(param, "3"));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 销毁标签
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param destroyPassword     销毁密码
     * @param sMatchData          匹配标签的TID 数据
     * @param matchWordStartIndex 匹配数据在TID数据区的起始位置，以字为单位
     * @return 状态值
     */
    public static int Destroy_MatchTID(String connID, int antNo, String destroyPassword, String sMatchData, int matchWordStartIndex) {
        int rt = -1;
        try {
            String param = "";
            param += antNo + "|" + destroyPassword + "|";

            String kx_param_1 = "";
            kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
            // TID matching converts the index to bits with no offset.
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 0x10));// (数据位)匹配起始地址
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sMatchData.trim().length()) * 4)));// (数据位)匹配数据有效长度
            kx_param_1 += (sMatchData.trim());// 匹配数据
            param += ("1," + kx_param_1);

            String rtStr = RFIDReader.DestroyEPC(connID, ConvertToNewParam(param, "3"));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取快速读卡配置：高密模式or私密模式
     *
     * @param connID 链接号
     * @param antNum 天线号
     * @return 返回字符串："快速读卡配置|信号衰减"，失败时返回原始错误代码
     */
    public static String GetQtTagOption(String connID, int antNum) {
        String rt = "";
        try {
            String param = "";
            param += antNum + "|";
            // "0" in the second field reads the setting; SetQtTagOption sends "1". This call does
            // not go through ConvertToNewParam, so antNum is sent as given.
            param += "0";// 获取

            String rtStr = RFIDReader.QtTagOption(connID, param);

            // A reply containing '|' is treated as an error and returned to the caller unchanged.
            if (rtStr.contains("|")) {
                rt = rtStr;// 返回原始错误代码
            } else {
                // Only the first character of the reply is parsed, as a hex digit of the QT word. An
                // empty reply throws, and the method returns "".
                int value = Integer.parseInt(rtStr.substring(0, 1), 16);
                // qt1 is bit 3 and qt2 is bit 2 of the value. Digit 8 gives "1|0", digit 4 gives
                // "0|1", digit 0 gives "0|0", and digit 9 gives "1|0" because bits 0 and 1 are
                // ignored.
                int qt1 = value / 8;
                int qt2 = (value - qt1 * 8) / 4;
                rt = qt1 + "|" + qt2;// qt1、qt2 的含义与 SetQtTagOption 中相同
            }
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取快速读卡配置：高密模式or私密模式
     *
     * @param connID         链接号
     * @param antNum         天线号
     * @param accessPassword 访问密码 8位Hex字符串，如12345678
     * @return 返回字符串："快速读卡配置|信号衰减"，失败时返回原始错误代码
     */
    public static String GetQtTagOption(String connID, eAntennaNo antNum, String accessPassword) {
        String rt = "";
        try {
            String param = "";
            param += antNum + "|";//天线号
            param += "0" + "|";//获取
            // In this overload, antNum is an eAntennaNo joined by its string form. The password is
            // group 2 directly after the fixed fields.
            param += ("2," + accessPassword.trim());

            String rtStr = RFIDReader.QtTagOption(connID, param);

            if (rtStr.contains("|")) {
                rt = rtStr;// 返回原始错误代码
            } else {
                int value = Integer.parseInt(rtStr.substring(0, 1), 16);
                int qt1 = value / 8;
                int qt2 = (value - qt1 * 8) / 4;
                rt = qt1 + "|" + qt2;// qt1、qt2 的含义与 SetQtTagOption 中相同
            }
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取快速读卡配置：高密模式or私密模式
     *
     * @param connID              链接号
     * @param antNum              天线号
     * @param sMatchData          匹配标签的EPC 数据
     * @param matchWordStartIndex 匹配数据在EPC数据区的起始位置，以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678
     * @return 返回字符串："快速读卡配置|信号衰减"，失败时返回原始错误代码
     */
    public String GetQtTagOption_MatchEPC(String connID, eAntennaNo antNum, String sMatchData, int matchWordStartIndex, String accessPassword) {
        String rt = "";
        try {
            String param = "";
            param += antNum + "|";//天线号
            param += "0" + "|";//获取

            String kxParam = "";
            kxParam += "01";// (数据位)匹配方式：01：根据EPC匹配
            // Here the start address is the byte from ByteToString(index + 2), left-padded to four
            // characters, with no multiplication by 16. The length byte also comes from
            // ByteToString.
            kxParam += Helper_String.PadLeft(Helper_String.ByteToString((byte) (matchWordStartIndex + 2)), 4, '0');// (数据位)匹配起始地址，在EPC数据区的起始位置
            kxParam += (Helper_String.ByteToString((byte) ((sMatchData.trim().length()) * 4)));//(数据位)匹配数据有效长度
            kxParam += (sMatchData.trim());// 匹配数据
            param += ("1," + kxParam);

            param += ("&2," + accessPassword.trim());

            String rtStr = RFIDReader.QtTagOption(connID, param);

            if (rtStr.contains("|")) {
                rt = rtStr;// 返回原始错误代码
            } else {
                int value = Integer.parseInt(rtStr.substring(0, 1), 16);
                int qt1 = value / 8;
                int qt2 = (value - qt1 * 8) / 4;

                rt = qt1 + "|" + qt2;// qt1、qt2 的含义与 SetQtTagOption 中相同
            }
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 获取快速读卡配置：高密模式or私密模式
     *
     * @param connID              链接号
     * @param antNum              天线号
     * @param sMatchData          匹配标签的TID 数据
     * @param matchWordStartIndex 匹配数据在TID数据区的起始位置，以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678
     * @return 返回字符串："快速读卡配置|信号衰减"，失败时返回原始错误代码
     */
    public String GetQtTagOption_MatchTID(String connID, eAntennaNo antNum, String sMatchData, int matchWordStartIndex, String accessPassword) {
        String rt = "";
        try {
            String param = "";
            param += antNum + "|";//天线号
            param += "0" + "|";//获取

            String kxParam = "";
            kxParam += "02";// (数据位)匹配方式：02：根据TID匹配
            kxParam += Helper_String.PadLeft(Helper_String.ByteToString((byte) matchWordStartIndex), 4, '0');// (数据位)匹配起始地址
            kxParam += (Helper_String.ByteToString((byte) ((sMatchData.trim().length()) * 4)));//(数据位)匹配数据有效长度
            kxParam += (sMatchData.trim());// 匹配数据
            param += ("1," + kxParam);

            param += ("&2," + accessPassword.trim());

            String rtStr = RFIDReader.QtTagOption(connID, param);

            if (rtStr.contains("|")) {
                rt = rtStr;// 返回原始错误代码
            } else {
                int value = Integer.parseInt(rtStr.substring(0, 1), 16);
                int qt1 = value / 8;
                int qt2 = (value - qt1 * 8) / 4;

                rt = qt1 + "|" + qt2;// qt1、qt2 的含义与 SetQtTagOption 中相同
            }
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 设置快速读卡配置：高密模式or私密模式
     *
     * @param connID                      链接号
     * @param antNum                      天线号
     * @param IsNotReduceResponseDistance 是否不降低响应距离
     * @param IsPrivateMode               是否是私密模式
     * @return 失败时返回原始错误代码，否则返回空字符串
     */
    public String SetQtTagOption(String connID, eAntennaNo antNum, boolean IsNotReduceResponseDistance, boolean IsPrivateMode) {
        String rt = "";
        try {
            String param = "";
            param += antNum + "|";//天线号
            param += "1" + "|";//设置

            int qt1 = 0;// 1:降低响应距离 0:不降低响应距离
            int qt2 = 0;// 1:非私密模式 0:私密模式

            if (!IsNotReduceResponseDistance) {
                qt1 = 1;
            }

            if (!IsPrivateMode) {
                qt2 = 1;
            }

            // qt1 goes to bit 3 and qt2 to bit 2. Reducing distance in non-private mode gives 8 +
            // 4 = 12, formatted "0c", so the group is "3,0c000". If both flags are true, the group
            // is "3,00000".
            int qt = (qt1 << 3) + (qt2 << 2);
            param += "3," + String.format("%02x", qt) + "000";

            String rtStr = RFIDReader.QtTagOption(connID, param);

            // An empty result means either success or a caught exception. Only a reply containing
            // '|' is passed back.
            if (rtStr.contains("|")) {
                rt = rtStr;// 返回原始错误代码
            }
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 设置快速读卡配置：高密模式or私密模式
     *
     * @param connID                      链接号
     * @param antNum                      天线号
     * @param sMatchData                  匹配标签的EPC 数据
     * @param matchWordStartIndex         匹配数据在EPC数据区的起始位置，以字为单位
     * @param IsNotReduceResponseDistance 是否不降低响应距离
     * @param IsPrivateMode               是否是私密模式
     * @param accessPassword              访问密码 8位Hex字符串，如12345678
     * @return 失败时返回原始错误代码，否则返回空字符串
     */
    public String SetQtTagOption_MatchEPC(String connID, eAntennaNo antNum, String sMatchData, int matchWordStartIndex, boolean IsNotReduceResponseDistance, boolean IsPrivateMode, String accessPassword) {
        String rt = "";
        try {
            String param = "";
            param += antNum + "|";//天线号
            param += "1" + "|";//设置

            String kxParam = "";
            kxParam += "01";// (数据位)匹配方式：01：根据EPC匹配
            kxParam += Helper_String.PadLeft(Helper_String.ByteToString((byte) (matchWordStartIndex + 2)), 4, '0');// (数据位)匹配起始地址，在EPC数据区的起始位置
            //(数据位)匹配数据有效长度
            kxParam += (Helper_String.ByteToString((byte) ((sMatchData.trim().length()) * 4)));
            kxParam += (sMatchData.trim());// 匹配数据
            // Order: match group, then password group 2, then option group 3, each joined by '&'.
            // The option group is appended below, after qt is computed.
            param += ("1," + kxParam + "&");

            param += ("2," + accessPassword.trim() + "&");

            int qt1 = 0;// 1:降低响应距离 0:不降低响应距离
            int qt2 = 0;// 1:非私密模式 0:私密模式

            if (IsNotReduceResponseDistance == false) {
                qt1 = 1;
            }

            if (IsPrivateMode == false) {
                qt2 = 1;
            }

            int qt = (qt1 << 3) + (qt2 << 2);
            param += ("3," + String.format("%02x", qt) + "000");

            String rtStr = RFIDReader.QtTagOption(connID, param);

            if (rtStr.contains("|")) {
                rt = rtStr;// 返回原始错误代码
            }
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 设置快速读卡配置：高密模式or私密模式
     *
     * @param connID                      链接号
     * @param antNum                      天线号
     * @param sMatchData                  匹配标签的TID 数据
     * @param matchWordStartIndex         匹配数据在TID数据区的起始位置，以字为单位
     * @param IsNotReduceResponseDistance 是否不降低响应距离
     * @param IsPrivateMode               是否是私密模式
     * @param accessPassword              访问密码 8位Hex字符串，如12345678
     * @return 失败时返回原始错误代码，否则返回空字符串
     */
    public String SetQtTagOption_MatchTID(String connID, eAntennaNo antNum, String sMatchData, int matchWordStartIndex, boolean IsNotReduceResponseDistance, boolean IsPrivateMode, String accessPassword) {
        String rt = "";
        try {
            String param = "";
            param += antNum + "|";//天线号
            param += "1" + "|";//设置

            String kxParam = "";
            kxParam += "02";// (数据位)匹配方式：02：根据TID匹配
            kxParam += Helper_String.PadLeft(Helper_String.ByteToString((byte) matchWordStartIndex), 4, '0');// (数据位)匹配起始地址
            kxParam += (Helper_String.ByteToString((byte) ((sMatchData.trim().length()) * 4)));//(数据位)匹配数据有效长度
            kxParam += (sMatchData.trim());// 匹配数据
            param += ("1," + kxParam + "&");

            param += ("2," + accessPassword.trim() + "&");

            int qt1 = 0;// 1:降低响应距离 0:不降低响应距离
            int qt2 = 0;// 1:非私密模式 0:私密模式

            if (IsNotReduceResponseDistance == false) {
                qt1 = 1;
            }

            if (IsPrivateMode == false) {
                qt2 = 1;
            }

            int qt = (qt1 << 3) + (qt2 << 2);

            param += ("3," + String.format("%02x", qt) + "000");

            String rtStr = RFIDReader.QtTagOption(connID, param);

            if (rtStr.contains("|")) {
                rt = rtStr;// 返回原始错误代码
            }
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 温度传感器：RFMicron芯片
     *
     * @param connID   链接号
     * @param antNo    天线编号
     * @param readType 读操作类型
     * @return 状态值
     */
    public int GetRFMicron_Temperature(String connID, int antNo, int readType) {
        int rt = -1;
        try {
            // readType is an int here. This call skips ConvertToNewParam, so antNo is sent
            // unchanged, with no extended-antenna group.
            String readParam = antNo + "|" + readType;
            // 读取温度、校准数据和RSSI所需的参数
            readParam += "|7,01&4,000C03&3,000804&1,0300E000";
            // The groups follow the layouts used above: "4,000C03" reads the reserved area from
            // 0x000C for 3, and "3,000804" reads the user area from 0x0008 for 4.
            String rtStr = RFIDReader.Read_EPC(connID, readParam);
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 传感器：RFMicron芯片，根据温度、校准数据和RSSI换算温度
     *
     * @param model 标签数据
     * @return 温度值，数据不足时返回0
     */
    public float RFMicron_ConvertTemperature(Tag_Model model) {
        // Lengths are counted in hex digits. The temperature must hold 2 bytes (4 digits), the
        // calibration block 8 bytes (16 digits) and the RSSI 2 bytes (4 digits). A zero RSSI is
        // treated as no reading and returns 0, which cannot be told apart from a real 0.00 result.
        if (model._RFTemperatureData.length() < 2 * 2)
            return 0;
        if (model._RFCaliberateTemperatureData.length() < 8 * 2)
            return 0;
        if (model._RFRSSIData.length() < 2 * 2)
            return 0;

        byte[] rssi = Helper_String.hexStringToBytes(model._RFRSSIData);
        byte[] sensor = Helper_String.hexStringToBytes(model._RFTemperatureData);
        byte[] caliberate = Helper_String.hexStringToBytes(model._RFCaliberateTemperatureData);

        // Each 16-bit value is big-endian. The first byte is the high byte. The second is masked
        // with 0xFF so that its sign bit does not spread over the high byte.
        short sRssi = (short) ((rssi[0] << 8) | (rssi[1] & 0xFF));
        if (0 == sRssi)
            return 0;
        short c = (short) ((sensor[0] << 8) | (sensor[1] & 0xFF));
        // Calibration bytes 0 and 1 form a 16-bit value kept in crc and not used below. Bytes 2 to
        // 7 pack code1 (12 bits), temp1 (11), code2 (12), temp2 (11) and ver (2), 48 bits in all,
        // most significant first.
        short crc = (short) ((caliberate[0] << 8) | (caliberate[1] & 0xFF));
        // Each right shift of a signed byte is masked (& 0x0F, & 0x7F, & 0x07, & 0x3F), so sign
        // extension from a byte of 0x80 or above cannot leak into the packed field.
        short code1 = (short) (((caliberate[2] & 0xFF) << 4) | ((caliberate[3] >> 4) & 0x0F));
        short temp1 = (short) (((caliberate[3] & 0x0F) << 7) | ((caliberate[4] >> 1) & 0x7F));
        short code2 = (short) (((caliberate[4] & 0x01) << 11) | ((caliberate[5] & 0xFF) << 3) | ((caliberate[6] >> 5) & 0x07));
        short temp2 = (short) (((caliberate[6] & 0x1F) << 6) | ((caliberate[7] >> 2) & 0x3F));
        short ver = (short) (caliberate[7] & 0x03);
        // Linear interpolation of the sensor code c between the two calibration points (code1,
        // temp1) and (code2, temp2), then minus 800 and divided by 10. Example: code1 1000, temp1
        // 1050, code2 1200, temp2 1250 and c 1100 interpolate to 1150, and (1150 - 800) / 10 =
        // 35.0.
        double temp = (double) (temp2 - temp1) / (code2 - code1) * (c - code1) + temp1 - 800;
        temp /= 10;
        // Rounds to two decimals through a long: 35.126 becomes 35.13.
        return Math.round(temp * 100) / 100.0F;
    }

    /**
     * 传感器：RFMicron芯片，根据温度、校准数据和RSSI换算温度
     *
     * @param model 标签数据
     * @return 温度值，数据不足时返回0
     */
    public float RFMicron_ConvertTemperature(com.rfid.model.Tag_Model model) {
        // This is the same conversion for com.rfid.model.Tag_Model. The two overloads differ only
        // in the parameter type, so a change to one belongs in both.
        if (model._RFTemperatureData.length() < 2 * 2)
            return 0;
        if (model._RFCaliberateTemperatureData.length() < 8 * 2)
            return 0;
        if (model._RFRSSIData.length() < 2 * 2)
            return 0;

        byte[] rssi = Helper_String.hexStringToBytes(model._RFRSSIData);
        byte[] sensor = Helper_String.hexStringToBytes(model._RFTemperatureData);
        byte[] caliberate = Helper_String.hexStringToBytes(model._RFCaliberateTemperatureData);

        short sRssi = (short) ((rssi[0] << 8) | (rssi[1] & 0xFF));
        if (0 == sRssi)
            return 0;
        short c = (short) ((sensor[0] << 8) | (sensor[1] & 0xFF));
        short crc = (short) ((caliberate[0] << 8) | (caliberate[1] & 0xFF));
        short code1 = (short) (((caliberate[2] & 0xFF) << 4) | ((caliberate[3] >> 4) & 0x0F));
        short temp1 = (short) (((caliberate[3] & 0x0F) << 7) | ((caliberate[4] >> 1) & 0x7F));
        short code2 = (short) (((caliberate[4] & 0x01) << 11) | ((caliberate[5] & 0xFF) << 3) | ((caliberate[6] >> 5) & 0x07));
        short temp2 = (short) (((caliberate[6] & 0x1F) << 6) | ((caliberate[7] >> 2) & 0x3F));
        short ver = (short) (caliberate[7] & 0x03);
        double temp = (double) (temp2 - temp1) / (code2 - code1) * (c - code1) + temp1 - 800;
        temp /= 10;
        return Math.round(temp * 100) / 100.0F;
    }

    /**
     * 温度传感器：EM芯片
     *
     * @param connID   链接号
     * @param antNo    天线编号
     * @param readType 读操作类型
     * @return 状态值
     */
    public int GetEM_Temperature(String connID, int antNo, int readType) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType;
            // Group 8 with value 01. Like the other sensor reads, this skips ConvertToNewParam.
            readParam += "|8,01";

            String rtStr = RFIDReader.Read_EPC(connID, readParam);
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 传感器：EM芯片，换算温度
     *
     * @param model 标签数据
     * @return 温度值，数据不足时返回0
     */
    public float EM_ConvertTemperature(Tag_Model model) {
        // Needs two bytes (four hex digits). A shorter string returns 0.
        if (model._EMSensorData.length() < 2 * 2)
            return 0;

        byte[] sensor = Helper_String.hexStringToBytes(model._EMSensorData);

        // The reading is 9 bits wide. sensor[1] holds the low 8 bits and bit 0 of sensor[0] is the
        // sign. When the sign is set, the upper byte is filled with ones to give a negative 16-bit
        // value.
        short temp = (short) (sensor[1] & 0xFF);
        if ((sensor[0] & 0x01) == 1) {
            temp |= 0xFF00;
        }
        // Units are quarter degrees. Data "0064" is 100 and gives 25.0. Data "01F0" gives 0xFFF0 =
        // -16 and returns -4.0.
        return (float) (temp * 0.25);
    }

    /**
     * 传感器：EM芯片，换算温度
     *
     * @param model 标签数据
     * @return 温度值，数据不足时返回0
     */
    public float EM_ConvertTemperature(com.rfid.model.Tag_Model model) {
        // This is the same conversion for com.rfid.model.Tag_Model; keep the two overloads in
        // step.
        if (model._EMSensorData.length() < 2 * 2)
            return 0;

        byte[] sensor = Helper_String.hexStringToBytes(model._EMSensorData);

        short temp = (short) (sensor[1] & 0xFF);
        if ((sensor[0] & 0x01) == 1) {
            temp |= 0xFF00;
        }
        return (float) (temp * 0.25);
    }

    /**
     * 传感器：CAB-1（胶囊温感测试芯片），换算温度
     *
     * @param model 标签数据
     * @return 温度值，数据不足时返回0
     */
    public float CAB_ConvertTemperature(Tag_Model model) {
        // Needs four bytes (eight hex digits). Shorter data returns 0.
        if (model._CABSensorData.length() < 4 * 2)
            return 0;

        byte[] sensor = Helper_String.hexStringToBytes(model._CABSensorData);

        // n is the low 12 bits of the short that Helper_Byte.byte2Short builds from the data, so
        // it ranges from 0 to 4095.
        short n = (short) (Helper_Byte.byte2Short(sensor) & 0x0FFF);
        // tune is byte 3 read unsigned (0 to 255). It becomes negative whenever byte 2 is nonzero,
        // whatever that byte's value.
        short tune = (short) (sensor[3] & 0xFF);
        if (sensor[2] != 0) {
            tune *= -1;
        }
        // The integer sum is divided as a double. Example: n 555 and tune 0 give 55 / 5.4817 +
        // 24.9, about 34.93. n 500 and tune 0 give exactly 24.9.
        double temp = ((n + tune - 500) / 5.4817) + 24.9;

        return Math.round(temp * 100) / 100.0F;
    }

    /**
     * 传感器：CAB-1（胶囊温感测试芯片），换算温度
     *
     * @param model 标签数据
     * @return 温度值，数据不足时返回0
     */
    public float CAB_ConvertTemperature(com.rfid.model.Tag_Model model) {
        // This is the same conversion for com.rfid.model.Tag_Model; keep the two overloads in
        // step.
        if (model._CABSensorData.length() < 4 * 2)
            return 0;

        byte[] sensor = Helper_String.hexStringToBytes(model._CABSensorData);

        short n = (short) (Helper_Byte.byte2Short(sensor) & 0x0FFF);
        short tune = (short) (sensor[3] & 0xFF);
        if (sensor[2] != 0) {
            tune *= -1;
        }
        double temp = ((n + tune - 500) / 5.4817) + 24.9;

        return Math.round(temp * 100) / 100.0F;
    }

    /**
     * 温度传感器：CAB-1（胶囊温感测试芯片）
     *
     * @param connID   链接号
     * @param antNo    天线编号
     * @param readType 读操作类型
     * @return 状态值
     */
    public int GetCAB_Temperature(String connID, int antNo, int readType) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType;
            // Group 12 with value 01, sent without ConvertToNewParam.
            readParam += "|12,01";
            String rtStr = RFIDReader.Read_EPC(connID, readParam);
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * 验证标签温度数据
     *
     * @param model 标签数据
     * @return 校验通过返回true
     */
    public boolean LTU_VerifyTemperature(Tag_Model model) {
        // A null result, or fewer than 4 bytes, fails the check.
        byte[] sensor = Helper_String.hexStringToBytes(model._LTU32SensorData);

        if (sensor != null && sensor.length >= 4) {
            // Both marker nibbles, the high halves of bytes 0 and 2, must read F. Otherwise the
            // data is rejected before any bits are combined.
            if (((sensor[0] & 0xF0) != 0xF0) || (sensor[2] & 0xF0) != 0xF0)
                return false;

            // Builds a 24-bit value: the low nibble of byte 0 goes in bits 20 to 23, byte 1 in
            // bits 12 to 19, the low nibble of byte 2 in bits 8 to 11 and byte 3 in bits 0 to 7.
            // The high nibbles of bytes 0 and 2 carry no data.
            int tempvalue = ((sensor[0] & 0x0F) << 20) + ((sensor[1] & 0xFF) << 12) + ((sensor[2] & 0x0F) << 8) + (sensor[3] & 0xFF);
            // The five header bits 19 to 23 must read 0b00100.
            if (((tempvalue >> 19) & 0x1F) != 0x04)
                return false;
            // Three parity groups are checked. Bits 14, 11, 8 and 5 are checked against bit 2,
            // bits 13, 10, 7 and 4 against bit 1, and bits 12, 9, 6 and 3 against bit 0. A group
            // fails when its parity bit equals the XOR of its four data bits, so each valid group
            // of five bits XORs to 1.
            int verification = ((tempvalue >> 14) & 0x01) ^ ((tempvalue >> 11) & 0x01) ^ ((tempvalue >> 8) & 0x01) ^ ((tempvalue >> 5) & 0x01);
            if (verification == ((tempvalue >> 2) & 0x01))
                return false;
            verification = ((tempvalue >> 13) & 0x01) ^ ((tempvalue >> 10) & 0x01) ^ ((tempvalue >> 7) & 0x01) ^ ((tempvalue >> 4) & 0x01);
            if (verification == ((tempvalue >> 1) & 0x01))
                return false;
            verification = ((tempvalue >> 12) & 0x01) ^ ((tempvalue >> 9) & 0x01) ^ ((tempvalue >> 6) & 0x01) ^ ((tempvalue >> 3) & 0x01);
            if (verification == ((tempvalue >> 0) & 0x01))
                return false;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 传感器：LTU-01（胶囊温感测试芯片），校验并换算温度
     *
     * @param model 标签数据
     * @return 温度值，校验失败时返回0
     */
    public float LTU_ConvertTemperature(Tag_Model model) {
        // Precondition: _LTU32SensorData decodes to at least 4 bytes. There is no null or length
        // test here, and nothing in this method catches the exception that shorter data raises.
        // Call LTU_VerifyTemperature first when the data may be short.
        byte[] sensor = Helper_String.hexStringToBytes(model._LTU32SensorData);

        int tempvalue = ((sensor[0] & 0x0F) << 20) + ((sensor[1] & 0xFF) << 12) + ((sensor[2] & 0x0F) << 8) + (sensor[3] & 0xFF);
        // These are the same marker, header and parity checks as in LTU_VerifyTemperature. Any
        // failure returns 0, which cannot be told apart from a real 0.00 reading.
        if (((sensor[0] & 0xF0) != 0xF0) || (sensor[2] & 0xF0) != 0xF0)
            return 0;

        if (((tempvalue >> 19) & 0x1F) != 0x04)
            return 0;
        int verification = ((tempvalue >> 14) & 0x01) ^ ((tempvalue >> 11) & 0x01) ^ ((tempvalue >> 8) & 0x01) ^ ((tempvalue >> 5) & 0x01);
        if (verification == ((tempvalue >> 2) & 0x01))
            return 0;
        verification = ((tempvalue >> 13) & 0x01) ^ ((tempvalue >> 10) & 0x01) ^ ((tempvalue >> 7) & 0x01) ^ ((tempvalue >> 4) & 0x01);
        if (verification == ((tempvalue >> 1) & 0x01))
            return 0;
        verification = ((tempvalue >> 12) & 0x01) ^ ((tempvalue >> 9) & 0x01) ^ ((tempvalue >> 6) & 0x01) ^ ((tempvalue >> 3) & 0x01);
        if (verification == ((tempvalue >> 0) & 0x01))
            return 0;

        short compensation = 0;

        // Drops the three parity bits and keeps the 16 data bits, bits 3 to 18 of the 24-bit
        // value.
        tempvalue = (tempvalue >> 3) & 0xFFFF;
        // The optional compensation is the short that byte2Short builds from the user data. Null,
        // empty or one-byte user data leaves it at 0.
        if (model._UserData != null && model._UserData.length() > 0) {
            byte[] user = Helper_String.hexStringToBytes(model._UserData);
            if (user != null && user.length > 1) {
                compensation = Helper_Byte.byte2Short(user);
            }
        }

        // The int sum is divided by a double, so there is no integer truncation. Example:
        // tempvalue + compensation = 4230 gives 11109.6 / (24 + 11.271) - 290, about 24.98.
        double temp = (11109.6 / (24 + (tempvalue + compensation) / 375.3)) - 290;
        // Results above 125 are stretched by 1.2 and shifted down by 25: 130 becomes 131.
        if (temp > 125) {
            temp = temp * 1.2 - 25;
        }
        return Math.round(temp * 100) / 100.0F;
    }

    /**
     * 传感器：LTU-01（胶囊温感测试芯片），校验并换算温度
     *
     * @param model 标签数据
     * @return 温度值，校验失败时返回0
     */
    public float LTU_ConvertTemperature(com.rfid.model.Tag_Model model) {
        // This is the same conversion for com.rfid.model.Tag_Model; keep the two overloads in
        // step.
        byte[] sensor = Helper_String.hexStringToBytes(model._LTU32SensorData);

        int tempvalue = ((sensor[0] & 0x0F) << 20) + ((sensor[1] & 0xFF) << 12) + ((sensor[2] & 0x0F) << 8) + (sensor[3] & 0xFF);
        if (((sensor[0] & 0xF0) != 0xF0) || (sensor[2] & 0xF0) != 0xF0)
            return 0;

        if (((tempvalue >> 19) & 0x1F) != 0x04)
            return 0;
        int verification = ((tempvalue >> 14) & 0x01) ^ ((tempvalue >> 11) & 0x01) ^ ((tempvalue >> 8) & 0x01) ^ ((tempvalue >> 5) & 0x01);
        if (verification == ((tempvalue >> 2) & 0x01))
            return 0;
        verification = ((tempvalue >> 13) & 0x01) ^ ((tempvalue >> 10) & 0x01) ^ ((tempvalue >> 7) & 0x01) ^ ((tempvalue >> 4) & 0x01);
        if (verification == ((tempvalue >> 1) & 0x01))
            return 0;
        verification = ((tempvalue >> 12) & 0x01) ^ ((tempvalue >> 9) & 0x01) ^ ((tempvalue >> 6) & 0x01) ^ ((tempvalue >> 3) & 0x01);
        if (verification == ((tempvalue >> 0) & 0x01))
            return 0;

        short compensation = 0;

        tempvalue = (tempvalue >> 3) & 0xFFFF;
        if (model._UserData != null && model._UserData.length() > 0) {
            byte[] user = Helper_String.hexStringToBytes(model._UserData);
            if (user != null && user.length > 1) {
                compensation = Helper_Byte.byte2Short(user);
            }
        }

        double temp = (11109.6 / (24 + (tempvalue + compensation) / 375.3)) - 290;
        if (temp > 125) {
            temp = temp * 1.2 - 25;
        }
        return Math.round(temp * 100) / 100.0F;
    }

    /**
     * 温度传感器：LTU-01（胶囊温感测试芯片）
     *
     * @param connID   链接号
     * @param antNo    天线编号
     * @param readType 读操作类型
     * @return 状态值
     */
    public int GetLTU_Temperature(String connID, int antNo, int readType) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType;
            // Group 16 with value 01, plus a user-area group "3,000801" in the layout of
            // GetEPC_TID_UserData: start 0x0008, length 1. No ConvertToNewParam.
            readParam += "|16,01&3,000801";
            String rtStr = RFIDReader.Read_EPC(connID, readParam);
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    // ========================= G2V2 Start =========================
    /**
     * G2V2认证  获取指令码、长度、数据和校验
     *
     * @param connID         链接号
     * @param antNo          天线号
     * @param readType       读操作类型
     * @param g2v2           标签的认证参数
     * @param accessPassword 访问密码 8位Hex字符串，如12345678；为空时不带密码
     * @return 状态值
     */
    public int GetEPC_G2V2(String connID, int antNo, int readType, G2V2AuthenticateModel g2v2, String accessPassword) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType;
            // g2v2.toString() supplies a whole "key,value" group, so changing its format changes
            // the command. With a password, group 5 comes first and the G2V2 group follows after
            // '&'. Without one, the G2V2 group is first after '|'.
            if (accessPassword != null && !accessPassword.isEmpty()) {
                readParam += "|5," + accessPassword.trim();
                readParam += "&" + g2v2.toString();
            } else {
                readParam += "|" + g2v2.toString();
            }

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * G2V2认证  获取指令码、长度、数据和校验
     *
     * @param connID   链接号
     * @param antNo    天线号
     * @param readType 读操作类型
     * @param g2v2     标签的认证参数
     * @return 状态值
     */
    public int GetEPC_G2V2(String connID, int antNo, int readType, G2V2AuthenticateModel g2v2) {
        // Null takes the no-password branch.
        return GetEPC_G2V2(connID, antNo, readType, g2v2, null);
    }

    /**
     * G2V2认证  获取指令码、长度、数据和校验
     * * (数据位)匹配方式：01：根据EPC匹配
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param readType            读操作类型
     * @param g2v2                标签的认证参数
     * @param sEPC                匹配标签EPC 数据
     * @param matchWordStartIndex 匹配数据在EPC数据区的起始位置，以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678；为空时不带密码
     * @return 状态值
     */
    public int GetEPC_G2V2_MatchEPC(String connID, int antNo, int readType, G2V2AuthenticateModel g2v2, String sEPC, int matchWordStartIndex, String accessPassword) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType + "|";

            String kx_param_1 = "";
            kx_param_1 += "01";// (数据位)匹配方式：01：根据EPC匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 0x10));// (数据位)匹配起始地址，在EPC数据区的起始位置
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sEPC.trim().length()) * 4)));
            kx_param_1 += (sEPC.trim());// sEPC 匹配数据
            readParam += ("1," + kx_param_1);

            // The password is optional and sits between the match group and the G2V2 group.
            if (accessPassword != null && !accessPassword.isEmpty()) {
                readParam += ("&" + 5 + "," + accessPassword.trim());
            }
            // The G2V2 group always comes last.
            readParam += ("&" + g2v2.toString());

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * G2V2认证  获取指令码、长度、数据和校验
     * * (数据位)匹配方式：01：根据EPC匹配
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param readType            读操作类型
     * @param g2v2                标签的认证参数
     * @param sEPC                匹配标签EPC 数据
     * @param matchWordStartIndex 匹配数据在EPC数据区的起始位置，以字为单位
     * @return 状态值
     */
    public int GetEPC_G2V2_MatchEPC(String connID, int antNo, int readType, G2V2AuthenticateModel g2v2, String sEPC, int matchWordStartIndex) {
        return GetEPC_G2V2_MatchEPC(connID, antNo, readType, g2v2, sEPC, matchWordStartIndex, null);
    }

    /**
     * G2V2认证  获取指令码、长度、数据和校验
     * * (数据位)匹配方式：02：根据TID匹配
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param readType            读操作类型
     * @param g2v2                标签的认证参数
     * @param sTID                匹配标签TID 数据
     * @param matchWordStartIndex 匹配数据在TID数据区的起始位置，以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678；为空时不带密码
     * @return 状态值
     */
    public int GetEPC_G2V2_MatchTID(String connID, int antNo, int readType, G2V2AuthenticateModel g2v2, String sTID, int matchWordStartIndex, String accessPassword) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType + "|";

            String kx_param_1 = "";
            kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 0x10));// (数据位)匹配起始地址，在TID数据区的起始位置
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sTID.trim().length()) * 4)));
            kx_param_1 += (sTID.trim());// sTID 匹配数据
            readParam += ("1," + kx_param_1);

            if (accessPassword != null && !accessPassword.isEmpty()) {
                readParam += ("&" + 5 + "," + accessPassword.trim());
            }
            // The G2V2 group always comes last, after the optional password.
            readParam += ("&" + g2v2.toString());

            String rtStr = RFIDReader.Read_EPC(connID, ConvertToNewParam(readParam));
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * G2V2认证  获取指令码、长度、数据和校验
     * * (数据位)匹配方式：02：根据TID匹配
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param readType            读操作类型
     * @param g2v2                标签的认证参数
     * @param sTID                匹配标签TID 数据
     * @param matchWordStartIndex 匹配数据在TID数据区的起始位置，以字为单位
     * @return 状态值
     */
    public int GetEPC_G2V2_MatchTID(String connID, int antNo, int readType, G2V2AuthenticateModel g2v2, String sTID, int matchWordStartIndex) {
        return GetEPC_G2V2_MatchTID(connID, antNo, readType, g2v2, sTID, matchWordStartIndex, null);
    }

    /**
     * 获取G2V2模式下的标签Block位置
     *
     * @param ConnID         链接号
     * @param antNo          天线号
     * @param accessPassword 访问密码 8位Hex字符串，如12345678；为空时不带密码
     * @return 返回Block的位置，以逗号分隔；失败时返回原始错误代码
     */
    public String GetG2V2BlockPermalock(String ConnID, int antNo, String accessPassword) {
        String rtStr = "";

        try {
            // Second field 0 reads the permalock state; the Set methods send 1. Group 5 carries
            // the access password, as in the read commands.
            String readParam = antNo + "|" + 0;
            if (accessPassword != null && !accessPassword.isEmpty()) {
                readParam += "|5," + accessPassword.trim();
            }

            // 0：表示读取Block永久锁定状态
            String res = RFID_Option.G2V2BlockPermalockOption(ConnID, ConvertToNewParam(readParam));
            // A reply containing '|' is an error and is returned as is.
            if (res.contains("|")) {
                rtStr = res;// 返回原始错误代码
            } else {
                String[] values = res.split(",");
                if (values.length > 0) {
                    String bpl = "";
                    // Only the first comma-separated value is used, parsed as decimal.
                    // The binary string is padded to the mask's 16 bits, so position 1 is block 0.
                    // "5" gives "0000000000000101" and the result "14,16"; "0" gives "".
                    String bits = Helper_String.PadLeft(Integer.toBinaryString(Integer.valueOf(values[0])), 16, '0');
                    // 取二进制串中为 '1' 的位序号（从1开始）
                    for (int i = 0; i < bits.length(); i++) {
                        char ch = bits.charAt(i);
                        if (ch == '1') {
                            bpl += (i + 1) + ",";
                        }
                    }

                    // trimEnd removes the final ','. With no set bits the result stays "".
                    rtStr = Helper_String.trimEnd(bpl, ',');
                }
            }
        } catch (Exception ex) {

        }

        return rtStr;
    }

    /**
     * 获取G2V2模式下的标签Block位置
     *
     * @param connID 链接号
     * @param antNo  天线号
     * @return 返回Block的位置，以逗号分隔；失败时返回原始错误代码
     */
    public String GetG2V2BlockPermalock(String connID, int antNo) {
        return GetG2V2BlockPermalock(connID, antNo, null);
    }

    /**
     * 获取G2V2模式下的标签Block位置
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param sEPC                匹配标签EPC 数据
     * @param matchWordStartIndex 匹配数据在EPC数据区的起始位置，以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678；为空时不带密码
     * @return 返回Block的位置，以逗号分隔；失败时返回原始错误代码
     */
    public String GetG2V2BlockPermalock_MatchEPC(String connID, int antNo, String sEPC, int matchWordStartIndex, String accessPassword) {
        String rtStr = "";

        try {
            // The trailing '|' lets the match group open the optional part.
            String readParam = antNo + "|" + 0 + "|";
            String kx_param_1 = "";
            kx_param_1 += "01";// (数据位)匹配方式：01：根据EPC匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 0x10));// (数据位)匹配起始地址，在EPC数据区的起始位置
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sEPC.trim().length()) * 4)));
            kx_param_1 += (sEPC.trim());// sEPC 匹配数据
            readParam += ("1," + kx_param_1);
            // The optional password joins the match group with '&'.
            if (accessPassword != null && !accessPassword.isEmpty()) {
                readParam += "&" + 5 + "," + accessPassword.trim();
            }

            // 0：表示读取Block永久锁定状态
            String res = RFID_Option.G2V2BlockPermalockOption(connID, ConvertToNewParam(readParam));
            if (res.contains("|")) {
                rtStr = res;// 返回原始错误代码
            } else {
                String[] values = res.split(",");
                if (values.length > 0) {
                    String bpl = "";
                    String bits = Helper_String.PadLeft(Integer.toBinaryString(Integer.valueOf(values[0])), 16, '0');
                    // 取二进制串中为 '1' 的位序号（从1开始）
                    for (int i = 0; i < bits.length(); i++) {
                        char ch = bits.charAt(i);
                        if (ch == '1') {
                            bpl += (i + 1) + ",";
                        }
                    }

                    rtStr = Helper_String.trimEnd(bpl, ',');
                }
            }
        } catch (Exception ex) {

        }

        return rtStr;
    }

    /**
     * 获取G2V2模式下的标签Block位置
     * *匹配数据是标签的EPC数据
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param sEPC                匹配标签EPC 数据
     * @param matchWordStartIndex 匹配数据在EPC数据区的起始位置，以字为单位
     * @return 返回Block的位置，以逗号分隔；失败时返回原始错误代码
     */
    public String GetG2V2BlockPermalock_MatchEPC(String connID, int antNo, String sEPC, int matchWordStartIndex) {
        return GetG2V2BlockPermalock_MatchEPC(connID, antNo, sEPC, matchWordStartIndex, null);
    }

    /**
     * 获取G2V2模式下的标签Block位置
     * *匹配数据是标签的TID数据
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param sTID                匹配标签TID 数据
     * @param matchWordStartIndex 匹配数据在TID数据区的起始位置，以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678；为空时不带密码
     * @return 返回Block的位置，以逗号分隔；失败时返回原始错误代码
     */
    public String GetG2V2BlockPermalock_MatchTID(String connID, int antNo, String sTID, int matchWordStartIndex, String accessPassword) {
        String rtStr = "";

        try {
            String readParam = antNo + "|" + 0 + "|";
            String kx_param_1 = "";
            kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 0x10));// (数据位)匹配起始地址，在TID数据区的起始位置
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sTID.trim().length()) * 4)));
            kx_param_1 += (sTID.trim());// sTID 匹配数据
            readParam += ("1," + kx_param_1);
            if (accessPassword != null && !accessPassword.isEmpty()) {
                readParam += "&" + 5 + "," + accessPassword.trim();
            }

            // 0：表示读取Block永久锁定状态
            String res = RFID_Option.G2V2BlockPermalockOption(connID, ConvertToNewParam(readParam));
            if (res.contains("|")) {
                rtStr = res;// 返回原始错误代码
            } else {
                String[] values = res.split(",");
                if (values.length > 0) {
                    String bpl = "";
                    String bits = Helper_String.PadLeft(Integer.toBinaryString(Integer.valueOf(values[0])), 16, '0');
                    // 取二进制串中为 '1' 的位序号（从1开始）
                    for (int i = 0; i < bits.length(); i++) {
                        char ch = bits.charAt(i);
                        if (ch == '1') {
                            bpl += (i + 1) + ",";
                        }
                    }

                    rtStr = Helper_String.trimEnd(bpl, ',');
                }
            }
        } catch (Exception ex) {

        }

        return rtStr;
    }

    /**
     * 获取G2V2模式下的标签Block位置
     * *匹配数据是标签的TID数据
     *
     * @param connID              链接号
     * @param antNo               天线号
     * @param sTID                匹配标签TID 数据
     * @param matchWordStartIndex 匹配数据在TID数据区的起始位置，以字为单位
     * @return 返回Block的位置，以逗号分隔；失败时返回原始错误代码
     */
    public String GetG2V2BlockPermalock_MatchTID(String connID, int antNo, String sTID, int matchWordStartIndex) {
        return GetG2V2BlockPermalock_MatchTID(connID, antNo, sTID, matchWordStartIndex, null);
    }

    /**
     * 根据模板Block位置设置G2V2模式下的标签Block位置
     *
     * @param ConnID 链接号
     * @param antNo  天线号
     * @param bpl    Block永久锁定参数
     * @return 读写器返回结果
     */
    public String SetG2V2BlockPermalockOption(String ConnID, int antNo, G2V2BlockPermalockModel bpl) {
        String rtStr = "";

        try {
            // 1：表示写Block永久锁定状态
            String readParam = antNo + "|" + 1;
            // bpl.G2V2BlockPermalock() is appended with no separator, so its text must start with
            // its own '|' or '&'.
            readParam += bpl.G2V2BlockPermalock();

            // Passes key "03", written with two digits, unlike the "3" used by Lock and Destroy.
            rtStr = RFID_Option.G2V2BlockPermalockOption(ConnID, ConvertToNewParam(readParam, "03"));
        } catch (Exception ex) {
            System.out.println("11");
        }

        return rtStr;
    }

    /**
     * 根据模板Block位置设置G2V2模式下的标签Block位置
     *
     * @param ConnID         链接号
     * @param antNo          天线号
     * @param bpl            Block永久锁定参数
     * @param accessPassword 访问密码 8位Hex字符串，如12345678；为空时不带密码
     * @return 读写器返回结果
     */
    public String SetG2V2BlockPermalockOption(String ConnID, int antNo, G2V2BlockPermalockModel bpl, String accessPassword) {
        String rtStr = "";

        try {
            // 1：表示写Block永久锁定状态
            String readParam = antNo + "|" + 1;
            if (accessPassword != null && !accessPassword.isEmpty()) {
                readParam += "|" + 5 + "," + accessPassword.trim();
            }
            readParam += bpl.G2V2BlockPermalock();

            rtStr = RFID_Option.G2V2BlockPermalockOption(ConnID, ConvertToNewParam(readParam, "03"));
        } catch (Exception ex) {

        }

        return rtStr;
    }

    /**
     * 根据模板Block位置设置G2V2模式下的标签Block位置
     * *匹配数据是标签的EPC数据
     *
     * @param ConnID              链接号
     * @param antNo               天线号
     * @param bpl                 Block永久锁定参数
     * @param sEPC                匹配标签EPC 数据
     * @param matchWordStartIndex 匹配数据在EPC数据区的起始位置，以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678；为空时不带密码
     * @return 读写器返回结果
     */
    public String SetG2V2BlockPermalockOption_MatchEPC(String ConnID, int antNo, G2V2BlockPermalockModel bpl, String sEPC, int matchWordStartIndex, String accessPassword) {
        String rtStr = "";

        try {
            // 1：表示写Block永久锁定状态
            String readParam = antNo + "|" + 1 + "|";
            String kx_param_1 = "";
            kx_param_1 += "01";// (数据位)匹配方式：01：根据EPC匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 0x10));// (数据位)匹配起始地址，在EPC数据区的起始位置
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sEPC.trim().length()) * 4)));
            kx_param_1 += (sEPC.trim());// sEPC 匹配数据
            readParam += ("1," + kx_param_1);
            if (accessPassword != null && !accessPassword.isEmpty()) {
                readParam += "&" + 5 + "," + accessPassword.trim();
            }
            // The model's text is appended last, with no separator of its own.
            readParam += bpl.G2V2BlockPermalock();

            rtStr = RFID_Option.G2V2BlockPermalockOption(ConnID, ConvertToNewParam(readParam, "03"));
        } catch (Exception ex) {

        }

        return rtStr;
    }

    /**
     * 根据模板Block位置设置G2V2模式下的标签Block位置
     * *匹配数据是标签的TID数据
     *
     * @param ConnID              链接号
     * @param antNo               天线号
     * @param bpl                 Block永久锁定参数
     * @param sTID                匹配标签TID 数据
     * @param matchWordStartIndex 匹配数据在TID数据区的起始位置，以字为单位
     * @param accessPassword      访问密码 8位Hex字符串，如12345678；为空时不带密码
     * @return 读写器返回结果
     */
    public String SetG2V2BlockPermalockOption_MatchTID(String ConnID, int antNo, G2V2BlockPermalockModel bpl, String sTID, int matchWordStartIndex, String accessPassword) {
        String rtStr = "";

        try {
            // 1：表示写Block永久锁定状态
            String readParam = antNo + "|" + 1 + "|";
            String kx_param_1 = "";
            kx_param_1 += "02";// (数据位)匹配方式：02：根据TID匹配
            kx_param_1 += (Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 0x10));// (数据位)匹配起始地址，在TID数据区的起始位置
            //(数据位)匹配数据有效长度，以位为单位
            kx_param_1 += (Helper_String.PrintHexString((byte) ((sTID.trim().length()) * 4)));
            kx_param_1 += (sTID.trim());// sTID 匹配数据
            readParam += ("1," + kx_param_1);
            if (accessPassword != null && !accessPassword.isEmpty()) {
                readParam += "&" + 5 + "," + accessPassword.trim();
            }
            readParam += bpl.G2V2BlockPermalock();

            rtStr = RFID_Option.G2V2BlockPermalockOption(ConnID, ConvertToNewParam(readParam, "03"));
        } catch (Exception ex) {

        }

        return rtStr;
    }
    // ========================= G2V2 End =========================


    /**
     * EPC组合标签匹配：多条件匹配读标签内容
     *
     * @param connID    链接号
     * @param antNo     天线号
     * @param readType  读操作类型
     * @param matchData 自定义匹配参数列表
     * @return 状态值
     */
    public int GetEPC_CustomMatch(String connID, int antNo, eReadType readType, List<CustomMatchModel> matchData) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType.GetNum();

            // An empty list yields "", and then no group is added. A null list throws inside the
            // try and returns -1.
            String tempParam = GetMatchParameter(matchData);
            if (!Helper_String.isNullOrEmpty(tempParam)) {
                readParam += ("|" + tempParam);
            }
            // Prints the full command, including match data, to standard output on every call.
            System.out.println(readParam);
            // This path uses GetCustomEPC and skips ConvertToNewParam, so antNo is sent as given.
            String rtStr = RFIDReader.GetCustomEPC(connID, readParam);
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }
        return rt;
    }

    /**
     * 组合标签匹配读标签内容
     *
     * @param connID    链接号
     * @param antNo     天线号
     * @param readType  读操作类型
     * @param matchData 自定义匹配参数列表
     * @return 状态值
     */
    public static int GetEPC_CustomMatch_LightKX2005X(String connID, int antNo, eReadType readType, List<CustomMatchModel> matchData) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType.GetNum();

            String tempParam = GetMatchParameter(matchData);
            if (!Helper_String.IsNullOrEmpty(tempParam)) {
                // The light group "14,01" is added only together with match groups; an empty list
                // sends neither.
                readParam += ("|" + "14,01" + "&" + tempParam);
            }
            System.out.println(readParam);
            String rtStr = RFIDReader.GetCustomEPC(connID, readParam);
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }
        return rt;
    }

    /**
     * 组合标签匹配读标签内容
     *
     * @param connID    链接号
     * @param antNo     天线号
     * @param readType  读操作类型
     * @param matchData 自定义匹配参数列表
     * @return 状态值
     */
    public static int GetEPC_CustomMatch_LightQStar6T(String connID, int antNo, eReadType readType, List<CustomMatchModel> matchData) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType.GetNum();

            String tempParam = GetMatchParameter(matchData);
            if (!Helper_String.IsNullOrEmpty(tempParam)) {
                // The light group "15,01" is added only when there are match groups.
                readParam += ("|" + "15,01" + "&" + tempParam);
            }
            System.out.println(readParam);
            String rtStr = RFIDReader.GetCustomEPC(connID, readParam);
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }
        return rt;
    }

    /**
     * 把自定义参数的结构，转成指令对应的参数
     *
     * @param matchData 自定义的参数列表集合
     * @return 返回指令对应的参数
     */
    private static String GetMatchParameter(List<CustomMatchModel> matchData) {
        // Each item becomes "F<index>,<match group>", and items are joined by '&'. Two items give
        // "F0,...&F1,...", with the index counting from 0 in list order.
        String rtParam = "";

        int index = 0;
        for (CustomMatchModel item : matchData) {
            // matchCode is the enum's GetNum() plus one. Codes 1 to 3 get a start address below;
            // other codes get none.
            int matchCode = item.matchCode.GetNum() + 1;
            rtParam += "F" + index + ",";

            String param1 = "";

            try {
                // The code is printed from two bytes. If IntToU16Bytes throws, param1 stays empty
                // and the item goes out without a code.
                param1 = Helper_String.PrintHexString(Helper_Protocol.IntToU16Bytes(matchCode));
            } catch (Exception ex) {

            }

            // 匹配起始地址
            if (matchCode == 1) {
                // Code 1 starts at bit 32 (word 2) and codes 2 and 3 at bit 0, as 16-bit fields:
                // these append "0020" and "0000".
                param1 += Helper_Protocol.GetHexStringByUInt16(32);
            } else if (matchCode == 2 || matchCode == 3) {
                param1 += Helper_Protocol.GetHexStringByUInt16(0);
            }

            //(数据位)匹配数据有效长度，以位为单位
            param1 += Helper_String.PrintHexString((byte) ((item.value.trim().length()) * 4));
            // The bit length above uses 4 bits per hex digit, stored in one byte as in the fixed
            // match groups.
            param1 += item.value.trim();// 匹配数据

            rtParam += param1 + "&";
            index++;
        }

        // Removes the final '&'. An empty list gives "", and the callers then add no match group.
        return Helper_String.trimEnd(rtParam, '&');
    }


    /**
     * EPC 数据通用读取
     * 获取指令码、长度、数据和校验
     *
     * @param connID    链接号
     * @param antNo     天线号
     * @param readType  读操作类型
     * @param readStart 数据起始地址
     * @param readLen   数据长度
     * @return 状态值
     */
    public int GetEPC_EpcData(String connID, int antNo, int readType, int readStart, int readLen) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType + "|";
            // Group 9 reads EPC-area data with a 16-bit start and one length byte. No
            // ConvertToNewParam, so antNo goes out unchanged.
            readParam += "9," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen);

            String rtStr = RFIDReader.Read_EPC(connID, readParam);
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }

    /**
     * TID + EPC 数据通用读取
     * 获取指令码、长度、数据和校验
     *
     * @param connID    链接号
     * @param antNo     天线号
     * @param readType  读操作类型
     * @param readStart 数据起始地址
     * @param readLen   数据长度
     * @return 状态值
     */
    public int GetEPC_TID_EpcData(String connID, int antNo, int readType, int readStart, int readLen) {
        int rt = -1;
        try {
            String readParam = antNo + "|" + readType;
            // The TID group comes first and ends with '&', so group 9 follows as the second group.
            readParam += ("|2,0006&");           // TID 起始地址 TID数据长度
            readParam += "9," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen);    // 数据起始地址+数据长度

            String rtStr = RFIDReader.Read_EPC(connID, readParam);
            rt = RFIDReader.GetReturnData(rtStr);
        } catch (Exception ex) {

        }

        return rt;
    }
}

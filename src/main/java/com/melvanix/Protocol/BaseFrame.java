package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A frame of the reader protocol: AA | C | M | [A] | L_hi L_lo | DATA | CRC_hi CRC_lo.
 * C holds the category (bits 0-3), the upload flag 0x10 and the RS-485 flag 0x20, which adds the
 * address byte A. The CRC (CRC16_8005) covers C up to the end of DATA. A subclass named
 * Frame_&lt;category in binary&gt;_&lt;MID in hex&gt; takes its C and M from its name.
 * Commands take parameter strings: pieces split on '|' and '&amp;', empty ones dropped; a piece
 * without ',' is a fixed field, a piece "k,v" is an optional parameter PID k (hex), 2-byte length,
 * value v (hex). Replies start DATA with a result byte, 0 for success, then optional parameters.
 */
public class BaseFrame {

    public final static byte HEAD = (byte) 0xAA;
    public final static int UPLOAD = 0x10;
    public final static int RS485 = 0x20;
    /**
     * A fixed field of hex data: a 2-byte length, then the bytes. Other field sizes are numbers
     * of that many bytes, big-endian.
     */
    protected final static int HEX = 0;

    /**
     * 0：中文，1：English
     */
    public static int _Language = 1;

    private final static String[][] _Errors = {
            {"未知错误", "Unknown error"},
            {"参数错误", "Invalid parameter"},
            {"没有匹配的标签", "No matching tag"},
            {"访问密码错误", "Wrong access password"},
            {"区域已锁定", "Area is locked"},
            {"销毁密码错误", "Wrong destroy password"},
            {"地址越界", "Address out of range"},
            {"指令不支持", "Command not supported"},
    };

    /**
     * The whole frame, head to CRC.
     */
    public byte[] _Buffer;

    public BaseFrame() {
    }

    /**
     * A whole frame, head to CRC, as received or as built by the caller.
     */
    public BaseFrame(byte[] buffer) {
        _Buffer = buffer;
    }

    /**
     * Builds this class's frame around DATA.
     */
    protected void SetData(byte[] data) {
        int[] code = Code(getClass());
        _Buffer = Build(code[0], code[1], null, data);
    }

    /**
     * Builds this class's frame from a parameter string; fields gives the sizes of the fixed fields.
     */
    protected void SetParam(String param, int... fields) {
        SetData(Encode(param, fields));
    }

    /**
     * The C (category) and M of a frame class, from its name: Frame_0010_10 gives {2, 0x10}.
     */
    public static int[] Code(Class<?> frameClass) {
        String[] parts = frameClass.getSimpleName().split("_");
        return new int[]{Integer.parseInt(parts[1], 2), Integer.parseInt(parts[2], 16)};
    }

    /**
     * A whole frame; a non-null address makes it an RS-485 frame.
     */
    public static byte[] Build(int c, int m, Byte address, byte[] data) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(address == null ? c : c | RS485);
        body.write(m);
        if (address != null) {
            body.write(address);
        }
        body.write(data.length >> 8);
        body.write(data.length);
        body.write(data, 0, data.length);
        byte[] crcData = body.toByteArray();
        byte[] crc = Helper_Protocol.CRC16_8005(crcData, crcData.length);
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        all.write(HEAD);
        all.write(crcData, 0, crcData.length);
        all.write(crc, 0, 2);
        return all.toByteArray();
    }

    /**
     * Length of the whole frame that starts at buf[off], or 0 when fewer than its header's bytes are
     * there yet; end is where the bytes that are there end.
     */
    public static int FrameLength(byte[] buf, int off, int end) {
        if (end - off < 3) {
            return 0;
        }
        int lenAt = off + ((buf[off + 1] & RS485) != 0 ? 4 : 3);
        if (end < lenAt + 2) {
            return 0;
        }
        return lenAt - off + 2 + (((buf[lenAt] & 0xFF) << 8) | (buf[lenAt + 1] & 0xFF)) + 2;
    }

    /**
     * Whether the CRC of a whole frame is right.
     */
    public static boolean CheckCRC(byte[] frame) {
        byte[] crc = Helper_Protocol.CRC16_8005(Arrays.copyOfRange(frame, 1, frame.length - 2), frame.length - 3);
        return crc[0] == frame[frame.length - 2] && crc[1] == frame[frame.length - 1];
    }

    public int GetC() {
        return _Buffer[1] & 0xFF;
    }

    public int GetM() {
        return _Buffer[2] & 0xFF;
    }

    /**
     * The RS-485 address, or null on a frame without one.
     */
    public Byte GetAddress() {
        return (GetC() & RS485) != 0 ? _Buffer[3] : null;
    }

    public byte[] GetData() {
        int lenAt = (GetC() & RS485) != 0 ? 4 : 3;
        int len = ((_Buffer[lenAt] & 0xFF) << 8) | (_Buffer[lenAt + 1] & 0xFF);
        return Arrays.copyOfRange(_Buffer, lenAt + 2, lenAt + 2 + len);
    }

    /**
     * The bytes to send; on an RS-485 connection the frame gets the flag and the address.
     */
    public byte[] ToBytes(boolean is485, byte address) {
        if (!is485 || (GetC() & RS485) != 0) {
            return _Buffer;
        }
        return Build(GetC(), GetM(), address, GetData());
    }

    /**
     * Whether this frame is the reply to (or an upload of) the given frame class.
     */
    public boolean Is(Class<?> frameClass) {
        if (frameClass == BaseFrame.class) {
            return true;
        }
        int[] code = Code(frameClass);
        return (GetC() & 0x0F) == code[0] && GetM() == code[1] && (GetC() & UPLOAD) == 0;
    }

    /**
     * Encodes a parameter string into DATA.
     */
    public static byte[] Encode(String param, int... fields) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int index = 0;
        for (String piece : param.split("[|&]")) {
            piece = piece.trim();
            if (piece.isEmpty()) {
                continue;
            }
            int comma = piece.indexOf(',');
            if (comma < 0) {
                int size = index < fields.length ? fields[index] : 1;
                index++;
                if (size == HEX) {
                    WriteHex(out, piece);
                } else {
                    long value = Long.parseLong(piece);
                    for (int i = size - 1; i >= 0; i--) {
                        out.write((int) (value >> (8 * i)));
                    }
                }
            } else {
                out.write(Integer.parseInt(piece.substring(0, comma).trim(), 16));
                WriteHex(out, piece.substring(comma + 1).trim());
            }
        }
        return out.toByteArray();
    }

    private static void WriteHex(ByteArrayOutputStream out, String hex) {
        byte[] value = Helper_String.hexStringToBytes(hex);
        if (value == null) {
            value = new byte[0];
        }
        out.write(value.length >> 8);
        out.write(value.length);
        out.write(value, 0, value.length);
    }

    /**
     * The result byte of a reply.
     */
    public int GetResult() {
        byte[] data = GetData();
        return data.length == 0 ? -1 : data[0] & 0xFF;
    }

    /**
     * The optional parameters (PID, 2-byte length, value) from data[from] on, in their order; a
     * value cut short by the end of data keeps what is there.
     */
    public static LinkedHashMap<Integer, byte[]> Params(byte[] data, int from) {
        LinkedHashMap<Integer, byte[]> rt = new LinkedHashMap<Integer, byte[]>();
        for (int i = from; i + 3 <= data.length; ) {
            int len = ((data[i + 1] & 0xFF) << 8) | (data[i + 2] & 0xFF);
            rt.put(data[i] & 0xFF, Arrays.copyOfRange(data, i + 3, Math.min(data.length, i + 3 + len)));
            i += 3 + len;
        }
        return rt;
    }

    /**
     * The value of the optional parameter pid in a reply (after the result byte), or null.
     */
    public byte[] GetParam(int pid) {
        return Params(GetData(), 1).get(pid);
    }

    /**
     * "&lt;code&gt;|&lt;text&gt;" for a failure, "0" for a plain success, and the returned
     * parameters as "k,v&amp;k,v" (k two hex digits, v hex) when there are any.
     */
    public String GetReturnData() {
        byte[] data = GetData();
        if (data.length == 0) {
            return "";
        }
        if (GetResult() != 0) {
            return Failure(GetResult());
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Integer, byte[]> param : Params(data, 1).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(Helper_String.PrintHexString((byte) (int) param.getKey())).append(',')
                    .append(Helper_String.PrintHexString(param.getValue()));
        }
        return sb.length() == 0 ? "0" : sb.toString();
    }

    /**
     * "&lt;code&gt;|&lt;text&gt;" in the language set by RFIDReader.SetAPILanguageType.
     */
    public static String Failure(int code) {
        String[] text = code < _Errors.length ? _Errors[code] : _Errors[0];
        return code + "|" + text[_Language == 0 ? 0 : 1];
    }
}

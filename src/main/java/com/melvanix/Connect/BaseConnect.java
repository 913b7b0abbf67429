package com.melvanix.Connect;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;
import com.melvanix.Interface.IAsynchronousMessage;
import com.melvanix.Models.Tag_Model;
import com.melvanix.Protocol.BaseFrame;
import com.melvanix.RFIDReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * A connection to a reader. It frames the received bytes, hands tag uploads to myLog and keeps
 * the replies for WaitResponse. A tag upload (C with 0x10, M 0x00) carries the EPC (2-byte
 * length, bytes), the PC (2 bytes), the antenna (1 byte), then one parameter for each thing the
 * read asked for: 02 TID, 03 user data, 04 reserved data, 09 EPC-area data, 07 RFMicron
 * temperature code and RSSI (2 bytes each; the user data of that read is the calibration block),
 * 08 EM, 12 CAB, 16 LTU sensor words, 18 G2V2 reply. M 0x01 says the read is finished.
 */
public abstract class BaseConnect {

    /**
     * Tag uploads and connection events go here.
     */
    public IAsynchronousMessage myLog;
    public boolean _Is485 = false;
    public byte __485Mac = 0;
    /**
     * 0 TCP, 1 serial, 2 USB HID, 3 TCP accepted by the server, 4 USB serial, 5 Bluetooth, 6 BLE.
     */
    public int _ConnectType = 0;

    private final static int DEFAULT_TIMEOUT = 2000;
    private final LinkedList<BaseFrame> _Replies = new LinkedList<BaseFrame>();
    private byte[] _Pending = new byte[0];
    protected volatile boolean _Closed = false;

    /**
     * Opens the link and starts receiving; false when it cannot be opened.
     */
    public abstract boolean OpenConnect();

    /**
     * Closes the link.
     */
    public abstract void CloseConnect();

    /**
     * Writes bytes to the reader.
     */
    protected abstract void Write(byte[] data) throws IOException;

    /**
     * The name that events carry.
     */
    protected abstract String Name();

    /**
     * Sends one frame; replies received before it are dropped.
     */
    public boolean SendSingleFrame(BaseFrame bf) {
        synchronized (_Replies) {
            _Replies.clear();
        }
        try {
            Write(bf.ToBytes(_Is485, __485Mac));
            return true;
        } catch (Exception ex) {
            MyLog.P("SendSingleFrame() " + ex.getMessage());
            return false;
        }
    }

    public <T extends BaseFrame> T WaitResponse(Class<T> frameClass) {
        return WaitResponse(frameClass, DEFAULT_TIMEOUT);
    }

    /**
     * The first reply received since the last send that belongs to frameClass (any reply for
     * BaseFrame), or null when timeout ms pass without one.
     */
    public <T extends BaseFrame> T WaitResponse(Class<T> frameClass, int timeout) {
        long end = System.currentTimeMillis() + timeout;
        synchronized (_Replies) {
            while (true) {
                Iterator<BaseFrame> it = _Replies.iterator();
                while (it.hasNext()) {
                    BaseFrame bf = it.next();
                    it.remove();
                    if (bf.Is(frameClass)) {
                        try {
                            return frameClass.getConstructor(byte[].class).newInstance((Object) bf._Buffer);
                        } catch (Exception ex) {
                            return null;
                        }
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                try {
                    _Replies.wait(left);
                } catch (InterruptedException ex) {
                    return null;
                }
            }
        }
    }

    /**
     * What a receive thread reads from.
     */
    protected interface Source {
        /**
         * Waits for bytes and puts them into buf; returns their count, or -1 when the link ends.
         */
        int Read(byte[] buf) throws IOException;
    }

    /**
     * Reads the stream on a thread of its own until it ends.
     */
    protected void StartReceive(final InputStream in) {
        StartReceive(new Source() {
            @Override
            public int Read(byte[] buf) throws IOException {
                return in.read(buf);
            }
        });
    }

    /**
     * Reads the source on a thread of its own until it ends, then calls Closed.
     */
    protected void StartReceive(final Source source) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buf = new byte[4096];
                try {
                    int n;
                    while ((n = source.Read(buf)) >= 0) {
                        Receive(buf, n);
                    }
                } catch (IOException ignored) {
                }
                Closed();
            }
        }, "Receive " + Name());
        t.setDaemon(true);
        t.start();
    }

    /**
     * Called when the link ends; tells myLog, with the ID under which RFIDReader.HP_CONNECT holds
     * this connection, unless the SDK closed it.
     */
    protected void Closed() {
        if (!_Closed) {
            _Closed = true;
            if (myLog != null) {
                String connID = Name();
                synchronized (RFIDReader.HP_CONNECT) {
                    for (Map.Entry<String, BaseConnect> entry : RFIDReader.HP_CONNECT.entrySet()) {
                        if (entry.getValue() == this) {
                            connID = entry.getKey();
                        }
                    }
                }
                myLog.PortClosing(connID);
            }
        }
    }

    /**
     * Takes received bytes, in any pieces, and handles each whole frame.
     */
    public synchronized void Receive(byte[] buf, int count) {
        byte[] all = Arrays.copyOf(_Pending, _Pending.length + count);
        System.arraycopy(buf, 0, all, _Pending.length, count);
        int start = 0;
        while (start < all.length) {
            if (all[start] != BaseFrame.HEAD) {
                start++;
                continue;
            }
            int len = BaseFrame.FrameLength(all, start, all.length);
            if (len == 0 || start + len > all.length) {
                break;
            }
            byte[] frame = Arrays.copyOfRange(all, start, start + len);
            if (BaseFrame.CheckCRC(frame)) {
                Handle(new BaseFrame(frame));
                start += len;
            } else {
                start++;
            }
        }
        _Pending = Arrays.copyOfRange(all, start, all.length);
    }

    private void Handle(BaseFrame bf) {
        Byte address = bf.GetAddress();
        if (_Is485 && (address == null || address != __485Mac)) {
            return;
        }
        if ((bf.GetC() & BaseFrame.UPLOAD) == 0) {
            synchronized (_Replies) {
                _Replies.add(bf);
                _Replies.notifyAll();
            }
        } else if (myLog != null) {
            try {
                if (bf.GetM() == 0x00) {
                    myLog.OutPutTags(DecodeTag(bf.GetData()));
                } else if (bf.GetM() == 0x01) {
                    myLog.OutPutTagsOver();
                }
            } catch (Exception ex) {
                MyLog.P("OutPutTags() " + ex.getMessage());
            }
        }
    }

    private static Tag_Model DecodeTag(byte[] data) {
        Tag_Model tag = new Tag_Model();
        int epcLen = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
        int i = 2;
        tag._EPC = Helper_String.PrintHexString(Arrays.copyOfRange(data, i, i + epcLen));
        i += epcLen;
        tag._PC = Helper_String.PrintHexString(Arrays.copyOfRange(data, i, i + 2));
        tag._ANT_NUM = data[i + 2] & 0xFF;
        i += 3;
        for (Map.Entry<Integer, byte[]> param : BaseFrame.Params(data, i).entrySet()) {
            String value = Helper_String.PrintHexString(param.getValue());
            switch (param.getKey()) {
                case 0x02:
                    tag._TID = value;
                    break;
                case 0x03:
                    tag._UserData = value;
                    break;
                case 0x04:
                    tag._ReserveData = value;
                    break;
                case 0x09:
                    tag._EpcData = value;
                    break;
                case 0x07:
                    tag._RFTemperatureData = value.substring(0, Math.min(4, value.length()));
                    tag._RFRSSIData = value.substring(Math.min(4, value.length()));
                    break;
                case 0x08:
                    tag._EMSensorData = value;
                    break;
                case 0x12:
                    tag._CABSensorData = value;
                    break;
                case 0x16:
                    tag._LTU32SensorData = value;
                    break;
                case 0x18:
                    tag._G2V2Data = value;
                    break;
                default:
                    break;
            }
        }
        if (!tag._RFTemperatureData.isEmpty()) {
            tag._RFCaliberateTemperatureData = tag._UserData;
        }
        return tag;
    }
}

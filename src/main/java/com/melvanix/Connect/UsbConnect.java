package com.melvanix.Connect;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * A USB HID connection to a reader: frames go out on the interface's OUT endpoint, replies come in
 * on its IN endpoint through UsbRequest.
 */
public class UsbConnect extends BaseConnect {

    private final static int TIMEOUT = 1000;
    private final UsbDevice _Device;
    private final UsbManager _Manager;
    private UsbDeviceConnection _Connection;
    private UsbInterface _Interface;
    private UsbEndpoint _In;
    private UsbEndpoint _Out;
    private UsbRequest _Request;

    public UsbConnect(UsbDevice device, UsbManager manager) {
        _Device = device;
        _Manager = manager;
        _ConnectType = 2;
    }

    @Override
    public boolean OpenConnect() {
        try {
            _Interface = _Device.getInterface(0);
            for (int i = 0; i < _Interface.getEndpointCount(); i++) {
                UsbEndpoint ep = _Interface.getEndpoint(i);
                if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                    _In = ep;
                } else {
                    _Out = ep;
                }
            }
            _Connection = _Manager.openDevice(_Device);
            if (_Connection == null || _In == null || _Out == null || !_Connection.claimInterface(_Interface, true)) {
                return false;
            }
            _Request = new UsbRequest();
            _Request.initialize(_Connection, _In);
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    ReadLoop();
                }
            }, "Receive " + Name());
            t.setDaemon(true);
            t.start();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Reads one report (the IN endpoint's packet size) at a time.
     */
    private void ReadLoop() {
        while (!_Closed) {
            ByteBuffer buffer = ByteBuffer.allocate(_In.getMaxPacketSize());
            if (!_Request.queue(buffer)) {
                break;
            }
            UsbRequest done = _Connection.requestWait();
            if (done == null) {
                break;
            }
            if (done == _Request && buffer.position() > 0) {
                Receive(Arrays.copyOf(buffer.array(), buffer.position()), buffer.position());
            }
        }
        Closed();
    }

    @Override
    public void CloseConnect() {
        _Closed = true;
        try {
            _Request.close();
            _Connection.releaseInterface(_Interface);
            _Connection.close();
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void Write(byte[] data) throws IOException {
        if (_Connection.bulkTransfer(_Out, data, data.length, TIMEOUT) < 0) {
            throw new IOException("bulkTransfer failed");
        }
    }

    @Override
    protected String Name() {
        return _Device.getDeviceName();
    }
}

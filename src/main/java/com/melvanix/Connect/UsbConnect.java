/*
 * Talks to a USB HID reader on the device's first interface. OpenConnect picks its IN and OUT
 * endpoints, opens and claims the device, and sets up one UsbRequest on the IN endpoint. The
 * receive thread loops on ReadReport, which queues that request and blocks in requestWait for one
 * report at a time. Write sends each frame by bulkTransfer on the OUT endpoint with a 1 s timeout.
 * CloseConnect sets _Closed, so the next ReadReport returns -1 and the thread ends without
 * reporting the close.
 */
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
                // Any endpoint that is not IN counts as OUT; when several share a direction, the
                // last one found is kept.
                if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                    _In = ep;
                } else {
                    _Out = ep;
                }
            }
            _Connection = _Manager.openDevice(_Device);
            // Fails when the device cannot be opened, an endpoint direction is missing or the
            // interface cannot be claimed; the true argument forces the claim away from a kernel
            // driver.
            if (_Connection == null || _In == null || _Out == null || !_Connection.claimInterface(_Interface, true)) {
                return false;
            }
            _Request = new UsbRequest();
            // The same request object is reused for every read.
            _Request.initialize(_Connection, _In);
            StartReceive(new Source() {
                @Override
                public int Read(byte[] buf) {
                    return ReadReport(buf);
                }
            });
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Reads one report (the IN endpoint's packet size) into buf; -1 when the connection ends.
     */
    private int ReadReport(byte[] buf) {
        // The buffer is limited to one packet, so a 64-byte endpoint fills at most bytes 0 to 63
        // of the receive thread's buffer.
        ByteBuffer buffer = ByteBuffer.wrap(buf, 0, _In.getMaxPacketSize());
        if (_Closed || !_Request.queue(buffer)) {
            return -1;
        }
        UsbRequest done = _Connection.requestWait();
        if (done == null) {
            return -1;
        }
        // The buffer position after completion is taken as the byte count; if requestWait returned
        // some other request, 0 bytes are passed on and the loop reads again.
        return done == _Request ? buffer.position() : 0;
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
        // A negative result means the transfer failed or timed out; the exception makes
        // SendSingleFrame return false.
        if (_Connection.bulkTransfer(_Out, data, data.length, TIMEOUT) < 0) {
            throw new IOException("bulkTransfer failed");
        }
    }

    @Override
    protected String Name() {
        return _Device.getDeviceName();
    }
}

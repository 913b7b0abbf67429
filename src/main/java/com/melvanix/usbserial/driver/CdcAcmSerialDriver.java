/*
 * Drives a USB CDC-ACM serial adapter through Android's USB host API, with exactly one port per
 * device. The port's open claims the CDC data interface, and the communications interface when
 * there is one. It then picks the bulk IN and OUT endpoints and prepares one reusable UsbRequest
 * on IN. setParameters, read and write all use the state open fills in, so open must come first.
 * close tears that state down, and after it read reports the port as closed.
 */
package com.melvanix.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * The driver of a USB CDC-ACM serial device: one port, its line set by SET_LINE_CODING, its bytes
 * moved on the data interface's bulk endpoints.
 */
public class CdcAcmSerialDriver implements UsbSerialDriver {

    /**
     * CDC class request code for SET_LINE_CODING, sent to the control interface by setParameters.
     */
    private final static int SET_LINE_CODING = 0x20;
    /**
     * bmRequestType 0x21: host to device, class request, interface recipient, the form
     * SET_LINE_CODING needs.
     */
    private final static int REQUEST_TYPE_CLASS_OUT = 0x21;

    private final UsbDevice _Device;
    /**
     * The single port is created with the driver, so getPorts hands back the same instance every
     * time.
     */
    private final UsbSerialPort _Port = new CdcAcmPort();

    public CdcAcmSerialDriver(UsbDevice device) {
        _Device = device;
    }

    @Override
    public UsbDevice getDevice() {
        return _Device;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        // An immutable one-element list: each device gets exactly one port here.
        return Collections.singletonList(_Port);
    }

    private class CdcAcmPort implements UsbSerialPort {

        /**
         * All of these are set by open; _Request is initialized on _In and reused for every read.
         */
        private UsbDeviceConnection _Connection;
        private UsbInterface _Control;
        private UsbInterface _Data;
        private UsbEndpoint _In;
        private UsbEndpoint _Out;
        private UsbRequest _Request;

        @Override
        public UsbSerialDriver getDriver() {
            return CdcAcmSerialDriver.this;
        }

        @Override
        public void open(UsbDeviceConnection connection) throws IOException {
            _Connection = connection;
            // Scans every interface; if several share a class, the last one found wins.
            for (int i = 0; i < _Device.getInterfaceCount(); i++) {
                UsbInterface one = _Device.getInterface(i);
                if (one.getInterfaceClass() == UsbConstants.USB_CLASS_COMM) {
                    _Control = one;
                } else if (one.getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA) {
                    _Data = one;
                }
            }
            // The data interface is required and is claimed with force, which detaches any kernel
            // driver holding it; if it is missing or the claim fails, open aborts.
            if (_Data == null || !_Connection.claimInterface(_Data, true)) {
                throw new IOException("no CDC data interface");
            }
            // The control interface is optional; without it, line-coding requests go to interface
            // index 0.
            if (_Control != null) {
                _Connection.claimInterface(_Control, true);
            }
            // Only bulk endpoints are kept, the last IN and the last OUT found; endpoints of other
            // types are skipped.
            for (int i = 0; i < _Data.getEndpointCount(); i++) {
                UsbEndpoint ep = _Data.getEndpoint(i);
                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                        _In = ep;
                    } else {
                        _Out = ep;
                    }
                }
            }
            if (_In == null || _Out == null) {
                throw new IOException("no bulk endpoints");
            }
            // One request bound to the IN endpoint, queued again on each read.
            _Request = new UsbRequest();
            _Request.initialize(_Connection, _In);
        }

        @Override
        public void close() throws IOException {
            // A null connection means the port was never opened or is already closed, so a second
            // close does nothing; the request is closed before the connection it was initialized
            // on.
            if (_Connection != null) {
                _Request.close();
                _Connection.releaseInterface(_Data);
                _Connection.close();
                _Connection = null;
            }
        }

        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            // Maps this interface's stop-bit values to the CDC format byte: 1 gives 0, 3 (1.5)
            // gives 1, 2 gives 2; any other value also becomes 0.
            int stop = stopBits == 3 ? 1 : stopBits == 2 ? 2 : 0;
            // Seven-byte line coding: the rate little-endian, then stop format, parity and data
            // bits. For example, 115200 = 0x0001C200 gives 00 C2 01 00, then 00 00 08 for 8N1.
            byte[] coding = {(byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24),
                    (byte) stop, (byte) parity, (byte) dataBits};
            // wIndex names the target interface: the control interface's number, or 0 when there
            // is none.
            int index = _Control != null ? _Control.getId() : 0;
            // A negative result means the transfer failed; this request always uses a fixed 1000
            // ms timeout.
            if (_Connection.controlTransfer(REQUEST_TYPE_CLASS_OUT, SET_LINE_CODING, 0, index, coding, coding.length, 1000) < 0) {
                throw new IOException("SET_LINE_CODING failed");
            }
        }

        /**
         * Reads at most one packet of the IN endpoint.
         */
        @Override
        public int read(byte[] dest, int timeout) throws IOException {
            // A local copy, so a concurrent close that nulls the field cannot change the
            // connection between the check and its use.
            UsbDeviceConnection connection = _Connection;
            if (connection == null) {
                throw new IOException("closed");
            }
            // The buffer is capped at one max packet: a 4096-byte dest on a 64-byte endpoint
            // receives at most 64 bytes.
            ByteBuffer buffer = ByteBuffer.wrap(dest, 0, Math.min(dest.length, _In.getMaxPacketSize()));
            if (!_Request.queue(buffer)) {
                throw new IOException("queue failed");
            }
            // Blocks until a queued request completes; a null result is taken as the connection
            // closing.
            UsbRequest done = connection.requestWait();
            if (done == null) {
                throw new IOException("closed");
            }
            // The buffer starts at position 0, so after completion its position is the count of
            // bytes received.
            return buffer.position();
        }

        @Override
        public void write(byte[] src, int timeout) throws IOException {
            // Sends the whole array in one bulk transfer; a negative result means failure.
            if (_Connection.bulkTransfer(_Out, src, src.length, timeout) < 0) {
                throw new IOException("bulkTransfer failed");
            }
        }
    }
}

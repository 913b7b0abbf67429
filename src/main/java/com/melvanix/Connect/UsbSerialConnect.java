/*
 * Opens a USB serial adapter's port at a fixed 115200 baud with 8 data bits, one stop bit and no
 * parity. It then runs BaseConnect's receive thread on the port's read call, and writes use a 1 s
 * timeout.
 */
package com.melvanix.Connect;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import com.melvanix.usbserial.driver.UsbSerialPort;

import java.io.IOException;

/**
 * A connection to a reader behind a USB serial adapter (or RS-485 on one).
 */
public class UsbSerialConnect extends BaseConnect {

    private final static int BAUD = 115200;
    private final static int TIMEOUT = 1000;
    private final UsbSerialPort _Port;
    private final UsbManager _Manager;

    public UsbSerialConnect(UsbSerialPort port, UsbManager manager) {
        _Port = port;
        _Manager = manager;
        _ConnectType = 4;
    }

    @Override
    public boolean OpenConnect() {
        try {
            // Returns false when the manager cannot open the adapter's USB device.
            UsbDeviceConnection connection = _Manager.openDevice(_Port.getDriver().getDevice());
            if (connection == null) {
                return false;
            }
            _Port.open(connection);
            _Port.setParameters(BAUD, 8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE);
            StartReceive(new Source() {
                @Override
                public int Read(byte[] buf) throws IOException {
                    // Checking _Closed first makes the next read after CloseConnect return -1,
                    // which ends the receive loop without reporting the close.
                    return _Closed ? -1 : _Port.read(buf, 0);
                }
            });
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public void CloseConnect() {
        _Closed = true;
        try {
            _Port.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    protected void Write(byte[] data) throws IOException {
        _Port.write(data, TIMEOUT);
    }

    @Override
    protected String Name() {
        // The adapter's USB device name is the connection's name.
        return _Port.getDriver().getDevice().getDeviceName();
    }
}

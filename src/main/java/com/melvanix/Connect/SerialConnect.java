/*
 * Opens a serial port by name with the given baud rate, 8 data bits, one stop bit and no parity.
 * It feeds the port's input stream to BaseConnect's receive thread, and Write fails unless the
 * port accepts every byte.
 */
package com.melvanix.Connect;

import com.fazecast.jSerialComm.SerialPort;

import java.io.IOException;

/**
 * A serial (or RS-485) connection to a reader, through jSerialComm.
 */
public class SerialConnect extends BaseConnect {

    private final String _PortName;
    private final int _Baud;
    private SerialPort _Port;

    public SerialConnect(String portName, int baud) {
        _PortName = portName;
        _Baud = baud;
        _ConnectType = 1;
    }

    @Override
    public boolean OpenConnect() {
        try {
            _Port = SerialPort.getCommPort(_PortName);
            _Port.setComPortParameters(_Baud, 8, SerialPort.ONE_STOP_BIT, SerialPort.NO_PARITY);
            // Semi-blocking with a 0 timeout makes a read wait until at least one byte arrives, so
            // the receive thread idles without polling.
            _Port.setComPortTimeouts(SerialPort.TIMEOUT_READ_SEMI_BLOCKING, 0, 0);
            if (!_Port.openPort()) {
                return false;
            }
            StartReceive(_Port.getInputStream());
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public void CloseConnect() {
        // Setting _Closed first keeps the receive thread, which ends when the port closes, from
        // reporting the close.
        _Closed = true;
        if (_Port != null) {
            _Port.closePort();
        }
    }

    @Override
    protected void Write(byte[] data) throws IOException {
        if (_Port.writeBytes(data, data.length) != data.length) {
            throw new IOException("write failed: " + _PortName);
        }
    }

    @Override
    protected String Name() {
        return _PortName;
    }
}

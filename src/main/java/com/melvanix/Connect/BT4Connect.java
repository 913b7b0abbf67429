/*
 * Carries reader frames over a Bluetooth RFCOMM socket. OpenConnect connects to the serial-port
 * service record and starts BaseConnect's receive thread on the socket's input stream, and Write
 * sends and flushes each frame. The receive thread calls Closed when the stream ends or fails.
 */
package com.melvanix.Connect;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

/**
 * A Bluetooth classic connection to a reader, on an RFCOMM socket to the serial-port service.
 */
public class BT4Connect extends BaseConnect {

    public final static UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private final BluetoothDevice _Device;
    private BluetoothSocket _Socket;

    public BT4Connect(BluetoothDevice device) {
        _Device = device;
        _ConnectType = 5;
    }

    @Override
    public boolean OpenConnect() {
        try {
            _Socket = _Device.createRfcommSocketToServiceRecord(SPP_UUID);
            // connect() blocks until the link is up or throws; any failure makes OpenConnect
            // return false.
            _Socket.connect();
            StartReceive(_Socket.getInputStream());
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public void CloseConnect() {
        // Setting _Closed before closing the socket stops the receive thread's call to Closed from
        // reporting this close to the app.
        _Closed = true;
        try {
            _Socket.close();
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void Write(byte[] data) throws IOException {
        _Socket.getOutputStream().write(data);
        _Socket.getOutputStream().flush();
    }

    @Override
    protected String Name() {
        // The device's Bluetooth address is the connection's name.
        return _Device.getAddress();
    }
}

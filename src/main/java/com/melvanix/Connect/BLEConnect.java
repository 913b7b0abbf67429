/*
 * Carries reader frames over BLE GATT. OpenConnect starts connectGatt and waits up to 10 s while
 * the callback discovers services, finds the service's notify and write characteristics, turns
 * notifications on and releases _Ready. Notifications go straight into Receive, which rebuilds
 * frames from however the reply was split. Write sends a frame as 20-byte pieces in turn, each
 * waiting on _Written for onCharacteristicWrite. A disconnect reported by the stack calls Closed,
 * which tells the app unless CloseConnect ran first.
 */
package com.melvanix.Connect;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * A BLE connection to a reader: frames are written to the reader service's write characteristic
 * in pieces of 20 bytes, and its notify characteristic brings the replies.
 */
public class BLEConnect extends BaseConnect {

    public final static UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public final static UUID NOTIFY_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public final static UUID WRITE_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    /**
     * The standard Bluetooth client characteristic configuration descriptor; writing the enable
     * value to it on the notify characteristic lets the reader push notifications.
     */
    public final static UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private final static int OPEN_TIMEOUT = 10000;
    /**
     * Bytes per characteristic write, so a 45-byte frame goes out as pieces of 20, 20 and 5 bytes.
     */
    private final static int PIECE = 20;

    private final Context _Context;
    private final BluetoothDevice _Device;
    /**
     * Returned by Name, so it is the ID in the receive thread's name and in a closing event when
     * HP_CONNECT holds this connection under no other key.
     */
    private final String _Key;
    private BluetoothGatt _Gatt;
    private BluetoothGattCharacteristic _Write;
    /**
     * Released once, when discovery finds the service and both characteristics; OpenConnect waits
     * on it, so without them open fails when the wait times out.
     */
    private final CountDownLatch _Ready = new CountDownLatch(1);
    /**
     * Gets one permit per completed characteristic write; Write drains it before each piece so
     * that only that piece's callback ends its wait.
     */
    private final Semaphore _Written = new Semaphore(0);

    public BLEConnect(Context context, BluetoothDevice device, String key) {
        _Context = context;
        _Device = device;
        _Key = key;
        // 6 marks BLE in BaseConnect's list of connection types.
        _ConnectType = 6;
    }

    private final BluetoothGattCallback _Callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Characteristics can only be looked up after discovery, which continues in
                // onServicesDiscovered.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Closed();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattService service = gatt.getService(SERVICE_UUID);
            // Returning here, or at either missing characteristic below, never releases _Ready, so
            // OpenConnect returns false when its wait ends.
            if (service == null) {
                return;
            }
            BluetoothGattCharacteristic notify = service.getCharacteristic(NOTIFY_UUID);
            _Write = service.getCharacteristic(WRITE_UUID);
            if (notify == null || _Write == null) {
                return;
            }
            gatt.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor cccd = notify.getDescriptor(CCCD_UUID);
            if (cccd != null) {
                cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                // The descriptor write completes asynchronously; _Ready is released right after it
                // is queued, without waiting for its callback.
                gatt.writeDescriptor(cccd);
            }
            _Ready.countDown();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            if (value != null) {
                // A notification may hold part of a frame or several frames; Receive keeps
                // leftover bytes until a frame is whole.
                Receive(value, value.length);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            _Written.release();
        }
    };

    @Override
    public boolean OpenConnect() {
        try {
            _Gatt = _Device.connectGatt(_Context, false, _Callback);
            // True only when connectGatt gave a handle and discovery released _Ready within 10 s;
            // an interrupt or any other exception gives false.
            return _Gatt != null && _Ready.await(OPEN_TIMEOUT, TimeUnit.MILLISECONDS);
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public void CloseConnect() {
        // Set before disconnecting so the disconnect callback's call to Closed does not report
        // this close to the app.
        _Closed = true;
        if (_Gatt != null) {
            _Gatt.disconnect();
            _Gatt.close();
        }
    }

    @Override
    protected synchronized void Write(byte[] data) throws IOException {
        for (int i = 0; i < data.length; i += PIECE) {
            // Math.min cuts the last piece short: with 45 bytes, i = 40 copies bytes 40 to 44.
            _Write.setValue(Arrays.copyOfRange(data, i, Math.min(data.length, i + PIECE)));
            _Written.drainPermits();
            if (!_Gatt.writeCharacteristic(_Write)) {
                throw new IOException("writeCharacteristic failed");
            }
            try {
                // Waits up to 1 s for this piece's write callback; the loop moves on to the next
                // piece whether or not the callback came.
                _Written.tryAcquire(1000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException ex) {
                throw new IOException(ex);
            }
        }
    }

    @Override
    protected String Name() {
        return _Key;
    }
}

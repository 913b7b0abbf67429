/*
 * Drives the SDK's Bluetooth classic and BLE paths against Robolectric's shadow adapter, with a
 * ReaderStandIn answering the protocol. The classic test bonds a named device and attaches the
 * reader to the RFCOMM socket streams. The BLE test feeds a scan result, then installs a GATT
 * connection interceptor, Join, that builds the reader's service and bridges characteristic writes
 * and notifications to the reader. After each test, tearDown closes every SDK connection before
 * the reader.
 */
package com.melvanix;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.melvanix.Connect.BLEConnect;
import com.melvanix.Connect.BT4Connect;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.ReaderStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bluetooth classic and BLE readers, on Robolectric's Bluetooth, with the stand-in behind the socket or GATT. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {

    /**
     * The same adapter object RFIDReader holds, so shadow settings made here reach the SDK.
     */
    private final BluetoothAdapter adapter = RFIDReader.bluetoothAdapter;
    private final ReaderStandIn reader = new ReaderStandIn();

    @After
    public void tearDown() {
        // SDK connections are closed first, then the reader, so no test leaves a live link for the
        // next.
        RFIDReader.CloseAllConnect();
        reader.Close();
    }

    @Test
    public void classicReaderConnects() throws Exception {
        assertTrue(RFIDReader.isSupportBluetooth());
        RFIDReader.OpenBluetooth();
        assertTrue(adapter.isEnabled());
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("RFID Reader");
        // With only this device bonded, the name list below holds just its name.
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(BT4Connect.SPP_UUID);
        // The reader takes what the SDK writes from the socket's output sink and writes its
        // replies into the socket's input feeder.
        reader.Serve(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder());

        assertEquals(Arrays.asList("RFID Reader"), RFIDReader.GetBT4DeviceStrList());
        // A name that matches no bonded device does not connect.
        assertFalse(RFIDReader.CreateBT4Conn("Other", null));
        Collector app = new Collector();
        // The device name is the connection ID used by the getters and reported in the close
        // event.
        assertTrue(RFIDReader.CreateBT4Conn("RFID Reader", app));
        assertEquals("RS20261216001", RFIDReader.GetSerialNum("RFID Reader"));
        // the reader ends the link: the app is told the ID it connected under
        reader.Close();
        // Polls up to 50 × 20 ms = 1 s for the close event, which arrives on another thread.
        for (int i = 0; i < 50 && app.events.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(Arrays.asList("close RFID Reader"), app.events);
        // Closing Bluetooth turns the adapter off.
        RFIDReader.CloseBluetooth();
        assertFalse(adapter.isEnabled());
    }

    @Test
    public void bleReaderIsFoundAndConnects() throws Exception {
        // On the BLE path, the adapter is enabled directly and handed to the SDK with an
        // application context.
        adapter.enable();
        RFIDReader.setAdapter(RuntimeEnvironment.getApplication(), adapter);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(device).setName("BLE Reader");

        List<ScanResult> found = new CopyOnWriteArrayList<>();
        ScanCallback callback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                found.add(result);
            }
        };
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        // The shadow scanner delivers this result, with RSSI -40, to any scan started on it.
        scanner.addScanResult(new ScanResult(device, null, -40, 0));
        // Searches for up to 5000 ms and reports results to callback; the loop below waits up to 1
        // s for the first one.
        RFIDReader.searchDevice(5000, callback);
        for (int i = 0; i < 50 && found.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(device, found.get(0).getDevice());
        RFIDReader.stopSearchDevice();
        // Stopping the search unregisters the callback from the scanner.
        assertTrue(scanner.getScanCallbacks().isEmpty());

        HashMap<String, BluetoothDevice> devices = new HashMap<>();
        devices.put(device.getAddress(), device);
        // BLE entries are formatted "name|address".
        assertEquals(Arrays.asList("BLE Reader|00:11:22:33:44:66"), RFIDReader.GetBleDeviceStrList(devices));
        // When the SDK connects GATT to this device, Join runs and plays the reader's side.
        shadowOf(device).setGattConnectionInterceptor(this::Join);
        // BLE connections are keyed by the device address.
        assertTrue(RFIDReader.CreateBLEConn(device.getAddress(), null));
        assertEquals("01,1E&02,1E&03,1E&04,1E", RFIDReader.GetPower(device.getAddress()));
    }

    /** The reader's side of a GATT connection: its service, the writes it receives, the notifications it sends. */
    private void Join(BluetoothGatt gatt) {
        // The UUIDs are taken from BLEConnect; the notify characteristic carries a CCCD descriptor
        // so notifications can be enabled on it.
        BluetoothGattService service = new BluetoothGattService(BLEConnect.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(BLEConnect.NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(BLEConnect.CCCD_UUID, BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(BLEConnect.WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        // Registered as discoverable so the SDK's service discovery finds it.
        shadow.addDiscoverableService(service);
        // The SDK's callback is saved before it is replaced below, so events can still be passed
        // on to it.
        BluetoothGattCallback app = shadow.getGattCallback();
        // The reader's input stream is empty because requests reach it through session.Feed; its
        // output becomes notifications.
        ReaderStandIn.Session session = reader.Serve(new java.io.ByteArrayInputStream(new byte[0]), new OutputStream() {
            @Override
            public void write(int b) {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public synchronized void write(byte[] b, int off, int len) {
                notify.setValue(Arrays.copyOfRange(b, off, off + len));
                app.onCharacteristicChanged(gatt, notify);
            }
        });
        // The wrapper forwards connection and discovery events unchanged; for writes it also
        // passes the written bytes to the reader.
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // The value is taken before the SDK's callback runs, so the bytes fed are the ones
                // just written even if that callback sets a new value on the characteristic.
                byte[] value = c.getValue();
                app.onCharacteristicWrite(g, c, status);
                session.Feed(value, value.length);
            }
        });
        // Starts the connection, which drives the state-change callback through the wrapper.
        gatt.connect();
    }
}

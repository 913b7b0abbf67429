package com.melvanix;

import android.content.Context;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import stubs.ReaderStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** USB HID and USB serial readers, on Robolectric's USB host, with the stand-in behind the device connection. */
@RunWith(RobolectricTestRunner.class)
public class UsbTest {

    /**
     * The SDK's list strings carry these paths with VID and PID in hex: 8481 is 0x2121 and 34355
     * is 0x8633, giving "VID_2121 PID_8633".
     */
    private static final String HID = "/dev/bus/usb/001/002";
    private static final String CDC = "/dev/bus/usb/001/003";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The Robolectric-backed manager; setUp registers devices on its shadow, and the wrapper below
     * delegates to it.
     */
    private final UsbManager real = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    private final ReaderStandIn reader = new ReaderStandIn();

    /** The app's UsbManager; each device it opens is joined to the reader stand-in. */
    private final UsbManager manager = new UsbManager(context, null) {
        @Override
        public HashMap<String, UsbDevice> getDeviceList() {
            return real.getDeviceList();
        }

        @Override
        public boolean hasPermission(UsbDevice device) {
            return real.hasPermission(device);
        }

        @Override
        public UsbDeviceConnection openDevice(UsbDevice device) {
            UsbDeviceConnection connection = real.openDevice(device);
            Join(shadowOf(connection));
            return connection;
        }
    };

    /**
     * The device's side: what the app sends goes to the stand-in (the shadow makes its pipe anew at
     * each claimInterface, so it is looked up at each read); frames out of the stand-in go in as
     * whole 64-byte packets, zero-padded.
     */
    private void Join(ShadowUsbDeviceConnection device) {
        BlockingQueue<byte[]> in = new LinkedBlockingQueue<>();
        reader.Serve(new InputStream() {
            @Override
            public int read() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                while (true) {
                    try {
                        InputStream out = device.getOutgoingDataStream();
                        int n = out.available();
                        if (n > 0) {
                            // Reading no more than available() keeps the call from blocking on the
                            // shadow's pipe, so the loop can keep looking the pipe up again.
                            return out.read(b, off, Math.min(n, len));
                        }
                    } catch (NullPointerException notClaimedYet) {
                    }
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException ex) {
                        return -1;
                    }
                }
            }
        }, new OutputStream() {
            @Override
            public void write(int b) {
                // A single byte goes through the array write, so it too becomes one whole
                // zero-padded packet.
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                // The length rounds up to whole 64-byte packets: a 20-byte frame gives
                // (20+63)/64*64 = 64 bytes, the last 44 of them zeros from copyOfRange, and a
                // 70-byte frame gives 128.
                in.add(Arrays.copyOfRange(b, off, off + (len + 63) / 64 * 64));
            }
        });
        Thread t = new Thread(() -> {
            try {
                while (true) {
                    device.writeIncomingData(in.take());
                }
            } catch (InterruptedException ignored) {
            }
        });
        // A daemon thread, so this loop, which nothing interrupts, cannot keep the JVM alive after
        // the tests.
        t.setDaemon(true);
        t.start();
    }

    private static UsbDevice Device(String name, int vid, int pid, UsbInterface... interfaces) {
        UsbConfiguration configuration = new UsbConfiguration(1, "", 0x80, 50);
        configuration.setInterfaces(interfaces);
        // The serial number the device reports is its own path name.
        return new UsbDevice.Builder(name, vid, pid, 0, 0, 0, "maker", "reader", "1.0",
                new UsbConfiguration[]{configuration}, null, false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return name;
                    }
                });
    }

    private static UsbInterface Interface(int id, int usbClass, int type) {
        UsbInterface one = new UsbInterface(id, 0, "", usbClass, 0, 0);
        // One IN endpoint (0x81 + id, bit 7 set) and one OUT endpoint (0x01 + id), both with
        // 64-byte packets; type 3 is interrupt and type 2 is bulk in USB terms.
        one.setEndpoints(new UsbEndpoint[]{new UsbEndpoint(0x81 + id, type, 64, 1), new UsbEndpoint(0x01 + id, type, 64, 1)});
        return one;
    }

    @Before
    public void setUp() {
        // Class 3 is HID; the final true grants permission up front, so the permission calls in
        // the tests succeed without a dialog.
        shadowOf(real).addOrUpdateUsbDevice(Device(HID, 8481, 34355, Interface(0, 3, 3)), true);
        // A CDC device: a communications interface (class 2) plus a data interface (class 0x0A)
        // with bulk endpoints.
        shadowOf(real).addOrUpdateUsbDevice(Device(CDC, 0x0483, 0x5740, Interface(0, 2, 3), Interface(1, 0x0A, 2)), true);
        // Also a HID-class device, but with VID 0x1234 and PID 0x5678; the HID list asserted below
        // must still hold only the first device.
        shadowOf(real).addOrUpdateUsbDevice(Device("/dev/bus/usb/001/009", 0x1234, 0x5678, Interface(0, 3, 3)), true);
    }

    @After
    public void tearDown() {
        RFIDReader.CloseAllConnect();
        reader.Close();
    }

    @Test
    public void hidReaderConnects() {
        List<String> names = RFIDReader.GetUsbHIDDeviceStrList(RFIDReader.GetUSBHIDList(manager));
        assertEquals(Arrays.asList("{" + HID + "#VID_2121 PID_8633}"), names);
        assertTrue(RFIDReader.GetUsbHIDPermission(context, names.get(0)));
        assertTrue(RFIDReader.CreateUsbConn(names.get(0), null));
        assertEquals("RS20261216001", RFIDReader.GetSerialNum(names.get(0)));
    }

    @Test
    public void usbSerialReaderConnects() {
        List<String> names = RFIDReader.GetUsbSerialDeviceStrList(RFIDReader.GetUSBSerialList(manager));
        assertEquals(Arrays.asList("{" + CDC + "#VID_0483 PID_5740}"), names);
        assertTrue(RFIDReader.GetUsbSerialPermission(context, names.get(0)));
        assertTrue(RFIDReader.CreateUsbSerialConn(names.get(0), null));
        assertEquals("01,1E&02,1E&03,1E&04,1E", RFIDReader.GetPower(names.get(0)));
        RFIDReader.CloseConn(names.get(0));

        reader.address = 205;
        String id = "205:" + names.get(0);
        assertTrue(RFIDReader.CreateUsb485Conn(id, null));
        assertEquals("RS20261216001", RFIDReader.GetSerialNum(id));
    }
}

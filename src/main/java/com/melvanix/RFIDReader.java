/*
 * Static entry point that connects to readers and sends them commands. It opens links over TCP,
 * serial, 485 over serial or USB-serial, USB HID, classic Bluetooth and BLE, and stores each one
 * in HP_CONNECT under the exact parameter string used to create it. Each command builds one
 * request frame, sends it on the stored link and waits for a response of the same frame class. The
 * discovery methods fill parallel static lists of devices and display strings, and the later
 * permission and Create calls find a device by the index of its display string, so discovery must
 * run first and the lists must not be rebuilt in between. Firmware upload chains a start packet,
 * 256-byte data packets and a closing packet.
 */
package com.melvanix;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.SystemClock;
import android.util.Log;

import com.melvanix.Connect.BLEConnect;
import com.melvanix.Connect.BT4Connect;
import com.melvanix.Connect.BaseConnect;
import com.melvanix.Connect.Listener;
import com.melvanix.Connect.SerialConnect;
import com.melvanix.Connect.TcpConnect;
import com.melvanix.Connect.UsbConnect;
import com.melvanix.Connect.UsbSerialConnect;
import com.melvanix.Helper.Helper_HexDump;
import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;
import com.melvanix.Interface.IAsynchronousMessage;
import com.melvanix.Interface.ISearchDevice;
import com.melvanix.Protocol.BaseFrame;
import com.melvanix.Protocol.Frame_0001_09;
import com.melvanix.Protocol.Frame_0001_1E;
import com.melvanix.Protocol.Frame_0001_52;
import com.melvanix.Protocol.Frame_0001_53;
import com.melvanix.Protocol.Frame_0010_00;
import com.melvanix.Protocol.Frame_0010_01;
import com.melvanix.Protocol.Frame_0010_02;
import com.melvanix.Protocol.Frame_0010_03;
import com.melvanix.Protocol.Frame_0010_04;
import com.melvanix.Protocol.Frame_0010_09;
import com.melvanix.Protocol.Frame_0010_0B;
import com.melvanix.Protocol.Frame_0010_0C;
import com.melvanix.Protocol.Frame_0010_10;
import com.melvanix.Protocol.Frame_0010_11;
import com.melvanix.Protocol.Frame_0010_12;
import com.melvanix.Protocol.Frame_0010_13;
import com.melvanix.Protocol.Frame_0010_14;
import com.melvanix.Protocol.Frame_0010_2F;
import com.melvanix.Protocol.Frame_0010_40;
import com.melvanix.Protocol.Frame_0010_41;
import com.melvanix.Protocol.Frame_0010_42;
import com.melvanix.Protocol.Frame_0010_43;
import com.melvanix.Protocol.Frame_0010_50;
import com.melvanix.Protocol.Frame_0010_51;
import com.melvanix.Protocol.Frame_0010_52;
import com.melvanix.Protocol.Frame_0010_53;
import com.melvanix.Protocol.Frame_0010_E0;
import com.melvanix.Protocol.Frame_0010_E1;
import com.melvanix.Protocol.Frame_0010_FF;
import com.melvanix.Protocol.Frame_0100_01;
import com.melvanix.Protocol.Frame_0101_00;
import com.melvanix.Protocol.Frame_0101_05;
import com.melvanix.usbserial.driver.UsbSerialDriver;
import com.melvanix.usbserial.driver.UsbSerialPort;
import com.melvanix.usbserial.driver.UsbSerialProber;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All state is static and shared by every caller. HP_CONNECT is locked only in
 * setAsynchronousMessage and CloseConn, and in CloseAllConnect, while the Create and command
 * methods read and write it without that lock.
 */
public class RFIDReader {

    private final static String TAG = "RFIDReader";

    /**
     * The permission PendingIntent and the receiver's IntentFilter in GetUsbPermission both use
     * this action string, and the receiver only reacts to broadcasts carrying it, so both uses
     * must stay identical.
     */
    private final static String ACTION_USB_PERMISSION = "com.hopeland.rfid.USB_PERMISSION";

    //region string
    private final static String _UpdateFilePath = "/data/app/R2000_D2_4S4B.bin";
    /**
     * Default reply of the settings and status getters when WaitResponse gives null. The tag
     * operations default to an empty string instead, so callers must handle both forms of "no
     * reply".
     */
    private final static String _GetError = "Failed to get!";
    //endregion string

    private static Context context;

    /**
     * Set only by setAdapter. The static bluetoothAdapter further down is a separate field taken
     * from getDefaultAdapter, and it is the one used for enabling, disabling and listing bonded
     * devices.
     */
    private static BluetoothAdapter mBluetoothAdapter;
    /**
     * Used by searchDevice and stopSearchDevice and null until setAdapter runs. A scan started
     * before that throws inside the scan thread, and the exception is swallowed there.
     */
    private static BluetoothLeScanner leScanner;

    /**
     * Must run before searchDevice, stopSearchDevice and CreateBLEConn, because it stores the
     * context that BLEConnect receives and fetches the LE scanner from the given adapter. A null
     * adapter throws NullPointerException here.
     */
    public static void setAdapter(Context clientContext, BluetoothAdapter adapter) {
        context = clientContext;
        mBluetoothAdapter = adapter;
        leScanner = mBluetoothAdapter.getBluetoothLeScanner();

    }


    public static String GetVER() {
        return "4.23";
    }


    //region 连接

    public static Listener LISTENER = null;
    /**
     * 是否随主监听开关而关闭子连接线程（true开，false关）
     */
    public static Boolean ISCLOSE_LISTENER_CHILD_CONNECT = true;


    /**
     * 已建立的连接
     */
    public static HashMap<String, BaseConnect> HP_CONNECT = new HashMap<>();
    /**
     * 最大连接数
     */
    public static int MAX_CONNCET_COUNT = 200;

    /**
     * 创建TCP连接，成功：true 失败：false
     *
     * @param tcpParam 连接参数：示例（"192.168.0.1:8080"）
     * @return
     */
    public static boolean CreateTcpConn(String tcpParam, IAsynchronousMessage log) {
        // Steps shared by every Create method: reject an ID already in HP_CONNECT, reject when the
        // table already holds MAX_CONNCET_COUNT (200) entries, open the link, register it, then
        // keep it only if CheckConnect succeeds. Any exception ends in false.
        try {
            //如果连接ID已存在
            if (HP_CONNECT.containsKey(tcpParam)) {
                return false;
            }
            //如果连接数达到最大
            if (HP_CONNECT.size() >= MAX_CONNCET_COUNT) {
                return false;
            }
            int address = tcpParam.lastIndexOf(":");
            String ip = tcpParam.substring(0, address);
            String port = tcpParam.substring(address + 1, tcpParam.length());

            BaseConnect bc = new TcpConnect(ip, Integer.parseInt(port));
            bc.myLog = log;
            // A failed open returns before registration, so HP_CONNECT never holds a link whose
            // open failed.
            if (!bc.OpenConnect()) {
                return false;
            }

            // The entry is registered before the check, and CloseConn removes it again when the
            // check fails, so no entry for tcpParam remains after a false result.
            HP_CONNECT.put(tcpParam, bc);
            if (CheckConnect(tcpParam)) {
                return true;
            } else {
                CloseConn(tcpParam);
                return false;
            }

        } catch (Exception ex) {
            return false;
        }
    }


    /**
     * 创建串口连接，成功：true 失败：false
     *
     * @param serialParam 连接参数：示例（"COM3:115200"）
     * @return
     */
    public static boolean CreateSerialConn(String serialParam, IAsynchronousMessage log) {
        try {
            //如果连接ID已存在
            if (HP_CONNECT.containsKey(serialParam)) {
                return false;
            }
            //如果连接数达到最大
            if (HP_CONNECT.size() >= MAX_CONNCET_COUNT) {
                return false;
            }
            // Expects exactly "name:baud"; for example "COM3:115200" gives port "COM3" and baud
            // 115200. A missing baud raises ArrayIndexOutOfBoundsException and a non-numeric one
            // NumberFormatException, and the catch turns both into false.
            String[] params = serialParam.split(":");

            SerialConnect bc = new SerialConnect(params[0], Integer.valueOf(params[1]));
            bc.myLog = log;
            if (!bc.OpenConnect()) {
                return false;
            }
            HP_CONNECT.put(serialParam, bc);
            if (CheckConnect(serialParam)) {
                return true;
            } else {
                CloseConn(serialParam);
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }


    /**
     * @param _485Param 连接参数：示例（"205:COM1:38400"）
     * @return
     */
    public static boolean Create485Conn(String _485Param, IAsynchronousMessage log) {
        try {
            //如果连接ID已存在
            if (HP_CONNECT.containsKey(_485Param)) {
                return false;
            }
            //如果连接数达到最大
            if (HP_CONNECT.size() >= MAX_CONNCET_COUNT) {
                return false;
            }
            // Format is "address:port:baud". The address goes into __485Mac and _Is485 marks the
            // link before it opens, so the link is already in 485 mode for CheckConnect.
            String[] params = _485Param.split(":");

            BaseConnect bc = new SerialConnect(params[1], Integer.valueOf(params[2]));
            bc.myLog = log;
            bc._Is485 = true;

            // The address is stored as a signed byte. Values above 127 are shifted down by 256, so
            // "205" becomes -51, which has the same eight bits as 205. Values from 0 to 127 go
            // through Byte.parseByte unchanged.
            if (Integer.valueOf(params[0]) > 127) {
                bc.__485Mac = (byte) (Integer.parseInt(params[0]) - 256);
            } else {
                bc.__485Mac = Byte.parseByte(params[0]);
            }
            if (!bc.OpenConnect()) {
                return false;
            }
            HP_CONNECT.put(_485Param, bc);
            if (CheckConnect(_485Param)) {
                return true;
            } else {
                CloseConn(_485Param);
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }


    /**
     * 已连接的USBSerial设备
     */
    private final static List<UsbSerialPort> UsbSerialDeviceList = new ArrayList<UsbSerialPort>();
    /**
     * 已连接USBSerial设备的名称
     */
    private final static List<String> UsbSerialDevicelistStr = new ArrayList<String>();
    /**
     * 已连接的USBHID设备
     */
    private final static List<UsbDevice> UsbHidDeviceList = new ArrayList<UsbDevice>();
    /**
     * 已连接USBHID设备的名称
     */
    private final static List<String> UsbHidDevicelistStr = new ArrayList<String>();
    /**
     * USB管理类
     */
    private static UsbManager usbManager = null;


    /**
     * 获取上下文JAVA中的安卓管理器
     *
     * @param mUsbManager
     * @return 返回串口连接list（供发现串口设备后调用）
     */
    public static List<UsbSerialPort> GetUSBSerialList(UsbManager mUsbManager) {
        // Clears and refills the same static list object on every call, so a reference returned
        // earlier changes as well. If an exception is caught partway, the partial list is returned
        // as is.
        UsbSerialDeviceList.clear();
        try {
            // Saved for the later Create and permission calls, which read this field instead of
            // taking a manager. GetUsbPermission dereferences it, so one of the two discovery
            // methods must run before any permission request.
            usbManager = mUsbManager;
            // Blocks the calling thread for one second before probing, so every discovery call
            // takes at least that long.
            SystemClock.sleep(1000);
            final List<UsbSerialDriver> drivers = UsbSerialProber.getDefaultProber().findAllDrivers(mUsbManager);
            for (final UsbSerialDriver driver : drivers) {
                // Every port of every driver found is added in driver order, so an adapter with
                // several ports yields one entry per port.
                final List<UsbSerialPort> ports = driver.getPorts();
                UsbSerialDeviceList.addAll(ports);
            }
        } catch (Exception ex) {

        }
        return UsbSerialDeviceList;
    }

    /**
     * 通过获取到的串口连接list转成名称list（供界面显示给用户选择）
     *
     * @param portList
     * @return 返回串口连接名称list
     */
    public static List<String> GetUsbSerialDeviceStrList(List<UsbSerialPort> portList) {
        // Builds one display string per port, in the same order as portList.
        // GetUsbSerialPermission, CreateUsbSerialConn and CreateUsb485Conn map a string's index
        // back into UsbSerialDeviceList, so portList must be that list, unchanged since
        // GetUSBSerialList.
        UsbSerialDevicelistStr.clear();
        try {
            for (UsbSerialPort port : portList) {
                UsbSerialDriver driver = port.getDriver();
                UsbDevice device = driver.getDevice();
                // The IDs are cast to short before formatting, which keeps their low 16 bits. The
                // result has the form "{deviceName#VID_x PID_y}" and later serves as the
                // connection ID.
                String title = String.format("VID_%s PID_%s",
                        Helper_HexDump.toHexString((short) device.getVendorId()),
                        Helper_HexDump.toHexString((short) device.getProductId()));
                String name = device.getDeviceName();
                String usbStr = "{" + name + "#" + title + "}";
                UsbSerialDevicelistStr.add(usbStr);
            }
        } catch (Exception ignored) {
        }
        return UsbSerialDevicelistStr;
    }


    /**
     * 获取上下文JAVA中的安卓管理器
     *
     * @param mUsbManager
     * @return 返回USB连接list（供发现USB设备后调用）
     */
    public static List<UsbDevice> GetUSBHIDList(UsbManager mUsbManager) {
        // A device is kept only when both its vendor ID and product ID match one of the three
        // listed pairs; every other attached device is left out of the HID list.
        UsbHidDeviceList.clear();
        try {
            usbManager = mUsbManager;
            SystemClock.sleep(1000);
            for (UsbDevice usbDevice : usbManager.getDeviceList().values()) {
                int vendorId = usbDevice.getVendorId();
                int productid = usbDevice.getProductId();
                if (vendorId == 8481 && productid == 34355) {
                    UsbHidDeviceList.add(usbDevice);

                } else if (vendorId == 3725 && productid == 8221) {
                    UsbHidDeviceList.add(usbDevice);
                } else if (vendorId == 6790 && productid == 58409) {
                    UsbHidDeviceList.add(usbDevice);
                }
            }
        } catch (Exception ex) {

        }
        return UsbHidDeviceList;
    }

    /**
     * 通过获取到的USB连接list获取USB名称list（供界面显示给用户选择）
     *
     * @param portList
     * @return 返回USB名称list
     */
    public static List<String> GetUsbHIDDeviceStrList(List<UsbDevice> portList) {
        // Same format and ordering rule as GetUsbSerialDeviceStrList, here for HID devices.
        // GetUsbHIDPermission and CreateUsbConn use the string's index into UsbHidDeviceList, so
        // portList must be the list returned by GetUSBHIDList.
        UsbHidDevicelistStr.clear();
        try {
            for (UsbDevice device : portList) {
                String title = String.format("VID_%s PID_%s",
                        Helper_HexDump.toHexString((short) device.getVendorId()),
                        Helper_HexDump.toHexString((short) device.getProductId()));
                String name = device.getDeviceName();
                String usbStr = "{" + name + "#" + title + "}";
                UsbHidDevicelistStr.add(usbStr);
            }
        } catch (Exception ignored) {
        }
        return UsbHidDevicelistStr;
    }

    /**
     * 请求USB权限，成功：true 失败：false
     *
     * @param context
     * @param usbDevice
     * @return
     */
    public static boolean GetUsbPermission(Context context, UsbDevice usbDevice) {
        // Blocks until the user answers or 60 seconds pass; the receiver writes the result into
        // reqsuccess and wakes the waiting thread through lock. The one-element array is needed
        // because the anonymous receiver can only capture effectively final locals, yet it must
        // hand a value back.
        final Object lock = new Object();
        final boolean[] reqsuccess = {false};
        BroadcastReceiver mUsbPermissionActionReceiver = new BroadcastReceiver() {
            // A receiver registered without a handler runs on the main thread, so GetUsbPermission
            // must be called from another thread. Called on the main thread, it blocks the
            // delivery and returns false after the full 60-second wait.
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (ACTION_USB_PERMISSION.equals(action)) {
                    // Unregisters itself on the first matching broadcast, so each registration
                    // serves exactly one answer.
                    context.unregisterReceiver(this);
                    synchronized (this) {
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        // A grant counts only when the intent also carries the device; a grant
                        // without EXTRA_DEVICE leaves reqsuccess false.
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            if (null != usbDevice) {
                                //user choose YES for your previously popup window asking for grant permission for this usb device
                                Log.e(TAG, usbDevice.getDeviceName() + "已获取USB权限");
                                reqsuccess[0] = true;
                            }
                        } else {
                            //user choose NO for your previously popup window asking for grant permission for this usb device
                            Log.e(TAG, "USB权限已被拒绝，Permission denied for device" + usbDevice);
                            reqsuccess[0] = false;
                        }
                        // Notifies on lock, the monitor the requesting thread waits on. The outer
                        // synchronized (this) locks the receiver object, which no other code shown
                        // here uses.
                        synchronized (lock) {
                            lock.notifyAll();
                        }
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        if (mUsbPermissionActionReceiver != null) {
            context.registerReceiver(mUsbPermissionActionReceiver, filter);
        }
        PendingIntent mPermissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), 0);

        Log.e(TAG, usbDevice.getDeviceName() + "已找到身份证USB");
        // An existing permission returns true at once, without waiting or showing a dialog. This
        // line needs usbManager set by GetUSBSerialList or GetUSBHIDList; otherwise it throws
        // NullPointerException to the caller.
        if (usbManager.hasPermission(usbDevice)) {
            //if has already got permission, just goto connect it
            //that means: user has choose yes for your previously popup window asking for grant pemission for this usb device
            //and also choose option: not ask again
            Log.e(TAG, usbDevice.getDeviceName() + "已获取过USB权限");
            return true;
        } else {
            //this line will let android popup window, ask user whether to allow this app to have permission to operate this usb device
            Log.e(TAG, usbDevice.getDeviceName() + "请求获取USB权限");
            usbManager.requestPermission(usbDevice, mPermissionIntent);
            synchronized (lock) {
                try {
                    // Waits up to 60000 ms. A timeout or an interrupt falls through and returns
                    // whatever reqsuccess holds, which is false unless the receiver has already
                    // run.
                    lock.wait(60000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return reqsuccess[0];
        }

    }


    /**
     * 请求USB权限，成功：true 失败：false
     *
     * @param context
     * @param usbParam
     * @return
     */
    public static boolean GetUsbSerialPermission(Context context, String usbParam) {
        // usbParam must be one of the strings from GetUsbSerialDeviceStrList; an unknown string
        // gives false without asking the user.
        if (!UsbSerialDevicelistStr.contains(usbParam)) {
            return false;
        }
        // The index lookup relies on both serial lists having been built from the same port list.
        // Duplicate display strings resolve to the first match.
        int index = UsbSerialDevicelistStr.indexOf(usbParam);
        UsbSerialPort port = UsbSerialDeviceList.get(index);
        UsbSerialDriver driver = port.getDriver();
        UsbDevice usbDevice = driver.getDevice();
        return GetUsbPermission(context, usbDevice);
    }


    /**
     * 请求USB权限，成功：true 失败：false
     *
     * @param context
     * @param usbParam
     * @return
     */
    public static boolean GetUsbHIDPermission(Context context, String usbParam) {
        // Only strings from GetUsbHIDDeviceStrList are accepted; an unknown one gives false
        // without a permission dialog.
        if (!UsbHidDevicelistStr.contains(usbParam)) {
            return false;
        }
        int index = UsbHidDevicelistStr.indexOf(usbParam);
        UsbDevice usbDevice = UsbHidDeviceList.get(index);
        return GetUsbPermission(context, usbDevice);
    }

    /**
     * 创建USB连接，成功：true 失败：false
     *
     * @param usbParam
     * @return
     */
    public static boolean CreateUsbConn(String usbParam, IAsynchronousMessage log) {
        try {
            //如果连接ID已存在
            if (HP_CONNECT.containsKey(usbParam)) {
                return false;
            }
            //如果连接数达到最大
            if (HP_CONNECT.size() >= MAX_CONNCET_COUNT) {
                return false;
            }
            // Only HID devices from GetUSBHIDList are accepted here. A string from the serial list
            // is rejected even if it names the same physical device.
            if (!UsbHidDevicelistStr.contains(usbParam)) {
                return false;
            }
            int index = UsbHidDevicelistStr.indexOf(usbParam);
            UsbDevice port = UsbHidDeviceList.get(index);
            BaseConnect bc = new UsbConnect(port, usbManager);
            bc.myLog = log;
            if (!bc.OpenConnect()) {
                return false;
            }
            HP_CONNECT.put(usbParam, bc);

            if (CheckConnect(usbParam)) {
                return true;
            } else {
                CloseConn(usbParam);
                return false;
            }
        } catch (Exception ignored) {
        }
        return false;
    }


    /**
     * 创建USB串口连接，成功：true 失败：false
     *
     * @param usbParam
     * @return
     */
    public static boolean CreateUsbSerialConn(String usbParam, IAsynchronousMessage log) {
        try {
            //如果连接ID已存在
            if (HP_CONNECT.containsKey(usbParam)) {
                return false;
            }
            //如果连接数达到最大
            if (HP_CONNECT.size() >= MAX_CONNCET_COUNT) {
                return false;
            }
            if (!UsbSerialDevicelistStr.contains(usbParam)) {
                return false;
            }
            int index = UsbSerialDevicelistStr.indexOf(usbParam);
            // Wraps the port chosen by index together with the manager saved during discovery.
            UsbSerialPort port = UsbSerialDeviceList.get(index);
            BaseConnect bc = new UsbSerialConnect(port, usbManager);
            bc.myLog = log;
            if (!bc.OpenConnect()) {
                return false;
            }
            HP_CONNECT.put(usbParam, bc);

            if (CheckConnect(usbParam)) {
                return true;
            } else {
                CloseConn(usbParam);
                return false;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * @param usb485Param 连接参数：示例（"205:USB#XXX#XXX"）
     * @return
     */
    public static boolean CreateUsb485Conn(String usb485Param, IAsynchronousMessage log) {
        try {
            //如果连接ID已存在
            if (HP_CONNECT.containsKey(usb485Param)) {
                return false;
            }
            //如果连接数达到最大
            if (HP_CONNECT.size() >= MAX_CONNCET_COUNT) {
                return false;
            }
            // Format is "address:displayString", for example "205:{...}". Only the second field is
            // looked up, so the display string itself must contain no colon, and the whole input,
            // address included, becomes the HP_CONNECT key.
            String[] params = usb485Param.split(":");
            String usbParam = params[1];
            if (!UsbSerialDevicelistStr.contains(usbParam)) {
                return false;
            }
            int index = UsbSerialDevicelistStr.indexOf(usbParam);
            UsbSerialPort port = UsbSerialDeviceList.get(index);
            BaseConnect bc = new UsbSerialConnect(port, usbManager);

            // Same signed-byte conversion as in Create485Conn, so an address of 205 is stored as
            // -51.
            if (Integer.valueOf(params[0]) > 127) {
                bc.__485Mac = (byte) (Integer.parseInt(params[0]) - 256);
            } else {
                bc.__485Mac = Byte.parseByte(params[0]);
            }
            // Both 485 fields are set before OpenConnect, the same order as in the serial 485
            // path.
            bc._Is485 = true;

            bc.myLog = log;
            if (!bc.OpenConnect()) {
                return false;
            }
            HP_CONNECT.put(usb485Param, bc);

            if (CheckConnect(usb485Param)) {
                return true;
            } else {
                CloseConn(usb485Param);
                return false;
            }
        } catch (Exception ignored) {
        }
        return false;
    }


    /**
     * Read once at class load. Null means the platform reports no Bluetooth adapter;
     * isSupportBluetooth exposes that, and the enable, disable and bonded-list methods rely on it.
     */
    static BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * 获取手机是否支持蓝牙功能
     *
     * @return
     */
    public static boolean isSupportBluetooth() {
        return bluetoothAdapter != null;
    }

    /**
     * 打开蓝牙
     */
    public static void OpenBluetooth() {
        try {
            // Acts only when the adapter exists and is off. It requests enabling and then starts
            // discovery immediately, although enabling completes asynchronously. Any exception,
            // including a missing permission, is swallowed.
            if (bluetoothAdapter != null) {
                if (!bluetoothAdapter.isEnabled()) {
                    bluetoothAdapter.enable();
                    bluetoothAdapter.startDiscovery();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 关闭蓝牙
     */
    public static void CloseBluetooth() {
        try {
            // Mirror of OpenBluetooth: discovery is cancelled before disabling, and nothing
            // happens when the adapter is already off.
            if (bluetoothAdapter != null) {
                if (bluetoothAdapter.isEnabled()) {
                    bluetoothAdapter.cancelDiscovery();
                    bluetoothAdapter.disable();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * BT4设备连接list
     */
    private final static List<BluetoothDevice> BluetoothDeviceList = new ArrayList<BluetoothDevice>();

    /**
     * BT4设备连接名称list
     */
    private final static List<String> BluetoothDevicelistStr = new ArrayList<String>();

    /**
     * 获取BT4设备名称list
     *
     * @return
     */
    public static List<String> GetBT4DeviceStrList() {
        // Both lists are cleared and refilled together, so the name at index i belongs to the
        // device at index i, a pairing CreateBT4Conn relies on. No try surrounds getBondedDevices,
        // so a missing adapter throws NullPointerException to the caller.
        BluetoothDeviceList.clear();
        BluetoothDevicelistStr.clear();
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices(); //获取已配对设备
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                try {
                    BluetoothDeviceList.add(device);
                    // Two bonded devices with the same name produce duplicate strings, and indexOf
                    // in CreateBT4Conn always resolves to the first of them. A device whose name
                    // is null adds null.
                    BluetoothDevicelistStr.add(device.getName());
                } catch (Exception ignored) {
                }
            }
        }
        return BluetoothDevicelistStr;
    }

    /**
     * 创建BT4连接，成功：true 失败：false
     *
     * @param bT4Param
     * @return
     */
    public static boolean CreateBT4Conn(String bT4Param, IAsynchronousMessage log) {
        try {
            //如果连接ID已存在
            if (HP_CONNECT.containsKey(bT4Param)) {
                return false;
            }
            //如果连接数达到最大
            if (HP_CONNECT.size() >= MAX_CONNCET_COUNT) {
                return false;
            }
            // bT4Param must be a name returned by GetBT4DeviceStrList, and that name becomes the
            // HP_CONNECT key.
            if (!BluetoothDevicelistStr.contains(bT4Param)) {
                return false;
            }
            int index = BluetoothDevicelistStr.indexOf(bT4Param);
            BluetoothDevice bT4Device = BluetoothDeviceList.get(index);
            if (bT4Device == null) {
                return false;
            }
            BaseConnect bc = new BT4Connect(bT4Device);
            bc.myLog = log;
            if (!bc.OpenConnect()) {
                return false;
            }
            HP_CONNECT.put(bT4Param, bc);

            if (CheckConnect(bT4Param)) {
                return true;
            } else {
                CloseConn(bT4Param);
                return false;
            }
        } catch (Exception ignored) {
        }
        return false;
    }


    /**
     * After GetBleDeviceStrList this field holds the caller's map itself, not a copy, so clearing
     * it in searchDevice also empties the caller's map.
     */
    private static HashMap<String, BluetoothDevice> mDevices = new HashMap<>();
    /**
     * 标识当前是否有扫描任务正在执行
     */
    static boolean isScanInProgress = false;

    /**
     * 正在扫描的回调，供 stopSearchDevice 停止
     */
    private static ScanCallback mScanCallback;

    /*只适用于BLE设备搜索*/
    public static void searchDevice(int time, ScanCallback scanCallback) {
        // Kept so stopSearchDevice can stop the last scan started. A second call replaces the
        // stored callback, while the first scan's thread still stops its own callback after its
        // delay.
        mScanCallback = scanCallback;
        // The scan runs on its own thread and reports results only to scanCallback. After time
        // milliseconds the scan stops and the flag is cleared.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If startScan or sleep throws, the flag stays true, because the reset only
                    // follows a normal stopScan.
                    isScanInProgress = true;
                    if (!isScanInProgress) {
                        return;
                    }
                    // Empties whatever map GetBleDeviceStrList last stored, before this scan
                    // reports anything.
                    mDevices.clear();
                    leScanner.startScan(scanCallback);
                    Thread.sleep(time);
                    leScanner.stopScan(scanCallback);
                    isScanInProgress = false;
                } catch (Exception ignored) {
                }
            }
        }).start();
    }

    /**
     * Stops only the most recently stored callback and leaves isScanInProgress unchanged, so the
     * flag reads true until the scan thread's delay ends. Calling this before any searchDevice
     * does nothing.
     */
    public static void stopSearchDevice() {
        // A scan stops only for the callback that started it.
        if (mScanCallback != null) {
            leScanner.stopScan(mScanCallback);
        }
    }


    /**
     * BLE设备名称list
     *
     * @return
     */
    public static List<String> GetBleDeviceStrList(HashMap<String, BluetoothDevice> bluetoothDeviceHashMap) {

        // Each entry is "name|address" in the map's iteration order, which HashMap does not
        // define. CreateBLEConn searches the map's keys, not these strings.
        List<String> deviceList = new ArrayList<>();

        for (BluetoothDevice device : bluetoothDeviceHashMap.values()) {
            deviceList.add(device.getName() + "|" + device.getAddress());
        }
        mDevices = bluetoothDeviceHashMap;
        return deviceList;
    }

    /**
     * 创建BLE连接，成功：true 失败：false
     *
     * @param bleParam
     * @return
     */
    public static boolean CreateBLEConn(String bleParam, IAsynchronousMessage log) {
        try {
            //如果连接ID已存在
            if (HP_CONNECT.containsKey(bleParam)) {
                return false;
            }
            //如果连接数达到最大
            if (HP_CONNECT.size() >= MAX_CONNCET_COUNT) {
                return false;
            }
            // Looks bleParam up among the keys of the map last given to GetBleDeviceStrList; the
            // returned display strings match only if the caller's keys have that form. BLEConnect
            // also receives the context stored by setAdapter.
            BluetoothDevice device = mDevices.get(bleParam);
            BaseConnect bc = new BLEConnect(context, device, bleParam);
            bc.myLog = log;
            if (!bc.OpenConnect()) {
                return false;
            }
            // After a successful open, waits 1.5 s before the link is registered and checked.
            Thread.sleep(1500);
            HP_CONNECT.put(bleParam, bc);

            if (CheckConnect(bleParam)) {
                return true;
            } else {
                CloseConn(bleParam);
                return false;
            }
        } catch (Exception ignored) {
        }
        return false;
    }


    /**
     * 设置连接的异步消息回调
     *
     * @param ConnectID
     * @return
     */
    public static boolean setAsynchronousMessage(String ConnectID, IAsynchronousMessage log) {
        // Locks the map so the callback swap cannot interleave with CloseConn or CloseAllConnect.
        // An unknown ID returns false.
        synchronized (RFIDReader.HP_CONNECT) {
            try {
                if (!HP_CONNECT.containsKey(ConnectID)) {
                    return false;
                }
                HP_CONNECT.get(ConnectID).myLog = log;
                return true;
            } catch (Exception ee) {
                MyLog.P("CloseConn() " + "发生异常：" + ee.getMessage());
                return false;
            }
        }
    }

    /**
     * 检测连接
     *
     * @param ConnectID
     * @return
     */
    public static Boolean CheckConnect(String ConnectID) {
        // Makes up to three attempts, and a reply starting with "V" counts as connected. An
        // exception, including a null reply reaching startsWith, is printed and the next attempt
        // runs.
        for (int i = 0; i < 3; i++) {
            try {
                if (Param_Option.GetReaderBaseBandSoftVersion(ConnectID).startsWith("V")) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * 关闭连接
     *
     * @param ConnectID
     * @return
     */
    public static void CloseConn(String ConnectID) {
        // Closes before removing, so if CloseConnect throws, the entry stays in HP_CONNECT and
        // only a log line records it. An unknown ID does nothing.
        synchronized (RFIDReader.HP_CONNECT) {
            try {
                if (HP_CONNECT.containsKey(ConnectID)) {
                    HP_CONNECT.get(ConnectID).CloseConnect();
                    HP_CONNECT.remove(ConnectID);
                }
            } catch (Exception ee) {
                MyLog.P("CloseConn() " + "发生异常：" + ee.getMessage());
            }
        }
    }

    /**
     * 关闭所有连接
     *
     */
    public static void CloseAllConnect() {
        // The map is cleared only after every close returned normally. An exception from one close
        // skips the remaining connections and leaves all entries registered.
        synchronized (RFIDReader.HP_CONNECT) {
            try {
                Iterator<Map.Entry<String, BaseConnect>> iter = HP_CONNECT.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, BaseConnect> entry = iter.next();
                    BaseConnect bc = entry.getValue();
                    bc.CloseConnect();
                }
                HP_CONNECT.clear();
            } catch (Exception ee) {
                MyLog.P("CloseAllConn() " + "发生异常：" + ee.getMessage());
            }
        }
    }

    //endregion 连接


    /**
     * 停止当前命令
     *
     * @param connID
     * @return
     */
    public static String Stop(String connID) {
        // Pattern for every command below: build the request frame, send it on the link registered
        // under connID, then wait for a response of the same frame class. An ID not in HP_CONNECT
        // makes get return null and throws NullPointerException to the caller, because this method
        // has no try block.
        String rt = "";
        Frame_0010_FF request = new Frame_0010_FF();
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_FF response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_FF.class);
        if (response != null) {
            // Without a response the empty string is returned, the default shared by the tag
            // operations.
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 读电子标签EPC号
     *
     * @param connID
     * @param param
     * @return
     */
    public static String Read_EPC(String connID, String param) {

        String rt = "";
        Frame_0010_10 request = new Frame_0010_10(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_10 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_10.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * GetCustomEPC 获取自定义EPC
     *
     * @param connID
     * @param param
     * @return
     */
    public static String GetCustomEPC(String connID, String param) {
        String rt = "";
        // Only runtime exceptions are caught, so an unknown connID here yields an empty string
        // instead of an exception.
        try {
            Frame_0010_2F bf = new Frame_0010_2F(param);
            HP_CONNECT.get(connID).SendSingleFrame(bf);
            Frame_0010_2F rtFrame = HP_CONNECT.get(connID).WaitResponse(Frame_0010_2F.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {

        }
        return rt;
    }

    /**
     * 写电子标签EPC号
     *
     * @param connID
     * @param param
     * @return
     */
    public static String WriteEPC(String connID, String param) {
        String rt = "";
        Frame_0010_11 request = new Frame_0010_11(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        // Write-type tag commands wait with an explicit 3000 ms timeout; read-type ones use
        // WaitResponse's default timeout.
        Frame_0010_11 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_11.class, 3000);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 锁定电子标签EPC号
     *
     * @param connID
     * @param param
     * @return
     */
    public static String LockEPC(String connID, String param) {
        String rt = "";
        // Lock follows the write pattern: 3000 ms wait and an empty string when no reply arrives.
        Frame_0010_12 request = new Frame_0010_12(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_12 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_12.class, 3000);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 销毁电子标签EPC号
     *
     * @param connID
     * @param param
     * @return
     */
    public static String DestroyEPC(String connID, String param) {
        String rt = "";
        Frame_0010_13 request = new Frame_0010_13(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_13 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_13.class, 3000);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 6B电子标签操作
     *
     * @param connID
     * @param param
     * @return
     */
    public static String Get6B(String connID, String param) {
        String rt = "";
        // The 6B and GB reads and GetLock6B use the default wait. Write6B, Lock6B, WriteGB,
        // LockGB, DestroyGB and QtTagOption use 3000 ms.
        Frame_0010_40 request = new Frame_0010_40(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_40 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_40.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 写6B电子标签操作
     *
     * @param connID
     * @param param
     * @return
     */
    public static String Write6B(String connID, String param) {
        String rt = "";
        Frame_0010_41 request = new Frame_0010_41(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_41 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_41.class, 3000);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 锁定6B电子标签操作
     *
     * @param connID
     * @param param
     * @return
     */
    public static String Lock6B(String connID, String param) {
        String rt = "";
        Frame_0010_42 request = new Frame_0010_42(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_42 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_42.class, 3000);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 获取6B标签锁定状态
     *
     * @param connID
     * @param param
     * @return
     */
    public static String GetLock6B(String connID, String param) {
        String rt = "";
        Frame_0010_43 request = new Frame_0010_43(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_43 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_43.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 读取GB电子标签
     *
     * @param connID
     * @param param
     * @return
     */
    public static String GetGB(String connID, String param) {
        String rt = "";
        Frame_0010_50 request = new Frame_0010_50(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_50 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_50.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 写国标标签数据区
     *
     * @param connID
     * @param param
     * @return
     */
    public static String WriteGB(String connID, String param) {
        String rt = "";
        Frame_0010_51 request = new Frame_0010_51(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_51 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_51.class, 3000);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 锁定国标标签数据区
     *
     * @param connID
     * @param param
     * @return
     * @throws InterruptedException
     */
    public static String LockGB(String connID, String param) throws InterruptedException {
        String rt = "";
        Frame_0010_52 request = new Frame_0010_52(param);
        // Callers must handle the declared InterruptedException even though the send-and-wait
        // steps are the same as in WriteGB.
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_52 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_52.class, 3000);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 销毁国标标签
     *
     * @param connID
     * @param param
     * @return
     * @throws InterruptedException
     */
    public static String DestroyGB(String connID, String param) throws InterruptedException {
        String rt = "";
        Frame_0010_53 request = new Frame_0010_53(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_53 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_53.class, 3000);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * QT标签操作
     *
     * @param connID
     * @param param
     * @return
     * @throws InterruptedException
     */
    public static String QtTagOption(String connID, String param) throws InterruptedException {
        String rt = "";
        Frame_0010_14 request = new Frame_0010_14(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_14 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_14.class, 3000);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 获取射频功率表
     *
     * @param connID
     * @return
     */
    public static String GetPower(String connID) {
        // Getters and setters of reader settings start from _GetError, so a missing reply comes
        // back as that text, not as an empty string.
        String rt = _GetError;
        Frame_0010_02 request = new Frame_0010_02();
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_02 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_02.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 设置射频功率表
     *
     * @param connID
     * @param param
     * @return
     */
    public static String SetPower(String connID, String param) {

        String rt = _GetError;
        Frame_0010_01 request = new Frame_0010_01(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_01 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_01.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 获取读写器基带参数
     *
     * @param connID
     * @return
     */
    public static String GetBaseBand(String connID) {

        String rt = _GetError;
        Frame_0010_0C request = new Frame_0010_0C();
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_0C response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_0C.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 设置读写器基带参数
     *
     * @param connID
     * @param param
     * @return
     */
    public static String SetBaseBand(String connID, String param) {
        String rt = _GetError;
        Frame_0010_0B request = new Frame_0010_0B(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_0B response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_0B.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }


    /**
     * 查询将要读取EPC个数
     *
     * @param connID
     * @return
     */
    public static String GetBaseBandX(String connID) {
        String rt = _GetError;
        // Catches every exception, so an unknown connID or a send failure also returns _GetError
        // here.
        try {
            Frame_0010_E1 request = new Frame_0010_E1();
            HP_CONNECT.get(connID).SendSingleFrame(request);
            Frame_0010_E1 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_E1.class);
            if (response != null) {
                rt = response.GetReturnData();
            }
        } catch (Exception ignored) {
        }
        return rt;
    }

    /**
     * 设置最多读取EPC数量
     *
     * @param connID
     * @param param
     * @return
     */
    public static String SetBaseBandX(String connID, String param) {
        String rt = _GetError;
        try {
            Frame_0010_E0 request = new Frame_0010_E0(param);
            HP_CONNECT.get(connID).SendSingleFrame(request);
            Frame_0010_E0 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_E0.class);
            if (response != null) {
                rt = response.GetReturnData();
            }
        } catch (Exception ignored) {
        }
        return rt;
    }

    /**
     * 获取频率
     *
     * @param connID
     * @return
     */
    public static String GetFrequency(String connID) {

        String rt = _GetError;
        Frame_0010_04 request = new Frame_0010_04();
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_04 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_04.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 设置频率
     *
     * @param connID
     * @param param
     * @return
     */
    public static String SetFrequency(String connID, String param) {
        String rt = _GetError;
        Frame_0010_03 request = new Frame_0010_03(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_03 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_03.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 设置标签上传参数
     *
     * @param connID
     * @param param
     * @return
     */
    public static String SetTagUpdateParam(String connID, String param) {
        String rt = _GetError;
        Frame_0010_09 request = new Frame_0010_09(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_09 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_09.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 设置通用型IO口参数
     *
     * @param connID
     * @param param
     * @return
     */
    public static String SetReaderGPOState(String connID, String param) {
        String rt = _GetError;
        Frame_0001_09 request = new Frame_0001_09(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0001_09 response = HP_CONNECT.get(connID).WaitResponse(Frame_0001_09.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 获取读写器属性参数
     *
     * @param connID
     * @return
     */
    public static String GetReaderProperty(String connID) {
        String rt = _GetError;
        Frame_0010_00 request = new Frame_0010_00();
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_00 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_00.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 恢复设备默认设置
     *
     * @param connID
     * @param param
     * @return
     */
    public static String SetReaderRestoreFactory(String connID, String param) {
        // Delegates to Param_Option instead of sending a frame from this class.
        return Param_Option.SetReaderRestoreFactory(connID, param);
    }


    /**
     * 设置跳频工作参数
     *
     * @param connID
     * @param antenna_Port
     * @param frequency_Number
     * @return
     */
    public static String Set_0101_00(String connID, int antenna_Port, byte frequency_Number) {
        String rt = _GetError;
        // antenna_Port and frequency_Number go to the frame unchanged; Frame_0101_00 does the
        // encoding.
        Frame_0101_00 request = new Frame_0101_00(antenna_Port, frequency_Number);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0101_00 response = HP_CONNECT.get(connID).WaitResponse(Frame_0101_00.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 获取跳频工作参数
     *
     * @param connID
     * @return
     */
    public static String Get_0101_05(String connID) {
        String rt = _GetError;
        Frame_0101_05 request = new Frame_0101_05();
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0101_05 response = HP_CONNECT.get(connID).WaitResponse(Frame_0101_05.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 输入升级文件开始升级
     *
     * @param connID
     * @param filepath
     */
    public static boolean UpdateSoft(String connID, String filepath) {
        // Any exception, such as a missing file, a timed-out packet or a reader failure, is logged
        // and leaves rt false.
        boolean rt = false;
        try {
            // An empty path selects the built-in default path. A null path is not replaced and
            // fails in FileInputStream.
            if ("".equals(filepath)) {
                filepath = _UpdateFilePath;
            }
            FileInputStream fs = new FileInputStream(filepath);// 读取文件
            // The buffer is sized from available(), and iReadLen is what one read returned. An
            // empty file gives 0, and the method returns false without contacting the reader.
            byte[] fileBuffer = new byte[fs.available()];
            int iReadLen = fs.read(fileBuffer);
            fs.close();

            MyLog.P("Debug", "升级文件长度：" + iReadLen);
            if (iReadLen > 0) {
                // The limit is 1048576 * 100 = 104857600 bytes; a file of that size or larger is
                // rejected before any packet goes out.
                if (fileBuffer.length >= 1048576 * 100) {
                    throw new Exception("文件最大不超过100M!");
                }
                int fileSize = fileBuffer.length;
                int packageSize = 256;
                byte[] buffer = new byte[packageSize];

                // Ceiling division. A 1000-byte file gives 3 full packets with 232 bytes left
                // over, so 4 packets of 256, 256, 256 and 232 bytes; a 512-byte file gives exactly
                // 2.
                int packageNum = (fileSize % packageSize == 0) ? fileSize / packageSize : (fileSize / packageSize) + 1;
                int copyIndex = 0;

                // Start step: index 0 with an empty payload. The reply must end in "0", or the
                // upload stops before any data is sent.
                String isOK = UpdateBaseBand(connID, 0, new byte[0]);
                if (!isOK.endsWith("0")) {

                    throw new Exception("升级文件超时!");
                }

                for (int i = 0; i < packageNum; i++) {
                    // Full packets are copied into the reused 256-byte buffer. The final short
                    // packet gets its own exactly sized array, which is why it replaces buffer.
                    if (copyIndex + packageSize <= fileSize) {
                        System.arraycopy(fileBuffer, copyIndex, buffer, 0, packageSize);
                    } else {
                        byte[] lastBuffer = new byte[fileSize - copyIndex];
                        System.arraycopy(fileBuffer, copyIndex, lastBuffer, 0, lastBuffer.length);
                        buffer = lastBuffer;
                    }

                    // Packets are numbered from 0. An empty reply after UpdateBaseBand's three
                    // tries stops with a timeout, a reply ending in "1" stops as a reader failure,
                    // and any other ending continues.
                    isOK = UpdateBaseBand(connID, i, buffer);
                    if (isOK == null || isOK.equals("")) {
                        throw new Exception("升级文件超时!");
                    } else {
                        if (isOK.endsWith("1")) {
                            throw new Exception("读写器返回失败!");
                        }
                    }

                    copyIndex += packageSize;
                }

                // Closing step: index -1 with an empty payload. Only a reply ending in "0" makes
                // the upload count as successful.
                isOK = UpdateBaseBand(connID, -1, new byte[0]);
                if (isOK.endsWith("0")) {
                    MyLog.P("Debug", "升级成功!");
                    rt = true;
                } else {
                    MyLog.P("Debug", "校验失败!");
                    rt = false;
                }
            }
        } catch (Exception ex) {
            MyLog.P("Debug", "升级基带软件发生异常：" + ex.getMessage());
        }
        return rt;
    }

    /**
     * 升级基带，最多尝试3次
     *
     * @param connID
     * @param param
     * @return
     */
    public static String UpdateBaseBand(String connID, int dataIndex, byte[] param) {
        // Resends the same request frame up to three times, each with a 3000 ms wait, and returns
        // the first non-empty reply. If all three come back empty, the empty string is returned.
        String rt = "";
        Frame_0100_01 request = new Frame_0100_01(dataIndex, param);
        for (int i = 0; i < 3; i++) {
            HP_CONNECT.get(connID).SendSingleFrame(request);
            Frame_0100_01 response = HP_CONNECT.get(connID).WaitResponse(Frame_0100_01.class, 3000);
            if (response != null) {
                rt = response.GetReturnData();
            }
            if (!rt.equals("")) {
                return rt;
            }
        }
        return rt;
    }

    /**
     * 获取操作返回数据
     *
     * @param msg
     * @return
     */
    public static int GetReturnData(String msg) {
        // Returns the integer before the first "|": "0|abc" gives 0 and "12" gives 12. A
        // non-numeric first field or a null msg is caught and gives -1, so -1 also means the text
        // could not be parsed.
        int rt = -1;
        try {
            String[] strArr = msg.split("\\|");
            rt = Integer.parseInt(strArr[0]);
        } catch (Exception ex) {
            rt = -1;
        }
        return rt;
    }

    /**
     * 发送自定义指令
     *
     * @param connID
     * @param param
     * @return
     */
    public static String SendCustomCommand(String connID, String param) {

        String rt = "";
        try {
            ArrayList<Byte> list = new ArrayList<Byte>();
            // Frame layout is 0xAA, then the bytes of the hex string, then the CRC16_8005 result
            // computed over those bytes only; the leading 0xAA is not part of the checksum. For
            // "0102" the frame is AA 01 02 followed by the CRC bytes.
            list.add((byte) 0xAA);
            byte[] crc_Data = Helper_String.hexStringToBytes(param);
            list.addAll(Helper_String.BytesToArraylist(crc_Data));
            byte[] crc = Helper_Protocol.CRC16_8005(crc_Data, crc_Data.length);
            list.addAll(Helper_String.BytesToArraylist(crc));

            BaseFrame bf = new BaseFrame(Helper_String.ArraylisttoBytes(list));
            if (bf != null) {
                HP_CONNECT.get(connID).SendSingleFrame(bf);
            }
            // Waits 2000 ms for any BaseFrame reply. A null reply throws in GetReturnData and is
            // caught, and an unknown connID is caught the same way; both return an empty string.
            BaseFrame rtFrame = HP_CONNECT.get(connID).WaitResponse(BaseFrame.class, 2000);
            rt = rtFrame.GetReturnData();
        } catch (Exception ex) {
            rt = "";
        }
        return rt;
    }

    /**
     * 搜索连接到PC的设备
     */
    public static DeviceSearch _DeviceSearch = null;

    /**
     * Each call creates and starts a new DeviceSearch, and the previous instance in _DeviceSearch
     * is replaced without being stopped here. Returns false only if the constructor or Start
     * throws.
     */
    public static Boolean StartSearchDevice(ISearchDevice msg) {
        Boolean rt = false;
        try {
            _DeviceSearch = new DeviceSearch(msg);
            _DeviceSearch.Start();
            rt = true;
        } catch (Exception ex) {
            MyLog.P("Debug", "搜索设备发生异常：" + ex.getMessage());
        }
        return rt;
    }

    /**
     * 停止搜索连接到PC的设备
     */
    public static void StopSearchDevice() {
        try {
            // When no search was ever started, _DeviceSearch is null and this line throws
            // NullPointerException, which the empty catch turns into a no-op.
            if (!_DeviceSearch.equals(null)) {
                _DeviceSearch.Stop();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 打开新TCP服务
     *
     * @param serverIP
     * @param serverPort
     * @return
     */
    public static boolean OpenTcpServer(String serverIP, String serverPort, IAsynchronousMessage log) {
        boolean rt = false;
        try {
            // LISTENER is assigned before Start, so it holds the new listener even when Start
            // throws and false is returned.
            LISTENER = new Listener(serverIP, serverPort, log);
            LISTENER.Start();
            rt = true;
        } catch (Exception ex) {
            MyLog.P("Debug", ex.getMessage());
            rt = false;
        }
        return rt;
    }

    /**
     * 关闭TCP服务
     *
     */
    public static void CloseTcpServer() {
        if (LISTENER != null) {
            try {
                // A close error is printed, and LISTENER is still cleared afterwards, so a later
                // GetServerStartUp reports false.
                LISTENER.Close();
            } catch (IOException e) {
                System.err.println("关闭监听错误：" + e.getMessage());
                e.printStackTrace();
            }
            LISTENER = null;
        }
        // With the flag on, closing the server also closes every registered connection whose
        // _ConnectType is 3; connections of other types stay open.
        if (ISCLOSE_LISTENER_CHILD_CONNECT) {
            // iterate over a copy, CloseConn removes entries from HP_CONNECT
            Iterator<Map.Entry<String, BaseConnect>> iter = new ArrayList<>(HP_CONNECT.entrySet()).iterator();
            while (iter.hasNext()) {
                Map.Entry<String, BaseConnect> entry = iter.next();
                BaseConnect bc = entry.getValue();
                if (bc._ConnectType == 3) {
                    CloseConn(entry.getKey());
                }
            }
        }
    }

    public static Boolean GetServerStartUp() {
        try {
            // A null LISTENER throws inside equals, and the catch returns false, so false means
            // either that no server exists or that it is stopped.
            if (LISTENER.equals(null)) {
                return false;
            } else {
                return LISTENER.isLisStartOrStop;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * 开始扫描蓝牙设备
     *
     * @param connID
     * @return
     */
    public static String StartBluetoothDeviceScan(String connID) {
        String rt = _GetError;
        try {
            // Catches only runtime exceptions. Both a missing reply and an unknown connID return
            // _GetError.
            Frame_0001_53 bf = new Frame_0001_53();
            HP_CONNECT.get(connID).SendSingleFrame(bf);
            Frame_0001_53 rtFrame = HP_CONNECT.get(connID).WaitResponse(Frame_0001_53.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = _GetError;
        }
        return rt;
    }

    /**
     * onORoff is sent as its decimal text, so 1 becomes "1" and 0 becomes "0"; Frame_0001_1E
     * interprets the value.
     */
    public static String SetBeep(String connID, int onORoff) {

        String rt = _GetError;
        try {
            Frame_0001_1E bf = new Frame_0001_1E(onORoff + "");
            HP_CONNECT.get(connID).SendSingleFrame(bf);
            Frame_0001_1E rtFrame = HP_CONNECT.get(connID).WaitResponse(Frame_0001_1E.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = _GetError;
        }
        return rt;
    }

    /**
     * 获取读写器序列号
     *
     * @return 读写器SN
     */
    public static String GetSerialNum(String connID) {
        // Delegates to the shared _Config instance rather than sending a frame here.
        return _Config.GetSN(connID);
    }

    /**
     * 获取电池电量
     *
     * @param connID
     * @return
     */
    public static String GetBluetoothDeviceSOC(String connID) {
        String rt = _GetError;
        try {
            Frame_0001_52 bf = new Frame_0001_52();
            HP_CONNECT.get(connID).SendSingleFrame(bf);
            Frame_0001_52 rtFrame = HP_CONNECT.get(connID).WaitResponse(Frame_0001_52.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = _GetError;
        }
        return rt;
    }

    /**
     * Applies the same type code to Param_Option first and RFID_Option second; nothing is returned
     * or checked.
     */
    public static void SetAPILanguageType(int typeCode) {
        Param_Option.ChangeLanguage(typeCode);
        RFID_Option.ChangeLanguage(typeCode);
    }

    //region 标签格式



    public static Tag6C _Tag6C = new Tag6C();
    /**
     * Single shared instances created at class load and reachable by every caller in the process.
     */
    public static Tag6B _Tag6B = new Tag6B();
    public static TagGB _TagGB = new TagGB();
    public static TagGJB _TagGJB = new TagGJB();

    //endregion 标签格式

    //region 配置

    public static ReaderConfig _Config = new ReaderConfig();

    public static CL06EX _HF = new CL06EX();
    //endregion 配置
}

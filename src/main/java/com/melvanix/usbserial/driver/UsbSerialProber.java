/*
 * Lists the attached USB devices that expose a CDC data interface and wraps each one in a
 * CdcAcmSerialDriver; devices without such an interface are not returned.
 */
package com.melvanix.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the USB serial devices: those with a CDC data interface (CDC-ACM adapters).
 */
public class UsbSerialProber {

    /**
     * One shared prober instance; it keeps no state between calls.
     */
    private final static UsbSerialProber DEFAULT = new UsbSerialProber();

    public static UsbSerialProber getDefaultProber() {
        return DEFAULT;
    }

    public List<UsbSerialDriver> findAllDrivers(UsbManager manager) {
        List<UsbSerialDriver> drivers = new ArrayList<UsbSerialDriver>();
        for (UsbDevice device : manager.getDeviceList().values()) {
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA) {
                    drivers.add(new CdcAcmSerialDriver(device));
                    // Stops at the first matching interface, so a device with several data
                    // interfaces yields one driver.
                    break;
                }
            }
        }
        return drivers;
    }
}

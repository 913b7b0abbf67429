package com.melvanix;

import com.rfid.model.Tag_Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The temperature conversions on words worked out by hand. */
@RunWith(RobolectricTestRunner.class)
public class ConversionTest {

    private final Tag6C tag6C = new Tag6C();

    @Test
    public void rfMicronInterpolatesBetweenCalibrationPoints() {
        Tag_Model m = new Tag_Model();
        // code1 1000 = 3E8, temp1 1050 = 41A, code2 1200 = 4B0, temp2 1250 = 4E2, ver 0:
        // 0011 1110 1000 | 100 0001 1010 | 0100 1011 0000 | 100 1110 0010 | 00 -> 3E 88 34 96 13 88
        m._RFCaliberateTemperatureData = "00003E8834961388";
        m._RFTemperatureData = "044C"; // 1100
        m._RFRSSIData = "0010";
        assertEquals(35.0f, tag6C.RFMicron_ConvertTemperature(m), 0.001);
        assertEquals(35.0f, tag6C.RFMicron_ConvertTemperature((com.melvanix.Models.Tag_Model) m), 0.001);
        m._RFRSSIData = "0000";
        assertEquals(0f, tag6C.RFMicron_ConvertTemperature(m), 0);
    }

    @Test
    public void emAndCabWords() {
        Tag_Model m = new Tag_Model();
        m._EMSensorData = "01F0"; // sign bit set: 0xFFF0 = -16 quarter degrees
        assertEquals(-4.0f, tag6C.EM_ConvertTemperature(m), 0.001);
        m._CABSensorData = "01F40105"; // n 500, tune -5
        assertEquals(23.99f, tag6C.CAB_ConvertTemperature(m), 0.001);
        m._CABSensorData = "01F4";
        assertEquals(0f, tag6C.CAB_ConvertTemperature(m), 0);
    }

    @Test
    public void ltuChecksMarkersHeaderAndParity() {
        Tag_Model m = new Tag_Model();
        // value 4230 = 0x1086 in bits 3-18 under header 00100: 0x208430; parity bit 0 over bits
        // 12, 9, 6, 3 (0,0,0,0) is 1, bit 1 over 13, 10, 7, 4 (0,0,0,1) is 1, bit 2 over 14, 11, 8, 5
        // (0,0,0,1) is 0 -> 0x208433
        m._LTU32SensorData = "F208F433";
        assertTrue(tag6C.LTU_VerifyTemperature(m));
        assertEquals(24.98f, tag6C.LTU_ConvertTemperature(m), 0.001);
        m._LTU32SensorData = "F208F432"; // parity bit 0 wrong
        assertFalse(tag6C.LTU_VerifyTemperature(m));
        assertEquals(0f, tag6C.LTU_ConvertTemperature(m), 0);
        m._LTU32SensorData = "0208F433"; // marker nibble missing
        assertFalse(tag6C.LTU_VerifyTemperature(m));
    }
}

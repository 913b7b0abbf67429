/*
 * Checks reader settings, management commands and the firmware upgrade against the reader
 * connected in setUp. Getters return "key,value" pairs joined by "&". Setters return "0" on
 * success, or a code with a message on failure.
 */
package com.melvanix;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Reader settings, management commands and the firmware upgrade. */
public class SettingsTest extends StandInTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        Connect();
    }

    @Test
    public void gettersReturnWhatSettersTake() {
        String power = RFIDReader.GetPower(id);
        assertEquals("01,1E&02,1E&03,1E&04,1E", power);
        // Setting a single pair changes only that entry; the others keep their values.
        assertEquals("0", RFIDReader.SetPower(id, "02,14"));
        assertEquals("01,1E&02,14&03,1E&04,1E", RFIDReader.GetPower(id));
        // Writing back the saved string restores every entry.
        assertEquals("0", RFIDReader.SetPower(id, power));
        assertEquals(power, RFIDReader.GetPower(id));

        assertEquals("0", RFIDReader.SetFrequency(id, "01,02&02,0A0B"));
        assertEquals("01,02&02,0A0B", RFIDReader.GetFrequency(id));
        assertEquals("0", RFIDReader.SetBaseBand(id, "02,05"));
        // SetBaseBand with one pair updates that entry within the full list the getter returns.
        assertEquals("01,01&02,05&03,00&04,00", RFIDReader.GetBaseBand(id));
        assertEquals("0", RFIDReader.SetBaseBandX(id, "01,00C8"));
        assertEquals("01,00C8", RFIDReader.GetBaseBandX(id));
        assertEquals("0", RFIDReader.SetTagUpdateParam(id, "01,000A"));
        // Set_0101_00 takes a numeric value that reads back in hex: 20 becomes "14".
        assertEquals("0", RFIDReader.Set_0101_00(id, 2, (byte) 20));
        assertEquals("01,02&02,14", RFIDReader.Get_0101_05(id));

        reader.Close();
        // With the reader gone, getters return the text "Failed to get!" rather than throwing.
        assertEquals("Failed to get!", RFIDReader.GetPower(id));
    }

    @Test
    public void managementCommands() {
        assertEquals("01,00&02,21&03,04&04,00010203&05,000102", RFIDReader.GetReaderProperty(id));
        assertEquals("RS20261216001", RFIDReader.GetSerialNum(id));
        assertEquals("01,55", RFIDReader.GetBluetoothDeviceSOC(id));
        assertEquals("0", RFIDReader.StartBluetoothDeviceScan(id));
        assertEquals("0", RFIDReader.SetReaderGPOState(id, "01,01&02,00"));
        assertEquals("0", RFIDReader.SetBeep(id, 0));
        // An out-of-range beep value is rejected with code 1.
        assertEquals(1, RFIDReader.GetReturnData(RFIDReader.SetBeep(id, 2)));
        assertEquals("4.23", RFIDReader.GetVER());

        RFIDReader.SetPower(id, "01,05");
        // A factory restore returns the power to the values it had before the change.
        assertEquals("0", RFIDReader.SetReaderRestoreFactory(id, ""));
        assertEquals("01,1E&02,1E&03,1E&04,1E", RFIDReader.GetPower(id));

        // Error replies are code|message; SetAPILanguageType(0) switches the message text to
        // Chinese.
        assertEquals("1|Invalid parameter", RFIDReader.SetBeep(id, 2));
        RFIDReader.SetAPILanguageType(0);
        assertEquals("1|参数错误", RFIDReader.SetBeep(id, 2));
    }

    @Test
    public void upgradeSendsEveryPackage() throws Exception {
        // A 1000-byte image whose bytes count upward.
        File image = folder.newFile("image.bin");
        byte[] data = new byte[1000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        Files.write(image.toPath(), data);
        assertTrue(RFIDReader.UpdateSoft(id, image.getPath()));

        File tooLarge = folder.newFile("large.bin");
        // An image one byte over 64 KiB is refused.
        Files.write(tooLarge.toPath(), new byte[64 * 1024 + 1]);
        assertFalse(RFIDReader.UpdateSoft(id, tooLarge.getPath()));

        reader.Close();
        // With the reader closed, a missing file fails within a second rather than waiting on the
        // reader.
        long start = System.currentTimeMillis();
        assertFalse(RFIDReader.UpdateSoft(id, new File(folder.getRoot(), "missing.bin").getPath()));
        assertTrue(System.currentTimeMillis() - start < 1000);
    }
}

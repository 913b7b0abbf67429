/*
 * Connects over serial and RS-485 by linking two pseudo-terminals with socat: the SDK opens one
 * end and the reader serves the other. setUp waits for both links, gives the reader RS-485 address
 * 205 and starts it. tearDown closes the SDK, then the reader, then socat.
 */
package com.melvanix;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubs.ReaderStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Serial and RS-485 connections, through a socat pseudo-terminal pair to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SerialTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Process socat;
    private ReaderStandIn reader;
    private String sdkEnd;

    @Before
    public void setUp() throws Exception {
        File a = new File(folder.getRoot(), "sdk");
        File b = new File(folder.getRoot(), "reader");
        // raw,echo=0 stops the terminals from altering or echoing bytes; link= gives fixed paths
        // to the created devices.
        socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + a, "pty,raw,echo=0,link=" + b).start();
        // Waits up to 50 × 100 ms = 5 s for socat to create both links.
        for (int i = 0; i < 50 && !(a.exists() && b.exists()); i++) {
            Thread.sleep(100);
        }
        reader = new ReaderStandIn();
        reader.address = 205;
        // Canonical paths resolve the links to the actual pty devices.
        reader.ServeSerial(b.getCanonicalPath());
        sdkEnd = a.getCanonicalPath();
    }

    @After
    public void tearDown() {
        RFIDReader.CloseAllConnect();
        reader.Close();
        socat.destroy();
    }

    @Test
    public void serialConnectionAnswers() {
        // Serial connection IDs are "path:baud".
        String id = sdkEnd + ":115200";
        assertTrue(RFIDReader.CreateSerialConn(id, null));
        assertTrue(RFIDReader.CheckConnect(id));
        assertEquals("RS20261216001", RFIDReader.GetSerialNum(id));
    }

    @Test
    public void rs485TakesOnlyItsAddress() {
        // RS-485 IDs are "address:path:baud"; address 7 is refused because the reader takes only
        // 205.
        assertFalse(RFIDReader.Create485Conn("7:" + sdkEnd + ":115200", null));
        String id = "205:" + sdkEnd + ":115200";
        assertTrue(RFIDReader.Create485Conn(id, null));
        assertEquals("01,1E&02,1E&03,1E&04,1E", RFIDReader.GetPower(id));
    }
}

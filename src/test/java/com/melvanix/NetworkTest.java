/*
 * Tests UDP discovery of readers and the server mode, in which a reader dials in to the SDK.
 * Discovery is pointed at a local UDP responder through system properties. Server mode listens on
 * a free local port and finds the reader's connection from the open event. tearDown stops both
 * services and closes all connections before the reader.
 */
package com.melvanix;

import com.melvanix.Connect.BaseConnect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.ReaderStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The LAN search and the server mode. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    private ReaderStandIn reader;

    @Before
    public void setUp() {
        reader = new ReaderStandIn();
    }

    @After
    public void tearDown() {
        RFIDReader.StopSearchDevice();
        RFIDReader.CloseTcpServer();
        RFIDReader.CloseAllConnect();
        reader.Close();
    }

    @Test
    public void searchFindsTheReader() throws Exception {
        // Port 0 picks a free port; the UDP responder is given the TCP port so it can advertise
        // it.
        reader.ServeTcp(0);
        int udp = reader.ServeUdp(0, reader.TcpPort());
        // These properties point the search at the local responder.
        System.setProperty("rfid.search.host", "127.0.0.1");
        System.setProperty("rfid.search.port", String.valueOf(udp));
        List<String> found = new CopyOnWriteArrayList<>();
        assertTrue(RFIDReader.StartSearchDevice(found::add));
        // Polls up to 50 × 100 ms = 5 s for a result.
        for (int i = 0; i < 50 && found.isEmpty(); i++) {
            Thread.sleep(100);
        }
        RFIDReader.StopSearchDevice();
        String id = "127.0.0.1:" + reader.TcpPort();
        // A found reader is reported as "host:port", which works directly as a TCP connection ID.
        assertEquals(id, found.get(0));
        assertTrue(RFIDReader.CreateTcpConn(found.get(0), null));
    }

    @Test
    public void readerConnectsToTheServer() throws Exception {
        int port;
        // A free port for the server, found by binding it and releasing it.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Collector app = new Collector();
        assertTrue(RFIDReader.OpenTcpServer("127.0.0.1", String.valueOf(port), app));
        assertTrue(RFIDReader.GetServerStartUp());
        // The reader dials the server; the new connection is announced through PortConnecting.
        reader.Connect("127.0.0.1", port);
        for (int i = 0; i < 50 && app.events.isEmpty(); i++) {
            Thread.sleep(100);
        }
        // The connection ID is whatever follows "open " in the first event.
        String id = app.events.get(0).substring("open ".length());
        BaseConnect bc = RFIDReader.HP_CONNECT.get(id);
        // A connection accepted by the server is expected to have type 3.
        assertEquals(3, bc._ConnectType);
        assertEquals("01,1E&02,1E&03,1E&04,1E", RFIDReader.GetPower(id));

        RFIDReader.CloseTcpServer();
        // Closing the server drops the connections it accepted and reports it as stopped.
        assertFalse(RFIDReader.HP_CONNECT.containsKey(id));
        assertFalse(RFIDReader.GetServerStartUp());
    }
}

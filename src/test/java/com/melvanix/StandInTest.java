package com.melvanix;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.ReaderStandIn;

import static org.junit.Assert.assertTrue;

/** Tests against the reader stand-in on a TCP port of its own; id is its connection ID. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    protected ReaderStandIn reader;
    protected String id;
    protected final Collector app = new Collector();

    @Before
    public void startReader() throws Exception {
        reader = new ReaderStandIn();
        reader.ServeTcp(0);
        id = "127.0.0.1:" + reader.TcpPort();
    }

    /** Connects the app to the stand-in. */
    protected void Connect() {
        assertTrue(RFIDReader.CreateTcpConn(id, app));
    }

    @After
    public void stopReader() {
        RFIDReader.SetAPILanguageType(1);
        RFIDReader.CloseAllConnect();
        reader.Close();
    }
}

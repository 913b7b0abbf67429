package com.melvanix.example;

import com.melvanix.RFIDReader;
import com.melvanix.Tag6C;
import com.melvanix.Enumeration.eReadType;
import com.melvanix.Interface.IAsynchronousMessage;
import com.melvanix.Models.Tag_Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The app's part of a tag read: connects to the reader at the setting "reader" (127.0.0.1:9090 by
 * default), prints its properties and power table, reads the EPC and TID of the tags on antenna 1
 * to 4 once, prints each tag, then closes. Run under Robolectric, which hosts the Android side:
 * mvn -q test -Dtest=ReadTagsExample -Dreader=127.0.0.1:9090
 */
@RunWith(RobolectricTestRunner.class)
public class ReadTagsExample {

    @Test
    public void run() throws Exception {
        String reader = System.getProperty("reader", "127.0.0.1:9090");
        final CountDownLatch over = new CountDownLatch(1);
        IAsynchronousMessage log = new IAsynchronousMessage() {
            @Override
            public void OutPutTags(Tag_Model model) {
                System.out.println("Tag: " + model);
            }

            @Override
            public void OutPutTagsOver() {
                over.countDown();
            }

            @Override
            public void PortConnecting(String connID) {
            }

            @Override
            public void PortClosing(String connID) {
                System.out.println("Closed: " + connID);
            }
        };
        if (!RFIDReader.CreateTcpConn(reader, log)) {
            throw new IllegalStateException("No reader at " + reader);
        }
        System.out.println("Property: " + RFIDReader.GetReaderProperty(reader));
        System.out.println("Power: " + RFIDReader.GetPower(reader));
        System.out.println("Read: " + Tag6C.GetEPC_TID(reader, 1 | 2 | 4 | 8, eReadType.Single));
        over.await(5, TimeUnit.SECONDS);
        RFIDReader.CloseConn(reader);
    }
}

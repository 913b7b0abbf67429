/*
 * Records what the SDK reports to an app: tags, open and close events as strings, and the end of a
 * read through a one-shot latch that AwaitOver re-arms.
 */
package com.melvanix;

import com.melvanix.Interface.IAsynchronousMessage;
import com.melvanix.Models.Tag_Model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** What an app's IAsynchronousMessage receives. */
class Collector implements IAsynchronousMessage {
    /**
     * Copy-on-write lists, because callbacks arrive on SDK threads while the test reads them.
     */
    final List<Tag_Model> tags = new CopyOnWriteArrayList<>();
    final List<String> events = new CopyOnWriteArrayList<>();
    private CountDownLatch over = new CountDownLatch(1);

    @Override
    public void OutPutTags(Tag_Model model) {
        tags.add(model);
    }

    @Override
    public void OutPutTagsOver() {
        over.countDown();
    }

    @Override
    public void PortConnecting(String connID) {
        events.add("open " + connID);
    }

    @Override
    public void PortClosing(String connID) {
        events.add("close " + connID);
    }

    /** Waits for the end of the read, and makes ready for the next one. */
    boolean AwaitOver() throws InterruptedException {
        // Waits at most 5 s, then replaces the latch so the next read gets its own, whether or not
        // this wait succeeded.
        boolean rt = over.await(5, TimeUnit.SECONDS);
        over = new CountDownLatch(1);
        return rt;
    }

    boolean AwaitOverWithin(long ms) throws InterruptedException {
        // Does not re-arm, so a later AwaitOver still sees an end of read that arrived here.
        return over.await(ms, TimeUnit.MILLISECONDS);
    }

    Tag_Model Tag(String epc) {
        // Returns the first tag with that EPC, or null when none matches.
        for (Tag_Model t : tags) {
            if (t._EPC.equals(epc)) {
                return t;
            }
        }
        return null;
    }
}

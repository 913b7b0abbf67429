package com.melvanix;

import com.melvanix.Enumeration.eAntennaNo;
import com.melvanix.Enumeration.eLockArea;
import com.melvanix.Enumeration.eLockType;
import com.melvanix.Enumeration.eReadType;
import com.melvanix.Models.G2V2BlockPermalockModel;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Commands that change the reader's tags, each followed by the read that shows the change. */
public class WriteTest extends StandInTest {

    private static final String EPC2 = "E20000000000000000000002";
    private static final String UID = "E0040000A1B2C3D4";
    /**
     * The QT and block-permalock calls are instance methods, so they need this instance; the other
     * Tag6C calls are static.
     */
    private final Tag6C tag6C = RFIDReader._Tag6C;

    private void Read(int ant) throws Exception {
        // Clearing first makes get(0) below the tag from this read, not from an earlier one.
        app.tags.clear();
        assertEquals(0, Tag6C.GetEPC_TID_UserData(id, ant, eReadType.Single, 0, 2));
        assertTrue(app.AwaitOver());
    }

    @Before
    public void setUp() {
        Connect();
    }

    @Test
    public void writesChangeTagMemory() throws Exception {
        assertEquals(0, Tag6C.WriteEPC(id, 1, "B1A2C3D4E5"));
        assertEquals(0, Tag6C.WriteUserData(id, 1, "CAFE", 1));
        Read(1);
        // The five written bytes read back as three words, with the last byte padded to 00; PC
        // 0x1800 holds that length in its top five bits (0x1800 >> 11 = 3).
        assertEquals("B1A2C3D4E500", app.tags.get(0)._EPC);
        assertEquals("1800", app.tags.get(0)._PC);
        assertEquals("0102CAFE", app.tags.get(0)._UserData);

        assertEquals(0, Tag6C.WriteAccessPassWord(id, 1, "AABBCCDD"));
        // Once the tag has a new access password, a read with the old one fails with 3, and a read
        // with the new one succeeds.
        assertEquals(3, Tag6C.GetEPC(id, 1, eReadType.Single, "00000000"));
        assertEquals(0, Tag6C.GetEPC(id, 1, eReadType.Single, "AABBCCDD"));
        assertTrue(app.AwaitOver());
        // The kill password can only be written with the access password now in force.
        assertEquals(0, Tag6C.WriteDestroyPassWord(id, 1, "01020304", "AABBCCDD"));
        assertEquals(0, Tag6C.Destroy(id, 1, "01020304"));

        // refused before sending: empty data, a password of another length
        assertEquals(-1, Tag6C.WriteEPC(id, 2, ""));
        assertEquals(-1, Tag6C.WriteAccessPassWord(id, 2, "123"));
        // A match on EPC 0BAD selects no tag on antenna 2, so the write ends with 2 (no tag).
        assertEquals(2, Tag6C.WriteUserData_MatchEPC(id, 2, "CAFE", 0, "0BAD", 0));
    }

    @Test
    public void lockAndDestroyHonourPasswords() throws Exception {
        // tag 2 has access password 11223344 and kill password 87654321
        assertEquals(3, Tag6C.Lock(id, 2, eLockArea.User, eLockType.Lock));
        assertEquals(0, Tag6C.Lock_MatchEPC(id, 2, eLockArea.User, eLockType.Lock, EPC2, 0, "11223344"));
        // With the user area locked, a write without the password is refused with 4; the matched
        // write below that sends the password goes through.
        assertEquals(4, Tag6C.WriteUserData(id, 2, "CAFE", 0));
        assertEquals(0, Tag6C.WriteUserData_MatchEPC(id, 2, "CAFE", 0, EPC2, 0, "11223344"));
        Read(2);
        // Tag 2's TID ends in 0x02, so its user bytes start 02 03 04 05; word 0 now holds CAFE and
        // word 1 is still 0405.
        assertEquals("CAFE0405", app.tags.get(0)._UserData);

        // The string form takes "antenna|kill password" and returns "code|message".
        String failure = RFIDReader.DestroyEPC(id, "2|00000001");
        assertEquals("5|Wrong destroy password", failure);
        assertEquals(0, Tag6C.Destroy_MatchEPC(id, 2, "87654321", EPC2, 0));
        Read(2);
        // Killed tags no longer answer, so the read finds none.
        assertEquals(0, app.tags.size());
    }

    @Test
    public void qtFlagsAreStoredAndRead() {
        // An empty string means success; in every pair read back here, each field is 1 when its
        // flag was false and 0 when it was true.
        assertEquals("", tag6C.SetQtTagOption(id, eAntennaNo._1, false, false));
        assertEquals("1|1", Tag6C.GetQtTagOption(id, 1));
        assertEquals("", tag6C.SetQtTagOption(id, eAntennaNo._1, false, true));
        assertEquals("1|0", Tag6C.GetQtTagOption(id, 1));
        assertEquals("3|Wrong access password", Tag6C.GetQtTagOption(id, eAntennaNo._2, "00000000"));
        // the EPC match starts at word 0 of the EPC, after the CRC and PC words, for Set as for Get
        assertEquals("", tag6C.SetQtTagOption_MatchEPC(id, eAntennaNo._2, EPC2, 0, true, false, "11223344"));
        assertEquals("0|1", tag6C.GetQtTagOption_MatchEPC(id, eAntennaNo._2, EPC2, 0, "11223344"));
    }

    @Test
    public void blockPermalockLocksBlocks() {
        // An empty string here means no block is permalocked yet.
        assertEquals("", tag6C.GetG2V2BlockPermalock(id, 1));
        // blocks 2 and 5: positions count from block 0 (position 1), not from the highest locked block
        assertEquals("0", tag6C.SetG2V2BlockPermalockOption(id, 1, new G2V2BlockPermalockModel(3, 0, 1, "2400")));
        // The mask 0x2400 sets bits 13 and 10, which are blocks 2 and 5 (bit 15 is block 0); these
        // are reported as positions 3 and 6.
        assertEquals("3,6", tag6C.GetG2V2BlockPermalock(id, 1));
        // Word 2 lies in permalocked block 2, so the write is refused with 4, while word 1 is
        // still free.
        assertEquals(4, Tag6C.WriteUserData(id, 1, "CAFE", 2));
        assertEquals(0, Tag6C.WriteUserData(id, 1, "CAFE", 1));
    }

    @Test
    public void tag6BIsReadWrittenAndLocked() throws Exception {
        assertEquals("0", RFIDReader.Write6B(id, "1|" + UID + "|4|CAFE"));
        // "2,0406" asks for 6 data bytes from byte 4, so CAFE is followed by four zero bytes.
        assertEquals("0", RFIDReader.Get6B(id, "1|0|2,0406"));
        assertTrue(app.AwaitOver());
        assertEquals(UID, app.tags.get(0)._EPC);
        assertEquals("CAFE00000000", app.tags.get(0)._UserData);
        assertEquals("0", RFIDReader.Lock6B(id, "1|" + UID + "|5"));
        // The second field is the lock state of the byte asked for: byte 5 is locked and byte 6 is
        // not.
        assertEquals("01,01", RFIDReader.GetLock6B(id, "1|" + UID + "|5"));
        assertEquals("01,00", RFIDReader.GetLock6B(id, "1|" + UID + "|6"));
        // Bytes 4 and 5 include the locked byte 5, so the whole write is refused with 4.
        assertEquals(4, RFIDReader.GetReturnData(RFIDReader.Write6B(id, "1|" + UID + "|4|0000")));
    }

    @Test
    public void gbTagIsReadWrittenLockedAndDestroyed() throws Exception {
        assertEquals("0", RFIDReader.WriteGB(id, "1|3|0|BEEF"));
        // Asks for 6 TID words and for user memory from word 0, 2 words long, which gives BEEF0000
        // after the write to user word 0.
        assertEquals("0", RFIDReader.GetGB(id, "1|0|2,0006&3,000002"));
        assertTrue(app.AwaitOver());
        assertEquals("C0000000000000000000000E", app.tags.get(0)._EPC);
        assertEquals("BEEF0000", app.tags.get(0)._UserData);
        // Locks area 4, the user bank, so the write below is refused with 4.
        assertEquals("0", RFIDReader.LockGB(id, "1|4|1"));
        assertEquals(4, RFIDReader.GetReturnData(RFIDReader.WriteGB(id, "1|3|0|0000")));
        // A kill password that does not match gives 5; the GB tag's kill password is 12345678.
        assertEquals(5, RFIDReader.GetReturnData(RFIDReader.DestroyGB(id, "1|00000000")));
        assertEquals("0", RFIDReader.DestroyGB(id, "1|12345678"));
        app.tags.clear();
        assertEquals("0", RFIDReader.GetGB(id, "1|0"));
        assertTrue(app.AwaitOver());
        // The killed GB tag is no longer read.
        assertEquals(0, app.tags.size());
    }
}

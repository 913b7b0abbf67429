/*
 * Runs tag reads through the Tag6C entry points against the reader connected in setUp and checks
 * what the Collector receives. Each read returns 0 once started. Tags then arrive through
 * OutPutTags, and the read's end through OutPutTagsOver, which AwaitOver waits for. Antenna masks
 * give bit n-1 to antenna n.
 */
package com.melvanix;

import com.melvanix.Enumeration.eMatchCode;
import com.melvanix.Enumeration.eReadType;
import com.melvanix.Models.CustomMatchModel;
import com.melvanix.Models.G2V2AuthenticateModel;
import com.melvanix.Models.Tag_Model;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ReadTest extends StandInTest {

    private static final String EPC1 = "E20000000000000000000001";
    private static final String EPC2 = "E20000000000000000000002";
    /**
     * The SDK's own Tag6C instance, used for the instance methods.
     */
    private final Tag6C tag6C = RFIDReader._Tag6C;

    @Before
    public void setUp() {
        Connect();
    }

    @Test
    public void readDeliversEpcTidAndUserDataThenOver() throws Exception {
        // Mask 1 | 2 selects antennas 1 and 2; both tags come back with TID and user data, and
        // EPC2 reports antenna 2.
        assertEquals(0, Tag6C.GetEPC_TID_UserData(id, 1 | 2, eReadType.Single, 0, 2));
        assertTrue(app.AwaitOver());
        assertEquals(2, app.tags.size());
        Tag_Model t = app.Tag(EPC2);
        assertEquals("E2801130200020000000A002", t._TID);
        assertEquals("02030405", t._UserData);
        assertEquals("3000", t._PC);
        assertEquals(2, t._ANT_NUM);

        Collector other = new Collector();
        // Replacing the connection's listener routes later tags only to the new one; the first
        // collector keeps its two.
        assertTrue(RFIDReader.setAsynchronousMessage(id, other));
        assertEquals(0, Tag6C.GetEPC(id, 1, eReadType.Single));
        assertTrue(other.AwaitOver());
        assertEquals(1, other.tags.size());
        assertEquals(2, app.tags.size());
    }

    @Test
    public void matchSelectsOneTag() throws Exception {
        // Matching on EPC2 narrows the result to that tag.
        assertEquals(0, Tag6C.GetEPC_MatchEPC(id, 1 | 2, eReadType.Single, EPC2));
        assertTrue(app.AwaitOver());
        assertEquals(1, app.tags.size());
        assertEquals(EPC2, app.tags.get(0)._EPC);

        app.tags.clear();
        // A TID match on "A001" selects EPC1 alone.
        assertEquals(0, Tag6C.GetEPC_TID_MatchTID(id, 1 | 2, eReadType.Single, "A001", 5));
        assertTrue(app.AwaitOver());
        assertEquals(Arrays.asList(EPC1), Arrays.asList(app.tags.get(0)._EPC));

        app.tags.clear();
        // A custom match list with one TID condition selects the tag carrying that TID, EPC2.
        assertEquals(0, tag6C.GetEPC_CustomMatch(id, 1 | 2, eReadType.Single,
                Arrays.asList(new CustomMatchModel(eMatchCode.TID, "E2801130200020000000A002"))));
        assertTrue(app.AwaitOver());
        assertEquals(1, app.tags.size());
        assertEquals(EPC2, app.tags.get(0)._EPC);
    }

    @Test
    public void extendedAntennaReachesAntennaNine() throws Exception {
        // Mask 256 sets bit 8, which maps to antenna 9.
        assertEquals(0, Tag6C.GetEPC(id, 256, eReadType.Single));
        assertTrue(app.AwaitOver());
        assertEquals(1, app.tags.size());
        assertEquals(9, app.tags.get(0)._ANT_NUM);
    }

    @Test
    public void wrongAccessPasswordFails() throws Exception {
        // A wrong access password fails with 3 and delivers no tags; the right one returns 0, and
        // the read ends with the one tag on antenna 2.
        assertEquals(3, Tag6C.GetEPC_TID(id, 2, eReadType.Single, "00000001"));
        assertEquals(0, Tag6C.GetEPC_TID(id, 2, eReadType.Single, "11223344"));
        assertTrue(app.AwaitOver());
        assertEquals(1, app.tags.size());
    }

    @Test
    public void inventoryRunsUntilStop() throws Exception {
        // An inventory keeps reading: it has not ended after 400 ms, and only Stop brings the end
        // event; by then at least two tags have arrived.
        assertEquals(0, Tag6C.GetEPC(id, 1, eReadType.Inventory));
        Thread.sleep(400);
        assertFalse(app.AwaitOverWithin(100));
        RFIDReader.Stop(id);
        assertTrue(app.AwaitOver());
        assertTrue(app.tags.size() >= 2);
    }

    @Test
    public void g2v2ReadsOnlyTagsThatAnswer() throws Exception {
        // Only the tag that answers the G2V2 authentication is reported, with its reply in
        // _G2V2Data.
        assertEquals(0, tag6C.GetEPC_G2V2(id, 1 | 2, 0, new G2V2AuthenticateModel(0, "0F0F")));
        assertTrue(app.AwaitOver());
        assertEquals(1, app.tags.size());
        assertEquals("0E0E", app.tags.get(0)._G2V2Data);
    }

    @Test
    public void sensorReadsConvertToTemperatures() throws Exception {
        // Each sensor read with mask 4 (antenna 3) returns tags whose sensor words the conversion
        // methods turn into degrees; LTU data is checked with LTU_VerifyTemperature before it is
        // converted.
        assertEquals(0, tag6C.GetRFMicron_Temperature(id, 4, 0));
        assertTrue(app.AwaitOver());
        assertEquals(35.0f, tag6C.RFMicron_ConvertTemperature(app.tags.get(0)), 0.001);
        app.tags.clear();
        assertEquals(0, tag6C.GetEM_Temperature(id, 4, 0));
        assertTrue(app.AwaitOver());
        assertEquals(25.0f, tag6C.EM_ConvertTemperature(app.tags.get(0)), 0.001);
        app.tags.clear();
        assertEquals(0, tag6C.GetCAB_Temperature(id, 4, 0));
        assertTrue(app.AwaitOver());
        assertEquals(34.93f, tag6C.CAB_ConvertTemperature(app.tags.get(0)), 0.001);
        app.tags.clear();
        assertEquals(0, tag6C.GetLTU_Temperature(id, 4, 0));
        assertTrue(app.AwaitOver());
        assertEquals(1, app.tags.size());
        assertTrue(tag6C.LTU_VerifyTemperature(app.tags.get(0)));
        assertEquals(24.98f, tag6C.LTU_ConvertTemperature(app.tags.get(0)), 0.001);
    }
}

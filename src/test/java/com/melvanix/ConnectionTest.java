/*
 * Checks TCP connection handling and protocol helpers against the reader that StandInTest provides
 * along with id. Covers a connection's lifecycle, raw custom commands, the CRC, the
 * parameter-string encoder and the splitting of extended antenna masks.
 */
package com.melvanix;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Protocol.BaseFrame;

import org.junit.Test;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ConnectionTest extends StandInTest {

    @Test
    public void tcpConnectionOpensChecksAndCloses() throws Exception {
        assertTrue(RFIDReader.CreateTcpConn(id, null));
        assertTrue(RFIDReader.CheckConnect(id));
        // A second connection under an ID that is already open is refused.
        assertFalse(RFIDReader.CreateTcpConn(id, null));
        RFIDReader.CloseConn(id);
        // Closing a connection removes its entry from the connection map.
        assertFalse(RFIDReader.HP_CONNECT.containsKey(id));

        int free;
        // Binding port 0 and closing again yields a port with nothing listening, so the connect
        // must fail and leave no entry.
        try (ServerSocket s = new ServerSocket(0)) {
            free = s.getLocalPort();
        }
        assertFalse(RFIDReader.CreateTcpConn("127.0.0.1:" + free, null));
        assertFalse(RFIDReader.HP_CONNECT.containsKey("127.0.0.1:" + free));
    }

    @Test
    public void customCommandGetsTheReaderReply() {
        assertTrue(RFIDReader.CreateTcpConn(id, null));
        // C 01, M 01 (baseband version), no data
        String reply = RFIDReader.SendCustomCommand(id, "01010000");
        // The reply is the status field, a comma, then the data as hex; here the data is the ASCII
        // version text.
        assertEquals("01," + Helper_String.PrintHexString("V2.4.1".getBytes(StandardCharsets.US_ASCII)), reply);
        // an unknown MID is answered with a failure code
        assertEquals(7, RFIDReader.GetReturnData(RFIDReader.SendCustomCommand(id, "017F0000")));
    }

    @Test
    public void crcIsBuypass() {
        byte[] data = "123456789".getBytes(StandardCharsets.US_ASCII);
        // CRC-16 with polynomial 0x8005; over "123456789" it must give FE E8, the check value of
        // the BUYPASS variant.
        assertArrayEquals(new byte[]{(byte) 0xFE, (byte) 0xE8}, Helper_Protocol.CRC16_8005(data, data.length));
    }

    @Test
    public void parameterStringsEncodeAlike() {
        // "…|0|&10…" and "…|0&10…|5…" must encode to the same bytes, whichever side of the "&" the
        // "|" falls on.
        byte[] expected = {1, 0, 0x10, 0, 2, 0x00, 0x06, 0x05, 0, 3, 0x00, (byte) 0xC0, 0x00};
        assertArrayEquals(expected, BaseFrame.Encode("1|0|&10,0006&5,0c000", 1, 1));
        assertArrayEquals(expected, BaseFrame.Encode("1|0&10,0006|5,0c000", 1, 1));
        // hex data fields carry their length; numbers fill their size
        assertArrayEquals(new byte[]{1, 0, 2, 0x12, 0x34}, BaseFrame.Encode("1|1234", 1, 0));
        // Numbers fill the given size big-endian: 10 in two bytes is 00 0A.
        assertArrayEquals(new byte[]{0, 10}, BaseFrame.Encode("10", 2));
    }

    @Test
    public void extendedAntennasGetTheirOwnGroup() {
        // antennas 1 and 10: 1 + 512
        assertEquals("1|0|10,0002", Tag6C.ConvertToNewParam("513|0"));
        assertEquals("1|0|2,0006&10,0002", Tag6C.ConvertToNewParam("513|0|2,0006"));
        assertEquals("1|0|4,0002", Tag6C.ConvertToNewParam("513|0", "4"));
        assertEquals("3|0", Tag6C.ConvertToNewParam("3|0"));
    }
}

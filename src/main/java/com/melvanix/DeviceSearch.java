/*
 * Runs a UDP discovery loop on one daemon thread: each round sends the search frame, then collects
 * replies for up to 1 s before sending again. A reply counts only if it is one whole frame with a
 * valid CRC and a 2-byte port parameter. The sender's address and that port form the ID passed to
 * DeviceFound. Stop clears _Running and closes the socket, which wakes a blocked receive so the
 * thread ends.
 */
package com.melvanix;

import com.melvanix.Helper.MyLog;
import com.melvanix.Interface.ISearchDevice;
import com.melvanix.Protocol.BaseFrame;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.HashSet;
import java.util.Set;

/**
 * Searches the LAN for readers: sends the search frame (C 0x01, M 0x60) by UDP once a second to
 * the address and port of the settings rfid.search.host (broadcast by default) and
 * rfid.search.port (9091), and hands each reader that answers (parameter 01: its TCP port) to the
 * app as "ip:port".
 */
public class DeviceSearch {

    private final static int SEARCH_MID = 0x60;
    private final ISearchDevice _Msg;
    private volatile boolean _Running = false;
    private DatagramSocket _Socket;

    public DeviceSearch(ISearchDevice msg) {
        _Msg = msg;
    }

    public void Start() throws IOException {
        // An unresolvable host name or a non-numeric port throws from Start before the thread
        // exists.
        final InetAddress host = InetAddress.getByName(System.getProperty("rfid.search.host", "255.255.255.255"));
        final int port = Integer.parseInt(System.getProperty("rfid.search.port", "9091"));
        _Socket = new DatagramSocket();
        _Socket.setBroadcast(true);
        // A receive waits at most 1 s, so the loop can check _Running again and start a new round.
        _Socket.setSoTimeout(1000);
        _Running = true;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // Kept for one run of the thread, so each reader is reported once until Stop and
                // Start, even though it answers every round.
                Set<String> found = new HashSet<String>();
                byte[] request = BaseFrame.Build(0x01, SEARCH_MID, null, new byte[0]);
                byte[] buf = new byte[512];
                while (_Running) {
                    try {
                        _Socket.send(new DatagramPacket(request, request.length, host, port));
                        long end = System.currentTimeMillis() + 1000;
                        // The window closes after 1 s even while replies keep arriving, so a busy
                        // network cannot hold off the next round.
                        while (_Running && System.currentTimeMillis() < end) {
                            DatagramPacket p = new DatagramPacket(buf, buf.length);
                            try {
                                _Socket.receive(p);
                            } catch (SocketTimeoutException ex) {
                                break;
                            }
                            byte[] frame = java.util.Arrays.copyOf(p.getData(), p.getLength());
                            // Drops short datagrams, datagrams holding more or less than one
                            // frame, and frames whose CRC fails.
                            if (frame.length < 8 || BaseFrame.FrameLength(frame, 0, frame.length) != frame.length || !BaseFrame.CheckCRC(frame)) {
                                continue;
                            }
                            byte[] tcpPort = new BaseFrame(frame).GetParam(1);
                            if (tcpPort != null && tcpPort.length == 2) {
                                // The port is big-endian: bytes 0x23 0x82 give 35 * 256 + 130 =
                                // 9090.
                                String id = p.getAddress().getHostAddress() + ":" + (((tcpPort[0] & 0xFF) << 8) | (tcpPort[1] & 0xFF));
                                if (found.add(id)) {
                                    _Msg.DeviceFound(id);
                                }
                            }
                        }
                    } catch (IOException ex) {
                        // After Stop the closed socket also throws here; _Running is then false,
                        // so nothing is logged.
                        if (_Running) {
                            MyLog.P("DeviceSearch " + ex.getMessage());
                        }
                        break;
                    }
                }
            }
        }, "DeviceSearch");
        t.setDaemon(true);
        t.start();
    }

    public void Stop() {
        _Running = false;
        if (_Socket != null) {
            _Socket.close();
        }
    }
}

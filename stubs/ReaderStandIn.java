/*
 * ReaderStandIn: stands in for the RFID reader, a device that is not rebuilt here. It speaks the
 * reader's side of the protocol (shared/PROTOCOL.md, the frame notes in BaseFrame and BaseConnect)
 * and computes every answer from what it was sent and what it holds: stored settings, a small
 * field of 6C tags with memory banks, lock state and sensor words, a 6B tag and a GB tag.
 *
 * Start: java stubs/ReaderStandIn.java [tcpPort] [--udp port] [--serial device [--addr n]]
 *        [--connect host:port]
 * It serves TCP on 127.0.0.1:tcpPort (9090), answers search requests on a UDP port, serves a
 * serial device (a socat pseudo-terminal) with an RS-485 address, or connects as a client to the
 * SDK's server. Tests start it in process and may join any pair of streams to a Session.
 */
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ReaderStandIn {

    // result codes
    static final int OK = 0, BAD_PARAM = 1, NO_TAG = 2, BAD_PASSWORD = 3, LOCKED = 4, BAD_KILL = 5, RANGE = 6, UNSUPPORTED = 7;
    static final int HEX = 0;
    static final int UPGRADE_CAPACITY = 64 * 1024;

    public static void main(String[] args) throws Exception {
        ReaderStandIn reader = new ReaderStandIn();
        int tcpPort = 9090;
        String serial = null, connect = null;
        Integer udp = null;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--udp": udp = Integer.parseInt(args[++i]); break;
                case "--serial": serial = args[++i]; break;
                case "--addr": reader.address = Integer.parseInt(args[++i]); break;
                case "--connect": connect = args[++i]; break;
                default: tcpPort = Integer.parseInt(args[i]);
            }
        }
        if (udp != null) {
            reader.ServeUdp(udp, tcpPort);
        }
        if (serial != null) {
            reader.ServeSerial(serial);
            System.out.println("Reader stand-in on " + serial + " (485 address " + reader.address + ")");
        }
        if (connect != null) {
            int colon = connect.lastIndexOf(':');
            reader.Connect(connect.substring(0, colon), Integer.parseInt(connect.substring(colon + 1)));
            System.out.println("Reader stand-in connected to " + connect);
        }
        if (serial == null && connect == null) {
            reader.ServeTcp(tcpPort);
            System.out.println("Reader stand-in on 127.0.0.1:" + tcpPort + (udp != null ? ", search on UDP " + udp : ""));
        }
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- frames

    static int Crc(byte[] d, int off, int len) {
        int crc = 0;
        for (int i = off; i < off + len; i++) {
            crc ^= (d[i] & 0xFF) << 8;
            for (int b = 0; b < 8; b++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x8005 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }

    static byte[] Frame(int c, int m, Integer addr, byte[] data) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(0xAA);
        o.write(addr == null ? c : c | 0x20);
        o.write(m);
        if (addr != null) {
            o.write(addr);
        }
        o.write(data.length >> 8);
        o.write(data.length);
        o.write(data, 0, data.length);
        byte[] f = o.toByteArray();
        int crc = Crc(f, 1, f.length - 1);
        o.write(crc >> 8);
        o.write(crc);
        return o.toByteArray();
    }

    /** A request's DATA split into its fixed fields and its optional parameters. */
    static class Request {
        final List<Object> fixed = new ArrayList<>();
        final Map<Integer, byte[]> params = new TreeMap<>();

        Request(byte[] d, int... fields) {
            int i = 0;
            for (int size : fields) {
                if (size == HEX) {
                    int len = U16(d, i);
                    fixed.add(Arrays.copyOfRange(d, i + 2, i + 2 + len));
                    i += 2 + len;
                } else {
                    long v = 0;
                    for (int k = 0; k < size; k++) {
                        v = (v << 8) | (d[i + k] & 0xFF);
                    }
                    fixed.add(v);
                    i += size;
                }
            }
            while (i + 3 <= d.length) {
                int len = U16(d, i + 1);
                params.put(d[i] & 0xFF, Arrays.copyOfRange(d, i + 3, i + 3 + len));
                i += 3 + len;
            }
        }

        int Num(int index) {
            return (int) (long) (Long) fixed.get(index);
        }

        byte[] Hex(int index) {
            return (byte[]) fixed.get(index);
        }
    }

    static int U16(byte[] d, int i) {
        return ((d[i] & 0xFF) << 8) | (d[i + 1] & 0xFF);
    }

    static byte[] Tlv(int pid, byte[] value) {
        ByteBuffer b = ByteBuffer.allocate(3 + value.length);
        return b.put((byte) pid).putShort((short) value.length).put(value).array();
    }

    static byte[] Concat(byte[]... parts) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            o.write(p, 0, p.length);
        }
        return o.toByteArray();
    }

    static byte[] Hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    // ---------------------------------------------------------------- tags

    enum Sensor { NONE, RFMICRON, EM, CAB, LTU }

    /** A tag with its memory banks: 0 reserved (kill, access), 1 EPC (CRC, PC, EPC), 2 TID, 3 user. */
    static class Tag {
        final byte[][] banks = new byte[4][];
        final int antenna;
        final Sensor sensor;
        byte[] sensorWords = new byte[0];
        final boolean[] locked = new boolean[5];
        final boolean[] permaLocked = new boolean[5];
        boolean killed;
        int qt;
        int blockPermalock;
        final boolean g2v2;

        Tag(String epc, String tid, int antenna, Sensor sensor, boolean g2v2) {
            this.antenna = antenna;
            this.sensor = sensor;
            this.g2v2 = g2v2;
            banks[0] = new byte[8];
            banks[1] = new byte[4 + 62];
            byte[] e = Hex(epc);
            int pc = (e.length / 2) << 11;
            banks[1][2] = (byte) (pc >> 8);
            banks[1][3] = (byte) pc;
            System.arraycopy(e, 0, banks[1], 4, e.length);
            banks[2] = Hex(tid);
            banks[3] = new byte[32];
        }

        int EpcWords() {
            return (banks[1][2] & 0xFF) >> 3;
        }

        byte[] Epc() {
            return Arrays.copyOfRange(banks[1], 4, 4 + 2 * EpcWords());
        }

        byte[] Pc() {
            return Arrays.copyOfRange(banks[1], 2, 4);
        }

        byte[] AccessPassword() {
            return Arrays.copyOfRange(banks[0], 4, 8);
        }

        byte[] KillPassword() {
            return Arrays.copyOfRange(banks[0], 0, 4);
        }

        /** Whether the given password opens the secured state (a tag with password 0 needs none). */
        boolean Opens(byte[] password) {
            return password == null ? Arrays.equals(AccessPassword(), new byte[4]) : Arrays.equals(AccessPassword(), password);
        }

        /** words start..start+len of a bank, or null when out of range */
        byte[] Read(int bank, int start, int len) {
            byte[] b = bank == 1 && start * 2 >= 4 ? Arrays.copyOf(banks[1], 4 + 2 * EpcWords()) : banks[bank];
            if ((start + len) * 2 > b.length) {
                return null;
            }
            return Arrays.copyOfRange(b, start * 2, (start + len) * 2);
        }
    }

    /** The lock area of a write: bank 0 words 0-1 kill (1), 2-3 access (0); EPC 2; TID 3; user 4. */
    static int AreaOf(int bank, int start) {
        switch (bank) {
            case 0: return start < 2 ? 1 : 0;
            case 1: return 2;
            case 2: return 3;
            default: return 4;
        }
    }

    /** A 6B tag: UID and 224 data bytes, each byte lockable. */
    static class Tag6B {
        byte[] uid = Hex("E0040000A1B2C3D4");
        byte[] data = new byte[224];
        boolean[] locked = new boolean[224];
        int antenna = 1;
    }

    final List<Tag> tags = new ArrayList<>();
    final List<Tag> gbTags = new ArrayList<>();
    final Tag6B tag6B = new Tag6B();

    // ---------------------------------------------------------------- settings

    /** getter MID -> stored parameters; setter MIDs store into their getter's map */
    final Map<String, Map<Integer, byte[]>> settings = new TreeMap<>();
    int beep = 1;
    public int address = 1;
    /**
     * The version and the serial number are fixed strings in this stub, and every 0x01 and 0x06
     * query answers with them; a real reader reports its own firmware version and serial number.
     */
    final String version = "V2.4.1";
    final String serial = "RS20261216001";
    final TreeMap<Integer, byte[]> packages = new TreeMap<>();

    public ReaderStandIn() {
        Tag a = new Tag("E20000000000000000000001", "E2801130200020000000A001", 1, Sensor.NONE, true);
        Tag b = new Tag("E20000000000000000000002", "E2801130200020000000A002", 2, Sensor.NONE, false);
        System.arraycopy(Hex("11223344"), 0, b.banks[0], 4, 4);
        System.arraycopy(Hex("87654321"), 0, b.banks[0], 0, 4);
        Tag c = new Tag("E20000000000000000000009", "E2801130200020000000A009", 9, Sensor.NONE, false);
        for (Tag t : new Tag[]{a, b, c}) {
            for (int i = 0; i < t.banks[3].length; i++) {
                t.banks[3][i] = (byte) (t.banks[2][11] + i);
            }
        }
        Tag rf = new Tag("A0000000000000000000000A", "E282403200000000000000A1", 3, Sensor.RFMICRON, false);
        // calibration at user words 8-11: code1 1000, temp1 1050, code2 1200, temp2 1250, ver 0
        long cal = (1000L << 36) | (1050L << 25) | (1200L << 13) | (1250L << 2);
        byte[] calBytes = ByteBuffer.allocate(8).putShort((short) 0x1234).put(Arrays.copyOfRange(ByteBuffer.allocate(8).putLong(cal).array(), 2, 8)).array();
        System.arraycopy(calBytes, 0, rf.banks[3], 16, 8);
        rf.sensorWords = Hex("044C0010"); // temperature code 1100, RSSI 16
        Tag em = new Tag("A0000000000000000000000B", "E200B10600000000000000B1", 3, Sensor.EM, false);
        em.sensorWords = Hex("0064");
        Tag cab = new Tag("A0000000000000000000000C", "E200C10600000000000000C1", 3, Sensor.CAB, false);
        cab.sensorWords = Hex("022B0000");
        Tag ltu = new Tag("A0000000000000000000000D", "E200D10600000000000000D1", 3, Sensor.LTU, false);
        ltu.sensorWords = Ltu(4220);
        ltu.banks[3][16] = 0;
        ltu.banks[3][17] = 10;
        tags.addAll(Arrays.asList(a, b, c, rf, em, cab, ltu));
        Tag gb = new Tag("C0000000000000000000000E", "E200E10600000000000000E1", 1, Sensor.NONE, false);
        System.arraycopy(Hex("12345678"), 0, gb.banks[0], 0, 4);
        gbTags.add(gb);
        RestoreFactory();
    }

    /** LTU sensor words for a 16-bit value: marker nibbles F, header 00100, three parity bits */
    static byte[] Ltu(int value) {
        int v = (0x04 << 19) | ((value & 0xFFFF) << 3);
        for (int p = 0; p < 3; p++) {
            int x = ((v >> (12 + p)) ^ (v >> (9 + p)) ^ (v >> (6 + p)) ^ (v >> (3 + p))) & 1;
            v |= (x ^ 1) << p;
        }
        return new byte[]{(byte) (0xF0 | ((v >> 20) & 0x0F)), (byte) (v >> 12), (byte) (0xF0 | ((v >> 8) & 0x0F)), (byte) v};
    }

    synchronized void RestoreFactory() {
        settings.clear();
        Map<Integer, byte[]> power = new TreeMap<>();
        for (int ant = 1; ant <= 4; ant++) {
            power.put(ant, new byte[]{30});
        }
        settings.put("02", power);
        Map<Integer, byte[]> freq = new TreeMap<>();
        freq.put(1, new byte[]{3});
        freq.put(2, new byte[]{0, 1, 2, 3});
        settings.put("04", freq);
        Map<Integer, byte[]> band = new TreeMap<>();
        band.put(1, new byte[]{1});
        band.put(2, new byte[]{4});
        band.put(3, new byte[]{0});
        band.put(4, new byte[]{0});
        settings.put("0C", band);
        Map<Integer, byte[]> bandX = new TreeMap<>();
        bandX.put(1, new byte[]{0, 100});
        settings.put("E1", bandX);
        settings.put("09", new TreeMap<>());
        settings.put("GPO", new TreeMap<>());
        Map<Integer, byte[]> hop = new TreeMap<>();
        hop.put(1, new byte[]{1});
        hop.put(2, new byte[]{50});
        settings.put("0101_05", hop);
        beep = 1;
    }

    // ---------------------------------------------------------------- transports

    ServerSocket server;
    final List<Session> sessions = new ArrayList<>();

    public void ServeTcp(int port) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        // This stub accepts TCP connections only on the loopback address. A networked reader is
        // reached on its network interface, so an SDK running on another host cannot connect to
        // this stub.
        server.bind(new InetSocketAddress("127.0.0.1", port));
        Daemon(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    s.setTcpNoDelay(true);
                    Serve(s.getInputStream(), s.getOutputStream());
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    public int TcpPort() {
        return server.getLocalPort();
    }

    /** Connects to a server (the SDK's Listener) and serves that connection. */
    public Socket Connect(String host, int port) throws IOException {
        Socket s = new Socket(host, port);
        s.setTcpNoDelay(true);
        Serve(s.getInputStream(), s.getOutputStream());
        return s;
    }

    public void ServeSerial(String device) throws IOException {
        Serve(new FileInputStream(device), new FileOutputStream(device));
    }

    DatagramSocket udp;

    /** Answers search requests (C 0x01, M 0x60) with the TCP port (parameter 01); returns the UDP port. */
    public int ServeUdp(int port, int tcpPort) throws IOException {
        // The search socket is bound to the loopback address, so a search broadcast on the local
        // network from another host never reaches this stub. A real reader answers such searches
        // on its network interface.
        udp = new DatagramSocket(port, InetAddress.getByName("127.0.0.1"));
        Daemon(() -> {
            byte[] buf = new byte[512];
            while (!udp.isClosed()) {
                try {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    udp.receive(p);
                    if (p.getLength() >= 7 && (buf[1] & 0x0F) == 0x01 && (buf[2] & 0xFF) == 0x60 && Crc(buf, 1, p.getLength() - 3) == U16(buf, p.getLength() - 2)) {
                        byte[] reply = Frame(0x01, 0x60, null, Concat(new byte[]{OK}, Tlv(1, new byte[]{(byte) (tcpPort >> 8), (byte) tcpPort})));
                        udp.send(new DatagramPacket(reply, reply.length, p.getSocketAddress()));
                    }
                } catch (IOException e) {
                    return;
                }
            }
        });
        return udp.getLocalPort();
    }

    /** Serves one link: reads its frames and writes the answers. */
    public Session Serve(InputStream in, OutputStream out) {
        Session s = new Session(out);
        synchronized (sessions) {
            sessions.add(s);
        }
        Daemon(() -> {
            byte[] buf = new byte[4096];
            try {
                int n;
                while ((n = in.read(buf)) >= 0) {
                    s.Feed(buf, n);
                }
            } catch (IOException ignored) {
            }
            s.inventory = false;
        });
        return s;
    }

    public void Close() {
        try {
            if (server != null) {
                server.close();
            }
            if (udp != null) {
                udp.close();
            }
        } catch (IOException ignored) {
        }
        synchronized (sessions) {
            for (Session s : sessions) {
                s.inventory = false;
                try {
                    s.out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    static void Daemon(Runnable r) {
        Thread t = new Thread(r, "ReaderStandIn");
        t.setDaemon(true);
        t.start();
    }

    // ---------------------------------------------------------------- a link

    public class Session {
        final OutputStream out;
        byte[] pending = new byte[0];
        Integer replyAddress;
        volatile boolean inventory;

        Session(OutputStream out) {
            this.out = out;
        }

        /** Takes received bytes in any pieces. */
        public synchronized void Feed(byte[] buf, int n) {
            byte[] all = Arrays.copyOf(pending, pending.length + n);
            System.arraycopy(buf, 0, all, pending.length, n);
            int i = 0;
            while (i < all.length) {
                if ((all[i] & 0xFF) != 0xAA) {
                    i++;
                    continue;
                }
                if (all.length - i < 6) {
                    break;
                }
                boolean rs485 = (all[i + 1] & 0x20) != 0;
                int lenAt = i + (rs485 ? 4 : 3);
                if (all.length < lenAt + 2) {
                    break;
                }
                int total = lenAt + 2 - i + U16(all, lenAt) + 2;
                if (all.length - i < total) {
                    break;
                }
                if (Crc(all, i + 1, total - 3) != U16(all, i + total - 2)) {
                    i++;
                    continue;
                }
                int c = all[i + 1] & 0xFF;
                Integer addr = rs485 ? all[i + 3] & 0xFF : null;
                byte[] data = Arrays.copyOfRange(all, lenAt + 2, i + total - 2);
                i += total;
                if (addr != null && addr != address) {
                    continue;
                }
                replyAddress = addr;
                Handle(c & 0x0F, all[i - total + 2] & 0xFF, data);
            }
            pending = Arrays.copyOfRange(all, i, all.length);
        }

        void Send(int c, int m, byte[] data) {
            try {
                synchronized (out) {
                    out.write(Frame(c, m, replyAddress, data));
                    out.flush();
                }
            } catch (IOException e) {
                inventory = false;
            }
        }

        void Reply(int c, int m, int result, byte[]... params) {
            Send(c, m, Concat(new byte[]{(byte) result}, Concat(params)));
        }

        void Handle(int c, int m, byte[] data) {
            try {
                synchronized (ReaderStandIn.this) {
                    Dispatch(c, m, data);
                }
            } catch (RuntimeException e) {
                Reply(c, m, BAD_PARAM);
            }
        }

        void Dispatch(int c, int m, byte[] d) {
            if (c == 1) {
                Management(m, d);
            } else if (c == 2) {
                Rfid(m, d);
            } else if (c == 4 && m == 0x01) {
                Upgrade(d);
            } else if (c == 5 && m == 0x00) {
                settings.get("0101_05").put(1, new byte[]{d[0]});
                settings.get("0101_05").put(2, new byte[]{d[1]});
                Reply(c, m, OK);
            } else if (c == 5 && m == 0x05) {
                Reply(c, m, OK, Params(settings.get("0101_05")));
            } else {
                Reply(c, m, UNSUPPORTED);
            }
        }

        void Management(int m, byte[] d) {
            switch (m) {
                case 0x01: Reply(1, m, OK, Tlv(1, version.getBytes(StandardCharsets.US_ASCII))); break;
                case 0x06: Reply(1, m, OK, Tlv(1, serial.getBytes(StandardCharsets.US_ASCII))); break;
                case 0x09: Store("GPO", d); Reply(1, m, OK); break;
                case 0x0F: RestoreFactory(); Reply(1, m, OK); break;
                case 0x1E:
                    Request r = new Request(d, 1);
                    beep = r.Num(0);
                    Reply(1, m, beep > 1 ? BAD_PARAM : OK);
                    break;
                case 0x52: Reply(1, m, OK, Tlv(1, new byte[]{85})); break;
                case 0x53: Reply(1, m, OK); break;
                default: Reply(1, m, UNSUPPORTED);
            }
        }

        void Store(String key, byte[] d) {
            settings.get(key).putAll(new Request(d).params);
        }

        byte[] Params(Map<Integer, byte[]> map) {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            for (Map.Entry<Integer, byte[]> e : map.entrySet()) {
                byte[] t = Tlv(e.getKey(), e.getValue());
                o.write(t, 0, t.length);
            }
            return o.toByteArray();
        }

        void Rfid(int m, byte[] d) {
            switch (m) {
                case 0x00:
                    Reply(2, m, OK, Tlv(1, new byte[]{0}), Tlv(2, new byte[]{33}), Tlv(3, new byte[]{4}),
                            Tlv(4, new byte[]{0, 1, 2, 3}), Tlv(5, new byte[]{0, 1, 2}));
                    break;
                case 0x01: Store("02", d); Reply(2, m, OK); break;
                case 0x03: Store("04", d); Reply(2, m, OK); break;
                case 0x09: Store("09", d); Reply(2, m, OK); break;
                case 0x0B: Store("0C", d); Reply(2, m, OK); break;
                case 0xE0: Store("E1", d); Reply(2, m, OK); break;
                case 0x02: case 0x04: case 0x0C: case 0xE1:
                    Reply(2, m, OK, Params(settings.get(String.format("%02X", m))));
                    break;
                case 0xFF:
                    inventory = false;
                    Reply(2, m, OK);
                    break;
                case 0x10: Read(m, new Request(d, 1, 1), tags, 0x10); break;
                case 0x2F: Read(m, new Request(d, 1, 1), tags, -1); break;
                case 0x50: Read(m, new Request(d, 1, 1), gbTags, -1); break;
                case 0x11: Write(m, new Request(d, 1, 1, 2, HEX), tags); break;
                case 0x51: Write(m, new Request(d, 1, 1, 2, HEX), gbTags); break;
                case 0x12: Lock(m, new Request(d, 1, 1, 1), tags, 2, 3); break;
                case 0x52: Lock(m, new Request(d, 1, 1, 1), gbTags, -1, -1); break;
                case 0x13: Destroy(m, new Request(d, 1, HEX), tags); break;
                case 0x53: Destroy(m, new Request(d, 1, HEX), gbTags); break;
                case 0x14: Qt(m, new Request(d, 1, 1)); break;
                case 0x16: BlockPermalock(m, new Request(d, 1, 1)); break;
                case 0x40: Read6B(m, new Request(d, 1, 1)); break;
                case 0x41: Write6B(m, new Request(d, 1, HEX, 1, HEX)); break;
                case 0x42: case 0x43: Lock6B(m, new Request(d, 1, HEX, 1)); break;
                default: Reply(2, m, UNSUPPORTED);
            }
        }

        /** The tags on the request's antennas (field 0, plus extPid's group) that its match selects. */
        List<Tag> Select(Request r, List<Tag> field, int extPid, boolean wordStart) {
            long ants = r.Num(0);
            byte[] ext = extPid < 0 ? null : r.params.get(extPid);
            if (ext != null) {
                ants |= (long) U16(ext, 0) << 8;
            }
            List<Tag> rt = new ArrayList<>();
            for (Tag t : field) {
                if (!t.killed && (ants >> (t.antenna - 1) & 1) == 1 && Matches(t, r.params.get(1), wordStart)) {
                    boolean custom = true;
                    for (int pid = 0xF0; pid <= 0xFF; pid++) {
                        byte[] g = r.params.get(pid);
                        // a custom group: code (2 bytes), then a match group's start (2 bytes, bits), length (bits), data
                        if (g != null && !Matches(t, Arrays.copyOfRange(g, 1, g.length), false)) {
                            custom = false;
                        }
                    }
                    if (custom) {
                        rt.add(t);
                    }
                }
            }
            return rt;
        }

        /** A match group: type (1 EPC bank, 2 TID, 3 user), start (2 bytes, bits), length (bits), data. */
        boolean Matches(Tag t, byte[] g, boolean wordStart) {
            if (g == null) {
                return true;
            }
            int type = g[0] & 0xFF;
            int start = U16(g, 1) * (wordStart ? 16 : 1);
            int bits = g[3] & 0xFF;
            byte[] bank = type == 1 ? t.banks[1] : type == 2 ? t.banks[2] : t.banks[3];
            for (int b = 0; b < bits; b++) {
                int at = start + b;
                if (at / 8 >= bank.length || 4 + b / 8 >= g.length) {
                    return false;
                }
                int tagBit = (bank[at / 8] >> (7 - at % 8)) & 1;
                int matchBit = (g[4 + b / 8] >> (7 - b % 8)) & 1;
                if (tagBit != matchBit) {
                    return false;
                }
            }
            return true;
        }

        void Read(int m, Request r, List<Tag> field, int extPid) {
            List<Tag> selected = Select(r, field, extPid, false);
            Sensor sensor = r.params.containsKey(0x07) ? Sensor.RFMICRON : r.params.containsKey(0x08) ? Sensor.EM
                    : r.params.containsKey(0x12) ? Sensor.CAB : r.params.containsKey(0x16) ? Sensor.LTU : Sensor.NONE;
            byte[] password = r.params.get(5);
            List<byte[]> uploads = new ArrayList<>();
            for (Tag t : selected) {
                if (sensor != Sensor.NONE && t.sensor != sensor || r.params.containsKey(0x18) && !t.g2v2) {
                    continue;
                }
                if (password != null && !t.Opens(password)) {
                    Reply(2, m, BAD_PASSWORD);
                    return;
                }
                uploads.add(Upload(t, r));
            }
            Reply(2, m, OK);
            Uploads(uploads, r.Num(1) == 1);
        }

        byte[] Upload(Tag t, Request r) {
            byte[] epc = t.Epc();
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            o.write(epc.length >> 8);
            o.write(epc.length);
            o.write(epc, 0, epc.length);
            o.write(t.Pc(), 0, 2);
            o.write(t.antenna);
            for (Map.Entry<Integer, byte[]> e : r.params.entrySet()) {
                byte[] v = e.getValue();
                byte[] value = null;
                switch (e.getKey()) {
                    case 0x02: value = t.Read(2, 0, Math.min(v[v.length - 1] & 0xFF, t.banks[2].length / 2)); break;
                    case 0x03: value = t.Read(3, U16(v, 0), v[2] & 0xFF); break;
                    case 0x04: value = t.Read(0, U16(v, 0), v[2] & 0xFF); break;
                    case 0x09: value = t.Read(1, U16(v, 0), v[2] & 0xFF); break;
                    case 0x07: case 0x08: case 0x12: case 0x16: value = t.sensorWords; break;
                    case 0x18: value = G2V2Reply(t, v); break;
                    default: break;
                }
                if (value != null) {
                    byte[] tlv = Tlv(e.getKey(), value);
                    o.write(tlv, 0, tlv.length);
                }
            }
            return o.toByteArray();
        }

        /** A G2V2 tag answers an authenticate message with the message's bytes, each XOR its TID's last byte. */
        byte[] G2V2Reply(Tag t, byte[] message) {
            byte[] rt = Arrays.copyOfRange(message, 1, message.length);
            for (int i = 0; i < rt.length; i++) {
                rt[i] ^= t.banks[2][t.banks[2].length - 1];
            }
            return rt;
        }

        void Uploads(List<byte[]> uploads, boolean keepGoing) {
            if (!keepGoing) {
                for (byte[] u : uploads) {
                    Send(0x12, 0x00, u);
                }
                Send(0x12, 0x01, new byte[]{0});
                return;
            }
            inventory = true;
            // Continuous reading here resends the uploads built once when the request arrived,
            // every 100 ms, until stopped. Writes, locks or kills made in the meantime do not
            // change what is uploaded, unlike a real reader, which reports the tags it actually
            // reads in each round.
            Daemon(() -> {
                while (inventory) {
                    for (byte[] u : uploads) {
                        Send(0x12, 0x00, u);
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                Send(0x12, 0x01, new byte[]{0});
            });
        }

        void Write(int m, Request r, List<Tag> field) {
            int bank = r.Num(1), start = r.Num(2);
            byte[] data = r.Hex(3);
            byte[] password = r.params.get(2);
            List<Tag> selected = Select(r, field, 4, false);
            if (selected.isEmpty()) {
                Reply(2, m, NO_TAG);
                return;
            }
            int area = AreaOf(bank, start);
            for (Tag t : selected) {
                if (password != null && !t.Opens(password)) {
                    Reply(2, m, BAD_PASSWORD);
                    return;
                }
                if (t.permaLocked[area] || bank == 2 || t.locked[area] && (password == null || !t.Opens(password))) {
                    Reply(2, m, LOCKED);
                    return;
                }
                if (data.length == 0 || data.length % 2 != 0 || start * 2 + data.length > t.banks[bank].length) {
                    Reply(2, m, RANGE);
                    return;
                }
                if (bank == 3 && BlockPermalocked(t, start, data.length / 2)) {
                    Reply(2, m, LOCKED);
                    return;
                }
            }
            for (Tag t : selected) {
                System.arraycopy(data, 0, t.banks[bank], start * 2, data.length);
            }
            Reply(2, m, OK);
        }

        /** User-bank blocks (one word each) permalocked by G2V2: bit 15 of the mask is block 0. */
        boolean BlockPermalocked(Tag t, int start, int words) {
            for (int w = start; w < start + words && w < 16; w++) {
                if ((t.blockPermalock >> (15 - w) & 1) == 1) {
                    return true;
                }
            }
            return false;
        }

        void Lock(int m, Request r, List<Tag> field, int passwordPid, int extPid) {
            int area = r.Num(1), type = r.Num(2);
            byte[] password = passwordPid < 0 ? null : r.params.get(passwordPid);
            List<Tag> selected = Select(r, field, extPid, false);
            if (selected.isEmpty() || area > 4 || type > 3) {
                Reply(2, m, selected.isEmpty() ? NO_TAG : BAD_PARAM);
                return;
            }
            for (Tag t : selected) {
                if (!t.Opens(password)) {
                    Reply(2, m, BAD_PASSWORD);
                    return;
                }
                if (t.permaLocked[area] && type != 3) {
                    Reply(2, m, LOCKED);
                    return;
                }
            }
            for (Tag t : selected) {
                t.locked[area] = type == 1 || type == 3;
                t.permaLocked[area] = type == 3;
            }
            Reply(2, m, OK);
        }

        void Destroy(int m, Request r, List<Tag> field) {
            byte[] kill = r.Hex(1);
            List<Tag> selected = Select(r, field, 3, false);
            if (selected.isEmpty()) {
                Reply(2, m, NO_TAG);
                return;
            }
            for (Tag t : selected) {
                if (Arrays.equals(t.KillPassword(), new byte[4]) || !Arrays.equals(t.KillPassword(), kill)) {
                    Reply(2, m, BAD_KILL);
                    return;
                }
            }
            for (Tag t : selected) {
                t.killed = true;
            }
            Reply(2, m, OK);
        }

        /**
         * The selected tags when there are any and the password (parameter passwordPid) opens them all;
         * otherwise replies with the failure and gives null.
         */
        List<Tag> Accessible(int m, Request r, int extPid, boolean wordStart, int passwordPid) {
            List<Tag> selected = Select(r, tags, extPid, wordStart);
            byte[] password = r.params.get(passwordPid);
            if (selected.isEmpty()) {
                Reply(2, m, NO_TAG);
                return null;
            }
            for (Tag t : selected) {
                if (password != null && !t.Opens(password)) {
                    Reply(2, m, BAD_PASSWORD);
                    return null;
                }
            }
            return selected;
        }

        /** QT: op 0 reads, op 1 sets the control word (the last 2 bytes of parameter 03); the match start counts words. */
        void Qt(int m, Request r) {
            List<Tag> selected = Accessible(m, r, -1, true, 2);
            if (selected == null) {
                return;
            }
            if (r.Num(1) == 0) {
                int qt = selected.get(0).qt;
                Reply(2, m, OK, Tlv(1, new byte[]{(byte) (qt >> 8), (byte) qt}));
                return;
            }
            byte[] word = r.params.get(3);
            if (word == null || word.length < 2) {
                Reply(2, m, BAD_PARAM);
                return;
            }
            for (Tag t : selected) {
                t.qt = U16(word, word.length - 2);
            }
            Reply(2, m, OK);
        }

        /** G2V2 block permalock: op 0 returns the user bank's mask word, op 1 adds the mask of parameter 02. */
        void BlockPermalock(int m, Request r) {
            List<Tag> selected = Accessible(m, r, 3, false, 5);
            if (selected == null) {
                return;
            }
            if (r.Num(1) == 0) {
                int mask = selected.get(0).blockPermalock;
                Reply(2, m, OK, Tlv(1, new byte[]{(byte) (mask >> 8), (byte) mask}));
                return;
            }
            byte[] p = r.params.get(2);
            if (p == null || p.length < 6 || (p[0] & 0xFF) != 3 || U16(p, 1) != 0) {
                Reply(2, m, BAD_PARAM);
                return;
            }
            for (Tag t : selected) {
                t.blockPermalock |= U16(p, 4);
            }
            Reply(2, m, OK);
        }

        void Read6B(int m, Request r) {
            byte[] match = r.params.get(1);
            List<byte[]> uploads = new ArrayList<>();
            if ((r.Num(0) & 1 << (tag6B.antenna - 1)) != 0 && (match == null || Arrays.equals(match, tag6B.uid))) {
                byte[] range = r.params.get(2);
                ByteArrayOutputStream o = new ByteArrayOutputStream();
                o.write(0);
                o.write(tag6B.uid.length);
                o.write(tag6B.uid, 0, tag6B.uid.length);
                o.write(0);
                o.write(0);
                o.write(tag6B.antenna);
                if (range != null) {
                    int start = range[0] & 0xFF, len = range[1] & 0xFF;
                    if (start + len > tag6B.data.length) {
                        Reply(2, m, RANGE);
                        return;
                    }
                    byte[] t = Tlv(3, Arrays.copyOfRange(tag6B.data, start, start + len));
                    o.write(t, 0, t.length);
                }
                uploads.add(o.toByteArray());
            }
            Reply(2, m, OK);
            Uploads(uploads, r.Num(1) == 1);
        }

        void Write6B(int m, Request r) {
            if (!Arrays.equals(r.Hex(1), tag6B.uid)) {
                Reply(2, m, NO_TAG);
                return;
            }
            int start = r.Num(2);
            byte[] data = r.Hex(3);
            if (data.length == 0 || start + data.length > tag6B.data.length) {
                Reply(2, m, RANGE);
                return;
            }
            for (int i = start; i < start + data.length; i++) {
                if (tag6B.locked[i]) {
                    Reply(2, m, LOCKED);
                    return;
                }
            }
            System.arraycopy(data, 0, tag6B.data, start, data.length);
            Reply(2, m, OK);
        }

        void Lock6B(int m, Request r) {
            int at = r.Num(2);
            if (!Arrays.equals(r.Hex(1), tag6B.uid)) {
                Reply(2, m, NO_TAG);
            } else if (at >= tag6B.data.length) {
                Reply(2, m, RANGE);
            } else if (m == 0x42) {
                tag6B.locked[at] = true;
                Reply(2, m, OK);
            } else {
                Reply(2, m, OK, Tlv(1, new byte[]{(byte) (tag6B.locked[at] ? 1 : 0)}));
            }
        }

        /** Upgrade steps: index 0 with no data opens, packages 0.. of 256 bytes follow, index -1 closes. */
        void Upgrade(byte[] d) {
            int index = ByteBuffer.wrap(d, 0, 4).getInt();
            byte[] data = Arrays.copyOfRange(d, 4, d.length);
            if (index == 0 && data.length == 0) {
                packages.clear();
                Reply(4, 1, OK);
            } else if (index >= 0) {
                boolean fits = data.length <= 256 && index * 256L + data.length <= UPGRADE_CAPACITY;
                if (fits) {
                    packages.put(index, data);
                }
                Reply(4, 1, fits ? OK : 1);
            } else {
                boolean whole = !packages.isEmpty() && packages.lastKey() == packages.size() - 1;
                for (Map.Entry<Integer, byte[]> e : packages.entrySet()) {
                    if (e.getKey() < packages.size() - 1 && e.getValue().length != 256) {
                        whole = false;
                    }
                }
                packages.clear();
                Reply(4, 1, whole ? OK : 1);
            }
        }
    }
}

// Stand-in for the reader device used for runs and tests: a small tag memory (6C, 6B, GB and GJB tags, each seen by
// some of the four antennas, one 6C sensor tag) with inventory (02 10, 02 40, 02 50; 02 FF stops), tag uploads in
// the layout com.melvanix.Models.Tag_Model reads, read-over, and write, lock and kill of the tags (02 11-14, 02 20,
// 02 41-43, 02 51-53) with the protocol's result codes.
package standin.reader;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Tags implements Handler {
    /** Tag kinds, numbered as the upload's tag-type field (PID 06). */
    public static final int C6 = 0, GB = 1, GJB = 2, B6 = 3;
    private static final byte[] OK = {0}, NO_PWD = new byte[4];
    private static final int U16 = -1, AUTH = -3, REST = -4;
    private static final int PARAM = 0, LOST = 1, PWD = 2, LOCKED = 3;
    private static final int[] SENSORS = {7, 8, 12, 16};
    /** Per command (MID): option key -> value size in bytes, or U16 (length-prefixed),
     *  AUTH (suite · U16 n · message), REST (to the end). */
    private static final Map<Integer, Map<Integer, Integer>> OPTS = new HashMap<>();
    /** Per command: the option key carrying antennas 9-24 as U16 (mask >> 8). */
    private static final Map<Integer, Integer> ANT_KEY = new HashMap<>();
    /** Per command: result codes for parameter error, tag lost, password error, area locked. */
    private static final Map<Integer, int[]> CODES = new HashMap<>();

    private static void cmd(int mid, int antKey, String opts, int... codes) {
        Map<Integer, Integer> m = new HashMap<>();
        for (String o : opts.split(" ")) {
            if (o.isEmpty()) continue;
            String k = o.substring(0, 2), v = o.substring(3);
            m.put(Integer.parseInt(k, 16), v.equals("u") ? U16 : v.equals("a") ? AUTH
                    : v.equals("r") ? REST : Integer.parseInt(v));
        }
        OPTS.put(mid, m);
        ANT_KEY.put(mid, antKey);
        CODES.put(mid, codes);
    }

    static {
        //  MID  antennas options (key=size)                                        param lost pwd locked
        cmd(0x10, 0x0A, "01=u 02=2 03=3 04=3 05=4 07=1 08=1 0A=2 0C=1 10=1 11=a", 6, 6, 6, 6);
        cmd(0x50, 0x06, "01=u 02=2 03=4 05=4 06=2 F0=1",                          5, 5, 5, 5);
        cmd(0x40, 0x03, "01=2 02=8 03=2",                                         4, 4, 4, 4);
        cmd(0x11, 0x04, "01=u 02=4 03=1 04=2",                                    3, 0x0A, 8, 7);
        cmd(0x12, 0x03, "01=u 02=4 03=2",                                         3, 0x0A, 8, 7);
        cmd(0x13, 0x03, "01=u 03=2",                                              8, 7, 5, 6);
        cmd(0x14, -1,   "01=u 02=4 03=r",                                         3, 8, 6, 7);
        cmd(0x20, -1,   "01=u 02=4",                                              3, 9, 6, 8);
        cmd(0x41, 0x01, "01=2",                                                   2, 3, 3, 3);
        cmd(0x42, -1,   "",                                                       1, 1, 1, 1);
        cmd(0x43, -1,   "",                                                       1, 1, 1, 1);
        cmd(0x51, 0x03, "01=u 02=4 03=2 F0=1",                                    3, 0x0C, 8, 7);
        cmd(0x52, 0x03, "01=u 02=4 03=2 F0=1",                                    3, 0x0C, 8, 7);
        cmd(0x53, 0x03, "01=u 02=4 03=2 F0=1",                                    0x0A, 9, 5, 6);
    }

    /** One tag of the memory. */
    public static final class Tag {
        public final int kind;
        /** Antennas that see the tag, bit 0 = antenna 1. */
        public final int ants;
        final int rssi;
        /** Banks: 6C 0 reserved, 1 EPC (CRC, PC, EPC), 2 TID, 3 user; GB/GJB 0x00 TID, 0x10 EPC (length word, EPC),
         *  0x20 passwords, 0x30 user; 6B 0 (UID in bytes 0-7). Reserved and password banks: kill, then access. */
        public final Map<Integer, byte[]> banks = new HashMap<>();
        /** Lock state by area: 6C 0 kill pwd, 1 access pwd, 2 EPC, 3 TID, 4 user (0 unlocked, 1 locked, 2 perma-
         *  locked, 3 perma-unlocked); GB/GJB by bank (1 and 3 refuse writes); 6B by byte address (1 locked). */
        public final Map<Integer, Integer> locks = new HashMap<>();
        /** Sensor data by read key, which is also the upload PID: 7 RF-Micron, 8 EM, 12 CAB, 16 LTU. */
        public final Map<Integer, byte[]> sensors = new HashMap<>();
        /** QT control word and G2V2 untraceable setting, as last set. */
        public volatile int qt, untraceable;

        Tag(int kind, int ants, int rssi) {
            this.kind = kind;
            this.ants = ants;
            this.rssi = rssi;
        }

        public byte[] bank(int b) {
            byte[] v = banks.get(b);
            return v != null ? v : new byte[0];
        }

        /** EPC as inventory reports it (6C: length from the PC, GB/GJB: from the length word; 6B: the UID). */
        public byte[] epc() {
            if (kind == B6) return Arrays.copyOf(bank(0), 8);
            byte[] b = bank(kind == C6 ? 1 : 0x10);
            int off = kind == C6 ? 4 : 2, words = kind == C6 ? (b[2] & 0xFF) >> 3 : b[0] & 0xFF;
            return Arrays.copyOfRange(b, off, Math.min(b.length, off + 2 * words));
        }

        byte[] pc() {
            return kind == C6 ? Arrays.copyOfRange(bank(1), 2, 4) : Arrays.copyOf(bank(0x10), 2);
        }

        /** 0: kill password, 1: access password. */
        public byte[] pwd(int i) {
            return Arrays.copyOfRange(bank(kind == C6 ? 0 : 0x20), 4 * i, 4 * i + 4);
        }
    }

    /** The tag memory; kill removes a tag from it. */
    public final List<Tag> tags = new CopyOnWriteArrayList<>();

    public Tags() {
        reset();
    }

    /** Back to the tags as at start. */
    public void reset() {
        tags.clear();
        String user = "00112233445566778899AABBCCDDEEFF" + "0".repeat(32);
        tags.add(c6("E2003412B802011826180501", "E2801105200074C5A1B50001", "00000000", "00000000", user, 0x03, 0xC2));
        tags.add(c6("E2003412B802011826180502", "E2801105200074C5A1B50002", "00000000", "00000000", user, 0x01, 0xC8));
        tags.add(c6("E2003412B802011826180503", "E2801105200074C5A1B50003", "00000000", "11111111", user, 0x02, 0xBE));
        tags.add(c6("E2003412B802011826180504", "E2801105200074C5A1B50004", "12345678", "00000000", user, 0x04, 0xC4));
        tags.add(c6("E2003412B802011826180505", "E2801105200074C5A1B50005", "00000000", "00000000", user, 0x108, 0xB9));
        Tag s = c6("E2003412B8020118261805E5", "E2801105200074C5A1B500E5", "00000000", "00000000", user, 0x08, 0xC0);
        s.sensors.put(7, Frame.unhex("0433 0010 00003E87D0FA1C20"));   // 26.0 degrees
        s.sensors.put(8, Frame.unhex("005E"));                         // 23.5
        s.sensors.put(12, Frame.unhex("01F40000"));                    // 24.9
        s.sensors.put(16, Frame.unhex("F208F433"));                    // 24.98
        tags.add(s);
        Tag b = new Tag(B6, 0x05, 0xBA);
        b.banks.put(0, Frame.unhex("E004000012345678" + "0102030405060708090A0B0C0D0E0F10" + "0".repeat(48)));
        for (int i = 0; i < 8; i++) b.locks.put(i, 1);
        tags.add(b);
        tags.add(gb(GB, "47420000000000000000AB01", "4742E00000000001", "87654321", "AABBCCDD", 0x05, 0xC6));
        tags.add(gb(GJB, "474A4200000000000000CD02", "474AE00000000002", "00000000", "00000000", 0x0A, 0xC3));
    }

    private static Tag c6(String epc, String tid, String kill, String access, String user, int ants, int rssi) {
        Tag t = new Tag(C6, ants, rssi);
        byte[] e = new byte[36];
        e[2] = (byte) (epc.length() / 4 << 3);
        System.arraycopy(Frame.unhex(epc), 0, e, 4, epc.length() / 2);
        t.banks.put(0, Frame.unhex(kill + access));
        t.banks.put(1, e);
        t.banks.put(2, Frame.unhex(tid));
        t.banks.put(3, Frame.unhex(user));
        t.locks.put(3, 2);                                             // TID: factory-locked
        return t;
    }

    private static Tag gb(int kind, String epc, String tid, String kill, String access, int ants, int rssi) {
        Tag t = new Tag(kind, ants, rssi);
        byte[] e = new byte[34];
        e[0] = (byte) (epc.length() / 4);
        System.arraycopy(Frame.unhex(epc), 0, e, 2, epc.length() / 2);
        t.banks.put(0x00, Frame.unhex(tid));
        t.banks.put(0x10, e);
        t.banks.put(0x20, Frame.unhex(kill + access));
        t.banks.put(0x30, new byte[32]);
        return t;
    }

    @Override
    public byte[] handle(Session s, int group, int mid, byte[] d) {
        if (group != 2 || mid != 0xFF && !CODES.containsKey(mid)) return null;
        if (mid == 0xFF) {
            Inventory inv = end(s);
            if (inv != null) s.afterReply(inv::over);
            return OK;
        }
        try {
            return op(s, mid, d);
        } catch (RuntimeException e) {                                 // short or unknown fields
            return code(CODES.get(mid)[PARAM]);
        }
    }

    private byte[] op(Session s, int mid, byte[] d) {
        if (mid == 0x42 || mid == 0x43) return lock6B(mid, d);
        int head = switch (mid) {
            case 0x10, 0x50, 0x14 -> 2;
            case 0x40, 0x12, 0x52, 0x20 -> 3;
            case 0x13 -> 5;
            case 0x53 -> 1;
            case 0x11, 0x51 -> 6 + u16(d, 4);
            default -> 12 + u16(d, 10);                                // 0x41: ant · UID(8) · start · U16 n · data
        };
        Map<Integer, byte[]> o = options(mid, d, head);
        byte[] hi = o.get(ANT_KEY.get(mid));
        int ants = d[0] & 0xFF | (hi != null ? u16(hi, 0) << 8 : 0);
        int[] c = CODES.get(mid);
        if (ants == 0) return code(1);
        int kind = mid < 0x40 ? C6 : mid < 0x50 ? B6 : o.containsKey(0xF0) && o.get(0xF0)[0] == 1 ? GJB : GB;
        if (mid == 0x10 || mid == 0x40 || mid == 0x50) {
            Inventory old = end(s);
            if (old != null) old.over();
            Inventory inv = new Inventory(s, kind, ants, o, d[1] == 1);
            if (inv.continuous) s.state.put(Inventory.class, inv);
            s.afterReply(inv::start);
            return OK;
        }
        Tag t = mid == 0x41 ? find(B6, ants, null, Arrays.copyOfRange(d, 1, 9)) : find(kind, ants, o.get(1), null);
        if (t == null) return code(c[LOST]);
        byte[] pwd = o.get(2);
        switch (mid) {
            case 0x11: case 0x51: return write(t, d[1] & 0xFF, u16(d, 2), Arrays.copyOfRange(d, 6, head), pwd, c);
            case 0x41: {
                byte[] mem = t.bank(0), data = Arrays.copyOfRange(d, 12, head);
                int start = d[9] & 0xFF;
                if (data.length == 0 || start + data.length > mem.length) return code(c[PARAM]);
                for (int i = start; i < start + data.length; i++) if (t.locks.getOrDefault(i, 0) != 0) return code(c[LOCKED]);
                System.arraycopy(data, 0, mem, start, data.length);
                return OK;
            }
            case 0x12: case 0x52: {
                int area = d[1] & 0xFF, type = d[2] & 0xFF, cur = t.locks.getOrDefault(area, 0);
                if (t.kind == C6 && (area > 4 || type > 3)) return code(c[PARAM]);
                if (!Arrays.equals(pwd != null ? pwd : NO_PWD, t.pwd(1))) return code(c[PWD]);
                if (t.kind == C6 && cur >= 2 && cur != type) return code(c[LOCKED]);
                t.locks.put(area, type);
                return OK;
            }
            case 0x13: case 0x53: {
                if (mid == 0x13) pwd = Arrays.copyOfRange(d, 1, 5);
                if (pwd == null || Arrays.equals(t.pwd(0), NO_PWD) || !Arrays.equals(pwd, t.pwd(0))) return code(c[PWD]);
                tags.remove(t);
                return OK;
            }
            case 0x14: {                                               // ant · 0 get / 1 set · options (03: QT word)
                if (pwd != null && !Arrays.equals(pwd, t.pwd(1))) return code(c[PWD]);
                if (d[1] == 0) return u16(t.qt);
                byte[] v = o.get(3);
                if (v == null || v.length == 0) return code(c[PARAM]);
                t.qt = v.length >= 2 ? u16(v, 0) : (v[0] & 0xFF) << 8;
                return OK;
            }
            default: {                                                 // 0x20: ant · U16 setting · options
                if (!Arrays.equals(pwd != null ? pwd : NO_PWD, t.pwd(1))) return code(c[PWD]);
                t.untraceable = u16(d, 1);
                return OK;
            }
        }
    }

    /** Word-addressed write of a 6C or GB/GJB bank. */
    private static byte[] write(Tag t, int bank, int word, byte[] data, byte[] pwd, int[] c) {
        byte[] b = t.banks.get(bank);
        if (b == null || data.length == 0 || data.length % 2 != 0) return code(c[PARAM]);
        if (2 * word + data.length > b.length) return code(6);           // data area overflow
        if (pwd != null && !Arrays.equals(pwd, t.pwd(1))) return code(c[PWD]);
        for (int w = word; w < word + data.length / 2; w++) {
            int area = t.kind != C6 ? bank : bank == 0 ? (w < 2 ? 0 : 1) : bank + 1;
            int st = t.locks.getOrDefault(area, 0);
            boolean guarded = t.kind == C6 ? st == 1 : st == 1 || st == 3;
            if (t.kind == C6 && st == 2 || guarded && pwd == null) return code(c[LOCKED]);
        }
        System.arraycopy(data, 0, b, 2 * word, data.length);
        return OK;
    }

    /** 6B lock (42) and lock query (43): ant · UID(8) · byte address. */
    private byte[] lock6B(int mid, byte[] d) {
        Tag t = find(B6, d[0] & 0xFF, null, Arrays.copyOfRange(d, 1, 9));
        int addr = d[9] & 0xFF;
        if (t == null || addr >= t.bank(0).length) return mid == 0x42 ? code(1) : new byte[]{1, (byte) addr, 0};
        if (mid == 0x43) return new byte[]{0, (byte) addr, (byte) (int) t.locks.getOrDefault(addr, 0)};
        t.locks.put(addr, 1);
        return OK;
    }

    /** First tag of a kind seen by the antennas that passes the match item (6B: the UID). */
    private Tag find(int kind, int ants, byte[] match, byte[] uid) {
        for (Tag t : tags)
            if (t.kind == kind && (t.ants & ants) != 0 && (uid == null ? matches(t, match) : Arrays.equals(uid, t.epc())))
                return t;
        return null;
    }

    /** Match item: bank(1) · bit address U16 · bit length(1) · mask; none or an empty mask matches every tag. */
    private static boolean matches(Tag t, byte[] m) {
        if (m == null || m.length < 4 || m[3] == 0) return true;
        byte[] b = t.bank(m[0] & 0xFF);
        int addr = u16(m, 1), bits = m[3] & 0xFF;
        if (addr + bits > 8 * b.length || 32 + bits > 8 * m.length) return false;
        for (int i = 0; i < bits; i++) if (bit(b, addr + i) != bit(m, 32 + i)) return false;
        return true;
    }

    private static int bit(byte[] b, int i) {
        return b[i >> 3] >> (7 - (i & 7)) & 1;
    }

    /** Options from {@code pos} on, sized by the command's table; an unknown key is a parameter error. */
    private static Map<Integer, byte[]> options(int mid, byte[] d, int pos) {
        Map<Integer, Integer> sizes = OPTS.get(mid);
        Map<Integer, byte[]> m = new HashMap<>();
        while (pos < d.length) {
            int key = d[pos++] & 0xFF;
            int n = sizes.get(key);
            if (n == U16) { n = u16(d, pos); pos += 2; }
            else if (n == AUTH) n = 3 + u16(d, pos + 1);
            else if (n == REST) n = d.length - pos;
            if (pos + n > d.length) throw new IllegalArgumentException("option " + key + " too short");
            m.put(key, Arrays.copyOfRange(d, pos, pos + n));
            pos += n;
        }
        return m;
    }

    /** Ends the connection's continuous inventory after its current round: the one ended, or null. */
    private static Inventory end(Session s) {
        Inventory inv = (Inventory) s.state.remove(Inventory.class);
        if (inv == null) return null;
        inv.stopped = true;
        inv.interrupt();
        try {
            inv.join(2000);
        } catch (InterruptedException ignored) {
        }
        return inv;
    }

    /** One inventory: a frame per tag and antenna each round; single: one round then read-over; continuous:
     *  rounds until stopped (whoever stops it sends the read-over). */
    private final class Inventory extends Thread {
        final Session s;
        final int kind, ants;
        final Map<Integer, byte[]> o;
        final boolean continuous;
        volatile boolean stopped;

        Inventory(Session s, int kind, int ants, Map<Integer, byte[]> o, boolean continuous) {
            super("stand-in-inventory");
            setDaemon(true);
            this.s = s;
            this.kind = kind;
            this.ants = ants;
            this.o = o;
            this.continuous = continuous;
        }

        @Override
        public void run() {
            Cache c = s.reader.handler(Cache.class);
            if (c != null && c.enabled(s.reader) && !pause(Cache.UPLOAD_DELAY_MS)) return;
            round();
            while (continuous && s.isOpen() && pause(100) && !stopped) round();
            if (!continuous) over();
        }

        private boolean pause(long ms) {
            try {
                sleep(ms);
                return true;
            } catch (InterruptedException e) {
                return false;
            }
        }

        void round() {
            int mid = kind == B6 ? 0x30 : 0x00;
            for (Tag t : tags) {
                if (!wanted(t)) continue;
                for (int a = 0; a < 24; a++)
                    if ((ants & t.ants & 1 << a) != 0) s.send(0x12, mid, Cache.mark(s, mid, upload(t, a + 1)));
            }
        }

        void over() {
            s.send(0x12, kind == B6 ? 0x31 : 0x01, OK);
        }

        private boolean wanted(Tag t) {
            if (t.kind != kind) return false;
            for (int k : SENSORS) if (o.containsKey(k) && !t.sensors.containsKey(k)) return false;
            return kind == B6 ? !o.containsKey(2) || Arrays.equals(o.get(2), t.epc()) : matches(t, o.get(1));
        }

        /** U16 n · EPC (6B: UID) · PC (not 6B) · ANT · RSSI · type · the requested banks and sensors · read time. */
        private byte[] upload(Tag t, int ant) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] id = t.epc();
            b.writeBytes(u16(id.length));
            b.writeBytes(id);
            if (kind != B6) b.writeBytes(t.pc());
            b.write(ant);
            b.writeBytes(new byte[]{1, (byte) t.rssi, 6, (byte) kind});
            for (int pid : new int[]{2, 3, 4, 7, 8, 12, 16}) {
                byte[] v = read(t, pid);
                if (v == null) continue;
                b.write(pid);
                b.writeBytes(u16(v.length));
                b.writeBytes(v);
            }
            long ms = System.currentTimeMillis();
            b.write(0x0D);
            b.writeBytes(u32(ms / 1000));
            b.writeBytes(u32(ms % 1000 * 1000));
            return b.toByteArray();
        }

        /** Data for upload PID 2 (TID), 3 (user), 4 (reserved) or a sensor; null when not requested. */
        private byte[] read(Tag t, int pid) {
            if (kind == B6) {                                          // key 1: start byte · length
                byte[] r = o.get(1);
                return pid == 3 && r != null ? slice(t.bank(0), r[0] & 0xFF, r[1] & 0xFF) : null;
            }
            byte[] r = o.get(pid);
            if (r == null) return null;
            switch (pid) {
                case 2: return slice(t.bank(kind == C6 ? 2 : 0), 0, r[0] == 0 ? 0 : 2 * (r[1] & 0xFF)); // mode 0: whole
                case 3: return kind == C6 ? slice(t.bank(3), 2 * u16(r, 0), 2 * (r[2] & 0xFF))
                        : slice(t.bank(r[0] & 0xFF), 2 * u16(r, 1), 2 * (r[3] & 0xFF));          // GB: area · start · len
                case 4: return kind == C6 ? slice(t.bank(0), 2 * u16(r, 0), 2 * (r[2] & 0xFF)) : null;
                default: return t.sensors.get(pid);
            }
        }
    }

    /** {@code len} bytes from {@code from}, zero-padded past the end; len 0: to the end. */
    private static byte[] slice(byte[] b, int from, int len) {
        from = Math.min(from, b.length);
        return Arrays.copyOfRange(b, from, from + (len > 0 ? len : b.length - from));
    }

    private static byte[] code(int c) {
        return new byte[]{(byte) c};
    }

    private static int u16(byte[] b, int i) {
        return (b[i] & 0xFF) << 8 | (b[i + 1] & 0xFF);
    }

    private static byte[] u16(int v) {
        return new byte[]{(byte) (v >> 8), (byte) v};
    }

    private static byte[] u32(long v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }
}

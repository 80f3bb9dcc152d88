// Stand-in for the reader device used for runs and tests: device information and the parameters of groups
// 01, 02 and 05 (every set stores its data and answers 00, the paired get returns it), Wi-Fi and whitelist.
package standin.reader;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class Params implements Handler {
    static final byte[] OK = {0};
    public static final String NAME = "RDStandIn", SERIAL = "SI2024000001";
    public static final List<String> WIFI = List.of("StandIn-Net,-41,WPA2\n", "StandIn-Guest,-67,OPEN\n");

    interface Merge { byte[] apply(byte[] stored, byte[] set); }

    /** set key -> get key and how the set data becomes the stored get reply (keys: group << 8 | MID). */
    private static final Map<Integer, Integer> GET_OF = new HashMap<>();
    private static final Map<Integer, Merge> MERGE = new HashMap<>();
    /** get key -> reply before any set. */
    private static final Map<Integer, byte[]> DEFAULTS = new HashMap<>();

    private static void pair(int set, int get, Merge m, String def) {
        GET_OF.put(set, get);
        MERGE.put(set, m);
        if (def != null) DEFAULTS.put(get, Frame.unhex(def));
    }

    static {
        Merge echo = (o, d) -> d;
        String ip = "7F000001 FF000000 00000000";
        pair(0x0102, 0x0103, echo, "04");                         // serial baud index
        pair(0x0104, 0x0105, echo, ip);                           // network
        pair(0x0113, 0x0106, echo, "00 1A 2B 3C 4D 5E");          // MAC
        pair(0x0107, 0x0108, Params::serverClient, "00 2382 00000000 0000");
        pair(0x010D, 0x010E, echo, "00 00 00");                   // Wiegand
        pair(0x0115, 0x0116, (o, d) -> new byte[]{d[0], d.length > 2 ? d[2] : o[1]}, "01 00");
        pair(0x0117, 0x0118, echo, "00");                         // breakpoint upload
        pair(0x011E, 0x0155, echo, "00");                         // buzzer switch
        pair(0x0123, 0x0124, echo, "00");                         // whitelist label action
        pair(0x012D, 0x012E, (o, d) -> d.length < 5 ? new byte[]{d[0]} : cat(d[0], 0, Arrays.copyOfRange(d, 1, 5)), "00");
        pair(0x012F, 0x0130, echo, "00");                         // DHCP
        pair(0x0135, 0x0136, echo, ip);                           // Wi-Fi IP
        pair(0x0137, 0x0138, echo, "00");                         // Wi-Fi switch
        pair(0x0148, 0x0149, echo, "0000 0000");                  // heartbeat
        pair(0x0156, 0x0157, echo, "00 00 00 00 00 00 00 00 00 00 00 00 00"); // output format
        pair(0x015C, 0x015D, echo, "0000 00000000");              // UDP
        pair(0x015F, 0x015E, (o, d) -> Arrays.copyOf(d, Math.min(d.length, 2 + u16(d, 0))), "0000");
        pair(0x0162, 0x0161, echo, "00");                         // default connection type
        pair(0x0164, 0x0163, echo, "00");                         // NTP
        pair(0x0165, 0x0166, echo, "00");                         // state LED
        pair(0x0201, 0x0202, (o, d) -> byId(o, d, 1), "01 1E");  // antenna powers
        pair(0x0203, 0x0204, echo, "00");                         // RF region
        // work frequency: mode [01 U16 n channels]; a set with the mode alone (auto) keeps the channel list
        pair(0x0205, 0x0206, (o, d) -> d.length > 3 ? cat(d[0], Arrays.copyOfRange(d, 2, d.length)) : cat(d[0], Arrays.copyOfRange(o, 1, o.length)), "00 0001 00");
        pair(0x0207, 0x0208, echo, "01");                         // antennas
        pair(0x0209, 0x020A, Params::tagUpdate, "0000 00");
        pair(0x020B, 0x020C, (o, d) -> { byte[] v = o.clone(); for (int i = 0; i + 1 < d.length; i += 2) if (d[i] >= 1 && d[i] <= 4) v[d[i] - 1] = d[i + 1]; return v; }, "00 00 00 00");
        pair(0x020D, 0x020E, (o, d) -> d.length >= 4 ? new byte[]{d[0], d[2], d[3]} : new byte[]{d[0], o[1], o[2]}, "00 0000");
        pair(0x02E0, 0x02E1, (o, d) -> byId(o, d, 4), "01 00000000 02 00000000 03 00000000 04 00000000 05 00000000");
        pair(0x02E2, 0x02E3, (o, d) -> byId(o, d, 1), "01 00 02 00 03 00 04 00"); // option report
        pair(0x0501, 0x0502, echo, "00 00");
        pair(0x0503, 0x0504, echo, "00 00 00 00");
        pair(0x0506, 0x0507, echo, "00 00");
    }

    private final Map<Integer, byte[]> store = new ConcurrentHashMap<>();
    private final long started = System.currentTimeMillis();
    private volatile long clockOffset;
    private volatile String wifiSsid;
    /** Whitelist entries as loaded (raw bytes of every load). */
    public final ByteArrayOutputStream whitelist = new ByteArrayOutputStream();

    /** Stored value of a get (group << 8 | MID), or its default. */
    public byte[] get(int key) {
        byte[] v = store.get(key);
        return v != null ? v : DEFAULTS.get(key);
    }

    /** Back to the defaults (restore factory). */
    public void reset() {
        store.clear();
        clockOffset = 0;
        wifiSsid = null;
        whitelist.reset();
    }

    @Override
    public byte[] handle(Session s, int group, int mid, byte[] d) {
        int key = group << 8 | mid;
        Integer get = GET_OF.get(key);
        if (get != null) {
            store.put(get, MERGE.get(key).apply(get(get), d));
            return OK;
        }
        if (DEFAULTS.containsKey(key)) return get(key);
        switch (key) {
            case 0x0100: // version, name, uptime
                return cat(0, 1, 0, 5, u16(NAME.length()), NAME.getBytes(StandardCharsets.US_ASCII),
                        u32((System.currentTimeMillis() - started) / 1000));
            case 0x0101: return new byte[]{0, 2, 1, 1};             // V2.1.1
            case 0x010B: // GPI trigger, kept per port
                store.put(0x10C00 | d[0] & 0xFF, gpiParam(d));
                return OK;
            case 0x010C: {
                byte[] v = store.get(0x10C00 | d[0] & 0xFF);
                return v != null ? v : new byte[6];
            }
            case 0x0110: // clock set: keep the offset, the clock keeps running
                clockOffset = (s32(d, 0) * 1000L + s32(d, 4) / 1000) - System.currentTimeMillis();
                return OK;
            case 0x0111: {
                long t = System.currentTimeMillis() + clockOffset;
                return cat(u32(Math.floorDiv(t, 1000)), u32(Math.floorMod(t, 1000) * 1000));
            }
            case 0x0114: reset(); return OK;
            case 0x0121: // whitelist load: U32 count, U16 n, n bytes
                whitelist.write(d, 6, Math.min(u16(d, 4), d.length - 6));
                return cat(Arrays.copyOf(d, 4), 0);
            case 0x0132: { // Wi-Fi scan result record i; past the end FFFFFFFF
                int i = s32(d, 0);
                return i >= 0 && i < WIFI.size() ? cat(u32(i), WIFI.get(i).getBytes(StandardCharsets.US_ASCII))
                        : u32(0xFFFFFFFFL);
            }
            case 0x0133:
                wifiSsid = new String(d, 2, u16(d, 0), StandardCharsets.US_ASCII);
                return OK;
            case 0x0134: {
                byte[] t = (wifiSsid == null ? "STATE=DISCONNECTED" : "SSID=" + wifiSsid + ",STATE=CONNECTED")
                        .getBytes(StandardCharsets.US_ASCII);
                return cat(u16(t.length), t);
            }
            case 0x0152: return new byte[]{85};                     // battery %
            case 0x0160: return new byte[]{36};                     // reader temperature
            case 0x01F0: return d;                                  // pass-through: echo
            case 0x0200: return cat(1, get(0x0204)[0], 4, 0, 4, 1, 2, 3, 4, 0, 2, 0, 1);
            case 0x0230: return new byte[]{41};                     // RF module temperature
            case 0x0256: return new byte[]{0, 1};
            case 0x0505: return cat(u16(300), u16(10), u16(1477)); // VSWR: fwd, rev, RL x100
            case 0x0533: return SERIAL.getBytes(StandardCharsets.US_ASCII);
            default: return null;
        }
    }

    // mode 0: 01 U16 port; mode 1: {02 IP4 | 03 U16 host port | A2 U16 n name}* -> mode U16 IP4 U16 [A2 name]
    private static byte[] serverClient(byte[] o, byte[] d) {
        byte[] port = Arrays.copyOfRange(o, 1, 3), ip = Arrays.copyOfRange(o, 3, 7), host = Arrays.copyOfRange(o, 7, 9);
        byte[] name = Arrays.copyOfRange(o, 9, o.length);
        for (int i = 1; i < d.length; ) {
            int t = d[i] & 0xFF;
            if (t == 1) { port = Arrays.copyOfRange(d, i + 1, i + 3); i += 3; }
            else if (t == 2) { ip = Arrays.copyOfRange(d, i + 1, i + 5); name = new byte[0]; i += 5; }
            else if (t == 3) { host = Arrays.copyOfRange(d, i + 1, i + 3); i += 3; }
            else if (t == 0xA2) { int n = u16(d, i + 1); name = Arrays.copyOfRange(d, i, i + 3 + n); i += 3 + n; }
            else break;
        }
        return cat(d[0], port, ip, host, name);
    }

    // port start U16 n script stop {01 U16 delay | 02 polarity}* -> start U16 n script stop U16 delay [polarity]
    private static byte[] gpiParam(byte[] d) {
        int n = u16(d, 2), i = 4 + n;
        byte[] head = Arrays.copyOfRange(d, 1, i + 1), delay = {0, 0};
        byte[] pol = {};
        for (i++; i < d.length; ) {
            if (d[i] == 1) { delay = Arrays.copyOfRange(d, i + 1, i + 3); i += 3; }
            else if (d[i] == 2) { pol = new byte[]{d[i + 1]}; i += 2; }
            else break;
        }
        return cat(head, delay, pol);
    }

    // {01 U16 | 02 b}* -> U16 b
    private static byte[] tagUpdate(byte[] o, byte[] d) {
        byte[] v = o.clone();
        for (int i = 0; i < d.length; ) {
            if (d[i] == 1) { v[0] = d[i + 1]; v[1] = d[i + 2]; i += 3; }
            else if (d[i] == 2) { v[2] = d[i + 1]; i += 2; }
            else break;
        }
        return v;
    }

    /** Entries id(1) + value(w) merged by id, sorted by id. */
    private static byte[] byId(byte[] o, byte[] d, int w) {
        TreeMap<Integer, byte[]> m = new TreeMap<>();
        for (byte[] b : new byte[][]{o, d})
            for (int i = 0; i + w < b.length; i += 1 + w) m.put(b[i] & 0xFF, Arrays.copyOfRange(b, i, i + 1 + w));
        return cat(m.values().toArray());
    }

    static int u16(byte[] b, int i) { return (b[i] & 0xFF) << 8 | (b[i + 1] & 0xFF); }

    static int s32(byte[] b, int i) { return u16(b, i) << 16 | u16(b, i + 2); }

    static byte[] u16(int v) { return new byte[]{(byte) (v >> 8), (byte) v}; }

    static byte[] u32(long v) { return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v}; }

    /** Concatenates byte arrays, Bytes and Integers (one byte each). */
    static byte[] cat(Object... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object p : parts) {
            if (p instanceof byte[]) out.writeBytes((byte[]) p);
            else out.write(((Number) p).intValue());
        }
        return out.toByteArray();
    }
}

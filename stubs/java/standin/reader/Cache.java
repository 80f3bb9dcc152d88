// Stand-in for the reader device used for runs and tests: the breakpoint upload cache. With breakpoint upload
// on (01 17 [01], stored by Params), every tag upload carries a serial number (PID 0E, 4 bytes) and stays cached
// until the SDK acknowledges it with 01 1D + serial. 01 1B answers 00 and uploads the cached tags again
// (01 = nothing cached); 01 1C empties the cache.
// Tag uploads elsewhere go through Cache.mark(session, mid, payload) before they are sent.
package standin.reader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Cache implements Handler {
    /** Delay before uploads that the SDK acknowledges: its acknowledgement clears its reply slot. */
    static final long UPLOAD_DELAY_MS = 100;

    /** serial -> {upload MID, payload with PID 0E} */
    private final Map<Integer, Object[]> cached = new LinkedHashMap<>();
    private int serial;

    /**
     * Hook for every tag upload (MID 00, 20 or 30 of CW 12): with breakpoint upload on, returns the payload
     * with a serial number appended and keeps it cached; otherwise returns the payload unchanged.
     */
    public static byte[] mark(Session s, int mid, byte[] payload) {
        Cache c = s.reader.handler(Cache.class);
        return c == null ? payload : c.keep(s.reader, mid, payload);
    }

    public boolean enabled(StandInReader r) {
        Params p = r.handler(Params.class);
        byte[] v = p == null ? null : p.get(0x0118);
        return v != null && v.length > 0 && v[0] == 1;
    }

    public synchronized byte[] keep(StandInReader r, int mid, byte[] payload) {
        if (!enabled(r)) return payload;
        int sn = ++serial;
        byte[] p = Params.cat(payload, 0x0E, Params.u32(sn));
        cached.put(sn, new Object[]{mid, p});
        return p;
    }

    /**
     * A tag read by the device (antenna 1-based): a 12 00 upload, PC from the EPC length, RSSI, and the
     * serial number when breakpoint upload is on; sent to the open sessions, kept while not acknowledged.
     */
    public byte[] read(StandInReader r, byte[] epc, int ant) {
        int pc = (epc.length / 2) << 11;
        byte[] p = keep(r, 0x00, Params.cat(Params.u16(epc.length), epc, Params.u16(pc), ant, 0x01, 0xC2));
        r.send(0x12, 0x00, p);
        return p;
    }

    /** Serial numbers of the tags still cached, oldest first. */
    public synchronized List<Integer> serials() { return new ArrayList<>(cached.keySet()); }

    @Override
    public synchronized byte[] handle(Session s, int group, int mid, byte[] d) {
        if (group != 1) return null;
        switch (mid) {
            case 0x1D:
                if (d.length >= 4) cached.remove(ByteBuffer.wrap(d).getInt());
                return NO_REPLY;
            case 0x1B: {
                if (cached.isEmpty()) return new byte[]{1};
                List<Object[]> up = new ArrayList<>(cached.values());
                s.afterReply(() -> {
                    Thread t = new Thread(() -> {
                        try { Thread.sleep(UPLOAD_DELAY_MS); } catch (InterruptedException e) { return; }
                        for (Object[] u : up) s.send(0x12, (Integer) u[0], (byte[]) u[1]);
                    }, "stand-in-cache-upload");
                    t.setDaemon(true);
                    t.start();
                });
                return Params.OK;
            }
            case 0x1C:
                cached.clear();
                return Params.OK;
            default:
                return null;
        }
    }
}

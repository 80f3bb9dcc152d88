// Stand-in for the reader device used for runs and tests: application (04 00) and baseband (04 01) update.
// Request U32 index · U16 n · n bytes; reply U32 index · result (0 accepted, 1 refused).
// Start packet: index 0 without data; data packets 0, 1, 2 … in order; end packet: index FFFFFFFF without data.
package standin.reader;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.zip.CRC32;

public class Update implements Handler {
    /** An image received completely (start, packets, end). */
    public static final class Image {
        public final byte[] bytes;
        public final long crc32;

        Image(byte[] bytes) {
            this.bytes = bytes;
            CRC32 c = new CRC32();
            c.update(bytes);
            this.crc32 = c.getValue();
        }

        public int size() { return bytes.length; }

        @Override
        public String toString() { return bytes.length + " bytes, CRC32 " + String.format("%08X", crc32); }
    }

    /** One update in progress, per MID. */
    private static final class Run {
        final ByteArrayOutputStream image = new ByteArrayOutputStream();
        long next;
        byte[] last;
    }

    private final Run[] runs = new Run[2];
    /** Last complete image per MID (0 application, 1 baseband), null before the first. */
    private final Image[] done = new Image[2];
    /** Packets refused so far (out of order or outside an update). */
    public volatile int refused;

    public synchronized Image application() { return done[0]; }

    public synchronized Image baseBand() { return done[1]; }

    @Override
    public synchronized byte[] handle(Session s, int group, int mid, byte[] d) {
        if (group != 4 || mid > 1) return null;
        long index = (long) Params.s32(d, 0) & 0xFFFFFFFFL;
        int n = Math.min(Params.u16(d, 4), d.length - 6);
        byte[] data = Arrays.copyOfRange(d, 6, 6 + n);
        String what = mid == 0 ? "application" : "baseband";
        Run r = runs[mid];
        boolean ok;
        if (n == 0 && index == 0xFFFFFFFFL) {                  // end
            ok = r != null;
            if (ok) {
                done[mid] = new Image(r.image.toByteArray());
                runs[mid] = null;
                s.reader.log(what + " image received: " + done[mid]);
            }
        } else if (n == 0 && index == 0) {                     // start
            runs[mid] = new Run();
            ok = true;
        } else if (r != null && index == r.next) {            // next packet
            r.image.write(data, 0, n);
            r.last = data;
            r.next++;
            ok = true;
        } else {                                               // a resend of the last packet is accepted again
            ok = r != null && index == r.next - 1 && Arrays.equals(data, r.last);
        }
        if (!ok) {
            refused++;
            s.reader.log(what + " packet " + index + " refused" + (r == null ? " (no update started)" : ", expected " + r.next));
        }
        return Params.cat(Arrays.copyOf(d, 4), ok ? 0 : 1);
    }
}

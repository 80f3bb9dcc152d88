// Stand-in for the reader device used for runs and tests: GPO outputs (01 09) wired to the GPI inputs (01 0A)
// like a loopback cable. Setting GPO n sets GPI n's level; each change sends a GPI event after the reply:
// 11 00 (start) when the input goes high, 11 01 (end) when it goes low, data port (0-based) · level ·
// U32 UTC seconds · U32 microseconds.
package standin.reader;

import java.util.ArrayList;
import java.util.List;

public class Gpio implements Handler {
    public static final int OUTPUTS = 4, INPUTS = 2;
    private final int[] gpo = new int[OUTPUTS + 1];
    private final int[] gpi = new int[INPUTS + 1];

    @Override
    public synchronized byte[] handle(Session s, int group, int mid, byte[] d) {
        if (group != 1) return null;
        if (mid == 0x0A) {
            byte[] r = new byte[INPUTS * 2];
            for (int n = 1; n <= INPUTS; n++) {
                r[2 * n - 2] = (byte) n;
                r[2 * n - 1] = (byte) gpi[n];
            }
            return r;
        }
        if (mid != 0x09) return null;
        for (int i = 0; i + 1 < d.length; i += 2)
            if (d[i] < 1 || d[i] > OUTPUTS || (d[i + 1] & 0xFE) != 0) return new byte[]{1};
        List<byte[]> events = new ArrayList<>();
        for (int i = 0; i + 1 < d.length; i += 2) {
            int n = d[i], level = d[i + 1];
            gpo[n] = level;
            if (n <= INPUTS && gpi[n] != level) {
                gpi[n] = level;
                long t = System.currentTimeMillis();
                events.add(Params.cat(n - 1, level, Params.u32(t / 1000), Params.u32(t % 1000 * 1000)));
            }
        }
        for (byte[] e : events) s.afterReply(() -> s.reader.send(0x11, e[1] == 1 ? 0x00 : 0x01, e));
        return Params.OK;
    }
}

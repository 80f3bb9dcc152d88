// Stand-in for the reader device used for runs and tests: one frame of the reader protocol and its codec
// (head AA, control word, optional RS-485 address, big-endian length, data, CRC-16 poly 0x8005).
package standin.reader;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public final class Frame {
    public static final int HEAD = 0xAA;
    public static final int MAX_DATA = 1024;

    /** High control-word byte: bits 8-11 group, bit 12 upload, bit 13 address present. */
    public final int cw;
    public final int mid;
    /** RS-485 address, -1 when the frame has none. */
    public final int addr;
    public final byte[] data;

    public Frame(int cw, int mid, int addr, byte[] data) {
        this.cw = (cw & 0xDF) | (addr >= 0 ? 0x20 : 0);
        this.mid = mid & 0xFF;
        this.addr = addr >= 0 ? addr & 0xFF : -1;
        this.data = data == null ? new byte[0] : data;
    }

    public int group() { return cw & 0x0F; }

    public boolean isUpload() { return (cw & 0x10) != 0; }

    public byte[] encode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length + 8);
        out.write(HEAD);
        out.write(cw);
        out.write(mid);
        if (addr >= 0) out.write(addr);
        out.write(data.length >> 8);
        out.write(data.length);
        out.write(data, 0, data.length);
        byte[] b = out.toByteArray();
        int crc = crc16(b, 1, b.length - 1);
        b = Arrays.copyOf(b, b.length + 2);
        b[b.length - 2] = (byte) (crc >> 8);
        b[b.length - 1] = (byte) crc;
        return b;
    }

    /** CRC-16, poly 0x8005, init 0, MSB first, no reflection, no final xor. */
    public static int crc16(byte[] b, int off, int len) {
        int crc = 0;
        for (int i = off; i < off + len; i++) {
            crc ^= (b[i] & 0xFF) << 8;
            for (int k = 0; k < 8; k++) crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x8005 : crc << 1;
            crc &= 0xFFFF;
        }
        return crc;
    }

    public static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(sb.length() == 0 ? "" : " ").append(String.format("%02X", x & 0xFF));
        return sb.toString();
    }

    public static byte[] unhex(String s) {
        s = s.replaceAll("[^0-9A-Fa-f]", "");
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    @Override
    public String toString() { return hex(encode()); }

    /** Stream decoder: feed bytes, take whole frames; garbage and bad CRC are skipped byte by byte. */
    public static final class Decoder {
        private byte[] buf = new byte[4096];
        private int n;

        public void feed(byte[] b, int off, int len) {
            if (n + len > buf.length) buf = Arrays.copyOf(buf, Math.max(buf.length * 2, n + len));
            System.arraycopy(b, off, buf, n, len);
            n += len;
        }

        /** Next complete frame, or null when more bytes are needed. */
        public Frame next() {
            while (n > 0) {
                if ((buf[0] & 0xFF) != HEAD) { drop(1); continue; }
                if (n < 3) return null;
                boolean hasAddr = (buf[1] & 0x20) != 0;
                int hdr = hasAddr ? 6 : 5;
                if (n < hdr) return null;
                int len = (buf[hdr - 2] & 0xFF) << 8 | (buf[hdr - 1] & 0xFF);
                if (len > MAX_DATA) { drop(1); continue; }
                int total = hdr + len + 2;
                if (n < total) return null;
                int crc = (buf[total - 2] & 0xFF) << 8 | (buf[total - 1] & 0xFF);
                if (crc16(buf, 1, total - 3) != crc) {
                    System.out.println("[stand-in] bad CRC, skipping: " + hex(Arrays.copyOf(buf, total)));
                    drop(1);
                    continue;
                }
                Frame f = new Frame(buf[1] & 0xFF, buf[2], hasAddr ? buf[3] & 0xFF : -1,
                        Arrays.copyOfRange(buf, hdr, hdr + len));
                drop(total);
                return f;
            }
            return null;
        }

        private void drop(int k) {
            System.arraycopy(buf, k, buf, 0, n - k);
            n -= k;
        }
    }
}

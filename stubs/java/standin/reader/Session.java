// Stand-in for the reader device used for runs and tests: one connection to the SDK (accepted or dialled),
// reading command frames, passing them through the handler chain and writing the replies.
package standin.reader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Session implements Runnable {
    public final StandInReader reader;
    private final Socket socket;
    private final OutputStream out;
    /** Per-connection state for handlers (e.g. a running inventory). */
    public final Map<Object, Object> state = new ConcurrentHashMap<>();
    /** RS-485 address seen on the last command, -1 on plain TCP; replies and uploads carry it. */
    public volatile int addr = -1;
    private final List<Runnable> afterReply = new ArrayList<>();
    private volatile boolean open = true;

    Session(StandInReader reader, Socket socket) throws IOException {
        this.reader = reader;
        this.socket = socket;
        socket.setTcpNoDelay(true);
        this.out = socket.getOutputStream();
    }

    public boolean isOpen() { return open; }

    public String remote() { return String.valueOf(socket.getRemoteSocketAddress()); }

    /** Sends one frame (one write); {@code cw} is the high control-word byte, e.g. 0x12 for a tag upload. */
    public void send(int cw, int mid, byte[] data) {
        if (data == null || data.length == 0) data = new byte[]{0};
        Frame f = new Frame(cw, mid, reader.busAddr >= 0 ? reader.busAddr : addr, data);
        byte[] b = f.encode();
        synchronized (out) {
            if (!open) return;
            try {
                out.write(b);
                out.flush();
                reader.log("->", f);
            } catch (IOException e) {
                close();
            }
        }
    }

    /** Runs {@code r} on this session's thread right after the reply to the current command is written. */
    public void afterReply(Runnable r) { afterReply.add(r); }

    public void close() {
        open = false;
        try { socket.close(); } catch (IOException ignored) { }
    }

    @Override
    public void run() {
        Frame.Decoder dec = new Frame.Decoder();
        byte[] buf = new byte[2048];
        try (InputStream in = socket.getInputStream()) {
            int k;
            while (open && (k = in.read(buf)) > 0) {
                dec.feed(buf, 0, k);
                for (Frame f; (f = dec.next()) != null; ) dispatch(f);
            }
        } catch (IOException ignored) {
        } finally {
            close();
            reader.closed(this);
        }
    }

    private void dispatch(Frame f) {
        reader.log("<-", f);
        if (f.isUpload()) return;
        if (reader.busAddr >= 0 && f.addr != reader.busAddr) return;   // RS-485 mode: only frames for our address
        if (f.addr >= 0) addr = f.addr;
        byte[] reply = reader.handle(this, f.group(), f.mid, f.data);
        if (reply != null && reply.length > 0) send(f.cw & 0x0F, f.mid, reply);
        List<Runnable> todo = new ArrayList<>(afterReply);
        afterReply.clear();
        for (Runnable r : todo) r.run();
    }
}

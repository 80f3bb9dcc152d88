// Stand-in for the reader device used for runs and tests (not the device itself): listens on 127.0.0.1,
// speaks the reader's frame protocol with its own codec, answers every command once and logs every frame.
// Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=standin.reader.StandInReader -Dexec.args="--port 9090"
// Options: --rs485-addr N (RS-485 mode), --serial /dev/ttyUSB7 (serial line through socat), --dial HOST:PORT (client mode)
package standin.reader;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInReader {
    private final int requestedPort;
    private ServerSocket server;
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    /** Tried in order; the first non-null answer wins, nothing answering gives [00]. */
    private final List<Handler> handlers = new CopyOnWriteArrayList<>();
    /** RS-485 bus address; frames without it or for another one are ignored (-1: plain, accept any). */
    public volatile int busAddr = -1;
    public volatile boolean quiet;

    public StandInReader(int port) {
        this.requestedPort = port;
        // More specific handlers (tags, update, GPIO, cache) go before Params.
        handlers.add(new Update()); handlers.add(new Gpio()); handlers.add(new Cache());
        handlers.add(new Tags());
        handlers.add(new Params());
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        StandInReader r = new StandInReader(Integer.parseInt(opt.getOrDefault("port", opt.containsKey("dial") ? "0" : "9090")));
        if (opt.containsKey("rs485-addr")) r.busAddr = Integer.parseInt(opt.get("rs485-addr")) & 0xFF;
        r.start();
        System.out.println("[stand-in] reader listening on 127.0.0.1:" + r.getPort());
        if (opt.containsKey("serial")) {
            new SerialLine(opt.get("serial"), r.getPort()).start();
            System.out.println("[stand-in] serial line " + opt.get("serial") + (r.busAddr >= 0 ? ", RS-485 address " + r.busAddr : ""));
        }
        if (opt.containsKey("dial")) {
            String d = opt.get("dial");
            new Dialer(r, d.substring(0, d.lastIndexOf(':')), Integer.parseInt(d.substring(d.lastIndexOf(':') + 1))).start();
            System.out.println("[stand-in] dialling " + d);
        }
        Thread.currentThread().join();
    }

    /** Binds 127.0.0.1 (port 0 = a free port) and accepts connections one after another. */
    public synchronized StandInReader start() throws IOException {
        server = new ServerSocket(requestedPort, 10, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    serve(server.accept());
                } catch (IOException e) {
                    if (!server.isClosed()) log("accept failed: " + e.getMessage());
                }
            }
        }, "stand-in-accept");
        t.setDaemon(true);
        t.start();
        return this;
    }

    public int getPort() { return server == null ? -1 : server.getLocalPort(); }

    /** Runs a session on a connected socket (accepted here or dialled out). */
    public Session serve(Socket socket) throws IOException {
        Session s = new Session(this, socket);
        sessions.add(s);
        log("connection from " + s.remote());
        Thread t = new Thread(s, "stand-in-session");
        t.setDaemon(true);
        t.start();
        return s;
    }

    public synchronized void stop() {
        try { if (server != null) server.close(); } catch (IOException ignored) { }
        for (Session s : sessions) s.close();
    }

    /** Sends an unsolicited frame (e.g. cw 0x12 tag upload, 0x11 GPI event) to every open session. */
    public void send(int cw, int mid, byte[] data) {
        for (Session s : sessions) s.send(cw, mid, data);
    }

    public List<Session> sessions() { return sessions; }

    public List<Handler> handlers() { return handlers; }

    /** The registered handler of that class, or null. */
    public <T extends Handler> T handler(Class<T> type) {
        for (Handler h : handlers) if (type.isInstance(h)) return type.cast(h);
        return null;
    }

    byte[] handle(Session s, int group, int mid, byte[] data) {
        int key = group << 8 | mid;
        if (key == 0x0112) return data;                          // heartbeat: echo
        byte[] reply = null;
        try {
            for (Handler h : handlers) if ((reply = h.handle(s, group, mid, data)) != null) break;
        } catch (RuntimeException e) {
            log("handler failed on " + String.format("%02X %02X: %s", group, mid, e));
            reply = new byte[]{1};
        }
        if (key == 0x010F || key == 0x011D) return null;         // reset, tag acknowledgement: no reply
        return reply != null ? reply : new byte[]{0};
    }

    void closed(Session s) {
        sessions.remove(s);
        log("connection closed " + s.remote());
    }

    void log(String dir, Frame f) {
        if (!quiet) System.out.println("[stand-in " + getPort() + "] " + dir + " " + f);
    }

    void log(String msg) {
        if (!quiet) System.out.println("[stand-in " + getPort() + "] " + msg);
    }
}

// Stand-in for the reader device used for runs and tests: the reader's client mode. It dials the SDK's TCP
// server, serves the connection like an accepted one, and dials again (every second) while the server is
// not up or after the connection ends.
package standin.reader;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class Dialer {
    private final StandInReader reader;
    private final String host;
    private final int port;
    private volatile boolean open = true;
    private volatile Session session;

    public Dialer(StandInReader reader, String host, int port) {
        this.reader = reader;
        this.host = host;
        this.port = port;
    }

    public Dialer start() {
        Thread t = new Thread(this::run, "stand-in-dial");
        t.setDaemon(true);
        t.start();
        return this;
    }

    /** The current connection, or null while not connected. */
    public Session session() {
        Session s = session;
        return s != null && s.isOpen() ? s : null;
    }

    public void stop() {
        open = false;
        Session s = session;
        if (s != null) s.close();
    }

    private void run() {
        boolean said = false;
        while (open) {
            Session s = session;
            if (s == null || !s.isOpen()) {
                Socket socket = new Socket();
                try {
                    socket.connect(new InetSocketAddress(host, port), 3000);
                    session = reader.serve(socket);
                    said = false;
                    if (!open) session.close();
                } catch (IOException e) {
                    try { socket.close(); } catch (IOException ignored) { }
                    if (!said) reader.log("server " + host + ":" + port + " not up, dialling again every second");
                    said = true;
                }
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}

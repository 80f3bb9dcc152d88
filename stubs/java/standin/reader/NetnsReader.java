// Stand-in for the reader device used for runs and tests: the stand-in reader reachable on an
// address of a network namespace made for the run (stubs/netns-run.sh), not only on 127.0.0.1.
// Start: NetnsReader --host 10.231.0.1 --port 9090 (inside the namespace)
package standin.reader;

import java.net.InetAddress;
import java.net.ServerSocket;

public final class NetnsReader {
    public static void main(String[] args) throws Exception {
        String host = "0.0.0.0";
        int port = 9090;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--host")) host = args[i + 1];
            else if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
        }
        // start() also binds a free loopback port; the reader's own log names that port.
        StandInReader reader = new StandInReader(0).start();
        try (ServerSocket server = new ServerSocket(port, 10, InetAddress.getByName(host))) {
            System.out.println("[stand-in] reader listening on " + host + ":" + port);
            while (true)
                reader.serve(server.accept());
        }
    }
}

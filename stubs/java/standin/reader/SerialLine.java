// Stand-in for the reader device used for runs and tests: the reader's serial line, a pseudo-terminal made
// by socat (pty,link=LINK,raw,echo=0) in front of the stand-in's TCP port. socat is restarted when it ends.
package standin.reader;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class SerialLine {
    public final String link;
    private final int port;
    private volatile Process socat;
    private volatile boolean open = true;

    public SerialLine(String link, int port) {
        this.link = link;
        this.port = port;
    }

    /** True when socat is on the PATH. */
    public static boolean available() {
        for (String dir : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator))
            if (new File(dir, "socat").canExecute()) return true;
        return false;
    }

    /** Starts socat and waits (up to 5 s) until the link exists. */
    public SerialLine start() throws IOException, InterruptedException {
        spawn();
        Runtime.getRuntime().addShutdownHook(new Thread(this::close));
        Thread t = new Thread(() -> {
            while (open) {
                try {
                    socat.waitFor();
                    if (!open) break;
                    Thread.sleep(200);
                    spawn();
                } catch (InterruptedException | IOException e) {
                    break;
                }
            }
        }, "stand-in-socat");
        t.setDaemon(true);
        t.start();
        for (int i = 0; i < 50 && !Files.exists(Path.of(link)); i++) Thread.sleep(100);
        if (!Files.exists(Path.of(link))) throw new IOException("socat made no link " + link);
        return this;
    }

    private synchronized void spawn() throws IOException {
        if (!open) return;
        socat = new ProcessBuilder("socat", "pty,link=" + link + ",raw,echo=0", "tcp:127.0.0.1:" + port)
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
    }

    /** Ends the socat process started here; socat removes the link. */
    public synchronized void close() {
        open = false;
        Process p = socat;
        if (p == null) return;
        p.destroy();
        try {
            p.waitFor();
        } catch (InterruptedException ignored) { }
    }
}

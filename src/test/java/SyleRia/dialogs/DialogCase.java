package SyleRia.dialogs;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static SyleRia.Swing.find;

import SyleRia.MainWindow;
import com.melvanix.RFIDReader;
import java.awt.Window;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import standin.reader.StandInReader;
import standin.reader.Tags;

/** Stand-in reader, main window connected to it over TCP, and a timer answering every message box. */
abstract class DialogCase {
    /**
     * Static, so one reader, window, connection and timer serve every test of the class.
     */
    static StandInReader reader;
    static String key;
    static MainWindow main;
    static Timer closer;
    /** Texts of the message boxes closed so far. */
    static final BlockingQueue<String> boxes = new LinkedBlockingQueue<>();

    @BeforeAll
    static void open() throws Exception {
        reader = new StandInReader(0).start();
        reader.quiet = true;
        key = "127.0.0.1:" + reader.getPort();
        SwingUtilities.invokeAndWait(() -> {
            main = new MainWindow();
            main.setSize(1175, 685);
            main.setVisible(true);
            // Every 50 ms on the event thread, each showing JDialog that holds a JOptionPane has
            // its message queued and its value set to NO_OPTION. This closes a box opened by the
            // JOptionPane show methods with that answer.
            closer = new Timer(50, e -> {
                for (Window w : Window.getWindows()) {
                    JOptionPane pane = w instanceof JDialog && w.isShowing() ? find(w, JOptionPane.class) : null;
                    if (pane == null) continue;
                    boxes.add(String.valueOf(pane.getMessage()));
                    pane.setValue(JOptionPane.NO_OPTION);
                }
            });
            closer.start();
        });
        assertTrue(RFIDReader.CreateTcpConn(key, main));
        MainWindow.connectedPort = key;
    }

    @AfterAll
    static void close() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            closer.stop();
            main.dispose();
        });
        RFIDReader.CloseConn(key);
        MainWindow.connectedPort = "";
        reader.stop();
    }

    @BeforeEach
    void fresh() {
        tags().reset();
        // Drops texts left from an earlier test, so box sees only this test's boxes.
        boxes.clear();
    }

    static Tags tags() { return reader.handler(Tags.class); }

    /** The stand-in's tag with that EPC (6B: UID). */
    static Tags.Tag tag(String epc) {
        for (Tags.Tag t : tags().tags) if (hex(t.epc()).equals(epc)) return t;
        return null;
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        // Writes two uppercase hex digits per byte, and a negative byte such as -1 formats as FF,
        // so {0x0A, -1} gives 0AFF, the form that tag compares against.
        for (byte x : b) s.append(String.format("%02X", x));
        return s.toString();
    }

    /** The next message box's text, waiting up to the given seconds. */
    static String box(int seconds) throws InterruptedException {
        // poll gives null after the timeout, which fails the test with "message box".
        String s = boxes.poll(seconds, TimeUnit.SECONDS);
        assertNotNull(s, "message box");
        return s;
    }
}

/*
 * Drives MainWindow's jobs end to end against a StandInReader through its Swing controls. start()
 * launches the reader and puts a handler first in its list that records every command as "GG MM"
 * in frames. It then opens the window together with a 100 ms timer that answers each JOptionPane
 * and keeps its text in boxes. closeAll() disposes extra windows, closes every link and resets the
 * shared static state after each test, so each test starts unconnected. The tests click buttons
 * and menu items by field name, poll with timeouts, and assert on table cells, labels, message-box
 * texts and the reader's stored tags.
 */
package SyleRia;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;
import static SyleRia.Swing.*;

import SyleRia.connect.ConnectDialog;
import SyleRia.connect.SerialConnectDialog;
import SyleRia.connect.TcpConnectDialog;
import SyleRia.connect.TcpServerDialog;
import SyleRia.connect.UsbConnectDialog;
import SyleRia.dialogs.CustomSendDialog;
import SyleRia.dialogs.DeviceSearchDialog;
import SyleRia.dialogs.EpcWriteDialog;
import SyleRia.dialogs.LoginDialog;
import SyleRia.dialogs.TableOptionDialog;
import SyleRia.dialogs.UdpReaderSettingDialog;
import SyleRia.dialogs.UpdateDialog;
import SyleRia.dialogs.WriteTagFrame;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Models.Device_Model;
import com.melvanix.Param_Option;
import com.melvanix.RFIDReader;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.table.TableModel;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.reader.Cache;
import standin.reader.Dialer;
import standin.reader.Frame;
import standin.reader.Params;
import standin.reader.SerialLine;
import standin.reader.Session;
import standin.reader.StandInReader;
import standin.reader.Tags;

/**
 * The main window's jobs against the stand-in reader, driven through its buttons and menu items
 * under Xvfb. Message boxes are answered by a timer (OK / Yes) and their texts kept in boxes.
 */
class MainWindowJobsTest {
    /** Tag upload 12/00 of a tag the stand-in's memory does not hold: EPC ..0519, antenna 1. */
    static final byte[] LATE_TAG = Frame.unhex("000C E2003412B802011826180519 3000 01 01C2");
    /**
     * Looked up in table column 2 by rowOf. The read test expects EPC1 from ANT1 and ANT2, and the
     * write test rewrites EPC2's tag.
     */
    static final String EPC1 = "E2003412B802011826180501", EPC2 = "E2003412B802011826180502";

    /**
     * Static state shared by every test and by the child JVM's main; it is set once by start().
     */
    static StandInReader reader;
    static String key;
    static MainWindow main;
    static Timer closer;
    /**
     * Copy-on-write lists, because the timer adds on the event thread and the reader's handler
     * adds on its own thread while the test thread reads and clears them.
     */
    static final List<String> boxes = new CopyOnWriteArrayList<>();
    static final List<String> frames = new CopyOnWriteArrayList<>();
    /**
     * Keyed per pane so that a box still showing over several timer ticks is recorded only once.
     * Weak keys let panes of closed dialogs be collected.
     */
    static final Map<JOptionPane, Boolean> answered = new WeakHashMap<>();

    @BeforeAll
    static void start() throws Exception {
        reader = new StandInReader(0).start();
        reader.quiet = true;
        // Records every command (group and MID) and lets the next handler answer it.
        reader.handlers().add(0, (s, group, mid, d) -> {
            // Group 0x01 with MID 0x0F is recorded as "01 0F", the entry the restart check waits
            // for.
            frames.add(String.format("%02X %02X", group, mid));
            return null;
        });
        // The same key is used by RFIDReader.HP_CONNECT, Param_Option calls and
        // MainWindow.connectedPort.
        key = "127.0.0.1:" + reader.getPort();
        edt(() -> {
            // The timer starts before the window is built, so a box shown while MainWindow is
            // constructed is answered too.
            closer = new Timer(100, e -> answerBoxes());
            closer.start();
            main = new MainWindow();
            main.setSize(1175, 685);
            main.setVisible(true);
        });
    }

    @AfterAll
    static void stop() {
        edt(() -> {
            closer.stop();
            main.dispose();
        });
        RFIDReader.CloseAllConnect();
        reader.stop();
    }

    @AfterEach
    void closeAll() throws Exception {
        // Cleared so that the next test starts with reading not paused.
        main.readPaused = false;
        edt(() -> {
            // Every other showing window is disposed: dialogs, WriteTagFrame and leftover message
            // boxes. The main window stays.
            for (Window w : Window.getWindows())
                if (w != main && w.isShowing()) w.dispose();
        });
        // The server is stopped first, then every remaining link is closed.
        RFIDReader.CloseTcpServer();
        RFIDReader.CloseAllConnect();
        Thread.sleep(300);   // the closed links report PortClosing before the next test connects
        // These static fields outlive a test. Clearing them lets connectTcp and
        // tcpDialogOffersTheLastAddress check fresh values.
        MainWindow.connectedPort = "";
        MainWindow.tcpAddress = "";
        // Undoes the EPC and user-data writes of an earlier test.
        reader.handler(Tags.class).reset();
        // Emptied so that a test's first box is boxes.get(0), as failedReconnectLeavesNoConnection
        // expects.
        boxes.clear();
    }

    /** Answers every shown message box with OK / Yes and keeps "title: message". */
    static void answerBoxes() {
        for (Window w : Window.getWindows()) {
            if (!(w instanceof JDialog) || !w.isShowing()) continue;
            JOptionPane pane = find(((JDialog) w).getContentPane(), JOptionPane.class);
            // A pane whose value is already set is closing, so it is not answered again.
            if (pane == null || pane.getValue() != JOptionPane.UNINITIALIZED_VALUE) continue;
            // put returns null only the first time a pane is seen, so its text is kept once.
            if (answered.put(pane, true) == null) boxes.add(((JDialog) w).getTitle() + ": " + pane.getMessage());
            // YES_OPTION and OK_OPTION are both 0, so one value answers OK boxes and Yes/No
            // prompts alike.
            pane.setValue(JOptionPane.YES_OPTION);
        }
    }

    // ---- driving the window ----

    /** Clicks without waiting, for handlers that open a modal dialog. */
    static void clickLater(String name) {
        AbstractButton b = field(main, name);
        // A handler that opens a modal dialog blocks inside doClick until the dialog closes.
        // invokeLater returns at once, so the test can then find the dialog with showing().
        SwingUtilities.invokeLater(b::doClick);
    }

    static void waitUntil(String what, BooleanSupplier ok, long ms) throws InterruptedException {
        // Polls every 50 ms. On timeout the failure message lists the kept box texts, which shows
        // any error box that appeared.
        for (long end = System.currentTimeMillis() + ms; !ok.getAsBoolean(); Thread.sleep(50))
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what + "; boxes " + boxes);
    }

    static <T extends Window> T showing(Class<T> type) throws InterruptedException {
        Window[] found = new Window[1];
        waitUntil(type.getSimpleName(), () -> {
            // Keeps the last showing window of that type.
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing()) found[0] = w;
            return found[0] != null;
        }, 5000);
        return type.cast(found[0]);
    }

    static void choose(Object owner, String name, String item) throws InterruptedException {
        JComboBox<?> box = field(owner, name);
        // The list may be filled after the dialog opens, so this waits until the item is present.
        // The assertion below then confirms that the selection took.
        waitUntil(item + " listed", () -> onEdt(() -> {
            for (int i = 0; i < box.getItemCount(); i++) if (item.equals(box.getItemAt(i))) return true;
            return false;
        }), 3000);
        edt(() -> box.setSelectedItem(item));
        assertEquals(item, onEdt(box::getSelectedItem));
    }

    static TableModel table() {
        // Columns used by the tests: 0 type, 1 PC, 2 EPC, 3 TID, 6 total reads, 7-9 reads on
        // ANT1-3, 31 raw RSSI, 35 RSSI in dBm.
        return ((JTable) field(main, "tagTable")).getModel();
    }

    static int rows() {
        return onEdt(() -> table().getRowCount());
    }

    static Object cell(int row, int column) {
        return onEdt(() -> table().getValueAt(row, column));
    }

    /** Model row of the tag with that EPC, or -1. */
    static int rowOf(String epc) {
        return onEdt(() -> {
            for (int i = 0; i < table().getRowCount(); i++)
                if (epc.equals(table().getValueAt(i, 2))) return i;
            return -1;
        });
    }

    static String lastBox() {
        return boxes.isEmpty() ? "" : boxes.get(boxes.size() - 1);
    }

    /** Returns focus to the main window, which shows a connection made in a dialog. */
    static void focusBack() {
        // Calls the focus handler directly with a null event, as happens when a dialog closes and
        // the window regains focus.
        edt(() -> main.MainWindow_windowGainedFocus(null));
    }

    /** Connect, TCP: the menu's dialog with the stand-in's address typed in. */
    static void connectTcp() throws Exception {
        clickLater("tcpConnectItem");
        TcpConnectDialog d = showing(TcpConnectDialog.class);
        type(d, "addressField", key);
        click(d, "okButton");
        // The dialog must be gone once OK's click returns, so the connection is made within that
        // click.
        assertFalse(d.isShowing());
        focusBack();
        // connectedPort holds the typed "ip:port" key once the focus handler has run.
        assertEquals(key, MainWindow.connectedPort);
    }

    /** Only ANT1, the given read mode. */
    static void antenna1(boolean inventory) {
        click(main, "deselectAllButton");
        // Deselect all, then tick ANT1 only.
        click(main, "antenna1CheckBox");
        click(main, inventory ? "inventoryRadio" : "singleReadRadio");
    }

    static void waitForRows(int n) throws InterruptedException {
        waitUntil(n + " rows", () -> rows() == n, 5000);
    }

    // ---- jobs ----

    @Test
    void connectReadIntoTableStopClearAndClose() throws Exception {
        connectTcp();
        assertEquals(key, text(main, "currentConnValue"));
        assertTrue(((AbstractButton) field(main, "readEpcButton")).isEnabled());
        // The reader reports four antennas, so ANT5 and above are disabled.
        assertEquals(4, MainWindow.antennaCount);                      // from the reader's properties
        assertFalse(((AbstractButton) field(main, "antenna5CheckBox")).isEnabled());

        // Read EPC, inventory on ANT1-4: the six 6C tags, repeats counted per antenna.
        click(main, "selectAllButton");
        click(main, "inventoryRadio");
        click(main, "readEpcButton");
        assertFalse(((AbstractButton) field(main, "readEpcButton")).isEnabled());
        waitForRows(6);
        int r = rowOf(EPC1);                                           // seen by ANT1 and ANT2
        // EPC1 is counted at least twice on each of ANT1 and ANT2, so its total in column 6
        // reaches 4.
        waitUntil("repeat reads", () -> (Integer) cell(r, 6) >= 4, 5000);
        assertEquals("6C", cell(r, 0));
        assertEquals("3000", cell(r, 1));
        assertTrue((Integer) cell(r, 7) >= 2 && (Integer) cell(r, 8) >= 2, "ANT1 and ANT2 counts");
        assertEquals(0, cell(r, 9));
        // The raw RSSI byte 0xC2 is shown as 194 in column 31 and, read as a signed byte, as -62
        // dBm in column 35.
        assertEquals(0xC2, cell(r, 31));
        assertEquals(-62, cell(r, 35));
        // tagTotalValue counts distinct tags (6), while readCountValue counts every read and so
        // exceeds 6 once repeats arrive.
        waitUntil("statistics", () -> text(main, "tagTotalValue").equals("6")
                && Integer.parseInt(text(main, "readCountValue")) > 6, 3000);

        click(main, "stopButton");
        assertTrue(((AbstractButton) field(main, "readEpcButton")).isEnabled());
        // Lets uploads already sent before Stop land, then takes two samples 400 ms apart that
        // must match.
        Thread.sleep(300);
        Object total = cell(r, 6);
        Thread.sleep(400);
        assertEquals(total, cell(r, 6), "no reads after Stop");

        // Read TID, single read on ANT1: the table is cleared and holds the TID column.
        antenna1(false);
        // Starting a TID read clears the table; a single read on ANT1 returns two tags.
        click(main, "readTidButton");
        waitForRows(2);
        assertEquals("E2801105200074C5A1B50002", cell(rowOf(EPC2), 3));
        click(main, "stopButton");

        click(main, "clearRowsButton");
        assertEquals(0, rows());
        assertEquals("0", text(main, "tagTotalValue"));

        click(main, "closeConnButton");
        assertEquals("", MainWindow.connectedPort);
        assertEquals("---", text(main, "currentConnValue"));
        assertFalse(((AbstractButton) field(main, "readEpcButton")).isEnabled());
        // Closing removes the key from HP_CONNECT as well as clearing the labels.
        assertFalse(RFIDReader.HP_CONNECT.containsKey(key));
    }

    @Test
    void writeEpcAndUserDataOfTheSelectedRow() throws Exception {
        connectTcp();
        antenna1(false);
        click(main, "readTidButton");
        waitForRows(2);
        int r = rowOf(EPC2);
        JTable tagTable = field(main, "tagTable");
        // The dialogs below take their EPC and TID fields from this selected row.
        edt(() -> tagTable.setRowSelectionInterval(r, r));

        click(main, "writeEpcButton");
        WriteTagFrame frame = showing(WriteTagFrame.class);
        assertEquals(EPC2, text(frame, "epcField"));
        assertEquals("E2801105200074C5A1B50002", text(frame, "tidField"));
        // The length is in 16-bit words: 6 words are 12 bytes, which are the 24 hex digits typed
        // next.
        type(frame, "lengthField", "6");
        type(frame, "dataArea", "E2003412B8020118261805AA");
        click(frame, "confirmButton");
        assertEquals(msg("Write_EPC") + ": " + msg("Write_OK") + "!", lastBox());
        Tags tags = reader.handler(Tags.class);
        // Index 1 of the reader's tag list is EPC2's tag; it now holds the written EPC.
        assertEquals("E2003412B8020118261805AA", Helper_String.PrintHexString(tags.tags.get(1).epc()));
        edt(frame::dispose);

        clickLater("writeUserDataButton");
        EpcWriteDialog dialog = showing(EpcWriteDialog.class);
        assertEquals(EPC2, text(dialog, "epcField"));
        type(dialog, "userDataArea", "CAFE");
        // One word, the 4 hex digits "CAFE".
        type(dialog, "lengthField", "1");
        click(dialog, "confirmButton");
        assertEquals(msg("Write_UserData") + ": " + msg("Write_OK") + "!", lastBox());
        // Only the first word of bank 3 changed; the following bytes keep their earlier value.
        assertEquals("CAFE2233", Helper_String.PrintHexString(tags.tags.get(1).bank(3)).substring(0, 8));
    }

    @Test
    void readerInformationAndBreakpointCache() throws Exception {
        connectTcp();
        click(main, "softwareVersionItem");
        // The reader information text uses the full-width colon "：" after the label.
        assertTrue(lastBox().contains(msg("Reader_Name") + "：StandIn"), lastBox());
        assertTrue(lastBox().contains(msg("Power_on_Time")), lastBox());
        click(main, "basebandVersionItem");
        assertEquals(msg("Baseband_Info") + ": V2.1.1", lastBox());
        click(main, "serialNumberItem");
        assertEquals(msg("SN") + ": SN:" + Params.SERIAL, lastBox());
        click(main, "rfidTempItem");
        assertTrue(lastBox().endsWith("RFID:41"), lastBox());
        click(main, "readerTempItem");
        assertTrue(lastBox().endsWith("Reader:36"), lastBox());
        click(main, "readerBatteryItem");
        assertTrue(lastBox().endsWith("85"), lastBox());

        click(main, "getCacheItem");
        assertEquals(msg("Result") + ": " + msg("No_Cache") + "!", lastBox());
        // Breakpoint upload on and a tag read while nobody listened: fetching the cache brings it.
        assertEquals("0|OK", Param_Option.SetBreakPointUpload(key, "1"));
        // The cached upload is a copy, so the shared LATE_TAG bytes stay as they are.
        reader.handler(Cache.class).keep(reader, 0x00, LATE_TAG.clone());
        click(main, "getCacheItem");
        assertEquals(msg("Result") + ": " + msg("Obtain_cache_success") + "!", lastBox());
        waitUntil("cached tag in the table", () -> rowOf("E2003412B802011826180519") >= 0, 3000);
        click(main, "clearCacheItem");
        // The clear result starts with code 0.
        assertTrue(lastBox().startsWith(msg("Result") + ": 0"), lastBox());
        // Switched off again so that later tests do not receive cached uploads.
        Param_Option.SetBreakPointUpload(key, "0");
    }

    @Test
    void menuDialogsColumnsRestartAndDebug() throws Exception {
        connectTcp();
        for (String item : new String[]{"softwareUpgradeItem", "basebandUpgradeItem"}) {
            clickLater(item);
            UpdateDialog d = showing(UpdateDialog.class);
            // Each upgrade item opens UpdateDialog with its own title.
            assertEquals(msg(item.startsWith("software") ? "Application_Update" : "Baseband_Update"), d.getTitle());
            edt(d::dispose);
        }
        clickLater("customSendItem");
        edt(showing(CustomSendDialog.class)::dispose);

        // Column choice: PC (column 1) shown after the dialog's Set and the next focus.
        JTable tagTable = field(main, "tagTable");
        // The PC column starts hidden at width 0; after Set and the next focus, its preferred
        // width is 80.
        assertEquals(0, (int) onEdt(() -> tagTable.getColumnModel().getColumn(1).getWidth()));
        clickLater("setColumnButton");
        TableOptionDialog options = showing(TableOptionDialog.class);
        click(options, "pcBox");
        click(options, "setButton");
        focusBack();
        assertEquals(80, (int) onEdt(() -> tagTable.getColumnModel().getColumn(1).getPreferredWidth()));

        // Cleared so that only frames sent after the restart click are checked.
        frames.clear();
        click(main, "restartButton");
        waitUntil("reset frame", () -> frames.contains("01 0F"), 2000);

        click(main, "debugToggleItem");
        assertTrue(((java.awt.Component) field(main, "debugTextArea")).isVisible());
        // WriteDebugMsg runs on the event thread and appends to the now visible area.
        edt(() -> main.WriteDebugMsg("hello"));
        assertTrue(text(main, "debugTextArea").contains("hello"));
        click(main, "debugToggleItem");
    }

    @Test
    void serialAndRs485Connect() throws Exception {
        // The test is skipped, not failed, without socat or a writable /dev.
        assumeTrue(SerialLine.available() && new File("/dev").canWrite(), "socat and /dev needed");
        // A random device name avoids clashing with a real port or with an earlier run's link.
        String link = "/dev/ttyUSB" + ThreadLocalRandom.current().nextInt(100, 10000);
        SerialLine line = new SerialLine(link, reader.getPort()).start();
        try {
            clickLater("serialConnectItem");
            SerialConnectDialog serial = showing(SerialConnectDialog.class);
            // substring(5) drops the five characters of "/dev/" to give the name the port list
            // shows.
            choose(serial, "portBox", link.substring(5));
            click(serial, "okButton");
            // The serial port key is "name:baud".
            assertEquals(link.substring(5) + ":115200", MainWindow.connectedPort);
            focusBack();
            click(main, "basebandVersionItem");
            assertTrue(lastBox().endsWith("V2.1.1"), lastBox());

            // The reader answers as bus address 5 on the RS-485 link; finally restores -1.
            reader.busAddr = 5;
            clickLater("connect485Item");
            ConnectDialog rs485 = showing(ConnectDialog.class);
            assertEquals("", MainWindow.connectedPort);                // the serial link is closed first
            type(rs485, "addressField", "5");
            choose(rs485, "portBox", link.substring(5));
            click(rs485, "okButton");
            // The RS-485 key adds the address in front: "addr:name:baud".
            assertEquals("5:" + link.substring(5) + ":115200", MainWindow.connectedPort);
            focusBack();
            click(main, "basebandVersionItem");
            assertTrue(lastBox().endsWith("V2.1.1"), lastBox());
        } finally {
            reader.busAddr = -1;
            RFIDReader.CloseAllConnect();
            line.close();
        }
    }

    @Test
    void usbConnect() throws Exception {
        // Set before the USB dialog opens and cleared in finally, so later tests do not see them.
        System.setProperty("standin.usb.port", "" + reader.getPort());
        System.setProperty("standin.usb.device", "2121:8633");
        try {
            clickLater("usbConnectItem");
            UsbConnectDialog d = showing(UsbConnectDialog.class);
            JComboBox<?> devices = field(d, "deviceBox");
            waitUntil("device list", () -> onEdt(devices::getItemCount) > 0, 3000);
            click(d, "okButton");
            assertTrue(MainWindow.connectedPort.endsWith("ID 2121:8633"), MainWindow.connectedPort);
            focusBack();
            click(main, "serialNumberItem");
            assertTrue(lastBox().endsWith("SN:" + Params.SERIAL), lastBox());
        } finally {
            System.clearProperty("standin.usb.port");
            System.clearProperty("standin.usb.device");
        }
    }

    @Test
    void tcpServerTakesTheDialledReader() throws Exception {
        // The probe socket is already closed, so the program's server can bind this port.
        int port = freePort();
        // The Dialer makes the reader connect out to the program's server on that port.
        Dialer dialer = new Dialer(reader, "127.0.0.1", port).start();
        try {
            clickLater("tcpServerItem");
            TcpServerDialog d = showing(TcpServerDialog.class);
            choose(d, "ipBox", "127.0.0.1");
            type(d, "portField", "" + port);
            click(d, "toggleButton");
            assertTrue(RFIDReader.GetServerStartUp());
            // Passes once the dialled-in link is both shown as the current port and registered in
            // HP_CONNECT.
            waitUntil("the reader dials in", () -> MainWindow.connectedPort.startsWith("127.0.0.1:")
                    && RFIDReader.HP_CONNECT.containsKey(MainWindow.connectedPort), 10000);
            String link = MainWindow.connectedPort;
            // Asked repeatedly until the version query answers over the new link.
            waitUntil("answers", () -> "V2.1.1".equals(Param_Option.GetReaderBaseBandSoftVersion(link)), 15000);
            click(d, "toggleButton");
            assertFalse(RFIDReader.GetServerStartUp());
            // Stopping the server closes the link, which empties connectedPort.
            waitUntil("port cleared", () -> MainWindow.connectedPort.isEmpty(), 3000);
        } finally {
            dialer.stop();
        }
    }

    @Test
    void reconnectPromptAfterTheReaderDrops() throws Exception {
        connectTcp();
        // Closing every reader-side session drops the link from the reader's end.
        for (Session s : reader.sessions()) s.close();
        waitUntil("PortClosing", () -> MainWindow.connectedPort.isEmpty(), 3000);
        // The SDK connects again by itself; the prompt is answered Yes.
        waitUntil("reconnected", () -> key.equals(MainWindow.connectedPort), 15000);
        // The reconnect prompt's title and message are both the Auto_Reconnect text, the message
        // ending in "?".
        assertTrue(boxes.contains(msg("Auto_Reconnect") + ": " + msg("Auto_Reconnect") + "?"), boxes.toString());
        // The prompt's thread then reads the reader's properties over the same link; a query sent
        // meanwhile can take their reply, so it is asked again until the link is free.
        waitUntil("answers", () -> "V2.1.1".equals(Param_Option.GetReaderBaseBandSoftVersion(key)), 15000);
    }

    /**
     * Search devices, set the found reader's IP and mode, then double-click its first row. The UDP
     * search and settings run only between the network namespaces of stubs/netns-run.sh, in a
     * child JVM (main below) on the same display.
     */
    @Test
    void deviceSearchFindsAndConnects() throws Exception {
        assumeTrue(System.getenv("DISPLAY") != null, "needs a display");
        // Checks that network namespaces can be made by adding, then removing, one named after
        // this process id; otherwise the test is skipped.
        String probe = "mwprobe" + ProcessHandle.current().pid();
        boolean made = new ProcessBuilder("ip", "netns", "add", probe).start().waitFor() == 0;
        if (made) new ProcessBuilder("ip", "netns", "del", probe).start().waitFor();
        assumeTrue(made, "ip netns add failed");
        // Under Maven Surefire its test class path is used, else the JVM's own.
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        File root = new File(System.getProperty("basedir", System.getProperty("user.dir")));
        // The script runs this class's main with "search" in a child JVM, with stderr merged into
        // stdout.
        Process p = new ProcessBuilder(new File(root, "stubs/netns-run.sh").getPath(), "--cp", cp, "--",
                java, "-cp", cp, MainWindowJobsTest.class.getName(), "search")
                .directory(root).redirectErrorStream(true).start();
        // Closes the child's stdin, then reads all its output until it exits, waiting at most 60
        // s.
        p.getOutputStream().close();
        byte[] out = p.getInputStream().readAllBytes();
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        String tail = new String(out, StandardCharsets.UTF_8);
        // Only the last 4000 characters are kept for the failure messages.
        tail = tail.substring(Math.max(0, tail.length() - 4000));
        assertEquals(0, p.exitValue(), tail);
        assertTrue(tail.contains("PASS search"), tail);
    }

    /** Child JVM of deviceSearchFindsAndConnects, inside the program's network namespace. */
    public static void main(String[] args) {
        try {
            // The child repeats the full start() in its own JVM. STANDIN_HOST gives the reader's
            // announced IP.
            start();
            String host = System.getenv("STANDIN_HOST");
            clickLater("searchDeviceItem");
            DeviceSearchDialog dialog = showing(DeviceSearchDialog.class);
            JTable devices = field(dialog, "deviceTable");
            int[] row = {-1};
            // The row is stored through an array because a lambda can only capture effectively
            // final locals.
            waitUntil("the reader's announcement", () -> (row[0] = deviceRow(devices, host)) >= 0, 20000);

            // The row's settings behind the login; new IP and client mode.
            String newIp = "10.231.0.9";
            edt(() -> {
                java.awt.Rectangle cell = devices.getCellRect(row[0], 0, true);
                // A single right-click (BUTTON3, count 1) on the row opens the popup; its first
                // item leads to LoginDialog.
                devices.dispatchEvent(new MouseEvent(devices, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                        cell.x + 5, cell.y + 5, 1, false, MouseEvent.BUTTON3));
            });
            JPopupMenu popup = field(dialog, "popupMenu");
            SwingUtilities.invokeLater(((AbstractButton) popup.getComponent(0))::doClick);
            LoginDialog login = showing(LoginDialog.class);
            type(login, "usernameField", "admin");
            type(login, "passwordField", "002121");
            SwingUtilities.invokeLater(login.getRootPane().getDefaultButton()::doClick);
            UdpReaderSettingDialog settings = showing(UdpReaderSettingDialog.class);
            // The settings dialog loads the row asynchronously; this waits until its IP field
            // shows the announced host.
            waitUntil("the row loaded", () -> host.equals(text(settings, "ipField")), 3000);
            click(settings, "ipCheck");
            type(settings, "ipField", newIp);
            click(settings, "modeCheck");
            click(settings, "clientRadio");
            edt(settings.getRootPane().getDefaultButton()::doClick);
            // Another device's announcement does not decide the result.
            Device_Model other = new Device_Model();
            other._MAC = "00:1A:2B:3C:4D:99";
            // An announcement from a different MAC is delivered while the setting is pending; the
            // result must still come from the target reader.
            edt(() -> settings.DeviceInfo(other));
            waitUntil("Setting_Success", () -> lastBox().equals(msg("Result") + ": " + msg("Setting_Success") + "!"), 10000);
            // A WINDOW_CLOSING event closes the settings dialog the way the window's close button
            // would.
            edt(() -> settings.dispatchEvent(new WindowEvent(settings, WindowEvent.WINDOW_CLOSING)));
            // Waits for the reader to announce itself again at the new IP with column 8 reading
            // "CLIENT".
            waitUntil("the next announcement", () -> {
                int r = deviceRow(devices, newIp);
                return r >= 0 && "CLIENT".equals(onEdt(() -> devices.getValueAt(r, 8)));
            }, 10000);

            // A double left-click (count 2) on the original row connects and closes the search
            // dialog.
            edt(() -> {
                java.awt.Rectangle cell = devices.getCellRect(row[0], 0, true);
                devices.dispatchEvent(new MouseEvent(devices, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                        cell.x + 5, cell.y + 5, 2, false, MouseEvent.BUTTON1));
            });
            assertEquals(host + ":" + System.getenv("STANDIN_PORT"), MainWindow.connectedPort);
            assertFalse(dialog.isShowing());
            focusBack();
            click(main, "basebandVersionItem");
            assertTrue(lastBox().endsWith("V2.1.1"), lastBox());
            System.out.println("PASS search");
            System.out.flush();
            // The exit code and the "PASS search" line are what the parent test checks.
            System.exit(0);
        } catch (Throwable t) {
            t.printStackTrace(System.out);
            System.out.println("FAIL " + t);
            System.out.flush();
            System.exit(1);
        }
    }

    /** Row of the announced reader (not its CH9120 module) at that IP, or -1. */
    static int deviceRow(JTable devices, String ip) {
        return onEdt(() -> {
            for (int i = 0; i < devices.getRowCount(); i++)
                if (ip.equals(devices.getValueAt(i, 2)) && "".equals(devices.getValueAt(i, 11))) return i;
            return -1;
        });
    }

    // ---- slips ----

    /** The connect menus leave an empty port, so the SDK's PortClosing does not throw. */
    @Test
    void connectMenuLeavesAnEmptyPort() throws Exception {
        connectTcp();
        clickLater("tcpConnectItem");
        TcpConnectDialog d = showing(TcpConnectDialog.class);
        // Opening the connect menu while connected closes the link first and leaves connectedPort
        // empty.
        assertEquals("", MainWindow.connectedPort);
        // A late PortClosing for the already closed key must not throw.
        assertDoesNotThrow(() -> main.PortClosing(key));
        edt(d::dispose);
    }

    /** After Stop a late tag gets its own row and its repeats count there. */
    @Test
    void stopKeepsTheRowIndexes() throws Exception {
        connectTcp();
        antenna1(false);
        click(main, "readEpcButton");
        waitForRows(2);
        click(main, "stopButton");
        Object first = cell(0, 6);
        // Two uploads after Stop: the new tag takes row 2 with a count of 2, and row 0's count
        // stays unchanged.
        reader.send(0x12, 0x00, LATE_TAG);
        reader.send(0x12, 0x00, LATE_TAG);
        waitUntil("late tag row", () -> rowOf("E2003412B802011826180519") == 2, 3000);
        waitUntil("repeat counted", () -> Integer.valueOf(2).equals(cell(2, 6)), 3000);
        assertEquals(first, cell(0, 6));
    }

    /** An elapsed time under one second shows 0 seconds. */
    @Test
    void elapsedTimeUnderOneSecondIsZero() {
        // 875 ms ago truncates to 0 whole seconds.
        main.startTime = new Date(System.currentTimeMillis() - 875);
        edt(main::updateStatistics);
        assertEquals("0", text(main, "timeValue"));
    }

    /** A reconnect that fails leaves the reader not connected. */
    @Test
    void failedReconnectLeavesNoConnection() throws Exception {
        String dead = "127.0.0.1:" + freePort();
        // Runs the task on the test thread against a port nobody listens on. The timer answers Yes
        // to the prompt and the connect attempt fails.
        new ReconnectTask(main, dead).run();
        assertTrue(boxes.get(0).endsWith(msg("Auto_Reconnect") + "?"), boxes.toString());
        assertNotEquals(dead, MainWindow.connectedPort);
    }

    /** The TCP dialog offers the last address connected. */
    @Test
    void tcpDialogOffersTheLastAddress() throws Exception {
        MainWindow.tcpAddress = "127.0.0.1:4321";
        clickLater("tcpConnectItem");
        TcpConnectDialog d = showing(TcpConnectDialog.class);
        assertEquals("127.0.0.1:4321", text(d, "addressField"));
        edt(d::dispose);
    }

    /** A server found running is stopped and then started again from the dialog. */
    @Test
    void tcpServerStartsAgainAfterStop() throws Exception {
        int port = freePort();
        // The server is opened outside the dialog, so the dialog must detect it and show Stop on
        // its toggle.
        assertTrue(RFIDReader.OpenTcpServer("127.0.0.1", "" + port, main.messageListener));
        clickLater("tcpServerItem");
        TcpServerDialog d = showing(TcpServerDialog.class);
        waitUntil("the dialog found the running server", () -> msg("Stop").equals(onEdt(() -> ((AbstractButton) field(d, "toggleButton")).getText())), 3000);
        click(d, "toggleButton");
        assertFalse(RFIDReader.GetServerStartUp());
        click(d, "toggleButton");
        assertTrue(RFIDReader.GetServerStartUp());
        // After stopping and starting again, the server listens on the same port.
        assertEquals(port, RFIDReader.LISTENER.listenPort);
    }

    static int freePort() throws Exception {
        // Port 0 asks the system for any free loopback port; the socket is closed again on return.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }
}

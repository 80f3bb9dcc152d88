/*
 * Opens one AdvancedDialog for the whole class against a StandInReader reached over a real TCP
 * connection, and walks each of its tabs through Set and Get. open starts the reader and connects
 * RFIDReader under the key named in MainWindow.connectedPort. It then starts a Swing timer that
 * answers every message box and records its text in boxes, and waits until the dialog shows. close
 * stops all of these again. The tests share dialog, boxes and the reader's state, so each one
 * first selects its own tab and reads boxes only after its own clicks.
 */
package SyleRia.settings;

import static org.junit.jupiter.api.Assertions.*;
import static SyleRia.Swing.*;

import SyleRia.MainWindow;
import com.melvanix.RFIDReader;
import com.melvanix.Interface.IAsynchronousMessage;
import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.text.JTextComponent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.reader.StandInReader;

/**
 * Each tab of the advanced dialog against the stand-in reader: choose values, press Set, change the
 * widgets, press Get and check that the widgets show what was set. Message boxes are answered by a
 * timer (Yes or OK), and their texts are kept.
 */
class AdvancedDialogTest {
    /**
     * The text of a message box after a successful Set; setAndGet requires it as the last box.
     */
    static final String OK = "0|OK";
    static StandInReader reader;
    static String key;
    static AdvancedDialog dialog;
    static Timer closer;
    /**
     * The timer writes these lists on the event thread while the test thread reads them, hence the
     * copy-on-write lists.
     */
    static final List<String> boxes = new CopyOnWriteArrayList<>();
    /**
     * Copies of each group 5, mid 0 payload the reader receives, filled by the handler added in
     * open.
     */
    static final List<byte[]> carrierFrames = new CopyOnWriteArrayList<>();

    @BeforeAll
    static void open() throws Exception {
        reader = new StandInReader(0).start();
        reader.quiet = true;
        // Inserted at index 0 so that it sees frames ahead of the other handlers. It records group
        // 5, mid 0 payloads and returns null. A clone is stored, so later writes into that array
        // cannot change the record.
        reader.handlers().add(0, (s, group, mid, data) -> {
            if (group == 5 && mid == 0) carrierFrames.add(data.clone());
            return null;
        });
        key = "127.0.0.1:" + reader.getPort();
        // A listener that ignores every event. All its methods return null except equals and
        // hashCode, which follow object identity as Object's own versions do.
        IAsynchronousMessage none = (IAsynchronousMessage) Proxy.newProxyInstance(AdvancedDialogTest.class.getClassLoader(),
                new Class<?>[]{IAsynchronousMessage.class}, (p, m, a) -> m.getName().equals("equals") ? (Object) (p == a[0])
                        : m.getName().equals("hashCode") ? (Object) System.identityHashCode(p) : null);
        assertTrue(RFIDReader.CreateTcpConn(key, none));
        MainWindow.connectedPort = key;
        // Every 50 ms on the event thread, it looks for a showing JDialog, other than the advanced
        // dialog, that holds a JOptionPane. It records the box's message and answers Yes to yes/no
        // boxes and OK to the rest. Setting the value closes a box opened by JOptionPane's show
        // methods.
        closer = new Timer(50, e -> {
            for (Window w : Window.getWindows()) {
                JOptionPane pane = w instanceof JDialog && w != dialog && w.isShowing() ? find(w, JOptionPane.class) : null;
                if (pane != null) {
                    boxes.add(String.valueOf(pane.getMessage()));
                    pane.setValue(pane.getOptionType() == JOptionPane.YES_NO_OPTION ? JOptionPane.YES_OPTION : JOptionPane.OK_OPTION);
                }
            }
        });
        closer.start();
        SwingUtilities.invokeLater(() -> {
            dialog = new AdvancedDialog(24, 0);
            dialog.setVisible(true);
        });
        // Polls for up to 100 × 100 ms = 10 s until the dialog is showing.
        for (int i = 0; i < 100 && (dialog == null || !dialog.isShowing()); i++) Thread.sleep(100);
        assertTrue(dialog.isShowing());
        // An empty invokeAndWait returns only after the event thread has run everything queued
        // before it, so the dialog's startup events are done before any test runs.
        SwingUtilities.invokeAndWait(() -> { });
    }

    @AfterAll
    static void close() throws Exception {
        // The timer is stopped and the dialog disposed on the event thread before the connection
        // and the reader go away.
        SwingUtilities.invokeAndWait(() -> {
            closer.stop();
            if (dialog != null) dialog.dispose();
        });
        RFIDReader.CloseConn(key);
        reader.stop();
    }

    /** Sets a combo index (Integer), a text (String) or a check box / radio button (Boolean). */
    static void put(String name, Object v) throws Exception {
        edt(() -> {
            Object c = field(dialog, name);
            // A value of the wrong type fails with ClassCastException, for example an Integer for
            // a text field. Anything that is neither a combo nor a text component is treated as a
            // button.
            if (c instanceof JComboBox) ((JComboBox<?>) c).setSelectedIndex((Integer) v);
            else if (c instanceof JTextComponent) ((JTextComponent) c).setText((String) v);
            else ((AbstractButton) c).setSelected((Boolean) v);
        });
    }

    /**
     * Reads a widget in the form put takes, so it can be compared with the same pairs: a combo's
     * selected index as Integer, a text as String, or a selection state as Boolean.
     */
    static Object value(String name) throws Exception {
        Object[] v = new Object[1];
        edt(() -> {
            Object c = field(dialog, name);
            v[0] = c instanceof JComboBox ? (Object) ((JComboBox<?>) c).getSelectedIndex()
                    : c instanceof JTextComponent ? ((JTextComponent) c).getText() : (Object) ((AbstractButton) c).isSelected();
        });
        return v[0];
    }

    /**
     * Returns null when no box has appeared since the last clear.
     */
    static String lastBox() { return boxes.isEmpty() ? null : boxes.get(boxes.size() - 1); }

    static void tab(int i) throws Exception {
        edt(() -> ((JTabbedPane) field(dialog, "tabbedPane")).setSelectedIndex(i));
    }

    /** Puts the name/value pairs, presses Set, changes every widget, presses Get and checks the values. */
    static void setAndGet(String set, String get, Object... pairs) throws Exception {
        // pairs alternate field name and value: name0, value0, name1, value1 and so on.
        for (int i = 0; i < pairs.length; i += 2) put((String) pairs[i], pairs[i + 1]);
        // Cleared so that lastBox can only be the answer to this Set.
        boxes.clear();
        click(dialog, set);
        assertEquals(OK, lastBox(), set);
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            // Every widget is moved away from the value that was set. Index 0 becomes 1 and any
            // other index becomes 0, a text becomes empty and a flag flips. For freqCombo 3 the
            // combo goes to 0, so Get must bring it back to 3.
            put((String) pairs[i], v instanceof Integer ? (Object) ((Integer) v == 0 ? 1 : 0) : v instanceof String ? "" : !(Boolean) v);
        }
        click(dialog, get);
        // Integer, String and Boolean values compare by equals with what value returns.
        for (int i = 0; i < pairs.length; i += 2) assertEquals(pairs[i + 1], value((String) pairs[i]), get + ": " + pairs[i]);
    }

    static MultiSelectComboBox freqList() throws Exception { return (MultiSelectComboBox) field(dialog, "freqListField"); }

    @Test
    void rfidTab() throws Exception {
        tab(0);
        setAndGet("rfRegionSetButton", "rfRegionGetButton", "freqCombo", 3);      // region FCC
        // The ticked frequencies go out with the frequency Set and are checked after the Get,
        // along with antennaCombo2.
        edt(() -> freqList().setTickedItems(new String[]{"903.750", "905.250"}));
        setAndGet("frequencySetButton", "frequencyGetButton", "antennaCombo2", 0); // specified
        edt(() -> assertArrayEquals(new String[]{"903.750", "905.250"}, freqList().getTickedItems()));
        setAndGet("filterSetButton", "filterGetButton", "filterTimeField", "12", "rssiThresholdField", "80");
        put("rssiThresholdField", "");                                           // no RSSI: the filter time alone
        click(dialog, "filterSetButton");
        assertEquals(OK, lastBox());
        // Antennas 1 and 3 are ticked before their powers are set and read back.
        put("ant1Check", true);
        put("ant3Check", true);
        setAndGet("antPowerSetButton", "antPowerGetButton", "ant1PowerCombo", 20, "ant3PowerCombo", 15);
        setAndGet("reportSetButton", "reportGetButton", "reportCheck1", true, "freqCheck", false, "phaseCheck", true, "reportCheck4", true);
        put("antennaCombo", 1);
        // Each carrier click swaps the button text between StopCarrier and SendCarrier, so two
        // clicks leave the carrier off again.
        click(dialog, "carrierButton");
        assertEquals(MainWindow.languageBundle.getString("StopCarrier"), ((AbstractButton) field(dialog, "carrierButton")).getText());
        click(dialog, "carrierButton");
        assertEquals(MainWindow.languageBundle.getString("SendCarrier"), ((AbstractButton) field(dialog, "carrierButton")).getText());
        click(dialog, "getVswrButton");
        assertTrue(lastBox().contains("1.45:1"), lastBox());
    }

    @Test
    void workFrequencyAutoKeepsShowingAuto() throws Exception {
        tab(0);
        setAndGet("frequencySetButton", "frequencyGetButton", "antennaCombo2", 1); // auto: the reply has no new list
        // The frequency list must not be emptied by a Get whose reply carries no list.
        assertTrue(freqList().getItemCount() > 0);
    }

    @Test
    void readerTab() throws Exception {
        tab(1);
        setAndGet("serialPortSetButton", "serialPortGetButton", "baudCombo", 2);
        // Milliseconds are typed, but the field is read back to the second.
        put("clockField", "2024-03-05 10:20:30.500");
        click(dialog, "utcTimeSetButton");
        click(dialog, "utcTimeGetButton");
        // Set and Get run one after the other, so the clock may have passed into the next second;
        // both 30 and 31 are accepted.
        assertTrue(((String) value("clockField")).matches("2024-03-05 10:20:3[01]"), (String) value("clockField"));
        setAndGet("ipSetButton", "getNetButton", "dhcpCheck", false, "ipField", "192.168.1.50", "lockPasswordField", "255.255.255.0",
                "gatewayField", "192.168.1.1", "dnsCheck", true, "dnsField", "8.8.4.4");
        // After the network Get, accessField shows the reader's MAC in dash-separated form.
        assertEquals("00-1A-2B-3C-4D-5E", value("accessField"));
        setAndGet("serverClientSetButton", "getServerButton", "clientRadio", true, "serverRadio", false, "serverIpField", "10.0.0.9", "clientPortField", "4001");
        setAndGet("rs485SetButton", "rs485GetButton", "bankField", "7", "bankCombo", 3);
        put("buzzerControlBox", 1);
        put("buzzerDurationCombo", 1);
        click(dialog, "buzzerControlSetButton");
        assertEquals(OK, lastBox());
        setAndGet("buzzerSwitchSetButton", "buzzerSwitchGetButton", "buzzerCombo", 1);
        // The library's own getter confirms the switch on the reader side, apart from the dialog.
        assertEquals("1", RFIDReader._Config.GetBuzzerSwitch(key));                     // switched on
        // Index 1 of the buzzer combo shows the localised Open text.
        assertEquals(MainWindow.languageBundle.getString("Open"), ((JComboBox<?>) field(dialog, "buzzerCombo")).getSelectedItem());
        setAndGet("selfCheckSetButton", "getSelfCheckButton", "selfCheckCombo", 1, "selfCheckIpField", "10.1.2.3");
        setAndGet("ledSetButton", "ledGetButton", "ledCombo", 0, "ledMsField", "500");
    }

    @Test
    void advancedRfidTab() throws Exception {
        tab(2);
        setAndGet("epcSpeedSetButton", "epcSpeedGetButton", "baseBandParam1", 14, "baseBandParam2", 4, "baseBandParam3", 2, "baseBandParam4", 1);
        setAndGet("epcBandSetButton", "epcBandGetButton", "bandEnableCheck", true, "bandCheckA", true, "bandCheckB", false,
                "bandCombo1", 5, "bandCombo2", 2, "bandCombo3", 3, "bandCheck3", true, "bandCheck4", false, "antennaSwitchCombo", 1,
                "bandTextA", "7", "bandTextB", "1000", "bandTextC", "9", "antennaSwitchStepField", "3", "bandTextE", "4",
                "bandCombo5", 1, "bandTextF", "60");
        click(dialog, "clearAllButton");                                                  // Unselect All
        for (int n : new int[]{2, 3, 9, 24}) put("antenna" + n + "CheckBox", true);
        click(dialog, "antEnableSetButton");
        assertEquals(OK, lastBox());
        click(dialog, "selectAllButton");                                                 // Select All
        click(dialog, "antEnableGetButton");
        // Select All ticked all 24 boxes first, so the Get must clear every box but 2, 3, 9 and
        // 24. A Get that only ticked boxes would fail here.
        for (int n = 1; n <= 24; n++)
            assertEquals(n == 2 || n == 3 || n == 9 || n == 24, value("antenna" + n + "CheckBox"), "antenna " + n);
        setAndGet("autoSleepSetButton", "autoSleepGetButton", "antennaOptionCombo", 1, "antennaOptionField", "300");
    }

    @Test
    void advancedReaderTab() throws Exception {
        tab(3);
        setAndGet("heartbeatSetButton", "heartbeatGetButton", "heartbeatTimeField", "5", "heartbeatCountField", "30");
        setAndGet("breakPointUploadSetButton", "breakPointUploadGetButton", "breakPointUploadCombo", 1);
        setAndGet("ntpSetButton", "ntpGetButton", "ntpStatusCombo", 1, "ntpIpField", "10.0.0.5");
        setAndGet("customCodeSetButton", "customCodeGetButton", "customCodeField", "AB12CD");
        setAndGet("connTypeSetButton", "connTypeGetButton", "connTypeCombo", 2);
        click(dialog, "restoreFactoryButton");                                            // restore factory, answered Yes
        assertEquals(OK, lastBox());
        click(dialog, "connTypeGetButton");
        // Restoring factory settings brings the connection type set above (index 2) back to index
        // 0.
        assertEquals(0, value("connTypeCombo"));
    }

    @Test
    void gpioTab() throws Exception {
        tab(4);
        put("gpiPortCombo", 1);                                                   // GPI2
        setAndGet("gpiParamSetButton", "gpiParamGetButton", "gpiTriggerStartCombo", 2, "gpioNoteArea", "0010",
                "gpioTriggerCombo", 6, "gpiDelayField", "50");
        // The delay field must be visible while trigger index 6 is chosen.
        assertTrue(((Component) field(dialog, "gpiDelayField")).isVisible());
        put("logCheck0", true);                                                   // GPO1 high
        put("gpoLevelBox1", 1);
        put("logCheck3", true);                                                   // GPO2 high
        put("gpoLevelBox4", 1);
        // GPO1 and GPO2 are set high; the test then expects both GPI state buttons to turn red.
        click(dialog, "gpoSetButton");
        assertEquals(OK, lastBox());
        click(dialog, "gpiStateGetButton");
        assertEquals(Color.red, ((Component) field(dialog, "gpiStateButton1")).getBackground());
        assertEquals(Color.red, ((Component) field(dialog, "gpiStateButton2")).getBackground());
        setAndGet("wiegandSetButton", "wiegandGetButton", "logCombo7", 1, "logCombo8", 1, "logCombo9", 1, "logCheck4", true, "logField", "5");
        put("gpioTriggerCombo", 0);                                               // with the polarity field
        put("gpioPolarityCombo", 1);
        click(dialog, "gpiParamSetButton");
        // The widgets are moved off the values that were set, so only a reload of the tab can
        // restore them.
        put("gpioPolarityCombo", 0);
        put("logCheck4", false);
        put("logField", "");
        tab(3);
        tab(4);                                                                   // the tab's loaders read the longer replies
        // Polarity 1, and logCheck4 and logField 5 from the Wiegand Set, must come back after the
        // reload.
        assertEquals(1, value("gpioPolarityCombo"));
        assertEquals(true, value("logCheck4"));
        assertEquals("5", value("logField"));
    }

    @Test
    void outputTab() throws Exception {
        tab(5);
        setAndGet("outputFormatSetButton", "outputFormatGetButton", "dataFormatBox", 1, "logCombo11", 1, "logCombo12", 1, "formatPrefix", "AB",
                "formatSuffix", "0D0A", "formatExtraCheck", true, "formatExtraValue", "500", "formatExtraCode", "10");
        // The length fields follow the hex texts: AB is 2 digits, so 1 byte, and 0D0A is 4 digits,
        // so 2 bytes.
        assertEquals("1", value("formatPrefixLength"));
        assertEquals("2", value("etxLengthField"));
        setAndGet("udpSetButton", "udpGetButton", "logField8", "192.168.5.6", "logField9", "7000");
    }

    /** Antenna 9 (index 8) is sent in the extended form; the plain form's mask 256 became 0. */
    @Test
    void carrierOnAntenna9() throws Exception {
        tab(0);
        put("antennaCombo", 8);
        put("carrierPowerCombo", 5);
        // Cleared so that only this start and stop pair counts.
        carrierFrames.clear();
        click(dialog, "carrierButton");
        click(dialog, "carrierButton");
        // Two clicks start and stop the carrier, yet only the start is seen under group 5, mid 0.
        assertEquals(1, carrierFrames.size());
        assertArrayEquals(new byte[]{0, 5, 1, 0, 1}, carrierFrames.get(0));
    }
}

/*
 * Drives the tag dialogs, the update dialog, the custom-read dialog and the raw-command dialog the
 * way a user would, then checks the message boxes and the state the StandInReader keeps for each
 * tag, image or parameter. Each test builds its dialogs on the event thread through edt and keeps
 * them in one-element arrays, so the lambdas can assign them. It disposes of them in finally, so a
 * failed assertion leaves no window open. main, reader and the helpers come from DialogCase or the
 * static import of SyleRia.Swing. customReadParameters also switches the shared main window's
 * reading mode and puts it back afterwards.
 */
package SyleRia.dialogs;

import static org.junit.jupiter.api.Assertions.*;
import static SyleRia.Swing.*;

import SyleRia.MainWindow;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.reader.Params;
import standin.reader.Update;

/** The dialogs' jobs as a user runs them, against the stand-in reader. */
class DialogJobsTest extends DialogCase {
    /**
     * EPC_A and EPC_B differ only in their last digit, so a match on one EPC can be checked
     * against the other. TID_GB and UID feed the GB and 6B dialogs.
     */
    static final String EPC_A = "E2003412B802011826180501", TID_A = "E2801105200074C5A1B50001",
            EPC_B = "E2003412B802011826180502", GB = "47420000000000000000AB01", TID_GB = "4742E00000000001",
            UID = "E004000012345678";

    @Test
    void writeGbUserAreaOfARow() throws Exception {
        AreaWriteDialog[] area = new AreaWriteDialog[1];
        edt(() -> {
            area[0] = new AreaWriteDialog(GB, TID_GB, 1, main);
            area[0].setVisible(true);
        });
        try {
            type(area[0], "userDataArea", "CAFE");
            click(area[0], "confirmButton");
            assertEquals(msg("Write_OK") + "!", box(5));
            // Reading area 0x30 back, its first 16 hex digits (8 bytes) must stay zero and CAFE
            // must follow them, so the write lands after them rather than at the start of the
            // area.
            assertEquals("0000000000000000CAFE", hex(tag(GB).bank(0x30)).substring(0, 20));
        } finally {
            edt(() -> area[0].dispose());
        }
    }

    @Test
    void tagDialogsLock() throws Exception {
        TagOptionDialog[] c6 = new TagOptionDialog[1];
        TagOptionGbDialog[] gb = new TagOptionGbDialog[1];
        TagOption6BDialog[] b6 = new TagOption6BDialog[1];
        edt(() -> {
            c6[0] = new TagOptionDialog(EPC_A, TID_A, "", 1);
            gb[0] = new TagOptionGbDialog(GB, TID_GB, "00000000", 1);
            b6[0] = new TagOption6BDialog(UID, 1);
            c6[0].setVisible(true);
        });
        try {
            select(c6[0], "matchTypeCombo", 1);                        // match EPC
            select(c6[0], "lockAreaCombo", 2);                         // EPC
            select(c6[0], "lockTypeCombo", 1);                         // lock
            click(c6[0], "lockButton");
            assertEquals("0|OK", box(5));
            // locks maps an area to its lock state. EPC_B must have no entry for area 2, which
            // shows that the EPC match reached only EPC_A.
            assertEquals(1, tag(EPC_A).locks.get(2));
            assertNull(tag(EPC_B).locks.get(2));

            // The GB and 6B dialogs were never made visible, yet the helpers drive their widgets
            // all the same.
            select(gb[0], "matchCombo", 1);                            // match TID
            select(gb[0], "lockAreaCombo", 1);                         // EPC
            select(gb[0], "lockTypeCombo", 1);
            type(gb[0], "lockPwdField", "AABBCCDD");
            click(gb[0], "lockButton");
            assertEquals("0|OK", box(5));
            // Lock area index 1 of the GB dialog ends up under key 0x10 in the tag's lock map.
            assertEquals(1, tag(GB).locks.get(0x10));
            // Only the match changes here. The lock area, type and password chosen above stay in
            // the widgets and are sent again.
            select(gb[0], "matchCombo", 3);                            // match Userdata0 (area 0x30)
            click(gb[0], "lockButton");
            assertEquals("0|OK", box(5));

            // The 6B status is read before and after the lock at address 20, so the change from
            // Unlock to Lock shows that the lock took effect.
            type(b6[0], "lockAddressField", "20");
            click(b6[0], "getLockStatusButton");
            assertEquals("0|Unlock", box(5));
            click(b6[0], "lockButton");
            assertEquals("0|OK", box(5));
            click(b6[0], "getLockStatusButton");
            assertEquals("0|Lock", box(5));
        } finally {
            edt(() -> { c6[0].dispose(); gb[0].dispose(); b6[0].dispose(); });
        }
    }

    @Test
    void upgradeThroughUpdateDialog(@TempDir Path dir) throws Exception {
        Update update = reader.handler(Update.class);
        for (String type : new String[]{"Application", "Baseband"}) {
            byte[] image = new byte[1000];
            // Seeding with the length of the type name gives a different but repeatable 1000-byte
            // image for each type: 11 for Application, 8 for Baseband.
            new Random(type.length()).nextBytes(image);
            Path file = Files.write(dir.resolve(type + ".bin"), image);
            UpdateDialog[] d = new UpdateDialog[1];
            edt(() -> {
                d[0] = new UpdateDialog(type);
                d[0].setVisible(true);
            });
            try {
                type(d[0], "filePathField", file.toString());
                click(d[0], "confirmButton");
                assertTrue(box(10).startsWith(msg("Upgrade_Success")));
                // The Update handler keeps the application and baseband images apart, so the right
                // one is picked by type before the bytes are compared.
                Update.Image got = type.equals("Application") ? update.application() : update.baseBand();
                assertArrayEquals(image, got.bytes);
            } finally {
                edt(() -> d[0].dispose());
            }
        }
    }

    @Test
    void customReadParameters() throws Exception {
        TagParamDialog[] d = new TagParamDialog[1];
        JTable table = find(main, JTable.class);
        edt(() -> {
            d[0] = new TagParamDialog("6C", main);
            d[0].setVisible(true);
        });
        try {
            // Check boxes are ticked through the field itself, on the event thread.
            edt(() -> ((JCheckBox) field(d[0], "matchCheckBox")).setSelected(true));
            select(d[0], "matchModeCombo", 1);                         // EPC, start 32
            type(d[0], "contentField", EPC_B);
            edt(() -> ((JCheckBox) field(d[0], "tidCheckBox")).setSelected(true));
            type(d[0], "readLengthField", "6");
            click(d[0], "confirmButton");
            // The dialog stores its parameter in MainWindow.epcReadParam as a match part that
            // carries EPC_B and a TID part with the read length 6 written as 0006, joined by '&'.
            assertEquals("1,010020" + "60" + EPC_B + "&2,0006", MainWindow.epcReadParam);
            // Waits up to 50 × 100 ms = 5 s for the first row, then 300 ms more, so any further
            // row would arrive before the count is checked. Exactly one row proves that the match
            // left out the other tags.
            for (int i = 0; i < 50 && table.getRowCount() == 0; i++) Thread.sleep(100);
            Thread.sleep(300);
            assertEquals(1, table.getRowCount());
            assertEquals(EPC_B, table.getValueAt(0, 2).toString());
            // Column 3 holds the TID of the matched tag, which ends in 0002 rather than the 0001
            // of TID_A.
            assertEquals("E2801105200074C5A1B50002", table.getValueAt(0, 3).toString());

            // The Stop button is found by its tooltip among all buttons of the main window, not by
            // field name.
            for (JButton b : buttons())
                if (msg("Stop").equals(b.getToolTipText())) edt(b::doClick);
            // The main window is switched to GB mode before the GB half of the dialog is
            // confirmed.
            edt(() -> ((JRadioButton) field(main, "tagGbRadio")).setSelected(true));
            edt(() -> ((JCheckBox) field(d[0], "matchCheckBoxGB")).setSelected(true));
            select(d[0], "matchModeComboGB", 4);                       // Area0: user area 0x30, all zeros
            type(d[0], "matchStartFieldGB", "0");
            type(d[0], "contentFieldGB", "0000");
            click(d[0], "confirmButtonGB");
            // The GB parameter stored in MainWindow.readParamGb carries area 30, start 0 and the
            // content 0000 typed above.
            assertEquals("1,30" + "0000" + "10" + "0000", MainWindow.readParamGb);
            for (int i = 0; i < 50 && table.getRowCount() == 0; i++) Thread.sleep(100);
            assertEquals(GB, table.getValueAt(0, 2).toString());
        } finally {
            // Stopping and going back to 6C mode in finally keeps a failed assertion from leaving
            // the shared main window reading or in GB mode.
            for (JButton b : buttons())
                if (msg("Stop").equals(b.getToolTipText())) edt(b::doClick);
            edt(() -> ((JRadioButton) field(main, "tag6CRadio")).setSelected(true));
            edt(() -> d[0].dispose());
        }
    }

    @Test
    void customCommand() throws Exception {
        CustomSendDialog[] send = new CustomSendDialog[1];
        edt(() -> {
            send[0] = new CustomSendDialog();
            send[0].setVisible(true);
        });
        try {
            type(send[0], "messageArea", "0203000105");                // set RF region 5
            click(send[0], "sendButton");
            // The raw frame is checked by its effect: the Params handler now holds the single byte
            // 5 under key 0x0204.
            assertArrayEquals(new byte[]{5}, reader.handler(Params.class).get(0x0204));
        } finally {
            edt(() -> send[0].dispose());
        }
    }

    /**
     * Gathers every JButton in the main window's content pane, in depth-first order.
     */
    static java.util.List<JButton> buttons() {
        java.util.List<JButton> l = new java.util.ArrayList<>();
        collect(main.getContentPane(), l);
        return l;
    }

    static void collect(java.awt.Container c, java.util.List<JButton> l) {
        for (java.awt.Component x : c.getComponents()) {
            if (x instanceof JButton) l.add((JButton) x);
            // A JButton is itself a Container, so the walk also descends into buttons. Each button
            // is added before anything nested in it.
            if (x instanceof java.awt.Container) collect((java.awt.Container) x, l);
        }
    }
}

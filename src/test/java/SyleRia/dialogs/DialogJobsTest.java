package SyleRia.dialogs;

import static org.junit.jupiter.api.Assertions.*;

import SyleRia.MainWindow;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Random;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.reader.Params;
import standin.reader.Update;

/** The dialogs' jobs as a user runs them, against the stand-in reader. */
class DialogJobsTest extends DialogCase {
    static final String EPC_A = "E2003412B802011826180501", TID_A = "E2801105200074C5A1B50001",
            EPC_B = "E2003412B802011826180502", GB = "47420000000000000000AB01", TID_GB = "4742E00000000001",
            UID = "E004000012345678";

    static void type(Object dialog, String name, String text) throws Exception {
        JTextComponent c = field(dialog, name);
        edt(() -> c.setText(text));
    }

    static void select(Object dialog, String name, int index) throws Exception {
        JComboBox<?> c = field(dialog, name);
        edt(() -> c.setSelectedIndex(index));
    }

    @Test
    void writeEpcAndUserDataOfARow() throws Exception {
        WriteTagFrame[] epc = new WriteTagFrame[1];
        EpcWriteDialog[] user = new EpcWriteDialog[1];
        AreaWriteDialog[] area = new AreaWriteDialog[1];
        edt(() -> {
            epc[0] = new WriteTagFrame(EPC_A, TID_A, 1, main, "6C", "0000");
            user[0] = new EpcWriteDialog(EPC_A, TID_A, 1, main, "0000");
            area[0] = new AreaWriteDialog(GB, TID_GB, 1, main);
            epc[0].setVisible(true);
        });
        try {
            type(epc[0], "dataArea", "111122223333444455556666");
            click(epc[0], "confirmButton");
            assertEquals(text("Write_OK") + "!", box(5));
            assertNotNull(tag("111122223333444455556666"));

            type(user[0], "userDataArea", "ABCD1234");
            click(user[0], "confirmButton");
            assertEquals(text("Write_OK") + "!", box(5));
            assertTrue(hex(tag("111122223333444455556666").bank(3)).startsWith("ABCD1234"));

            type(area[0], "userDataArea", "CAFE");
            click(area[0], "confirmButton");
            assertEquals(text("Write_OK") + "!", box(5));
            assertEquals("0000000000000000CAFE", hex(tag(GB).bank(0x30)).substring(0, 20));
        } finally {
            edt(() -> { epc[0].dispose(); user[0].dispose(); area[0].dispose(); });
        }
    }

    @Test
    void tagDialogsLock() throws Exception {
        TagOptionDialog[] c6 = new TagOptionDialog[1];
        TagOptionDialog2[] gb = new TagOptionDialog2[1];
        TagOption6BDialog[] b6 = new TagOption6BDialog[1];
        edt(() -> {
            c6[0] = new TagOptionDialog(EPC_A, TID_A, "", 1);
            gb[0] = new TagOptionDialog2(GB, TID_GB, "", 1);
            b6[0] = new TagOption6BDialog(UID, 1);
            c6[0].setVisible(true);
        });
        try {
            select(c6[0], "matchTypeCombo", 1);                        // match EPC
            select(c6[0], "lockAreaCombo", 2);                         // EPC
            select(c6[0], "lockTypeCombo", 1);                         // lock
            click(c6[0], "lockButton");
            assertEquals("0|OK", box(5));
            assertEquals(1, tag(EPC_A).locks.get(2));
            assertNull(tag(EPC_B).locks.get(2));

            select(gb[0], "matchCombo", 1);                            // match TID
            select(gb[0], "lockAreaCombo", 1);                         // EPC
            select(gb[0], "lockTypeCombo", 1);
            type(gb[0], "lockPwdField", "AABBCCDD");
            click(gb[0], "lockButton");
            assertEquals("0|OK", box(5));
            assertEquals(1, tag(GB).locks.get(0x10));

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
                assertTrue(box(10).startsWith(text("Upgrade_Success")));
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
            edt(() -> ((JCheckBox) field(d[0], "matchCheckBox")).setSelected(true));
            select(d[0], "matchModeCombo", 1);                         // EPC, start 32
            type(d[0], "contentField", EPC_B);
            edt(() -> ((JCheckBox) field(d[0], "tidCheckBox")).setSelected(true));
            type(d[0], "readLengthField", "6");
            click(d[0], "confirmButton");
            assertEquals("1,010020" + "60" + EPC_B + "&2,0006", MainWindow.epcReadParam);
            for (int i = 0; i < 50 && table.getRowCount() == 0; i++) Thread.sleep(100);
            Thread.sleep(300);
            assertEquals(1, table.getRowCount());
            assertEquals(EPC_B, table.getValueAt(0, 2).toString());
            assertEquals("E2801105200074C5A1B50002", table.getValueAt(0, 3).toString());
        } finally {
            for (JButton b : buttons())
                if (text("Stop").equals(b.getToolTipText())) edt(b::doClick);
            edt(() -> d[0].dispose());
        }
    }

    @Test
    void customCommandAndColumnChoice() throws Exception {
        CustomSendDialog[] send = new CustomSendDialog[1];
        TableOptionDialog[] cols = new TableOptionDialog[1];
        edt(() -> {
            send[0] = new CustomSendDialog();
            cols[0] = new TableOptionDialog();
            send[0].setVisible(true);
        });
        try {
            type(send[0], "messageArea", "0203000105");                // set RF region 5
            click(send[0], "sendButton");
            assertArrayEquals(new byte[]{5}, reader.handler(Params.class).get(0x0204));

            edt(() -> cols[0].setVisible(true));
            for (int i = 0; i < 50 && !cols[0].isShowing(); i++) Thread.sleep(50);
            Thread.sleep(200);                                         // window-opened restores the boxes
            Boolean[] before = MainWindow.columnVisibility.clone();
            edt(() -> ((JCheckBox) field(cols[0], "pcBox")).setSelected(true));
            edt(() -> ((JCheckBox) field(cols[0], "epcBox")).setSelected(false));
            click(cols[0], "setButton");
            assertTrue(MainWindow.columnVisibility[1]);
            assertFalse(MainWindow.columnVisibility[2]);
            assertTrue(Arrays.equals(Arrays.copyOfRange(before, 3, 36), Arrays.copyOfRange(MainWindow.columnVisibility, 3, 36)));
        } finally {
            edt(() -> { send[0].dispose(); cols[0].dispose(); });
        }
    }

    static java.util.List<JButton> buttons() {
        java.util.List<JButton> l = new java.util.ArrayList<>();
        collect(main.getContentPane(), l);
        return l;
    }

    static void collect(java.awt.Container c, java.util.List<JButton> l) {
        for (java.awt.Component x : c.getComponents()) {
            if (x instanceof JButton) l.add((JButton) x);
            if (x instanceof java.awt.Container) collect((java.awt.Container) x, l);
        }
    }
}

/*
 * Regression checks for the tag dialogs: lock combos must not move the write start, spaces must
 * not count as data, the custom-read dialog must have its title and button texts, and an upgrade
 * with no file chosen must give the right message. Like DialogJobsTest, it builds each dialog on
 * the event thread, keeps it in a one-element array and disposes of it in finally. Results are
 * checked through message boxes, widget texts and the tags the StandInReader holds.
 */
package SyleRia.dialogs;

import static org.junit.jupiter.api.Assertions.*;
import static SyleRia.Swing.*;

import javax.swing.JButton;
import org.junit.jupiter.api.Test;

/** One test per mended slip of the dialogs. */
class DialogSlipsTest extends DialogCase {
    static final String EPC_A = "E2003412B802011826180501", TID_A = "E2801105200074C5A1B50001";

    /** Touching the lock combos keeps the write tab's start address. */
    @Test
    void lockCombosLeaveTheWriteStartAlone() throws Exception {
        TagOptionDialog[] c6 = new TagOptionDialog[1];
        TagOptionGbDialog[] gb = new TagOptionGbDialog[1];
        // Neither dialog is made visible; only widget values and the write matter.
        edt(() -> {
            c6[0] = new TagOptionDialog(EPC_A, TID_A, "", 1);
            gb[0] = new TagOptionGbDialog("47420000000000000000AB01", "4742E00000000001", "", 1);
        });
        try {
            type(c6[0], "writeStartField", "0003");                   // EPC area, second EPC word
            type(c6[0], "writeDataArea", "BEEF");
            // The lock combos are changed after the start address is typed. A listener that reset
            // the start would make the write land elsewhere.
            select(c6[0], "lockAreaCombo", 4);
            select(c6[0], "lockTypeCombo", 2);
            click(c6[0], "writeButton");
            assertTrue(box(5).startsWith("0|"));
            // The expected EPC is EPC_A with its second group of four digits, 3412, replaced by
            // BEEF. That only holds if the start stayed 0003.
            assertNotNull(tag("E200BEEFB802011826180501"));

            select(gb[0], "writeAreaCombo", 1);                        // EPC
            type(gb[0], "writeStartField", "0003");
            select(gb[0], "lockAreaCombo", 5);
            select(gb[0], "lockTypeCombo", 3);
            assertEquals("0003", text(gb[0], "writeStartField"));
        } finally {
            edt(() -> { c6[0].dispose(); gb[0].dispose(); });
        }
    }

    /** Spaces in the data add no zero word. */
    @Test
    void spacesAreNotCountedAsData() throws Exception {
        WriteTagFrame[] epc = new WriteTagFrame[1];
        EpcWriteDialog[] user = new EpcWriteDialog[1];
        AreaWriteDialog[] area = new AreaWriteDialog[1];
        edt(() -> {
            epc[0] = new WriteTagFrame(EPC_A, TID_A, 1, main, "6C", "0000");
            user[0] = new EpcWriteDialog(EPC_A, TID_A, 1, main, "0000");
            area[0] = new AreaWriteDialog("47420000000000000000AB01", "4742E00000000001", 1, main);
        });
        try {
            type(epc[0], "dataArea", "1234 5678");
            // Eight hex digits, with the space skipped, make 2 words; counting the space would
            // give a third.
            assertEquals("2", text(epc[0], "lengthField"));
            click(epc[0], "confirmButton");
            assertEquals(msg("Write_OK") + "!", box(5));
            // The tag's EPC is now exactly 12345678, so no zero word was appended.
            assertNotNull(tag("12345678"));

            type(user[0], "userDataArea", "1234 5678");
            click(user[0], "confirmButton");
            assertEquals(msg("Write_OK") + "!", box(5));
            // The user bank begins with 12345678 directly followed by 4455, so no zero word was
            // written after the data.
            assertTrue(hex(tag("12345678").bank(3)).startsWith("123456784455"));

            type(area[0], "userDataArea", "1234 5678");
            assertEquals("2", text(area[0], "lengthField"));
        } finally {
            edt(() -> { epc[0].dispose(); user[0].dispose(); area[0].dispose(); });
        }
    }

    /** The custom-read dialog gets its title; the buttons keep their text. */
    @Test
    void customReadDialogHasItsTitle() throws Exception {
        TagParamDialog[] d = new TagParamDialog[1];
        // The dialog is built but never shown, and its title and button texts are read straight
        // after construction.
        edt(() -> d[0] = new TagParamDialog("6C", main));
        try {
            assertEquals(msg("Custom_Read"), d[0].getTitle());
            assertEquals(msg("Confirm"), ((JButton) field(d[0], "confirmButton")).getText());
            assertEquals(msg("Confirm"), ((JButton) field(d[0], "confirmButtonGB")).getText());
        } finally {
            edt(() -> d[0].dispose());
        }
    }

    /** Upgrade without a file: the dialog's own message, and Confirm can be pressed again. */
    @Test
    void upgradeAsksForAFile() throws Exception {
        UpdateDialog[] d = new UpdateDialog[1];
        edt(() -> {
            d[0] = new UpdateDialog("Application");
            d[0].setVisible(true);
        });
        try {
            click(d[0], "confirmButton");
            // The box text is compared with the literal key plus '!', not through msg.
            assertEquals("Please_Select_Update_File!", box(5));
            JButton confirm = field(d[0], "confirmButton");
            // Confirm may be enabled again a little after the box closes, so it is polled for up
            // to 50 × 50 ms = 2.5 s.
            for (int i = 0; i < 50 && !confirm.isEnabled(); i++) Thread.sleep(50);
            assertTrue(confirm.isEnabled());
        } finally {
            edt(() -> d[0].dispose());
        }
    }
}

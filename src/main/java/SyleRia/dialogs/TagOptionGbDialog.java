/*
 * A Swing dialog that builds a text command for one tag and sends it to the reader: a write from
 * the Write tab, a lock from the Lock tab, a destroy from the Destroy tab. Each click handler
 * copies the constructor values into dataValues and joins fields with '|'. It may add
 * '&'-separated sections, trims trailing separators, and shows the reply from the matching
 * RFID_Option call in a plain message box. All three commands share the parameter panel's match
 * combo and start address, so that panel's choice applies to whichever button is pressed. The
 * write tab's start address is rewritten by three item listeners as the area and sub-area combos
 * change.
 */
package SyleRia.dialogs;

import com.melvanix.Helper.Helper_String;
import com.melvanix.RFID_Option;

import SyleRia.MainWindow;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

/**
 * A dialog for writing, locking and destroying one tag. The tag's EPC, TID and user data come from
 * the caller, and commands go out on MainWindow.connectedPort.
 */
public class TagOptionGbDialog extends JDialog {
	/**
	 * The match section reads the three constructor values, not the text in epcField, tidField or
	 * userDataField, so edits made in those fields are never sent.
	 */
	String epcData;
	String tidData;
	String userData = "";
	/**
	 * Sent as the first '|' field of every command, in decimal through String.valueOf; the
	 * constructor always overwrites the -1 default.
	 */
	int tagType = -1;
	/**
	 * The bundle reference is copied when the dialog is created, so every label and message uses
	 * the language active at that moment.
	 */
	ResourceBundle bundle = MainWindow.languageBundle;
	/**
	 * Refilled from the constructor values on every click, with index 0 as EPC, 1 as TID and 2 as
	 * user data.
	 */
	private String[] dataValues = new String[3];

	/**
	 * initComponents must run first because it creates every widget and attaches the item
	 * listeners. As a result, the removeAllItems and addItem calls below already fire those
	 * listeners.
	 */
	public TagOptionGbDialog(String epc, String tid, String userDatas, int type) {
		this.epcData = epc;
		this.tidData = tid;
		this.userData = userDatas;
		this.tagType = type;

		this.initComponents();

		// Replaces the fixed "Param Setting" border set in initComponents with the localized
		// title.
		this.paramPanel.setBorder(BorderFactory
				.createTitledBorder(this.bundle.getString("Matching_setting") + ":"));
		this.setTitle(this.bundle.getString("GB_Tag_Option"));
		// These items replace the placeholder model set in initComponents. Command building
		// depends on their positions: index 0 is "no match", 1 is TID, 2 is EPC and 3 to 18 are
		// Userdata0 to Userdata15.
		this.matchCombo.removeAllItems();
		this.matchCombo.addItem(this.bundle.getString("No_Match"));
		this.matchCombo.addItem("TID");
		this.matchCombo.addItem("EPC");
		this.matchCombo.addItem("Userdata0");
		this.matchCombo.addItem("Userdata1");
		this.matchCombo.addItem("Userdata2");
		this.matchCombo.addItem("Userdata3");
		this.matchCombo.addItem("Userdata4");
		this.matchCombo.addItem("Userdata5");
		this.matchCombo.addItem("Userdata6");
		this.matchCombo.addItem("Userdata7");
		this.matchCombo.addItem("Userdata8");
		this.matchCombo.addItem("Userdata9");
		this.matchCombo.addItem("Userdata10");
		this.matchCombo.addItem("Userdata11");
		this.matchCombo.addItem("Userdata12");
		this.matchCombo.addItem("Userdata13");
		this.matchCombo.addItem("Userdata14");
		this.matchCombo.addItem("Userdata15");
		// These setText calls overwrite the fixed label texts from initComponents; a label not set
		// here keeps its initComponents text.
		this.accessPwdLabel.setText(this.bundle.getString("AccessPWD") + "(Hex):");
		this.startAddressLabel.setText(this.bundle.getString("Start") + "(Hex):");
		this.tagDataLabel.setText(this.bundle.getString("Tag_Data") + ":");
		this.epcField.setText(epc);
		this.tidField.setText(tid);
		this.userDataField.setText(userDatas);
		// This is the start address of the match section, not of the write; the write start lives
		// in writeStartField.
		this.startAddressField.setText("0000");
		this.writeTagPanel.setBorder(BorderFactory.createTitledBorder(this.bundle.getString("Tag_write") + ":"));
		this.writeAreaLabel.setText(this.bundle.getString("Write_area") + ":");
		this.writeStartLabel.setText(this.bundle.getString("Start") + "(Hex):");
		this.writeDataLabel.setText(this.bundle.getString("Writedata") + "(Hex):");
		this.writePwdLabel.setText(this.bundle.getString("Write_PWD") + ":");
		this.lockPwdLabel.setText(this.bundle.getString("Write_PWD") + ":");
		// Emptying a combo changes its selection to none, which fires its item listener. With
		// index -1, the pwd-type handler matches no branch and leaves writeStartField alone.
		this.writePwdTypeCombo.removeAllItems();
		this.writeAreaCombo.removeAllItems();
		// Adding the first item to an empty combo selects it. That fires onWriteAreaChanged with
		// index 0, which hides both sub-combos and leaves the start address as it is.
		this.writeAreaCombo.addItem(this.bundle.getString("No_Match"));
		this.writeAreaCombo.addItem("EPC");
		this.writeAreaCombo.addItem("Reserve");
		this.writeAreaCombo.addItem("Userdata0");
		this.writeAreaCombo.addItem("Userdata1");
		this.writeAreaCombo.addItem("Userdata2");
		this.writeAreaCombo.addItem("Userdata3");
		this.writeAreaCombo.addItem("Userdata4");
		this.writeAreaCombo.addItem("Userdata5");
		this.writeAreaCombo.addItem("Userdata6");
		this.writeAreaCombo.addItem("Userdata7");
		this.writeAreaCombo.addItem("Userdata8");
		this.writeAreaCombo.addItem("Userdata9");
		this.writeAreaCombo.addItem("Userdata10");
		this.writeAreaCombo.addItem("Userdata11");
		this.writeAreaCombo.addItem("Userdata12");
		this.writeAreaCombo.addItem("Userdata13");
		this.writeAreaCombo.addItem("Userdata14");
		this.writeAreaCombo.addItem("Userdata15");
		this.writePwdTypeCombo.removeAllItems();
		this.writeProtectCombo.removeAllItems();
		this.writeButton.setText(this.bundle.getString("Confirm"));
		// This first item becomes selected as soon as it is added, so onWritePwdTypeChanged runs
		// and sets writeStartField to 0000.
		this.writePwdTypeCombo.addItem(this.bundle.getString("Destroy_PWD"));
		this.writePwdTypeCombo.addItem(this.bundle.getString("Access_PWD"));
		// The same first-item selection runs onWriteProtectChanged, which sets writeStartField to
		// 0000 again. The write start therefore reads 0000 when the dialog first shows.
		this.writeProtectCombo.addItem("PC");
		this.writeProtectCombo.addItem("EPC");
		// Both sub-combos start hidden and appear only when onWriteAreaChanged selects EPC or
		// Reserve.
		this.writePwdTypeCombo.setVisible(false);
		this.writeProtectCombo.setVisible(false);
		this.lockTagPanel.setBorder(BorderFactory.createTitledBorder(this.bundle.getString("Tag_lock") + ":"));
		this.lockAreaCombo.removeAllItems();
		// Through toBankCode these map TID to 0, EPC to 16, Reserve to 32 and Area0 to Area15 to
		// 48 to 63; for example, Area15 at index 18 sends 63. This differs from the write-area
		// combo, where index 0 is the no-match entry.
		this.lockAreaCombo.addItem("TID");
		this.lockAreaCombo.addItem("EPC");
		this.lockAreaCombo.addItem("Reserve");
		this.lockAreaCombo.addItem("Area0");
		this.lockAreaCombo.addItem("Area1");
		this.lockAreaCombo.addItem("Area2");
		this.lockAreaCombo.addItem("Area3");
		this.lockAreaCombo.addItem("Area4");
		this.lockAreaCombo.addItem("Area5");
		this.lockAreaCombo.addItem("Area6");
		this.lockAreaCombo.addItem("Area7");
		this.lockAreaCombo.addItem("Area8");
		this.lockAreaCombo.addItem("Area9");
		this.lockAreaCombo.addItem("Area10");
		this.lockAreaCombo.addItem("Area11");
		this.lockAreaCombo.addItem("Area12");
		this.lockAreaCombo.addItem("Area13");
		this.lockAreaCombo.addItem("Area14");
		this.lockAreaCombo.addItem("Area15");
		this.lockTypeCombo.removeAllItems();
		// The order of these seven entries drives toLockCode. For example, the first safe-mode
		// entry at index 4 sends lock code 17.
		this.lockTypeCombo.addItem(this.bundle.getString("Read-Write"));
		this.lockTypeCombo.addItem(this.bundle.getString("Only-Read"));
		this.lockTypeCombo.addItem(this.bundle.getString("Only-Write"));
		this.lockTypeCombo.addItem(this.bundle.getString("NoRead-NoWrite"));
		this.lockTypeCombo.addItem(this.bundle.getString("Safe_mode_does_not_require_authentication"));
		this.lockTypeCombo.addItem(this.bundle.getString(
				"Safe_mode_needs_to_be_authenticated_and_does_not_require_secure_communication"));
		this.lockTypeCombo.addItem(this.bundle.getString("Safe_mode_requires_authentication,to_secure_communication"));
		this.destroyTagPanel.setBorder(BorderFactory.createTitledBorder(this.bundle.getString("Tag_destroy") + ":"));
	}

	private void onMatchItemChanged(ItemEvent e) {
	}

	/**
	 * Index 1 of the write area is EPC and index 2 is Reserve, going by the constructor's item
	 * order. Each branch shows only the sub-combo that belongs to its area.
	 */
	private void onWriteAreaChanged(ItemEvent e) {
		// Changing a combo's selection fires one event for the item being deselected and one for
		// the item being selected. This handler ignores the event kind and reads only the current
		// index, so both calls leave the same result.
		if (this.writeAreaCombo.getSelectedIndex() == 1) {
			this.writePwdTypeCombo.setVisible(false);
			this.writeProtectCombo.setVisible(true);
			// Setting the other index first and then the wanted one forces two selection changes.
			// The sub-combo's item listener therefore runs even when the index stays the same, and
			// it rewrites writeStartField for the current choice.
			if (this.writeProtectCombo.getSelectedIndex() == 0) {
				this.writeProtectCombo.setSelectedIndex(1);
				this.writeProtectCombo.setSelectedIndex(0);
			} else {
				this.writeProtectCombo.setSelectedIndex(0);
				this.writeProtectCombo.setSelectedIndex(1);
			}
		} else if (this.writeAreaCombo.getSelectedIndex() == 2) {
			this.writePwdTypeCombo.setVisible(true);
			if (this.writePwdTypeCombo.getSelectedIndex() == 0) {
				this.writePwdTypeCombo.setSelectedIndex(1);
				this.writePwdTypeCombo.setSelectedIndex(0);
			} else {
				this.writePwdTypeCombo.setSelectedIndex(0);
				this.writePwdTypeCombo.setSelectedIndex(1);
			}

			this.writeProtectCombo.setVisible(false);
		} else {
			this.writePwdTypeCombo.setVisible(false);
			this.writeProtectCombo.setVisible(false);
		}

		// Every Userdata area starts its writes at word address 0004. Because this runs after the
		// branches above, it replaces any start address the EPC or Reserve branch set.
		if (this.writeAreaCombo.getSelectedIndex() >= 3) {
			this.writeStartField.setText("0004");
		}

	}

	/**
	 * With EPC selected, index 0 of the protect combo starts the write at 0000 and index 1 starts
	 * it at 0001. The constructor relabels these entries as "PC" and "EPC".
	 */
	private void onWriteProtectChanged(ItemEvent e) {
		// While the combo is being emptied the index is -1, and neither branch runs, so the field
		// keeps its text.
		if (this.writeProtectCombo.getSelectedIndex() == 0) {
			this.writeStartField.setText("0000");
		} else if (this.writeProtectCombo.getSelectedIndex() == 1) {
			this.writeStartField.setText("0001");
		}

	}

	/**
	 * Builds the write command as fields joined by '|': tag type, bank code, start address and
	 * data. After these come optional '&'-separated sections: "1," match, "2," password and "240,"
	 * standard. The command is then handed to WriteGB on the port that is currently connected.
	 */
	private void onWriteClick(ActionEvent e) {
		// These three slots are refilled here, so a match section always uses the values passed to
		// the constructor.
		this.dataValues[0] = this.epcData;
		this.dataValues[1] = this.tidData;
		this.dataValues[2] = this.userData;
		String cmd = "";
		// A write password is optional. If one is given, it must be exactly 8 characters after
		// trimming; otherwise nothing is sent.
		if (!Helper_String.isNullOrEmpty(this.writePwdField.getText().trim())
				&& this.writePwdField.getText().trim().length() != 8) {
			// Message type -1 is JOptionPane's plain message. After the warning the handler
			// returns without building or sending anything, and the dialog stays open for
			// correction.
			JOptionPane.showMessageDialog(null, this.bundle.getString("password_must_be_8_bit") + "!",
					this.bundle.getString("Tip"), -1);
		} else {
			// Worked example: tag type 1, EPC area (bank 16), start 0001, data "ABC", password
			// 12345678, no match and no standard. This gives "1|16|0001|ABC0|2,12345678&", and
			// trimming leaves "1|16|0001|ABC0|2,12345678".
			cmd = cmd + String.valueOf(this.tagType) + "|";
			// String.valueOf on the byte writes the bank code in decimal, for example "16" for
			// EPC. The match section instead formats its bank code with PrintHexString.
			cmd = cmd + String.valueOf(this.toBankCode(this.writeAreaCombo.getSelectedIndex())) + "|";
			cmd = cmd + String.valueOf(this.writeStartField.getText().trim()) + "|";
			// Only surrounding whitespace is removed. Empty data gives an empty, even-length
			// field, so no padding digit is added.
			String data = String.valueOf(this.writeDataArea.getText().trim());
			// Odd-length data is padded with a trailing "0" so it fills whole bytes. For example,
			// "ABC" becomes "ABC0".
			if (data.length() % 2 != 0) {
				data = data + "0";
			}

			cmd = cmd + data + "|";
			// Index 0 is "no match" and -1 means the combo is empty. In either case the match
			// section is left out.
			if (this.matchCombo.getSelectedIndex() != 0 && this.matchCombo.getSelectedIndex() != -1) {
				// "1," opens the match section; the bank, start address, bit length and match data
				// follow with no separators between them.
				cmd = cmd + "1,";
				// The match combo lists TID before EPC, so those two are shifted down by one before
				// the bank lookup. "TID" at index 1 becomes bank code 0, "EPC" at index 2 becomes 16,
				// and "Userdata0" at index 3 keeps its index and becomes 48. Editing either list
				// without the other changes which bank is matched.
				cmd = cmd + Helper_String.PrintHexString(this.toBankCode(this.matchCombo.getSelectedIndex() >= 3
						? this.matchCombo.getSelectedIndex() : this.matchCombo.getSelectedIndex() - 1));
				// The match start address is copied as typed after trimming; it is not padded or
				// checked here.
				cmd = cmd + this.startAddressField.getText().trim();
				if (this.matchCombo.getSelectedIndex() == 1) {
					// Each hex character is 4 bits, so the length is sent in bits. For example, a
					// 24-character TID gives 96. The product is cast to byte, so lengths of 32
					// characters or more give 128 and up, which wrap to negative values.
					cmd = cmd
							+ Helper_String.ByteToString((byte) (this.dataValues[1].length() * 4));
					cmd = cmd + this.dataValues[1];
				} else if (this.matchCombo.getSelectedIndex() == 2) {
					cmd = cmd
							+ Helper_String.ByteToString((byte) (this.dataValues[0].length() * 4));
					cmd = cmd + this.dataValues[0];
				} else if (this.matchCombo.getSelectedIndex() == 3) {
					cmd = cmd
							+ Helper_String.ByteToString((byte) (this.dataValues[2].length() * 4));
					cmd = cmd + this.dataValues[2];
				} else {
					cmd = cmd
							+ Helper_String.ByteToString((byte) (this.dataValues[2].length() * 4));
					cmd = cmd + this.dataValues[2];
				}

				cmd = cmd + "&";
			}

			// This branch is reached only when the length check above passed, so the section is
			// always "2," plus exactly 8 characters, for example "2,12345678&".
			if (!Helper_String.isNullOrEmpty(this.writePwdField.getText().trim())) {
				cmd = cmd + ("2," + this.writePwdField.getText().trim() + "&");
			}

			// The standard flag is written as "240,00" when the first standard-combo item is
			// selected and "240,01" when the second is.
			if (this.standardCheckBox.isSelected()) {
				// standardCombo holds GB at index 0 and GJB at index 1. If the check box is
				// cleared, the whole "240," section is left out.
				cmd = cmd + "240,";
				if (this.standardCombo.getSelectedIndex() == 0) {
					cmd = cmd + "00";
				} else {
					cmd = cmd + "01";
				}

				cmd = cmd + "&";
			}

			// The '&' characters are stripped first and the '|' characters second. A command with
			// no optional sections therefore ends without a dangling separator.
			cmd = Helper_String.trimEnd(Helper_String.trimEnd(cmd, '&'), '|');

			// The reader call runs on the Swing event thread, so the dialog stays unresponsive
			// until WriteGB returns.
			try {
				// The reader's reply is shown as is. Any other exception is printed and its text
				// is shown to the user.
				JOptionPane.showMessageDialog(null, RFID_Option.WriteGB(MainWindow.connectedPort, cmd),
						this.bundle.getString("Tip"), -1);
			} catch (HeadlessException ex) {
				// HeadlessException is a subclass of Exception, so it must be caught first. No
				// dialog is shown for it, because a new one would fail the same way without a
				// display.
				ex.printStackTrace();
			} catch (Exception ex) {
				ex.printStackTrace();
				// The exception's toString, class name and message, is the only feedback the user
				// gets for a failed send.
				JOptionPane.showMessageDialog(null, ex.toString(), this.bundle.getString("Tip"), -1);
			}

		}
	}

	/**
	 * With Reserve selected, index 0 of the password-type combo (destroy password) starts at 0000
	 * and index 1 (access password) starts at 0002.
	 */
	private void onWritePwdTypeChanged(ItemEvent e) {
		if (this.writePwdTypeCombo.getSelectedIndex() == 0) {
			this.writeStartField.setText("0000");
		} else if (this.writePwdTypeCombo.getSelectedIndex() == 1) {
			this.writeStartField.setText("0002");
		}

	}

	/**
	 * Lock command fields, joined by '|': tag type, bank code, lock code. They are followed by the
	 * same optional match and "2," password sections as the write command. The lock-area combo
	 * starts with TID, so index 0 maps to bank code 0.
	 */
	private void onLockClick(ActionEvent e) {
		// Refilled from the constructor values so that the shared match section below reads the
		// same data as the write path does.
		this.dataValues[0] = this.epcData;
		this.dataValues[1] = this.tidData;
		this.dataValues[2] = this.userData;
		String cmd = "";
		// Worked example: tag type 1, lock area EPC (index 1, bank 16), lock type Only-Read (index
		// 1, code 1), no match and no password. This gives "1|16|1|", and trimming leaves
		// "1|16|1".
		cmd = cmd + String.valueOf(this.tagType) + "|";
		cmd = cmd + String.valueOf(this.toBankCode(this.lockAreaCombo.getSelectedIndex())) + "|";
		cmd = cmd + String.valueOf(this.toLockCode(this.lockTypeCombo.getSelectedIndex())) + "|";
		// Same match section as the write command, built from the same shared combo, start field
		// and constructor data.
		if (this.matchCombo.getSelectedIndex() != 0 && this.matchCombo.getSelectedIndex() != -1) {
			cmd = cmd + "1,";
			cmd = cmd + Helper_String.PrintHexString(this.toBankCode(this.matchCombo.getSelectedIndex() >= 3
					? this.matchCombo.getSelectedIndex() : this.matchCombo.getSelectedIndex() - 1));
			cmd = cmd + this.startAddressField.getText().trim();
			if (this.matchCombo.getSelectedIndex() == 1) {
				cmd = cmd + Helper_String.ByteToString((byte) (this.dataValues[1].length() * 4));
				cmd = cmd + this.dataValues[1];
			} else if (this.matchCombo.getSelectedIndex() == 2) {
				cmd = cmd + Helper_String.ByteToString((byte) (this.dataValues[0].length() * 4));
				cmd = cmd + this.dataValues[0];
			} else if (this.matchCombo.getSelectedIndex() == 3) {
				cmd = cmd + Helper_String.ByteToString((byte) (this.dataValues[2].length() * 4));
				cmd = cmd + this.dataValues[2];
			} else {
				cmd = cmd + Helper_String.ByteToString((byte) (this.dataValues[2].length() * 4));
				cmd = cmd + this.dataValues[2];
			}

			cmd = cmd + "&";
		}

		// Any non-empty trimmed text is sent as the lock password; unlike the write path, no
		// length check is made before sending.
		if (!Helper_String.isNullOrEmpty(this.lockPwdField.getText().trim())) {
			cmd = cmd + ("2," + this.lockPwdField.getText().trim() + "&");
		}

		// After trimming, a lock with no match and no password ends at the lock code field.
		cmd = Helper_String.trimEnd(Helper_String.trimEnd(cmd, '&'), '|');

		try {
			// As with the write path, the reply or the exception text appears in a plain message
			// box, and the call blocks the event thread until it returns.
			JOptionPane.showMessageDialog(null, RFID_Option.LockGB(MainWindow.connectedPort, cmd),
					this.bundle.getString("Tip"), -1);
		} catch (HeadlessException ex) {
			ex.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(null, ex.toString(), this.bundle.getString("Tip"), -1);
		}

	}

	/**
	 * Destroy command fields: tag type, then the trimmed destroy password (which may be empty),
	 * then the optional match section. Unlike write and lock, the password is sent as a plain
	 * field, not as a "2," section.
	 */
	private void onDestroyClick(ActionEvent e) {
		// Refilled here as well, so a destroy that matches on data uses the constructor values.
		this.dataValues[0] = this.epcData;
		this.dataValues[1] = this.tidData;
		this.dataValues[2] = this.userData;
		String cmd = "";
		cmd = cmd + String.valueOf(this.tagType) + "|";
		// With an empty password the field is empty but still written. Trimming touches only the
		// end, so with a match the result keeps the empty field, as in "1||1,...". Without a match
		// it ends after the tag type.
		cmd = cmd + this.destroyPwdField.getText().trim() + "|";
		// The destroy command reuses the match settings from the parameter panel, so a match
		// chosen for a write also applies here.
		if (this.matchCombo.getSelectedIndex() != 0 && this.matchCombo.getSelectedIndex() != -1) {
			cmd = cmd + "1,";
			cmd = cmd + Helper_String.PrintHexString(this.toBankCode(this.matchCombo.getSelectedIndex() >= 3
					? this.matchCombo.getSelectedIndex() : this.matchCombo.getSelectedIndex() - 1));
			cmd = cmd + this.startAddressField.getText().trim();
			if (this.matchCombo.getSelectedIndex() == 1) {
				cmd = cmd + Helper_String.ByteToString((byte) (this.dataValues[1].length() * 4));
				cmd = cmd + this.dataValues[1];
			} else if (this.matchCombo.getSelectedIndex() == 2) {
				cmd = cmd + Helper_String.ByteToString((byte) (this.dataValues[0].length() * 4));
				cmd = cmd + this.dataValues[0];
			} else if (this.matchCombo.getSelectedIndex() == 3) {
				cmd = cmd + Helper_String.ByteToString((byte) (this.dataValues[2].length() * 4));
				cmd = cmd + this.dataValues[2];
			} else {
				cmd = cmd + Helper_String.ByteToString((byte) (this.dataValues[2].length() * 4));
				cmd = cmd + this.dataValues[2];
			}

			cmd = cmd + "&";
		}

		// Only trailing separators are removed; empty fields in the middle of the command remain.
		cmd = Helper_String.trimEnd(Helper_String.trimEnd(cmd, '&'), '|');

		try {
			// DestroyGB receives the same connected port as the write and lock calls, read from
			// MainWindow at click time.
			JOptionPane.showMessageDialog(null, RFID_Option.DestroyGB(MainWindow.connectedPort, cmd),
					this.bundle.getString("Tip"), -1);
		} catch (HeadlessException ex) {
			ex.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(null, ex.toString(), this.bundle.getString("Tip"), -1);
		}

	}

	/**
	 * Maps a lock-type index to a lock code. Indexes 0 to 3 map to themselves and 4 to 6 map to
	 * 17, 18 and 19; any other index gives 0. The order must match the seven items added to
	 * lockTypeCombo in the constructor.
	 */
	private byte toLockCode(int index) {
		if (index == 0) {
			return 0;
		} else if (index == 1) {
			return 1;
		} else if (index == 2) {
			return 2;
		} else if (index == 3) {
			return 3;
		} else if (index == 4) {
			return 17;
		} else if (index == 5) {
			return 18;
		} else {
			// An empty lock-type combo gives index -1, which falls through to 0, the same code as
			// Read-Write.
			return (byte) (index == 6 ? 19 : 0);
		}
	}

	/**
	 * Maps a combo index to a bank code: 0 gives 0, 1 gives 16, 2 gives 32, and 3 to 18 give 48 to
	 * 63 in order, so 3 gives 48 and 18 gives 63. Any other index, including -1 for an empty
	 * selection, gives 0. The write-area combo order (none, EPC, Reserve, Userdata0..15) lines up
	 * with this table directly.
	 */
	private byte toBankCode(int index) {
		if (index == 0) {
			return 0;
		} else if (index == 1) {
			return 16;
		} else if (index == 2) {
			return 32;
		} else if (index == 3) {
			return 48;
		} else if (index == 4) {
			return 49;
		} else if (index == 5) {
			return 50;
		} else if (index == 6) {
			return 51;
		} else if (index == 7) {
			return 52;
		} else if (index == 8) {
			return 53;
		} else if (index == 9) {
			return 54;
		} else if (index == 10) {
			return 55;
		} else if (index == 11) {
			return 56;
		} else if (index == 12) {
			return 57;
		} else if (index == 13) {
			return 58;
		} else if (index == 14) {
			return 59;
		} else if (index == 15) {
			return 60;
		} else if (index == 16) {
			return 61;
		} else if (index == 17) {
			return 62;
		} else {
			// For example, Userdata15 at write-area index 18 sends 63, and the write-area "no
			// match" entry at index 0 sends bank 0.
			return (byte) (index == 18 ? 63 : 0);
		}
	}

	/**
	 * Uses absolute layout throughout. Each panel's preferred size is set to the far corner of its
	 * children plus the right and bottom insets. This must happen before pack(), because with a
	 * null layout pack() has no other way to size the window.
	 */
	private void initComponents() {
		// Every widget is created before any is configured, because listeners and later layout
		// code refer to fields that must already exist.
		this.paramPanel = new JPanel();
		this.modeLabel = new JLabel();
		this.matchCombo = new JComboBox();
		this.accessPwdLabel = new JLabel();
		this.accessPwdField = new JFormattedTextField();
		this.startAddressField = new JFormattedTextField();
		this.startAddressLabel = new JLabel();
		this.epcField = new JFormattedTextField();
		this.epcLabel = new JLabel();
		this.tidLabel = new JLabel();
		this.tidField = new JFormattedTextField();
		this.userDataLabel = new JLabel();
		this.userDataField = new JFormattedTextField();
		this.tagDataLabel = new JLabel();
		this.standardCheckBox = new JCheckBox();
		this.standardCombo = new JComboBox();
		this.tabPane = new JTabbedPane();
		this.writeTab = new JPanel();
		this.writeTagPanel = new JPanel();
		this.writeAreaLabel = new JLabel();
		this.writeAreaCombo = new JComboBox();
		this.writeStartField = new JFormattedTextField();
		this.writeStartLabel = new JLabel();
		this.writeDataLabel = new JLabel();
		this.writeDataScroll = new JScrollPane();
		this.writeDataArea = new JTextArea();
		this.writeButton = new JButton();
		this.writePwdTypeCombo = new JComboBox();
		this.writePwdLabel = new JLabel();
		this.writePwdField = new JFormattedTextField();
		this.writeProtectCombo = new JComboBox();
		this.lockTab = new JPanel();
		this.lockTagPanel = new JPanel();
		this.lockAreaLabel = new JLabel();
		this.lockAreaCombo = new JComboBox();
		this.lockTypeLabel = new JLabel();
		this.lockTypeCombo = new JComboBox();
		this.lockButton = new JButton();
		this.lockPwdLabel = new JLabel();
		this.lockPwdField = new JFormattedTextField();
		this.destroyTab = new JPanel();
		this.destroyTagPanel = new JPanel();
		this.destroyPwdLabel = new JLabel();
		this.destroyButton = new JButton();
		this.destroyPwdField = new JFormattedTextField();
		// With a null layout, each child appears only where its own setBounds places it; nothing
		// is positioned automatically.
		Container contentPane = this.getContentPane();
		contentPane.setLayout(null);
		this.paramPanel.setBorder(new TitledBorder("Param Setting"));
		this.paramPanel.setLayout(null);
		// Placeholder texts; the constructor replaces most of these with bundle strings after this
		// method returns.
		this.modeLabel.setText("模式：");
		this.paramPanel.add(this.modeLabel);
		this.modeLabel.setBounds(20, 25, 70, 22);
		// Placeholder model that the constructor empties and refills. The listener added below
		// stays attached through that refill and fires during it.
		this.matchCombo.setModel(new DefaultComboBoxModel(new String[]{"None", "EPC", "TID", "UserData"}));
		this.matchCombo.addItemListener((event) -> {
			this.onMatchItemChanged(event);
		});
		this.paramPanel.add(this.matchCombo);
		this.matchCombo.setBounds(95, 20, 110, 25);
		this.accessPwdLabel.setText("访问密码(Hex)：");
		this.paramPanel.add(this.accessPwdLabel);
		this.accessPwdLabel.setBounds(235, 25, 120, 22);
		this.paramPanel.add(this.accessPwdField);
		this.accessPwdField.setBounds(355, 25, 105, 20);
		this.startAddressField.setText("0000");
		this.paramPanel.add(this.startAddressField);
		this.startAddressField.setBounds(570, 25, 55, 20);
		this.startAddressLabel.setText("起始地址：");
		this.paramPanel.add(this.startAddressLabel);
		this.startAddressLabel.setBounds(495, 25, 70, 22);
		this.paramPanel.add(this.epcField);
		this.epcField.setBounds(90, 80, 215, 20);
		this.epcLabel.setText("EPC:");
		this.paramPanel.add(this.epcLabel);
		this.epcLabel.setBounds(40, 80, 50, 22);
		this.tidLabel.setText("TID:");
		this.paramPanel.add(this.tidLabel);
		this.tidLabel.setBounds(350, 80, 70, 22);
		this.paramPanel.add(this.tidField);
		this.tidField.setBounds(380, 80, 215, 20);
		this.userDataLabel.setText("UserData:");
		this.paramPanel.add(this.userDataLabel);
		this.userDataLabel.setBounds(5, 105, 70, 22);
		this.paramPanel.add(this.userDataField);
		this.userDataField.setBounds(90, 105, 215, 20);
		this.tagDataLabel.setText("访问密码(Hex)：");
		this.paramPanel.add(this.tagDataLabel);
		this.tagDataLabel.setBounds(15, 55, 120, 22);
		this.paramPanel.add(this.standardCheckBox);
		this.standardCheckBox.setBounds(350, 106, 30, 26);
		this.standardCombo.setModel(new DefaultComboBoxModel(new String[]{"GB", "GJB"}));
		this.paramPanel.add(this.standardCombo);
		this.standardCombo.setBounds(380, 105, 88, 25);
		Dimension paramPanelPreferredSize = new Dimension();

		// Preferred size is the largest right and bottom edge of any child. For paramPanel,
		// startAddressField reaches 570+55=625 across and standardCheckBox reaches 106+26=132
		// down, so the size is 625 by 132 before the insets are added.
		int i;
		for (i = 0; i < this.paramPanel.getComponentCount(); ++i) {
			Rectangle bounds = this.paramPanel.getComponent(i).getBounds();
			paramPanelPreferredSize.width = Math.max(bounds.x + bounds.width, paramPanelPreferredSize.width);
			paramPanelPreferredSize.height = Math.max(bounds.y + bounds.height, paramPanelPreferredSize.height);
		}

		// Only the right and bottom insets are added, because the children's bounds already start
		// inside the left and top border area.
		Insets paramPanelInsets = this.paramPanel.getInsets();
		paramPanelPreferredSize.width += paramPanelInsets.right;
		paramPanelPreferredSize.height += paramPanelInsets.bottom;
		this.paramPanel.setMinimumSize(paramPanelPreferredSize);
		this.paramPanel.setPreferredSize(paramPanelPreferredSize);
		contentPane.add(this.paramPanel);
		// The parent uses a null layout, so this fixed 640 by 145 bounds decides the panel's
		// on-screen size, not the preferred size computed above.
		this.paramPanel.setBounds(5, 5, 640, 145);
		this.writeTab.setLayout(null);
		this.writeTagPanel.setBorder(new TitledBorder("Write Tag"));
		this.writeTagPanel.setLayout(null);
		this.writeAreaLabel.setText("写区域：");
		this.writeTagPanel.add(this.writeAreaLabel);
		this.writeAreaLabel.setBounds(45, 30, 70, 22);
		// Placeholder model; the constructor refills it with the no-match, EPC, Reserve and
		// Userdata entries that toBankCode expects.
		this.writeAreaCombo.setModel(new DefaultComboBoxModel(new String[]{"Reserve", "EPC", "TID", "UserData"}));
		// The listener is attached only after this selection, so the initial selection does not
		// run onWriteAreaChanged.
		this.writeAreaCombo.setSelectedIndex(0);
		this.writeAreaCombo.addItemListener((event) -> {
			this.onWriteAreaChanged(event);
		});
		this.writeTagPanel.add(this.writeAreaCombo);
		this.writeAreaCombo.setBounds(115, 30, 110, 25);
		this.writeStartField.setText("0000");
		this.writeTagPanel.add(this.writeStartField);
		this.writeStartField.setBounds(350, 30, 55, 20);
		this.writeStartLabel.setText("起始地址：");
		this.writeTagPanel.add(this.writeStartLabel);
		this.writeStartLabel.setBounds(250, 30, 95, 22);
		this.writeDataLabel.setText("写入数据:");
		this.writeTagPanel.add(this.writeDataLabel);
		this.writeDataLabel.setBounds(250, 75, 95, 22);
		// The default of eight zeros has even length, so it is sent without padding.
		this.writeDataArea.setText("00000000");
		this.writeDataArea.setLineWrap(true);
		this.writeDataScroll.setViewportView(this.writeDataArea);
		this.writeTagPanel.add(this.writeDataScroll);
		this.writeDataScroll.setBounds(365, 75, 200, 50);
		this.writeButton.setText("确定");
		this.writeButton.addActionListener((event) -> {
			this.onWriteClick(event);
		});
		this.writeTagPanel.add(this.writeButton);
		this.writeButton.setBounds(495, 135, 70, 30);
		// Placeholder items; the constructor replaces them with the bundle's destroy- and
		// access-password strings.
		this.writePwdTypeCombo.setModel(new DefaultComboBoxModel(new String[]{"销毁密码", "访问密码"}));
		this.writePwdTypeCombo.addItemListener((event) -> {
			this.onWritePwdTypeChanged(event);
		});
		this.writeTagPanel.add(this.writePwdTypeCombo);
		this.writePwdTypeCombo.setBounds(445, 30, 120, 25);
		this.writePwdLabel.setText("写密码:");
		this.writeTagPanel.add(this.writePwdLabel);
		this.writePwdLabel.setBounds(45, 80, 75, 22);
		this.writeTagPanel.add(this.writePwdField);
		this.writePwdField.setBounds(115, 80, 105, 20);
		// This combo shares its bounds with writePwdTypeCombo. The two overlap, and
		// onWriteAreaChanged keeps at most one of them visible.
		this.writeProtectCombo.setModel(new DefaultComboBoxModel(new String[]{"销毁密码", "访问密码"}));
		this.writeProtectCombo.addItemListener((event) -> {
			this.onWriteProtectChanged(event);
		});
		this.writeTagPanel.add(this.writeProtectCombo);
		this.writeProtectCombo.setBounds(445, 30, 120, 25);
		Dimension writeTagPanelPreferredSize = new Dimension();

		for (i = 0; i < this.writeTagPanel.getComponentCount(); ++i) {
			Rectangle bounds = this.writeTagPanel.getComponent(i).getBounds();
			writeTagPanelPreferredSize.width = Math.max(bounds.x + bounds.width, writeTagPanelPreferredSize.width);
			writeTagPanelPreferredSize.height = Math.max(bounds.y + bounds.height, writeTagPanelPreferredSize.height);
		}

		Insets writeTagPanelInsets = this.writeTagPanel.getInsets();
		writeTagPanelPreferredSize.width += writeTagPanelInsets.right;
		writeTagPanelPreferredSize.height += writeTagPanelInsets.bottom;
		this.writeTagPanel.setMinimumSize(writeTagPanelPreferredSize);
		this.writeTagPanel.setPreferredSize(writeTagPanelPreferredSize);
		this.writeTab.add(this.writeTagPanel);
		// Fills the write tab; the tab's own preferred size below is derived from this bounds.
		this.writeTagPanel.setBounds(5, 5, 630, 180);
		Dimension writeTabPreferredSize = new Dimension();

		for (i = 0; i < this.writeTab.getComponentCount(); ++i) {
			Rectangle bounds = this.writeTab.getComponent(i).getBounds();
			writeTabPreferredSize.width = Math.max(bounds.x + bounds.width, writeTabPreferredSize.width);
			writeTabPreferredSize.height = Math.max(bounds.y + bounds.height, writeTabPreferredSize.height);
		}

		Insets writeTabInsets = this.writeTab.getInsets();
		writeTabPreferredSize.width += writeTabInsets.right;
		writeTabPreferredSize.height += writeTabInsets.bottom;
		this.writeTab.setMinimumSize(writeTabPreferredSize);
		this.writeTab.setPreferredSize(writeTabPreferredSize);
		// Tab titles are fixed English text; unlike the panel borders, the constructor does not
		// localize them.
		this.tabPane.addTab("Write", this.writeTab);
		this.lockTab.setLayout(null);
		this.lockTagPanel.setBorder(new TitledBorder("Lock Tag"));
		this.lockTagPanel.setLayout(null);
		this.lockAreaLabel.setText("锁区域：");
		this.lockTagPanel.add(this.lockAreaLabel);
		this.lockAreaLabel.setBounds(115, 45, 70, 22);
		// Placeholder model; the constructor replaces it with the TID, EPC, Reserve and Area
		// entries that toBankCode maps.
		this.lockAreaCombo
				.setModel(new DefaultComboBoxModel(new String[]{"销毁密码", "访问密码", "EPC", "TID", "UserData"}));
		this.lockTagPanel.add(this.lockAreaCombo);
		this.lockAreaCombo.setBounds(180, 40, 110, 30);
		this.lockTypeLabel.setText("锁类型：");
		this.lockTagPanel.add(this.lockTypeLabel);
		this.lockTypeLabel.setBounds(110, 90, 70, 22);
		// Placeholder with four entries; the constructor replaces it with the seven entries that
		// toLockCode maps.
		this.lockTypeCombo.setModel(new DefaultComboBoxModel(new String[]{"解锁", "锁", "永久锁定", "永久解锁"}));
		this.lockTagPanel.add(this.lockTypeCombo);
		this.lockTypeCombo.setBounds(185, 85, 110, 30);
		this.lockButton.setText("确定");
		this.lockButton.addActionListener((event) -> {
			this.onLockClick(event);
		});
		this.lockTagPanel.add(this.lockButton);
		this.lockButton.setBounds(445, 90, 70, 30);
		this.lockPwdLabel.setText("写密码:");
		this.lockTagPanel.add(this.lockPwdLabel);
		this.lockPwdLabel.setBounds(340, 45, 75, 22);
		this.lockTagPanel.add(this.lockPwdField);
		this.lockPwdField.setBounds(410, 45, 105, 20);
		Dimension lockTagPanelPreferredSize = new Dimension();

		for (i = 0; i < this.lockTagPanel.getComponentCount(); ++i) {
			Rectangle bounds = this.lockTagPanel.getComponent(i).getBounds();
			lockTagPanelPreferredSize.width = Math.max(bounds.x + bounds.width, lockTagPanelPreferredSize.width);
			lockTagPanelPreferredSize.height = Math.max(bounds.y + bounds.height, lockTagPanelPreferredSize.height);
		}

		Insets lockTagPanelInsets = this.lockTagPanel.getInsets();
		lockTagPanelPreferredSize.width += lockTagPanelInsets.right;
		lockTagPanelPreferredSize.height += lockTagPanelInsets.bottom;
		this.lockTagPanel.setMinimumSize(lockTagPanelPreferredSize);
		this.lockTagPanel.setPreferredSize(lockTagPanelPreferredSize);
		this.lockTab.add(this.lockTagPanel);
		this.lockTagPanel.setBounds(5, 5, 630, 180);
		Dimension lockTabPreferredSize = new Dimension();

		for (i = 0; i < this.lockTab.getComponentCount(); ++i) {
			Rectangle bounds = this.lockTab.getComponent(i).getBounds();
			lockTabPreferredSize.width = Math.max(bounds.x + bounds.width, lockTabPreferredSize.width);
			lockTabPreferredSize.height = Math.max(bounds.y + bounds.height, lockTabPreferredSize.height);
		}

		Insets lockTabInsets = this.lockTab.getInsets();
		lockTabPreferredSize.width += lockTabInsets.right;
		lockTabPreferredSize.height += lockTabInsets.bottom;
		this.lockTab.setMinimumSize(lockTabPreferredSize);
		this.lockTab.setPreferredSize(lockTabPreferredSize);
		this.tabPane.addTab("Lock", this.lockTab);
		this.destroyTab.setLayout(null);
		this.destroyTagPanel.setBorder(new TitledBorder("Destroy Tag"));
		this.destroyTagPanel.setLayout(null);
		this.destroyPwdLabel.setText("销毁密码：");
		this.destroyTagPanel.add(this.destroyPwdLabel);
		this.destroyPwdLabel.setBounds(100, 75, 70, 22);
		this.destroyButton.setText("确定");
		this.destroyButton.addActionListener((event) -> {
			this.onDestroyClick(event);
		});
		this.destroyTagPanel.add(this.destroyButton);
		this.destroyButton.setBounds(380, 70, 70, 30);
		// Its text is read only when destroyButton is pressed, trimmed, and sent as the second
		// command field.
		this.destroyTagPanel.add(this.destroyPwdField);
		this.destroyPwdField.setBounds(185, 75, 105, 20);
		Dimension destroyTagPanelPreferredSize = new Dimension();

		for (i = 0; i < this.destroyTagPanel.getComponentCount(); ++i) {
			Rectangle bounds = this.destroyTagPanel.getComponent(i).getBounds();
			destroyTagPanelPreferredSize.width = Math.max(bounds.x + bounds.width, destroyTagPanelPreferredSize.width);
			destroyTagPanelPreferredSize.height = Math.max(bounds.y + bounds.height,
					destroyTagPanelPreferredSize.height);
		}

		Insets destroyTagPanelInsets = this.destroyTagPanel.getInsets();
		destroyTagPanelPreferredSize.width += destroyTagPanelInsets.right;
		destroyTagPanelPreferredSize.height += destroyTagPanelInsets.bottom;
		this.destroyTagPanel.setMinimumSize(destroyTagPanelPreferredSize);
		this.destroyTagPanel.setPreferredSize(destroyTagPanelPreferredSize);
		this.destroyTab.add(this.destroyTagPanel);
		this.destroyTagPanel.setBounds(5, 5, 630, 180);
		Dimension destroyTabPreferredSize = new Dimension();

		for (i = 0; i < this.destroyTab.getComponentCount(); ++i) {
			Rectangle bounds = this.destroyTab.getComponent(i).getBounds();
			destroyTabPreferredSize.width = Math.max(bounds.x + bounds.width, destroyTabPreferredSize.width);
			destroyTabPreferredSize.height = Math.max(bounds.y + bounds.height, destroyTabPreferredSize.height);
		}

		Insets destroyTabInsets = this.destroyTab.getInsets();
		destroyTabPreferredSize.width += destroyTabInsets.right;
		destroyTabPreferredSize.height += destroyTabInsets.bottom;
		this.destroyTab.setMinimumSize(destroyTabPreferredSize);
		this.destroyTab.setPreferredSize(destroyTabPreferredSize);
		this.tabPane.addTab("Destroy", this.destroyTab);
		contentPane.add(this.tabPane);
		// Placed below paramPanel, which ends at y=150 (5+145), leaving a 10-pixel gap above the
		// tabs.
		this.tabPane.setBounds(5, 160, 640, 225);
		Dimension contentPanePreferredSize = new Dimension();

		// Over paramPanel (right edge 645, bottom 150) and tabPane (right edge 645, bottom 385),
		// the content pane's preferred size comes to 645 by 385 plus its insets.
		for (i = 0; i < contentPane.getComponentCount(); ++i) {
			Rectangle bounds = contentPane.getComponent(i).getBounds();
			contentPanePreferredSize.width = Math.max(bounds.x + bounds.width, contentPanePreferredSize.width);
			contentPanePreferredSize.height = Math.max(bounds.y + bounds.height, contentPanePreferredSize.height);
		}

		Insets contentPaneInsets = contentPane.getInsets();
		contentPanePreferredSize.width += contentPaneInsets.right;
		contentPanePreferredSize.height += contentPaneInsets.bottom;
		contentPane.setMinimumSize(contentPanePreferredSize);
		contentPane.setPreferredSize(contentPanePreferredSize);
		// pack sizes the window to the content pane's preferred size plus the window decorations,
		// which is why that size is set first.
		this.pack();
		// The implicit no-argument JDialog constructor gives a hidden shared owner frame. Because
		// that owner is not showing, the dialog is centered on the screen.
		this.setLocationRelativeTo(this.getOwner());
	}

	private JPanel paramPanel;
	private JLabel modeLabel;
	/**
	 * Read by all three click handlers: index 0 or -1 leaves out the match section, and any other
	 * index selects the bank and the data to match.
	 */
	private JComboBox<String> matchCombo;
	private JLabel accessPwdLabel;
	private JFormattedTextField accessPwdField;
	/**
	 * Match start address, appended after the match bank code in every command that has a match
	 * section.
	 */
	private JFormattedTextField startAddressField;
	private JLabel startAddressLabel;
	private JFormattedTextField epcField;
	private JLabel epcLabel;
	private JLabel tidLabel;
	private JFormattedTextField tidField;
	private JLabel userDataLabel;
	private JFormattedTextField userDataField;
	private JLabel tagDataLabel;
	private JCheckBox standardCheckBox;
	private JComboBox<String> standardCombo;
	private JTabbedPane tabPane;
	private JPanel writeTab;
	private JPanel writeTagPanel;
	private JLabel writeAreaLabel;
	private JComboBox<String> writeAreaCombo;
	/**
	 * Written by onWriteAreaChanged, onWriteProtectChanged and onWritePwdTypeChanged, and read
	 * only by onWriteClick as the third command field.
	 */
	private JFormattedTextField writeStartField;
	private JLabel writeStartLabel;
	private JLabel writeDataLabel;
	private JScrollPane writeDataScroll;
	private JTextArea writeDataArea;
	private JButton writeButton;
	/**
	 * Shown only when the Reserve write area is selected; its index picks start 0000 or 0002.
	 */
	private JComboBox<String> writePwdTypeCombo;
	private JLabel writePwdLabel;
	private JFormattedTextField writePwdField;
	/**
	 * Shown only when the EPC write area is selected; its index picks start 0000 or 0001.
	 */
	private JComboBox<String> writeProtectCombo;
	private JPanel lockTab;
	private JPanel lockTagPanel;
	private JLabel lockAreaLabel;
	private JComboBox<String> lockAreaCombo;
	private JLabel lockTypeLabel;
	private JComboBox<String> lockTypeCombo;
	private JButton lockButton;
	private JLabel lockPwdLabel;
	/**
	 * Optional; when not empty its trimmed text is added to the lock command as a "2," section.
	 */
	private JFormattedTextField lockPwdField;
	private JPanel destroyTab;
	private JPanel destroyTagPanel;
	private JLabel destroyPwdLabel;
	private JButton destroyButton;
	private JFormattedTextField destroyPwdField;
}

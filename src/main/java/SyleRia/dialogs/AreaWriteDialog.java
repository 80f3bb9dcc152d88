/*
 * Builds a dialog that writes hex data to one numbered area of an RFID tag, sending it through
 * RFID_Option.WriteGB on MainWindow's connected port. The constructor runs initComponents to
 * create and place every widget, then replaces the built-in label texts with strings from the
 * shared language bundle and fills the EPC and TID fields. While the user works, a caret listener
 * keeps the word-count field in step with the typed data, and the area combo box keeps areaCode in
 * step with the selection. Pressing confirm joins these values into one pipe-separated command and
 * shows the reader's answer in a message box.
 */
package SyleRia.dialogs;

import com.melvanix.Helper.Helper_String;
import com.melvanix.RFID_Option;

import SyleRia.MainWindow;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;

public class AreaWriteDialog extends JDialog {
	private String epc;
	private String tid;
	private int address;
	private String extraData;
	public MainWindow frame;
	RFID_Option reader = new RFID_Option();
	/**
	 * Read from MainWindow's static bundle when the dialog is created, so the labels follow the
	 * language active at that moment; a null bundle makes the constructor's getString calls throw.
	 */
	ResourceBundle bundle = SyleRia.MainWindow.languageBundle;

	/**
	 * The owner is cast to MainWindow without a check, so any other non-null type throws
	 * ClassCastException. initComponents must run first because every label and field set below is
	 * created there.
	 */
	public AreaWriteDialog(String epc, String tid, int address, Object owner) {
		this.frame = (MainWindow) owner;
		this.address = address;
		this.epc = epc;
		this.tid = tid;
		this.initComponents();
		this.setTitle(this.bundle.getString("Write_UserData"));
		this.passwordLabel.setText(this.bundle.getString("Password") + ":");
		this.lengthLabel.setText(this.bundle.getString("Data_Length")
				+ "(Word):");
		this.userDataLabel
				.setText(this.bundle.getString("User_Data") + "(Hex):");
		this.confirmButton.setText(this.bundle.getString("Confirm"));
		this.epcField.setText(this.epc);
		this.tidField.setText(this.tid);
		this.areaLabel.setText(this.bundle.getString("Area_No") + ":");
		// Runs after initComponents has packed the dialog, so this fixed 510 by 350 size replaces
		// the packed size.
		this.setSize(510, 350);
	}

	/**
	 * Builds address|areaCode|0004|data| followed by '&'-joined options: 1 for the tag match, 2
	 * for the password when one is typed, and 3 for extraData. For example, address 1, Area2 and
	 * the text "12 AB 3" (length field 2) start the command with "1|50|0004|", with PadRight asked
	 * for 8 hex characters.
	 */
	private void confirmWrite(ActionEvent event) {
		String command = "" + this.address + "|";
		command = command + String.valueOf(this.areaCode) + "|";
		command = command + "0004|";
		// The count comes from the length field, not the text. An empty or non-numeric value
		// throws NumberFormatException here, outside the try block, so nothing is sent.
		int wordCount = Integer.valueOf(this.lengthField.getText().trim())
				.intValue();
		String data = Helper_String.PadRight(
				this.userDataArea.getText().replace(" ", ""), wordCount * 4, '0');
		command = command + data + "|";
		String match;
		// Match the tag by TID when one is known, otherwise by EPC
		if (!Helper_String.isNullOrEmpty(this.tidField.getText())) {
			match = "" + "00";
			match = match + "0000";
			// The length byte is the TID's hex-character count times four, which is its size in
			// bits: 24 characters give 96. Counts of 32 or more do not fit a signed byte; for
			// example, 32 characters give 128, which the cast turns into -128.
			match = match
					+ Helper_String.ByteToString((byte) (this.tidField
							.getText().trim().length() * 4));
			match = match + this.tidField.getText().trim();
			command = command + "1," + match + "&";
		} else {
			match = "" + "10";
			match = match + "0010";
			// Same bit-length rule as the TID branch: a 24-character EPC gives 96.
			match = match
					+ Helper_String.ByteToString((byte) (this.epcField.getText()
							.trim().length() * 4));
			match = match + this.epcField.getText().trim();
			command = command + "1," + match + "&";
		}

		// The password is trimmed before the emptiness check, so a field of only spaces adds no
		// option 2.
		if (!Helper_String.isNullOrEmpty(this.passwordField.getText().trim())) {
			command = command + "2," + this.passwordField.getText().trim() + "&";
		}

		// Option 3 is added only when MainWindow reports more than eight antennas and extraData is
		// non-null.
		if (SyleRia.MainWindow.antennaCount > 8
				&& this.extraData != null) {
			command = command + "3," + this.extraData + "&";
		}

		// Drops the '&' left after the last option, so the command ends with that option's value
		// rather than a separator.
		command = Helper_String.trimEnd(Helper_String.trimEnd(command, '&'), '|');
		String result = null;

		// Any exception from the reader call is printed and leaves result null, which the check
		// below reports as a failure showing the text null.
		try {
			result = RFID_Option.WriteGB(
					SyleRia.MainWindow.connectedPort, command);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Only an answer starting with "0" counts as success. Both outcomes use message type 1,
		// the information icon.
		if (result == null || !result.startsWith("0")) {
			JOptionPane.showMessageDialog(null,
					this.bundle.getString("UserData_Write_Failed") + "："
							+ result, this.bundle.getString("Write_UserData"), 1);
		} else {
			JOptionPane.showMessageDialog(null,
					this.bundle.getString("Write_OK") + "!",
					this.bundle.getString("Write_UserData"), 1);
		}

	}

	// The area code is the selected index offset from the character '0'
	private void onAreaChanged(ItemEvent event) {
		// Item listeners fire for the deselected item and again for the selected one; both calls
		// read the current index, so the result is the same. Indexes 0 to 15 give 48 to 63.
		// String.valueOf later writes the byte as a decimal number, so Area10 puts "58" into the
		// command. An index of -1 matches no case and leaves areaCode unchanged.
		if (this.areaCombo.getSelectedIndex() == 0) {
			this.areaCode = 48;
		}

		if (this.areaCombo.getSelectedIndex() == 1) {
			this.areaCode = 49;
		}

		if (this.areaCombo.getSelectedIndex() == 2) {
			this.areaCode = 50;
		}

		if (this.areaCombo.getSelectedIndex() == 3) {
			this.areaCode = 51;
		}

		if (this.areaCombo.getSelectedIndex() == 4) {
			this.areaCode = 52;
		}

		if (this.areaCombo.getSelectedIndex() == 5) {
			this.areaCode = 53;
		}

		if (this.areaCombo.getSelectedIndex() == 6) {
			this.areaCode = 54;
		}

		if (this.areaCombo.getSelectedIndex() == 7) {
			this.areaCode = 55;
		}

		if (this.areaCombo.getSelectedIndex() == 8) {
			this.areaCode = 56;
		}

		if (this.areaCombo.getSelectedIndex() == 9) {
			this.areaCode = 57;
		}

		if (this.areaCombo.getSelectedIndex() == 10) {
			this.areaCode = 58;
		}

		if (this.areaCombo.getSelectedIndex() == 11) {
			this.areaCode = 59;
		}

		if (this.areaCombo.getSelectedIndex() == 12) {
			this.areaCode = 60;
		}

		if (this.areaCombo.getSelectedIndex() == 13) {
			this.areaCode = 61;
		}

		if (this.areaCombo.getSelectedIndex() == 14) {
			this.areaCode = 62;
		}

		if (this.areaCombo.getSelectedIndex() == 15) {
			this.areaCode = 63;
		}

	}

	/**
	 * Counts hex characters, spaces left out, and rounds up to four per word. For example, 9
	 * characters give 3 words.
	 */
	private void updateLengthFromText(CaretEvent event) {
		String hex = this.userDataArea.getText().replace(" ", "");
		String wordCount = String
				.valueOf(hex.length() % 4 == 0 ? hex.length() / 4 : hex.length() / 4 + 1);
		// This runs on every caret move in the data area, so a length typed by hand is overwritten
		// the next time the caret moves there.
		this.lengthField.setText(wordCount);
	}

	private void initComponents() {
		this.tagPanel = new JPanel();
		this.epcField = new JTextField();
		this.epcLabel = new JLabel();
		this.tidField = new JTextField();
		this.tidLabel = new JLabel();
		this.userDataLabel = new JLabel();
		this.userDataScroll = new JScrollPane();
		this.userDataArea = new JTextArea();
		this.passwordField = new JTextField();
		this.passwordLabel = new JLabel();
		this.lengthField = new JTextField();
		this.lengthLabel = new JLabel();
		this.confirmButton = new JButton();
		this.areaLabel = new JLabel();
		this.areaCombo = new JComboBox<>();
		Container contentPane = this.getContentPane();
		// With a null layout, each component keeps only the bounds set on it below; a component
		// without setBounds stays at zero size.
		contentPane.setLayout(null);
		this.tagPanel.setBorder(new TitledBorder("Now Tag"));
		this.tagPanel.setLayout(null);
		this.tagPanel.add(this.epcField);
		this.epcField.setBounds(110, 20, 265,
				this.epcField.getPreferredSize().height);
		this.epcLabel.setText("EPC(Hex):");
		this.tagPanel.add(this.epcLabel);
		this.epcLabel.setBounds(30, 25, 65,
				this.epcLabel.getPreferredSize().height);
		this.tagPanel.add(this.tidField);
		this.tidField.setBounds(110, 55, 265, 30);
		this.tidLabel.setText("TID(Hex):");
		this.tagPanel.add(this.tidLabel);
		this.tidLabel.setBounds(30, 60, 70, 22);
		Dimension dimension = new Dimension();

		// A null layout gives the panel no size of its own. Its preferred size is therefore taken
		// as the farthest right and bottom child edges plus the border's right and bottom insets.
		for (int i = 0; i < this.tagPanel.getComponentCount(); ++i) {
			Rectangle bounds = this.tagPanel.getComponent(i).getBounds();
			dimension.width = Math.max(bounds.x + bounds.width, dimension.width);
			dimension.height = Math.max(bounds.y + bounds.height, dimension.height);
		}

		Insets insets = this.tagPanel.getInsets();
		dimension.width += insets.right;
		dimension.height += insets.bottom;
		this.tagPanel.setMinimumSize(dimension);
		this.tagPanel.setPreferredSize(dimension);
		contentPane.add(this.tagPanel);
		// These bounds, set after the preferred size, decide where the panel actually sits in the
		// null-layout content pane and how large it is.
		this.tagPanel.setBounds(10, 10, 465, 100);
		// The constructor overwrites this text, and the other label and button texts set below,
		// with bundle strings. Only the EPC and TID labels and the border title keep their
		// built-in text.
		this.userDataLabel.setText("EPC数据(Hex):");
		contentPane.add(this.userDataLabel);
		this.userDataLabel.setBounds(20, 160, 95, 22);
		this.userDataArea.setLineWrap(true);
		// Every edit or caret move in the data area recomputes the length field through
		// updateLengthFromText.
		this.userDataArea.addCaretListener((caretEvent) -> {
			this.updateLengthFromText(caretEvent);
		});
		this.userDataScroll.setViewportView(this.userDataArea);
		contentPane.add(this.userDataScroll);
		this.userDataScroll.setBounds(130, 160, 335, 85);
		contentPane.add(this.passwordField);
		this.passwordField.setBounds(130, 120, 160, 30);
		this.passwordLabel.setText("密码:");
		contentPane.add(this.passwordLabel);
		this.passwordLabel.setBounds(40, 125, 75, 22);
		contentPane.add(this.lengthField);
		this.lengthField.setBounds(405, 120, 60, 30);
		this.lengthLabel.setText("EPC长度:");
		contentPane.add(this.lengthLabel);
		this.lengthLabel.setBounds(290, 125, 115, 22);
		this.confirmButton.setText("确认");
		this.confirmButton.addActionListener((actionEvent) -> {
			this.confirmWrite(actionEvent);
		});
		contentPane.add(this.confirmButton);
		this.confirmButton.setBounds(385, 265, 80, 30);
		this.areaLabel.setText("子域:");
		contentPane.add(this.areaLabel);
		this.areaLabel.setBounds(75, 265, 70, 22);
		// The sixteen entries follow the order onAreaChanged maps to codes 48 to 63. Adding or
		// reordering entries needs matching cases there.
		this.areaCombo.setModel(new DefaultComboBoxModel<>(new String[] {
				"Area0", "Area1", "Area2", "Area3", "Area4", "Area5",
				"Area6", "Area7", "Area8", "Area9", "Area10", "Area11",
				"Area12", "Area13", "Area14", "Area15" }));
		// The listener is added after the model is set, so no event fires for the first entry;
		// areaCode relies on its initial value 48 until the selection changes.
		this.areaCombo.addItemListener((itemEvent) -> {
			this.onAreaChanged(itemEvent);
		});
		contentPane.add(this.areaCombo);
		this.areaCombo.setBounds(145, 260,
				this.areaCombo.getPreferredSize().width, 30);
		dimension = new Dimension();

		// Uses the same farthest-edge calculation for the whole content pane, so pack has a
		// preferred size to work from.
		for (int i = 0; i < contentPane.getComponentCount(); ++i) {
			Rectangle bounds = contentPane.getComponent(i).getBounds();
			dimension.width = Math.max(bounds.x + bounds.width, dimension.width);
			dimension.height = Math.max(bounds.y + bounds.height, dimension.height);
		}

		Insets contentInsets = contentPane.getInsets();
		dimension.width += contentInsets.right;
		dimension.height += contentInsets.bottom;
		contentPane.setMinimumSize(dimension);
		contentPane.setPreferredSize(dimension);
		// pack sizes the dialog to that preferred size, and the constructor later replaces it with
		// setSize.
		this.pack();
		this.setLocationRelativeTo(this.getOwner());
	}

	/**
	 * The decimal character code of the selected area. It starts at 48 to match the combo box's
	 * first entry.
	 */
	byte areaCode = 48;
	private JPanel tagPanel;
	private JTextField epcField;
	private JLabel epcLabel;
	private JTextField tidField;
	private JLabel tidLabel;
	private JLabel userDataLabel;
	private JScrollPane userDataScroll;
	private JTextArea userDataArea;
	private JTextField passwordField;
	private JLabel passwordLabel;
	private JTextField lengthField;
	private JLabel lengthLabel;
	private JButton confirmButton;
	private JLabel areaLabel;
	private JComboBox<String> areaCombo;
}

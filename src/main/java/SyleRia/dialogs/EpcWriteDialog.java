/*
 * Builds a dialog that writes hex data to a tag's EPC through RFID_Option.WriteEPC on MainWindow's
 * connected port, choosing the target tag by its TID or EPC. Construction runs initComponents
 * first, then swaps in bundle texts and fills the tag fields from the values passed in. A caret
 * listener keeps the word count in step with the typed data. Confirm joins the address, the fixed
 * "3" and "0000" fields, the data and '&'-joined options into one command, then reports the
 * reader's answer in a message box.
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
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;

public class EpcWriteDialog extends JDialog {
	private String epc;
	private String tid;
	private int address;
	/**
	 * Sent as option 4 only when MainWindow reports more than eight antennas; null leaves that
	 * option out.
	 */
	private String extraData;
	public MainWindow frame;
	ResourceBundle bundle = SyleRia.MainWindow.languageBundle;

	/**
	 * The owner is cast to MainWindow without a check. initComponents must run before the label
	 * texts below are set, because it creates those labels.
	 */
	public EpcWriteDialog(String epc, String tid, int address, Object owner,
			String extraData) {
		this.frame = (MainWindow) owner;
		this.address = address;
		this.epc = epc;
		this.tid = tid;
		this.extraData = extraData;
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
		// Runs after initComponents has packed the dialog, so this fixed size replaces the packed
		// one.
		this.setSize(510, 350);
	}

	/**
	 * Builds address|3|0000|data| followed by options 1 (tag match), 2 (password, when typed) and
	 * 4 (extraData). For example, address 0 with length 3 starts with "0|3|0000|", with PadRight
	 * asked for 12 hex characters.
	 */
	private void confirmWrite(ActionEvent event) {
		String command = "" + String.valueOf(this.address) + "|";
		command = command + "3|";
		command = command + "0000|";
		// An empty or non-numeric length throws NumberFormatException here, outside the try block,
		// so no command is sent.
		int wordCount = Integer.valueOf(this.lengthField.getText().trim())
				.intValue();
		String data = Helper_String.PadRight(
				this.userDataArea.getText().replace(" ", ""), wordCount * 4, '0');
		command = command + data + "|";
		String match;
		// Match the tag by TID when one is known, otherwise by EPC
		if (!Helper_String.isNullOrEmpty(this.tidField.getText())) {
			// The TID match starts with the fixed "02" and "0000", and the EPC match with "01" and
			// "0020". Each then carries the length byte followed by the hex value itself.
			match = "" + "02";
			match = match + "0000";
			// The length byte is the hex-character count times four, the size in bits: 24
			// characters give 96. From 32 characters on, the byte cast wraps, so 128 becomes -128.
			match = match
					+ Helper_String.ByteToString((byte) (this.tidField
							.getText().trim().length() * 4));
			match = match + this.tidField.getText().trim();
			command = command + "1," + match + "&";
		} else {
			match = "" + "01";
			match = match + "0020";
			match = match
					+ Helper_String.ByteToString((byte) (this.epcField.getText()
							.trim().length() * 4));
			match = match + this.epcField.getText().trim();
			command = command + "1," + match + "&";
		}

		// Trimmed first, so a password of only spaces adds no option 2.
		if (!Helper_String.isNullOrEmpty(this.passwordField.getText().trim())) {
			command = command + "2," + this.passwordField.getText().trim() + "&";
		}

		if (SyleRia.MainWindow.antennaCount > 8
				&& this.extraData != null) {
			command = command + "4," + this.extraData + "&";
		}

		// Removes the '&' after the last option, so the command ends with that option's value.
		command = Helper_String.trimEnd(Helper_String.trimEnd(command, '&'), '|');

		String result = null;

		// An exception is printed and leaves result null, which is then reported as a failure.
		try {
			result = RFID_Option.WriteEPC(
					SyleRia.MainWindow.connectedPort, command);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Success means an answer starting with "0". Both messages use type 1, the information
		// icon.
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

	/**
	 * Keeps the word count in step with the typed text by rounding hex characters, spaces left
	 * out, up to whole words of four. For example, 10 characters give 3.
	 */
	private void updateLengthFromText(CaretEvent event) {
		String hex = this.userDataArea.getText().replace(" ", "");
		String wordCount = String
				.valueOf(hex.length() % 4 == 0 ? hex.length() / 4 : hex.length() / 4 + 1);
		// This runs on every caret move, so a hand-typed length is replaced once the caret moves
		// in the data area.
		this.lengthField.setText(wordCount);
	}

	private void initComponents() {
		this.userDataScroll = new JScrollPane();
		this.userDataArea = new JTextArea();
		this.confirmButton = new JButton();
		this.lengthField = new JTextField();
		this.lengthLabel = new JLabel();
		this.passwordField = new JTextField();
		this.userDataLabel = new JLabel();
		this.passwordLabel = new JLabel();
		this.tagPanel = new JPanel();
		this.epcField = new JTextField();
		this.epcLabel = new JLabel();
		this.tidField = new JTextField();
		this.tidLabel = new JLabel();
		Container contentPane = this.getContentPane();
		// With a null layout, each component's place and size come only from its setBounds call
		// below.
		contentPane.setLayout(null);
		this.userDataArea.setLineWrap(true);
		this.userDataArea.addCaretListener((caretEvent) -> {
			this.updateLengthFromText(caretEvent);
		});
		this.userDataScroll.setViewportView(this.userDataArea);
		contentPane.add(this.userDataScroll);
		this.userDataScroll.setBounds(135, 160, 335, 85);
		this.confirmButton.setText("确认");
		this.confirmButton.addActionListener((actionEvent) -> {
			this.confirmWrite(actionEvent);
		});
		contentPane.add(this.confirmButton);
		this.confirmButton.setBounds(380, 265, 90, 30);
		contentPane.add(this.lengthField);
		this.lengthField.setBounds(410, 120, 60, 30);
		this.lengthLabel.setText("EPC长度:");
		contentPane.add(this.lengthLabel);
		this.lengthLabel.setBounds(300, 125, 105, 22);
		contentPane.add(this.passwordField);
		this.passwordField.setBounds(135, 120, 160, 30);
		this.userDataLabel.setText("EPC数据(Hex):");
		contentPane.add(this.userDataLabel);
		this.userDataLabel.setBounds(25, 160, 95, 22);
		this.passwordLabel.setText("密码:");
		contentPane.add(this.passwordLabel);
		this.passwordLabel.setBounds(30, 125, 90, 22);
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

		// The panel's preferred size is its farthest child edges plus the border's right and
		// bottom insets, because a null layout gives none.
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
		// These bounds, not the preferred size, decide where the panel sits in the content pane.
		this.tagPanel.setBounds(15, 10, 465, 100);
		dimension = new Dimension();

		// Uses the same farthest-edge calculation for the content pane, so pack has a preferred
		// size.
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
		// The packed size is later replaced by the constructor's setSize.
		this.pack();
		this.setLocationRelativeTo(this.getOwner());
	}

	private JButton confirmButton;
	private JTextField lengthField;
	private JLabel lengthLabel;
	private JTextField passwordField;
	private JLabel userDataLabel;
	private JLabel passwordLabel;
	private JPanel tagPanel;
	private JTextField epcField;
	private JLabel epcLabel;
	private JTextField tidField;
	private JLabel tidLabel;
	private JScrollPane userDataScroll;
	private JTextArea userDataArea;
}

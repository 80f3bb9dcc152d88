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
import java.util.ArrayList;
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
import javax.swing.event.ChangeEvent;

public class TagOptionDialog extends JDialog {
	RFID_Option rfidOption = new RFID_Option();
	ResourceBundle bundle = MainWindow.languageBundle;
	String[] tagInfo = new String[3];
	String epcValue = "";
	String userDataValue = "";
	String tidValue = "";
	int tagIndex = -1;

	public TagOptionDialog(String epc,String tid,String userData, int index) {
		// The three tag values are kept apart from the text fields, and the confirm handlers
		// always read these stored values, not the fields.
		this.epcValue = epc; // Store the EPC value to be populated in the text field.
		this.tidValue = tid; // Store the TID value to be populated in the text field.
		this.userDataValue = userData; // Store the user data value to be populated in the text field.
		this.tagIndex = index; // Store the tag index for identifying the selected tag.
		// initComponents must run first, because everything below refers to components it creates.
		initComponents(); // Initialize the GUI components
		setTitle(bundle.getString("6C_Tag_Option")); // Set the title of the dialog using the resource bundle for internationalization.
		matchPanel.setBorder(BorderFactory.createTitledBorder(bundle.getString("Matching_setting") + ":")); // Set a titled border for the "matchPanel" with a localized title from the resource bundle.
		// This comes after the pack() in initComponents, so this fixed size replaces the packed
		// size.
		setSize(675, 445); // Set the size of the dialog to specific dimensions (675x445 pixels).
		modelLabel.setText(bundle.getString("Model") + ":"); // Set the text of the "modelLabel" using the resource bundle for internationalization.
		// Emptying and refilling a combo fires its item listener. Here matchTypeChanged runs and
		// leaves the start-address field hidden once "No Match" becomes selected.
		matchTypeCombo.removeAllItems(); // Clear all items from the "matchTypeCombo".
		matchTypeCombo.addItem(bundle.getString("No_Match"));  // Add a localized item for "No Match" using the resource bundle.
		matchTypeCombo.addItem(bundle.getString("Match_EPC")); // Add a localized item for "Match EPC" using the resource bundle.	
		matchTypeCombo.addItem(bundle.getString("Match_TID")); // Add a localized item for "Match TID" using the resource bundle.
		matchTypeCombo.addItem(bundle.getString("Match_userdata")); // Add a localized item for "Match UserData" using the resource bundle.	
		accessPwdLabel.setText(bundle.getString("AccessPWD") + "(Hex):"); // Set the text of the "accessPwdLabel" using the resource bundle for internationalization.
		startAddressLabel.setText(bundle.getString("Start") + "(Hex):"); // Set the text of the "startAddressLabel" using the resource bundle for internationalization.
		tagDataLabel.setText(bundle.getString("Tag_Data") + ":"); // Set the text of the "tagDataLabel" using the resource bundle for internationalization.
		epcField.setText(epc); // Set the text of the "epcField" to the provided EPC value.
		tidField.setText(tid); // Set the text of the "tidField" to the provided TID value.
		userDataField.setText(userData); // Set the text of the "userDataField" to the provided user data value.
		// This resets the match start address after the refill above has set it through
		// matchTypeChanged.
		startAddressField.setText("0000"); // Set the default value of the "startAddressField" to "0000".
		blockWriteCheck.setText(bundle.getString("BlockWrite")); // Set the text of the "blockWriteCheck" using the resource bundle for internationalization.
		writePanel.setBorder(BorderFactory.createTitledBorder(bundle.getString("Tag_write") + ":")); // Set a titled border for the "writePanel" with a localized title from the resource bundle.
		writeAreaLabel.setText(bundle.getString("Write_area") + ":"); // Set the text of the "writeAreaLabel" using the resource bundle for internationalization.
		writeStartLabel.setText(bundle.getString("Start") + "(Hex):"); // Set the text of the "writeStartLabel" using the resource bundle for internationalization.		
		writeTypeCombo.removeAllItems(); // Clear all items from the "writeTypeCombo".
		writeTypeCombo.addItem("PC"); // Add "PC" as an option to the "writeTypeCombo".
		writeTypeCombo.addItem("EPC"); // Add "EPC" as an option to the "writeTypeCombo".
		writeDataLabel.setText(bundle.getString("Writedata") + "(Hex):"); // Set the text of the "writeDataLabel" using the resource bundle for internationalization.
		dataLengthLabel.setText(bundle.getString("Data_Length") + ":"); // Set the text of the "dataLengthLabel" using the resource bundle for internationalization.
		// Adding the first item selects it and runs destroyPwdTypeChanged, which sets
		// writeStartField to "0000" as a side effect.
		destroyPwdTypeCombo.removeAllItems(); // Clear all items from the "destroyPwdTypeCombo".
		destroyPwdTypeCombo.addItem(bundle.getString("Destroy_PWD")); // Add a localized item for "Destroy Password" using the resource bundle.
		destroyPwdTypeCombo.addItem(bundle.getString("Access_PWD")); // Add a localized item for "Access Password" using the resource bundle.
		writeButton.setText(bundle.getString("Confirm")); // Set the text of the "writeButton" using the resource bundle for internationalization.
		destroyButton.setText(bundle.getString("Confirm")); // Set the text of the "destroyButton" using the resource bundle for internationalization.
		lockPanel.setBorder(BorderFactory.createTitledBorder(bundle.getString("Tag_lock") + ":")); // Set a titled border for the "lockPanel" with a localized title from the resource bundle.
		lockAreaCombo.removeAllItems(); // Clear all items from the "lockAreaCombo".
		lockAreaCombo.addItem(bundle.getString("Destroy_PWD")); // Add a localized item for "Destroy Password" using the resource bundle.
		lockAreaCombo.addItem(bundle.getString("Access_PWD")); // Add a localized item for "Access Password" using the resource bundle.
		lockAreaCombo.addItem("EPC"); // Add "EPC" as an option to the "lockAreaCombo".
		lockAreaCombo.addItem("TID"); // Add "TID" as an option to the "lockAreaCombo".
		lockAreaCombo.addItem("Userdata"); // Add "Userdata" as an option to the "lockAreaCombo".
		lockTypeCombo.removeAllItems(); // Clear all items from the "lockTypeCombo".
		lockTypeCombo.addItem(bundle.getString("Unlock")); // Add a localized item for "Unlock" using the resource bundle.
		lockTypeCombo.addItem(bundle.getString("Lock")); // Add a localized item for "Lock" using the resource bundle.
		lockTypeCombo.addItem(bundle.getString("Forever_lock")); // Add a localized item for "Forever Lock" using the resource bundle.
		lockTypeCombo.addItem(bundle.getString("Forever_unlock")); // Add a localized item for "Forever Unlock" using the resource bundle.
		lockButton.setText(bundle.getString("Confirm")); // Set the text of the "lockButton" using the resource bundle for internationalization.
		lockAreaLabel.setText(bundle.getString("Lock_Area") + ":"); // Set the text of the "lockAreaLabel" using the resource bundle for internationalization.
		lockTypeLabel.setText(bundle.getString("Lock_Type") + ":"); // Set the text of the "lockTypeLabel" using the resource bundle for internationalization.
		destroyPanel.setBorder(BorderFactory.createTitledBorder(bundle.getString("Tag_destroy") + ":")); // Set a titled border for the "destroyPanel" with a localized title from the resource bundle.
		destroyPwdLabel.setText(bundle.getString("Destroy_PWD") + ":"); // Set the text of the "destroyPwdLabel" using the resource bundle for internationalization.
		destroyPwdLabel.setText(bundle.getString("Destroy_PWD") + ":"); // Set the text again for the "destroyPwdLabel".
		destroyPwdLabel.setText(bundle.getString("Destroy_PWD") + ":"); // Set the text again for the "destroyPwdLabel".
		destroyPwdLabel.setText(bundle.getString("Destroy_PWD") + ":"); // Set the text again for the "destroyPwdLabel".
		// The order matters. At this point writeTypeCombo is at index 0, so writeAreaChanged sets
		// the start to "0001". The next line then selects EPC, which sets it to "0002".
		writeAreaCombo.setSelectedIndex(1); // Default selection for the "writeAreaCombo" is "EPC".
		writeTypeCombo.setSelectedIndex(1); // Set the default selection for "writeTypeCombo" to "EPC".
		// These stay hidden until the block-write box is ticked; blockWriteToggled keeps them in
		// step with it.
		dataLengthField.setVisible(false); // Set the "dataLengthField" to be invisible initially.
		dataLengthLabel.setVisible(false); // Set the "dataLengthLabel" to be invisible initially.
	}
	/**
	 * Handles the event triggered when the write operation area changes.
	 * 
	 * Depending on the selected write area, the visibility and default values for 
	 * the "writeTypeCombo" and "destroyPwdTypeCombo" are updated. Additionally, 
	 * default values are set in the "writeStartField" based on the selected write 
	 * area and type.
	 * 
	 * @param evt The ItemEvent triggered by changing the write operation area.
	 */
	private void writeAreaChanged(ItemEvent evt) {
		// Check if the selected write area is the reserved (password) area.
		if(writeAreaCombo.getSelectedIndex() == 0) {
			// Hide the "writeTypeCombo" and show the "destroyPwdTypeCombo".
			writeTypeCombo.setVisible(false);
			destroyPwdTypeCombo.setVisible(true);
			// Default value for "writeStartField" depends on the selected password type.
			if(destroyPwdTypeCombo.getSelectedIndex() == 0) {
				writeStartField.setText("0000"); // Default start address for destroy password.
			} else if(destroyPwdTypeCombo.getSelectedIndex() == 1) {
				writeStartField.setText("0002"); // Default start address for access password.
			}
		} 
		// Check if the selected write area is the EPC area.
		else if(writeAreaCombo.getSelectedIndex() == 1) {
			// Show the "writeTypeCombo" and hide the "destroyPwdTypeCombo".
			writeTypeCombo.setVisible(true);
			destroyPwdTypeCombo.setVisible(false);
			// Default value for "writeStartField" depends on the selected EPC write type.
			if(writeTypeCombo.getSelectedIndex() == 0) {
				writeStartField.setText("0001"); // Default start address for writing the PC.
			} else if(writeTypeCombo.getSelectedIndex() == 1) {
				writeStartField.setText("0002"); // Default start address for writing the EPC.
			}
		}
		// If neither the reserved nor the EPC area is selected, hide both combo boxes.
		else {
			destroyPwdTypeCombo.setVisible(false);
			writeTypeCombo.setVisible(false);
		}
	}
	/**
	 * Handles the event triggered when the "Write" button is clicked.
	 * This method constructs a command string based on user inputs,
	 * including the write area, start address, data, match options,
	 * access password, and block write settings, and sends it to the RFID reader.
	 * 
	 * @param evt The ActionEvent triggered by clicking the "Write" button.
	 */
	private void confirmWrite(ActionEvent evt) {
		// Retrieve tag details and store them in an array for use in operations.
		tagInfo[0] = epcValue;       // EPC value of the tag.
		tagInfo[1] = tidValue;       // TID value of the tag.
		tagInfo[2] = userDataValue;  // User data of the tag.
		// Initialize a variable to build the command string.
		String s = "";
		String strcmd = "";
		// Validate the password length if the write area is the reserved (password) area.
		if(writeAreaCombo.getSelectedIndex() == 0 && writeDataArea.getText().trim().length() != 8) {
			JOptionPane.showMessageDialog(null, bundle.getString("password_must_be_8_bit") + "!", bundle.getString("Error"), JOptionPane.PLAIN_MESSAGE);
			return; // Exit the method if the password is invalid.
		}
		// Add tag index to the command string.
		strcmd = strcmd + String.valueOf(tagIndex) + "|";
		// Add the selected write area index to the command string.
		strcmd = strcmd + String.valueOf(writeAreaCombo.getSelectedIndex()) + "|";
		// Add the start address for the write operation.
		strcmd = strcmd + writeStartField.getText().trim() + "|";
		// Add the data to be written to the command string.
		s = writeDataArea.getText().trim();
		// Ensure the data length is even, by padding with a '0' if needed.
		if(s.length() % 2 != 0) {
			s = s + "0";
		}
		// Finalize the data portion of the command string.
		strcmd = strcmd + s + "|";
		// Add matching parameters if a match type other than "No Match" is selected.
		if(matchTypeCombo.getSelectedIndex() != 0) {
			// The match part is the two-digit match type, the start address, the bit count and the
			// match data, all run together without separators.
			String str = "";
			// Match type index, padded to two digits.
			str = str + Helper_String.PadLeft(String.valueOf(matchTypeCombo.getSelectedIndex()), 2, '0');
			// Match start address.
			str = str + startAddressField.getText().trim();
			// Length of the match data in bits (four bits per hex digit).
			str = str + Helper_String.ByteToString((byte)(tagInfo[matchTypeCombo.getSelectedIndex() - 1].length() * 4)) ;
			// Specifies the data for the matching command.
			str = str + (tagInfo[matchTypeCombo.getSelectedIndex() - 1].equals(null) ? "" : tagInfo[matchTypeCombo.getSelectedIndex() - 1]);
			// Add matching parameters to the command string.
			strcmd = strcmd + "1," + str + "&";
		}
		// Add the access password if provided.
		if(!Helper_String.isNullOrEmpty(accessPwdField.getText().trim()))
		{
			// The access password part is added only when the field holds non-blank text; it is
			// passed on as typed, with no length check.
			strcmd = strcmd + "2," + accessPwdField.getText().trim() +"&";
		}
		// Add block write settings if block write is enabled.
		if(blockWriteCheck.isSelected() == true)
		{			
			// The block-length part is the last option, so it carries no '&'. It is sent whenever
			// the box is ticked, even if the length field is blank.
			strcmd = strcmd + "3," + dataLengthField.getText().trim(); // Specify the data length for block write.
		}
		// Clean the command string by removing trailing '&' and '|' characters.
		strcmd = Helper_String.trimEnd(strcmd, '&');
		strcmd = Helper_String.trimEnd(strcmd, '|');
		// The dialog shows whatever WriteEPC returns; exceptions are printed and shown to the
		// user as an error message.
		try {
			// Execute the write operation and display the result.
			JOptionPane.showMessageDialog(null, rfidOption.WriteEPC(MainWindow.connectedPort, strcmd),
					bundle.getString("Tip"),JOptionPane.PLAIN_MESSAGE);
		} catch (Exception e) {
			e.printStackTrace(); // Print any exceptions encountered.
			JOptionPane.showMessageDialog(null, e.toString(), bundle.getString("Error"), JOptionPane.PLAIN_MESSAGE);
		}
	}
	/**
	 * Handles the event triggered when the destroy password type changes.
	 * Updates the start address field based on the selected password type.
	 * 
	 * @param evt The ItemEvent triggered by changing the destroy password type.
	 */
	private void destroyPwdTypeChanged(ItemEvent evt) {
		// Check if the selected password type is the Destroy Password (index 0).
		if(destroyPwdTypeCombo.getSelectedIndex() == 0) {
			// Set the default start address for the Destroy Password.
			writeStartField.setText("0000");
		}
		// Check if the selected password type is the Access Password (index 1).
		else if(destroyPwdTypeCombo.getSelectedIndex() == 1) {
			// Set the default start address for the Access Password.
			writeStartField.setText("0002");
		}
	}
	/**
	 * Handles the event triggered when the write type changes.
	 * Updates the start address field based on the selected write type.
	 * 
	 * @param evt The ItemEvent triggered by changing the write type.
	 */
	private void writeTypeChanged(ItemEvent evt) {
		// Check if the selected write type is the PC (index 0).
		if(writeTypeCombo.getSelectedIndex() == 0) {
			// Set the default start address for writing the PC.
			writeStartField.setText("0001");
		}
		// Check if the selected write type is the EPC (index 1).
		else if(writeTypeCombo.getSelectedIndex() == 1) {
			// Set the default start address for writing the EPC.
			writeStartField.setText("0002");
		}
	}
	/**
	 * Handles the event triggered when the "Lock" button is clicked.
	 * Constructs a lock command string with the selected tag information
	 * and configuration settings, then sends it to the RFID reader.
	 * 
	 * @param evt The ActionEvent triggered by clicking the "Lock" button.
	 */
	private void confirmLock(ActionEvent evt) {
		// Assign the EPC, TID, and user data to the tagInfo array.
		tagInfo[0] = epcValue;      // EPC of the selected tag.
		tagInfo[1] = tidValue;      // TID of the selected tag.
		tagInfo[2] = userDataValue; // User data of the selected tag.
		// Initialize the lock command string.
		String strcmd = "";
		// The lock command is: tag index | lock area index (0 destroy password, 1 access password,
		// 2 EPC, 3 TID, 4 UserData) | lock type index (0 unlock, 1 lock, 2 forever lock, 3 forever
		// unlock) | options.
		strcmd = strcmd + String.valueOf(tagIndex) + "|";
		// Specify the lock area.
		strcmd = strcmd + String.valueOf(lockAreaCombo.getSelectedIndex()) + "|";
		// Specify the lock type.
		strcmd = strcmd + String.valueOf(lockTypeCombo.getSelectedIndex()) + "|";

		// Check if matching is enabled (match type index is not 0).
		if (matchTypeCombo.getSelectedIndex() != 0) {
			String str = "";
			// Match type index, padded to two digits.
			str = str + Helper_String.PadLeft(String.valueOf(matchTypeCombo.getSelectedIndex()), 2, '0');
			// Specify the starting address for matching.
			str = str + startAddressField.getText().trim();
			// Length of the match data in bits (four bits per hex digit).
			str = str + Helper_String.ByteToString((byte) (tagInfo[matchTypeCombo.getSelectedIndex() - 1].length() * 4));
			// Specifies the data for the matching command.
			str = str + tagInfo[matchTypeCombo.getSelectedIndex() - 1];
			// Append the match data to the command string.
			strcmd += "1," + str + "&";
		}
		// Add the access password to the command string if provided.
		if (!Helper_String.isNullOrEmpty(accessPwdField.getText().trim())) {
			// The password is the last lock option, so it has no '&' after it.
			strcmd += "2," + accessPwdField.getText().trim();
		}
		// Clean up the command string by removing trailing '&' and '|' characters.
		strcmd = Helper_String.trimEnd(Helper_String.trimEnd(strcmd, '&'), '|');

		try {
			// Execute the lock command and display the result.
			JOptionPane.showMessageDialog(null, rfidOption.LockEPC(MainWindow.connectedPort, strcmd),
					bundle.getString("Tip"), JOptionPane.PLAIN_MESSAGE);
		} catch (HeadlessException e) {
			// Handle the case where the GUI is not available.
			e.printStackTrace();
		} catch (Exception e) {
			// Handle general exceptions.
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, e.toString(), bundle.getString("Error"), JOptionPane.PLAIN_MESSAGE);
		}
	}
	/**
	 * Handles the event triggered when the "Destroy" button is clicked.
	 * Constructs a destroy command string with the selected tag information
	 * and configuration settings, then sends it to the RFID reader.
	 * 
	 * @param evt The ActionEvent triggered by clicking the "Destroy" button.
	 */
	private void confirmDestroy(ActionEvent evt) {
		// Assign the EPC, TID, and user data to the tagInfo array.
		tagInfo[0] = epcValue;      // EPC of the selected tag.
		tagInfo[1] = tidValue;      // TID of the selected tag.
		tagInfo[2] = userDataValue; // User data of the selected tag.
		// Initialize the destroy command string.
		String strcmd = "";
		// The destroy command is: tag index | destroy password | optional match part. A blank
		// password field still leaves an empty field between the separators.
		strcmd = strcmd + String.valueOf(tagIndex) + "|";
		// Specify the destruction password.
		strcmd = strcmd + destroyPwdField.getText().trim() + "|";
		// Check if matching is enabled (match type index is not 0).
		if (matchTypeCombo.getSelectedIndex() != 0) {
			String str = "";
			// Match type index, padded to two digits.
			str = str + Helper_String.PadLeft(String.valueOf(matchTypeCombo.getSelectedIndex()), 2, '0');
			// Specify the starting address for matching.
			str = str + startAddressField.getText().trim();
			// Length of the match data in bits (four bits per hex digit).
			str = str + Helper_String.ByteToString((byte) (tagInfo[matchTypeCombo.getSelectedIndex() - 1].length() * 4));
			// Specifies the data for the matching command.
			str = str + tagInfo[matchTypeCombo.getSelectedIndex() - 1];
			// Append the match data to the command string.
			strcmd += "1," + str + "&";
		}
		// Clean up the command string by removing trailing '&' and '|' characters.
		strcmd = Helper_String.trimEnd(Helper_String.trimEnd(strcmd, '&'), '|');

		try {
			// Execute the destroy command and display the result.
			JOptionPane.showMessageDialog(null, rfidOption.DestroyEPC(MainWindow.connectedPort, strcmd),
					bundle.getString("Tip"), JOptionPane.PLAIN_MESSAGE);
		} catch (HeadlessException e) {
			// Handle the case where the GUI is not available.
			e.printStackTrace();
		} catch (Exception e) {
			// Handle general exceptions.
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, e.toString(), bundle.getString("Error"), JOptionPane.PLAIN_MESSAGE);
		}
	}
	/**
	 * Handles the event triggered when the match type changes.
	 * Updates the start address field and visibility based on the selected match type.
	 * 
	 * @param evt The ItemEvent triggered by changing the match type.
	 */
	private void matchTypeChanged(ItemEvent evt) {
		// Check if the selected match type is "EPC".
		if(matchTypeCombo.getSelectedIndex() == 1) {
			// Set the default start address for "EPC".
			startAddressField.setText("0020");
		}else {
			// Set the default start address for all other match types.
			startAddressField.setText("0000");
		}
		// Check if the selected match type is "No Match".
		if(matchTypeCombo.getSelectedIndex() == 0) {
			// Hide the start address field and label when "No Match" is selected.
			startAddressField.setVisible(false);
			startAddressLabel.setVisible(false);
		}else {
			// Show the start address field and label for other match types.
			startAddressField.setVisible(true);
			startAddressLabel.setVisible(true);
		}
	}

	/**
	 * A ChangeListener fires on every button-model change, such as press or rollover, not only on
	 * a tick change. Reading isSelected each time keeps the visibility correct anyway.
	 */
	private void blockWriteToggled(ChangeEvent evt) {
		// Toggle the visibility of the data length field and label based on the "blockWriteCheck" state
		if(blockWriteCheck.isSelected() == true) {
			dataLengthField.setVisible(true);  // Show the data length field if "blockWriteCheck" is selected
			dataLengthLabel.setVisible(true);  // Show the label above the data length field
		}else {
			dataLengthField.setVisible(false); // Hide the data length field if "blockWriteCheck" is not selected
			dataLengthLabel.setVisible(false); // Hide the label above the data length field
		}
	}

	private void initComponents() {
		matchPanel = new JPanel();
		modelLabel = new JLabel();
		matchTypeCombo = new JComboBox<>();
		accessPwdLabel = new JLabel();
		accessPwdField = new JFormattedTextField();
		startAddressField = new JFormattedTextField();
		startAddressLabel = new JLabel();
		epcField = new JFormattedTextField();
		epcLabel = new JLabel();
		tidLabel = new JLabel();
		tidField = new JFormattedTextField();
		userDataLabel = new JLabel();
		userDataField = new JFormattedTextField();
		tagDataLabel = new JLabel();
		tabPane = new JTabbedPane();
		writeTab = new JPanel();
		writePanel = new JPanel();
		writeAreaLabel = new JLabel();
		writeAreaCombo = new JComboBox<>();
		writeStartField = new JFormattedTextField();
		writeStartLabel = new JLabel();
		writeDataLabel = new JLabel();
		writeTypeCombo = new JComboBox<>();
		blockWriteCheck = new JCheckBox();
		dataScrollPane = new JScrollPane();
		writeDataArea = new JTextArea();
		writeButton = new JButton();
		destroyPwdTypeCombo = new JComboBox<>();
		dataLengthLabel = new JLabel();
		dataLengthField = new JFormattedTextField();
		lockTab = new JPanel();
		lockPanel = new JPanel();
		lockAreaLabel = new JLabel();
		lockAreaCombo = new JComboBox<>();
		lockTypeLabel = new JLabel();
		lockTypeCombo = new JComboBox<>();
		lockButton = new JButton();
		destroyTab = new JPanel();
		destroyPanel = new JPanel();
		destroyPwdLabel = new JLabel();
		destroyButton = new JButton();
		destroyPwdField = new JFormattedTextField();
		//======== this ========
		Container contentPane = getContentPane();
		// A null layout means every child is placed with setBounds, and nothing resizes with the
		// window.
		contentPane.setLayout(null);

		//======== matchPanel ========
		{
			matchPanel.setBorder(new TitledBorder("Param Setting"));
			matchPanel.setLayout(null);

			//---- modelLabel ----
			modelLabel.setText("\u6a21\u5f0f\uff1a");
			matchPanel.add(modelLabel);
			modelLabel.setBounds(35, 25, 70, 22);

			//---- matchTypeCombo ----
			matchTypeCombo.setModel(new DefaultComboBoxModel<>(new String[] {
				"None",
				"EPC",
				"TID",
				"UserData"
			}));
			// The listener is attached after the model is set, so the initial model does not call
			// matchTypeChanged.
			matchTypeCombo.addItemListener(e -> matchTypeChanged(e));
			matchPanel.add(matchTypeCombo);
			matchTypeCombo.setBounds(85, 20, 110, 25);

			//---- accessPwdLabel ----
			accessPwdLabel.setText("\u8bbf\u95ee\u5bc6\u7801(Hex)\uff1a");
			matchPanel.add(accessPwdLabel);
			accessPwdLabel.setBounds(230, 25, 125, 22);
			matchPanel.add(accessPwdField);
			accessPwdField.setBounds(355, 25, 105, 20);

			//---- startAddressField ----
			startAddressField.setText("0000");
			matchPanel.add(startAddressField);
			startAddressField.setBounds(570, 25, 55, 20);

			//---- startAddressLabel ----
			startAddressLabel.setText("\u8d77\u59cb\u5730\u5740\uff1a");
			matchPanel.add(startAddressLabel);
			startAddressLabel.setBounds(465, 25, 100, 22);
			matchPanel.add(epcField);
			epcField.setBounds(90, 80, 215, 20);

			//---- epcLabel ----
			epcLabel.setText("EPC:");
			matchPanel.add(epcLabel);
			epcLabel.setBounds(40, 80, 50, 22);

			//---- tidLabel ----
			tidLabel.setText("TID:");
			matchPanel.add(tidLabel);
			tidLabel.setBounds(350, 80, 70, 22);
			matchPanel.add(tidField);
			tidField.setBounds(380, 80, 215, 20);

			//---- userDataLabel ----
			userDataLabel.setText("UserData:");
			matchPanel.add(userDataLabel);
			userDataLabel.setBounds(5, 105, 70, 22);
			matchPanel.add(userDataField);
			userDataField.setBounds(90, 105, 215, 20);

			//---- tagDataLabel ----
			tagDataLabel.setText("\u8bbf\u95ee\u5bc6\u7801(Hex)\uff1a");
			matchPanel.add(tagDataLabel);
			tagDataLabel.setBounds(15, 55, 120, 22);

			{ // compute preferred size
				// With a null layout the container cannot work out its own size. This takes the
				// furthest right and bottom edges of the children and adds the right and bottom
				// insets; the left and top insets are already inside the child bounds.
				Dimension preferredSize = new Dimension();
				for(int i = 0; i < matchPanel.getComponentCount(); i++) {
					Rectangle bounds = matchPanel.getComponent(i).getBounds();
					preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
					preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
				}
				Insets insets = matchPanel.getInsets();
				preferredSize.width += insets.right;
				preferredSize.height += insets.bottom;
				matchPanel.setMinimumSize(preferredSize);
				matchPanel.setPreferredSize(preferredSize);
			}
		}
		contentPane.add(matchPanel);
		matchPanel.setBounds(10, 15, 640, 145);

		//======== writeTab ========
		{
			writeTab.setLayout(null);

			//======== writePanel ========
			{
				writePanel.setBorder(new TitledBorder("Write Tag"));
				writePanel.setLayout(null);

				//---- writeAreaLabel ----
				writeAreaLabel.setText("\u5199\u533a\u57df\uff1a");
				writePanel.add(writeAreaLabel);
				writeAreaLabel.setBounds(30, 30, 95, 22);

				//---- writeAreaCombo ----
				writeAreaCombo.setModel(new DefaultComboBoxModel<>(new String[] {
					"Reserve",
					"EPC",
					"TID",
					"UserData"
				}));
				// Reserve is selected before the listener is attached, so writeAreaChanged does
				// not run for this initial choice.
				writeAreaCombo.setSelectedIndex(0);
				writeAreaCombo.addItemListener(e -> writeAreaChanged(e));
				writePanel.add(writeAreaCombo);
				writeAreaCombo.setBounds(115, 30, 110, 25);

				//---- writeStartField ----
				writeStartField.setText("0000");
				writePanel.add(writeStartField);
				writeStartField.setBounds(350, 30, 55, 20);

				//---- writeStartLabel ----
				writeStartLabel.setText("\u8d77\u59cb\u5730\u5740\uff1a");
				writePanel.add(writeStartLabel);
				writeStartLabel.setBounds(235, 30, 110, 22);

				//---- writeDataLabel ----
				writeDataLabel.setText("\u5199\u5165\u6570\u636e:");
				writePanel.add(writeDataLabel);
				writeDataLabel.setBounds(145, 75, 100, 22);

				//---- writeTypeCombo ----
				writeTypeCombo.setModel(new DefaultComboBoxModel<>(new String[] {
					"\u9500\u6bc1\u5bc6\u7801",
					"\u8bbf\u95ee\u5bc6\u7801"
				}));
				writeTypeCombo.addItemListener(e -> writeTypeChanged(e));
				writePanel.add(writeTypeCombo);
				// writeTypeCombo and destroyPwdTypeCombo have identical bounds and overlap;
				// writeAreaChanged decides which one shows.
				writeTypeCombo.setBounds(445, 30, 120, 25);

				//---- blockWriteCheck ----
				blockWriteCheck.setText("\u5757\u5199");
				// This is the listener that shows or hides the block-length field and its label.
				blockWriteCheck.addChangeListener(e -> blockWriteToggled(e));
				writePanel.add(blockWriteCheck);
				blockWriteCheck.setBounds(20, 135, 80, blockWriteCheck.getPreferredSize().height);

				//---- writeDataArea ----
				writeDataArea.setLineWrap(true);
				dataScrollPane.setViewportView(writeDataArea);
				writePanel.add(dataScrollPane);
				dataScrollPane.setBounds(255, 75, 310, 50);

				//---- writeButton ----
				writeButton.setText("\u786e\u5b9a");
				writeButton.addActionListener(e -> confirmWrite(e));
				writePanel.add(writeButton);
				writeButton.setBounds(475, 135, 90, 30);

				//---- destroyPwdTypeCombo ----
				destroyPwdTypeCombo.setModel(new DefaultComboBoxModel<>(new String[] {
					"\u9500\u6bc1\u5bc6\u7801",
					"\u8bbf\u95ee\u5bc6\u7801"
				}));
				destroyPwdTypeCombo.addItemListener(e -> destroyPwdTypeChanged(e));
				writePanel.add(destroyPwdTypeCombo);
				destroyPwdTypeCombo.setBounds(445, 30, 120, 25);

				//---- dataLengthLabel ----
				dataLengthLabel.setText("\u9501:");
				writePanel.add(dataLengthLabel);
				dataLengthLabel.setBounds(110, 135, 90, 22);
				writePanel.add(dataLengthField);
				dataLengthField.setBounds(200, 135, 60, 20);

				{ // compute preferred size
					Dimension preferredSize = new Dimension();
					for(int i = 0; i < writePanel.getComponentCount(); i++) {
						Rectangle bounds = writePanel.getComponent(i).getBounds();
						preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
						preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
					}
					Insets insets = writePanel.getInsets();
					preferredSize.width += insets.right;
					preferredSize.height += insets.bottom;
					writePanel.setMinimumSize(preferredSize);
					writePanel.setPreferredSize(preferredSize);
				}
			}
			writeTab.add(writePanel);
			writePanel.setBounds(5, 5, 630, 180);

			{ // compute preferred size
				Dimension preferredSize = new Dimension();
				for(int i = 0; i < writeTab.getComponentCount(); i++) {
					Rectangle bounds = writeTab.getComponent(i).getBounds();
					preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
					preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
				}
				Insets insets = writeTab.getInsets();
				preferredSize.width += insets.right;
				preferredSize.height += insets.bottom;
				writeTab.setMinimumSize(preferredSize);
				writeTab.setPreferredSize(preferredSize);
			}
		}
		this.tabPane.addTab("Write", this.writeTab);

		//======== lockTab ========
		{
			lockTab.setLayout(null);

			//======== lockPanel ========
			{
				lockPanel.setBorder(new TitledBorder("Lock Tag"));
				lockPanel.setLayout(null);

				//---- lockAreaLabel ----
				lockAreaLabel.setText("\u9501\u533a\u57df\uff1a");
				lockPanel.add(lockAreaLabel);
				lockAreaLabel.setBounds(100, 75, 70, 22);

				//---- lockAreaCombo ----
				lockAreaCombo.setModel(new DefaultComboBoxModel<>(new String[] {
					"\u9500\u6bc1\u5bc6\u7801",
					"\u8bbf\u95ee\u5bc6\u7801",
					"EPC",
					"TID",
					"UserData"
				}));
				lockPanel.add(lockAreaCombo);
				lockAreaCombo.setBounds(165, 70, 110, 30);

				//---- lockTypeLabel ----
				lockTypeLabel.setText("\u9501\u7c7b\u578b\uff1a");
				lockPanel.add(lockTypeLabel);
				lockTypeLabel.setBounds(330, 75, 70, 22);

				//---- lockTypeCombo ----
				lockTypeCombo.setModel(new DefaultComboBoxModel<>(new String[] {
					"\u89e3\u9501",
					"\u9501",
					"\u6c38\u4e45\u9501\u5b9a",
					"\u6c38\u4e45\u89e3\u9501"
				}));
				lockPanel.add(lockTypeCombo);
				lockTypeCombo.setBounds(410, 70, 110, 30);

				//---- lockButton ----
				lockButton.setText("\u786e\u5b9a");
				lockButton.addActionListener(e -> confirmLock(e));
				lockPanel.add(lockButton);
				lockButton.setBounds(440, 125, 80, 30);

				{ // compute preferred size
					Dimension preferredSize = new Dimension();
					for(int i = 0; i < lockPanel.getComponentCount(); i++) {
						Rectangle bounds = lockPanel.getComponent(i).getBounds();
						preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
						preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
					}
					Insets insets = lockPanel.getInsets();
					preferredSize.width += insets.right;
					preferredSize.height += insets.bottom;
					lockPanel.setMinimumSize(preferredSize);
					lockPanel.setPreferredSize(preferredSize);
				}
			}
			lockTab.add(lockPanel);
			lockPanel.setBounds(5, 5, 630, 180);

			{ // compute preferred size
				Dimension preferredSize = new Dimension();
				for(int i = 0; i < lockTab.getComponentCount(); i++) {
					Rectangle bounds = lockTab.getComponent(i).getBounds();
					preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
					preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
				}
				Insets insets = lockTab.getInsets();
				preferredSize.width += insets.right;
				preferredSize.height += insets.bottom;
				lockTab.setMinimumSize(preferredSize);
				lockTab.setPreferredSize(preferredSize);
			}
		}
		this.tabPane.addTab("Lock", this.lockTab);

		//======== destroyTab ========
		{
			destroyTab.setLayout(null);

			//======== destroyPanel ========
			{
				destroyPanel.setBorder(new TitledBorder("Destroy Tag"));
				destroyPanel.setLayout(null);

				//---- destroyPwdLabel ----
				destroyPwdLabel.setText("\u9500\u6bc1\u5bc6\u7801\uff1a");
				destroyPanel.add(destroyPwdLabel);
				destroyPwdLabel.setBounds(60, 75, 110, 22);

				//---- destroyButton ----
				destroyButton.setText("\u786e\u5b9a");
				destroyButton.addActionListener(e -> confirmDestroy(e));
				destroyPanel.add(destroyButton);
				destroyButton.setBounds(370, 70, 80, 30);
				destroyPanel.add(destroyPwdField);
				destroyPwdField.setBounds(185, 75, 105, 20);

				{ // compute preferred size
					Dimension preferredSize = new Dimension();
					for(int i = 0; i < destroyPanel.getComponentCount(); i++) {
						Rectangle bounds = destroyPanel.getComponent(i).getBounds();
						preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
						preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
					}
					Insets insets = destroyPanel.getInsets();
					preferredSize.width += insets.right;
					preferredSize.height += insets.bottom;
					destroyPanel.setMinimumSize(preferredSize);
					destroyPanel.setPreferredSize(preferredSize);
				}
			}
			destroyTab.add(destroyPanel);
			destroyPanel.setBounds(5, 5, 630, 180);

			{ // compute preferred size
				Dimension preferredSize = new Dimension();
				for(int i = 0; i < destroyTab.getComponentCount(); i++) {
					Rectangle bounds = destroyTab.getComponent(i).getBounds();
					preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
					preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
				}
				Insets insets = destroyTab.getInsets();
				preferredSize.width += insets.right;
				preferredSize.height += insets.bottom;
				destroyTab.setMinimumSize(preferredSize);
				destroyTab.setPreferredSize(preferredSize);
			}
		}
		this.tabPane.addTab("Destroy", this.destroyTab);

		contentPane.add(this.tabPane);
		this.tabPane.setBounds(10, 170, 640, 225);

		{ // compute preferred size
			Dimension preferredSize = new Dimension();
			for(int i = 0; i < contentPane.getComponentCount(); i++) {
				Rectangle bounds = contentPane.getComponent(i).getBounds();
				preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
				preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
			}
			Insets insets = contentPane.getInsets();
			preferredSize.width += insets.right;
			preferredSize.height += insets.bottom;
			contentPane.setMinimumSize(preferredSize);
			contentPane.setPreferredSize(preferredSize);
		}
		// pack() uses the preferred sizes computed above; the constructor later replaces the size
		// with setSize.
		pack();
		// With no explicit owner, this positions the dialog relative to Swing's shared owner
		// frame.
		setLocationRelativeTo(getOwner());
	}

	private JPanel matchPanel;
	private JLabel modelLabel;
	private JComboBox<String> matchTypeCombo;
	private JLabel accessPwdLabel;
	private JFormattedTextField accessPwdField;
	private JFormattedTextField startAddressField;
	private JLabel startAddressLabel;
	private JFormattedTextField epcField;
	private JLabel epcLabel;
	private JLabel tidLabel;
	private JFormattedTextField tidField;
	private JLabel userDataLabel;
	private JFormattedTextField userDataField;
	private JLabel tagDataLabel;
	private JTabbedPane tabPane;
	private JPanel writeTab;
	private JPanel writePanel;
	private JLabel writeAreaLabel;
	private JComboBox<String> writeAreaCombo;
	private JFormattedTextField writeStartField;
	private JLabel writeStartLabel;
	private JLabel writeDataLabel;
	private JComboBox<String> writeTypeCombo;
	private JCheckBox blockWriteCheck;
	private JScrollPane dataScrollPane;
	private JTextArea writeDataArea;
	private JButton writeButton;
	private JComboBox<String> destroyPwdTypeCombo;
	private JLabel dataLengthLabel;
	private JFormattedTextField dataLengthField;
	private JPanel lockTab;
	private JPanel lockPanel;
	private JLabel lockAreaLabel;
	private JComboBox<String> lockAreaCombo;
	private JLabel lockTypeLabel;
	private JComboBox<String> lockTypeCombo;
	private JButton lockButton;
	private JPanel destroyTab;
	private JPanel destroyPanel;
	private JLabel destroyPwdLabel;
	private JButton destroyButton;
	private JFormattedTextField destroyPwdField;

	private String defaultSelect = "0";
	private String defaultLength = "36";
	private String defaultStart = "2";
	private ArrayList<String> epcList = new ArrayList<String>();
	private ArrayList<String> tidList = new ArrayList<String>();
}

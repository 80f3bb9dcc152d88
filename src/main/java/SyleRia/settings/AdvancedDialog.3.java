/*
 * Reads and writes reader settings over MainWindow.connectedPort through the static calls of
 * RFID_Option and Param_Option, and shows each reply in a message box. Every load handler parses a
 * delimited reply string into Swing controls, using '|' between groups, '&' between items and ','
 * between an index and its value. Every save handler builds the same format back from the
 * controls. The field mode links the handlers: the RF region handlers set it, and the frequency
 * handlers use it as the key into frequencyTable, so the region must be loaded or saved before
 * frequencies are loaded. Exceptions from reader calls are printed, not rethrown, so a failed call
 * leaves result null.
 */
package SyleRia.settings;

import SyleRia.MainWindow;
import com.melvanix.Enumeration.eAntennaNo;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Param_Option;
import com.melvanix.RFID_Option;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * Reader settings dialog: RF region, work frequencies, antennas, antenna power,
 * base band parameters and auto sleep.
 */
public class AdvancedDialog extends JDialog {

	/**
	 * Every visible text is looked up by key in this bundle, and ResourceBundle.getString throws
	 * MissingResourceException for a key it lacks.
	 */
	ResourceBundle bundle = MainWindow.languageBundle;

	/**
	 * Index of the current RF region as selected in freqCombo. It is set by loadRfRegion and
	 * saveRfRegion, and it is the key that loadFrequency and saveFrequency use into
	 * frequencyTable.
	 */
	public int mode = 0;
	/**
	 * Only saveAntenna reads this, to decide whether an explicit mask for antennas 9 to 24 is sent
	 * when none of them is checked.
	 */
	private int antennaCount = 0;
	private int antennaIndex = 0;

	boolean initialized = false;


	/**
	 * Maps a region index to its ordered list of frequency labels. The position of a label in the
	 * list is the number exchanged with the reader, so the order must match the reader's table.
	 */
	HashMap<Integer, ArrayList<String>> frequencyTable = new HashMap<>();

	int selectedIndex = -1;
	Param_Option paramOption = new Param_Option();


	/**
	 * The UIManager entries are process-wide defaults, so the localized Yes and No texts also
	 * apply to every later option pane in the program.
	 */
	private void restoreFactory(ActionEvent actionEvent) {
		UIManager.put("OptionPane.yesButtonText", bundle.getString("Yes"));
		UIManager.put("OptionPane.noButtonText", bundle.getString("No"));
		if (JOptionPane.showConfirmDialog(null, bundle.getString("Are_you_sure_Restore_Factory") + "?", bundle.getString("Restore_Factory"), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
			try {
				// The reset command runs only after the user confirms, with the fixed argument
				// given here, and the reader's reply is shown as it comes back.
				JOptionPane.showMessageDialog(null, Param_Option.SetReaderRestoreFactory(MainWindow.connectedPort, "5AA5A55A"), bundle.getString("Result"), JOptionPane.PLAIN_MESSAGE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Expects a reply of four '|' separated numbers, each used as a combo index for baseBandParam1
	 * to baseBandParam4, for example "255|1|0|2".
	 */
	private void loadBaseBandParam(ActionEvent actionEvent) {
		String result = null;
		try {
			result = RFID_Option.GetEPCBaseBandParam(MainWindow.connectedPort);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any reply that does not have exactly four fields is shown to the user as text and
		// changes no control.
		String[] strResultArr = result.split("\\|");
		if (strResultArr.length == 4) {
			// Byte.valueOf accepts only -128 to 127, so 255 must be tested before parsing. It
			// selects the last item of baseBandParam1, and saveBaseBandParam maps that item back
			// to 255.
			if (strResultArr[0].equals("255")) {
				baseBandParam1.setSelectedIndex(baseBandParam1.getItemCount() - 1);
			} else {
				baseBandParam1.setSelectedIndex(Byte.valueOf(strResultArr[0]));
			}
			baseBandParam2.setSelectedIndex(Byte.valueOf(strResultArr[1]));
			baseBandParam3.setSelectedIndex(Byte.valueOf(strResultArr[2]));
			baseBandParam4.setSelectedIndex(Byte.valueOf(strResultArr[3]));
		} else {
			JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
		}

	}

	/**
	 * Builds "1,a&2,b&3,c&4,d" from the four combo indexes and skips a combo that has no
	 * selection. For example, indexes 2, 1, 0, 3 with the last item of combo 1 not chosen give
	 * "1,2&2,1&3,0&4,3".
	 */
	private void saveBaseBandParam(ActionEvent actionEvent) {
		String options = "";
		if (baseBandParam1.getSelectedIndex() >= 0) {
			if (baseBandParam1.getSelectedIndex() < baseBandParam1.getItemCount() - 1) {
				options += "1," + baseBandParam1.getSelectedIndex() + "&";
			} else {
				options += "1,255&";
			}
		}

		if (baseBandParam2.getSelectedIndex() >= 0) {
			options += "2," + baseBandParam2.getSelectedIndex() + "&";
		}
		if (baseBandParam3.getSelectedIndex() >= 0) {
			options += "3," + baseBandParam3.getSelectedIndex() + "&";
		}
		if (baseBandParam4.getSelectedIndex() >= 0) {
			options += "4," + baseBandParam4.getSelectedIndex() + "&";
		}
		// Every item ends with '&', so the last one is trimmed to leave only separators between
		// items.
		options = Helper_String.trimEnd(options, '&');
		String result = null;
		try {
			result = RFID_Option.SetEPCBaseBandParam(MainWindow.connectedPort, options);
		} catch (Exception e) {
			e.printStackTrace();
		}
		JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Parses a reply such as "1,20&3,15" into items of antenna number and power index, and selects
	 * that index in the matching antN PowerCombo. Antenna numbers outside 1 to 24 are ignored.
	 */
	private void loadAntennaPower(ActionEvent actionEvent) {
		String result = null;
		try {
			result = RFID_Option.GetANTPowerParam(MainWindow.connectedPort);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String[] strResult = result.split("&");
		if (strResult.length > 0) {
			for (String item : strResult) {
				// The power value is used directly as the combo index, so each antenna power combo
				// must list its items in the same order as the reader's values.
				String[] strItem = item.split(",");
				if (strItem[0].equals("1")) {
					ant1PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("2")) {
					ant2PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("3")) {
					ant3PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("4")) {
					ant4PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("5")) {
					ant5PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("6")) {
					ant6PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("7")) {
					ant7PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("8")) {
					ant8PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("9")) {
					ant9PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("10")) {
					ant10PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("11")) {
					ant11PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("12")) {
					ant12PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("13")) {
					ant13PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("14")) {
					ant14PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("15")) {
					ant15PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("16")) {
					ant16PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("17")) {
					ant17PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("18")) {
					ant18PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("19")) {
					ant19PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("20")) {
					ant20PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("21")) {
					ant21PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("22")) {
					ant22PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("23")) {
					ant23PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("24")) {
					ant24PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				}
			}

		} else {
			JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Sends the power of the checked antennas only, using each combo's selected index as the
	 * value. For example, antennas 1 and 3 checked at indexes 20 and 15 give "1,20&3,15".
	 */
	private void saveAntennaPower(ActionEvent actionEvent) {
		String options = "";
		if (ant1Check.isSelected()) {
			options += "1," + ant1PowerCombo.getSelectedIndex() + "&";
		}
		if (ant2Check.isSelected()) {
			options += "2," + ant2PowerCombo.getSelectedIndex() + "&";
		}
		if (ant3Check.isSelected()) {
			options += "3," + ant3PowerCombo.getSelectedIndex() + "&";
		}
		if (ant4Check.isSelected()) {
			options += "4," + ant4PowerCombo.getSelectedIndex() + "&";
		}
		if (ant5Check.isSelected()) {
			options += "5," + ant5PowerCombo.getSelectedIndex() + "&";
		}
		if (ant6Check.isSelected()) {
			options += "6," + ant6PowerCombo.getSelectedIndex() + "&";
		}
		if (ant7Check.isSelected()) {
			options += "7," + ant7PowerCombo.getSelectedIndex() + "&";
		}
		if (ant8Check.isSelected()) {
			options += "8," + ant8PowerCombo.getSelectedIndex() + "&";
		}
		if (ant9Check.isSelected()) {
			options += "9," + ant9PowerCombo.getSelectedIndex() + "&";
		}
		if (ant10Check.isSelected()) {
			options += "10," + ant10PowerCombo.getSelectedIndex() + "&";
		}
		if (ant11Check.isSelected()) {
			options += "11," + ant11PowerCombo.getSelectedIndex() + "&";
		}
		if (ant12Check.isSelected()) {
			options += "12," + ant12PowerCombo.getSelectedIndex() + "&";
		}
		if (ant13Check.isSelected()) {
			options += "13," + ant13PowerCombo.getSelectedIndex() + "&";
		}
		if (ant14Check.isSelected()) {
			options += "14," + ant14PowerCombo.getSelectedIndex() + "&";
		}
		if (ant15Check.isSelected()) {
			options += "15," + ant15PowerCombo.getSelectedIndex() + "&";
		}
		if (ant16Check.isSelected()) {
			options += "16," + ant16PowerCombo.getSelectedIndex() + "&";
		}
		if (ant17Check.isSelected()) {
			options += "17," + ant17PowerCombo.getSelectedIndex() + "&";
		}
		if (ant18Check.isSelected()) {
			options += "18," + ant18PowerCombo.getSelectedIndex() + "&";
		}
		if (ant19Check.isSelected()) {
			options += "19," + ant19PowerCombo.getSelectedIndex() + "&";
		}
		if (ant20Check.isSelected()) {
			options += "20," + ant20PowerCombo.getSelectedIndex() + "&";
		}
		if (ant21Check.isSelected()) {
			options += "21," + ant21PowerCombo.getSelectedIndex() + "&";
		}
		if (ant22Check.isSelected()) {
			options += "22," + ant22PowerCombo.getSelectedIndex() + "&";
		}
		if (ant23Check.isSelected()) {
			options += "23," + ant23PowerCombo.getSelectedIndex() + "&";
		}
		if (ant24Check.isSelected()) {
			options += "24," + ant24PowerCombo.getSelectedIndex() + "&";
		}
		options = Helper_String.trimEnd(options, '&');
		String result = null;
		// With no antenna checked the string stays empty, and the user gets a tip instead of a
		// call to the reader.
		if (options.equals("")) {
			JOptionPane.showMessageDialog(null, bundle.getString("Please_select_checkbox_at_least_one"), bundle.getString("Tip"), JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		try {
			result = RFID_Option.SetANTPowerParam(MainWindow.connectedPort, options);
		} catch (Exception e) {
			e.printStackTrace();
		}
		JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Expects "option|value". The first part selects antennaOptionCombo by index, and the second
	 * is copied into antennaOptionField unchanged. Other replies are ignored without a message.
	 */
	private void loadAutoSleep(ActionEvent actionEvent) {
		String result = null;
		try {
			result = RFID_Option.GetReaderAutoSleepParam(MainWindow.connectedPort);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String[] strResultArr = result.split("\\|");
		if (strResultArr.length == 2) {
			antennaOptionCombo.setSelectedIndex(Byte.valueOf(strResultArr[0]));
			antennaOptionField.setText(strResultArr[1]);
		}
	}

	/**
	 * Index 0 is sent alone as "0". Any other index adds the field text, so index 1 with text
	 * "500" sends "1|1,500". The text is trimmed but not checked.
	 */
	private void saveAutoSleep(ActionEvent actionEvent) {
		String options = "";
		if (antennaOptionCombo.getSelectedIndex() == 0) {
			options += "" + antennaOptionCombo.getSelectedIndex();
		} else {
			options += "" + antennaOptionCombo.getSelectedIndex() + "|1," + antennaOptionField.getText().trim();
		}

		String result = null;
		try {
			result = RFID_Option.SetReaderAutoSleepParam(MainWindow.connectedPort, options);
		} catch (Exception e) {
			e.printStackTrace();
		}
		JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Does nothing when no port is connected. The reply must be a plain integer, which becomes
	 * both mode and the selected index of freqCombo.
	 */
	private void loadRfRegion(ActionEvent actionEvent) {
		if (!Helper_String.isNullOrEmpty(MainWindow.connectedPort)) {
			String result = null;
			try {
				result = RFID_Option.GetReaderRF(MainWindow.connectedPort);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mode = Integer.valueOf(result);
			freqCombo.setSelectedIndex(Integer.valueOf(result));
		}
	}

	/**
	 * Sends the freqCombo index as the region. Then mode is updated and loadFrequency runs, so the
	 * frequency lists are rebuilt from the table of the new region. This happens even when the
	 * reader's reply was an error.
	 */
	private void saveRfRegion(ActionEvent actionEvent) {
		if (!Helper_String.isNullOrEmpty(MainWindow.connectedPort)) {
			String workMode = String.valueOf(freqCombo.getSelectedIndex());
			try {
				JOptionPane.showMessageDialog(null, RFID_Option.SetReaderRF(MainWindow.connectedPort, workMode), bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mode = freqCombo.getSelectedIndex();
			loadFrequency(actionEvent);
		}
	}

	/**
	 * Expects "flag|i1,i2,...". The flag selects antennaCombo2, and each index is looked up in the
	 * list for the current mode. For example, with mode 0 and reply "0|2,5", entries 2 and 5 of
	 * frequencyTable.get(0) are collected and passed to freqListField.a.
	 */
	private void loadFrequency(ActionEvent actionEvent) {
		// Cleared first so that repeated loads or a region change never mix labels from two
		// tables.
		freqListField.removeAllItems();
		String workFrequency = null;
		try {
			workFrequency = RFID_Option.GetReaderWorkFrequency(MainWindow.connectedPort);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String strTmp[] = workFrequency.split("\\|");
		if (strTmp.length > 0) {
			antennaCombo2.setSelectedIndex(Integer.valueOf(strTmp[0]));
			// The list is refilled with every label of the region before the selected ones are
			// passed on, so each selected label exists in it.
			for (String item : frequencyTable.get(mode)) {
				freqListField.addItem(item);
			}

			// the reader reports the selected frequencies as indexes into the region's table
			String[] freqIdx = strTmp[1].split(",");
			String freq[] = new String[freqIdx.length];
			for (int i = 0; i < freqIdx.length; i++) {
				freq[i] = frequencyTable.get(mode).get(Integer.parseInt(freqIdx[i]));
			}
			freqListField.a(freq);
		} else {
			JOptionPane.showMessageDialog(null, workFrequency, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
		}

		// carrierPowerCombo is refilled on every load with the same labels as the current region,
		// whatever the reply was.
		carrierPowerCombo.removeAllItems();
		for (String item : frequencyTable.get(mode)) {
			carrierPowerCombo.addItem(item);
		}
	}

	/**
	 * When antennaCombo2 is at index 1, only "1" is sent and the frequency list is ignored.
	 * Otherwise the labels are turned back into table positions and sent as "0|i1,i2,...".
	 */
	private void saveFrequency(ActionEvent actionEvent) {
		if (antennaCombo2.getSelectedIndex() == 1) {
			String options = "" + "1";
			String result = null;
			try {
				result = RFID_Option.SetReaderWorkFrequency(MainWindow.connectedPort, options);
			} catch (Exception e) {
				e.printStackTrace();
			}
			JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
		} else {
			String options = "";
			StringBuilder sb = new StringBuilder();
			// Each label returned by freqListField.a() is looked up in the current region's list.
			// Labels not found give -1 and are skipped, so a table ["x","y","z"] with "y" and "z"
			// sends "0|1,2".
			for (String freq : freqListField.a()) {
				Integer idx = frequencyTable.get(mode).indexOf(freq);
				if (idx.intValue() >= 0) {
					sb.append(idx.toString()).append(",");
				}
			}
			options += "0|" + Helper_String.trimEnd(sb.toString(), Character.valueOf(','));
			String result = null;
			try {
				result = RFID_Option.SetReaderWorkFrequency(MainWindow.connectedPort, options);
			} catch (Exception e) {
				e.printStackTrace();
			}
			JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Sends the bit field of antennas 1 to 8 in decimal, followed by "|25," and the hex mask of
	 * antennas 9 to 24 when there is one. For example, antennas 1 and 3 alone give "5", or
	 * "5|25,0000" on a reader with more than 8 antennas.
	 */
	private void saveAntenna(ActionEvent e) {
		String strAntenna = "";
		int flags = getFlagBits();
		strAntenna += String.valueOf(flags);
		String mask = getAntennaMaskHex();
		if (!mask.equals("")) {
			strAntenna += "|25," + mask;
		} else if (antennaCount > 8) {
			strAntenna += "|25,0000";
		}
		// The reader is never called when no antenna at all is checked.
		if (flags == 0 && mask.equals("")) {
			JOptionPane.showMessageDialog(null, bundle.getString("Please_select_checkbox_at_least_one"), bundle.getString("Tip"), JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		try {
			JOptionPane.showMessageDialog(null, RFID_Option.SetReaderANT(MainWindow.connectedPort, strAntenna), bundle.getString("Result"), JOptionPane.PLAIN_MESSAGE);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Antenna n sets bit n-1, so the result is between 0 and 255. Antennas 2 and 8 give 2 + 128 =
	 * 130. Every bit is added at most once, so the sum equals a bitwise OR.
	 */
	public int getFlagBits() {
		int flags = 0;
		if (antenna1CheckBox.isSelected()) {
			flags++;
		}
		if (antenna2CheckBox.isSelected()) {
			flags += 1 << 1;
		}
		if (antenna3CheckBox.isSelected()) {
			flags += 1 << 2;
		}
		if (antenna4CheckBox.isSelected()) {
			flags += 1 << 3;
		}
		if (antenna5CheckBox.isSelected()) {
			flags += 1 << 4;
		}
		if (antenna6CheckBox.isSelected()) {
			flags += 1 << 5;
		}
		if (antenna7CheckBox.isSelected()) {
			flags += 1 << 6;
		}
		if (antenna8CheckBox.isSelected()) {
			flags += 1 << 7;
		}
		return flags;
	}

	/**
	 * Mask of antennas 9 to 24 without the lowest byte, as 4 hex digits, or "" when none is selected.
	 */
	public String getAntennaMaskHex() {
		// Adds the eAntennaNo value of each checked antenna from 9 to 24. The sum is turned into
		// the returned text only after the division below.
		int flags = 0;
		if (antenna9CheckBox.isSelected()) {
			flags += eAntennaNo._9.GetNum();
		}
		if (antenna10CheckBox.isSelected()) {
			flags += eAntennaNo._10.GetNum();
		}
		if (antenna11CheckBox.isSelected()) {
			flags += eAntennaNo._11.GetNum();
		}
		if (antenna12CheckBox.isSelected()) {
			flags += eAntennaNo._12.GetNum();
		}
		if (antenna13CheckBox.isSelected()) {
			flags += eAntennaNo._13.GetNum();
		}
		if (antenna14CheckBox.isSelected()) {
			flags += eAntennaNo._14.GetNum();
		}
		if (antenna15CheckBox.isSelected()) {
			flags += eAntennaNo._15.GetNum();
		}
		if (antenna16CheckBox.isSelected()) {
			flags += eAntennaNo._16.GetNum();
		}
		if (antenna17CheckBox.isSelected()) {
			flags += eAntennaNo._17.GetNum();
		}
		if (antenna18CheckBox.isSelected()) {
			flags += eAntennaNo._18.GetNum();
		}
		if (antenna19CheckBox.isSelected()) {
			flags += eAntennaNo._19.GetNum();
		}
		if (antenna20CheckBox.isSelected()) {
			flags += eAntennaNo._20.GetNum();
		}
		if (antenna21CheckBox.isSelected()) {
			flags += eAntennaNo._21.GetNum();
		}
		if (antenna22CheckBox.isSelected()) {
			flags += eAntennaNo._22.GetNum();
		}
		if (antenna23CheckBox.isSelected()) {
			flags += eAntennaNo._23.GetNum();
		}
		if (antenna24CheckBox.isSelected()) {
			flags += eAntennaNo._24.GetNum();
		}
		// Division by 256 drops the lowest byte. A sum of 0x1FF00 gives hFlag 0x1FF, which
		// Integer.toHexString turns into the lowercase "1ff", padded to "01ff". A sum below 256
		// gives "".
		int hFlag = flags / 256;
		if (hFlag != 0) {
			return Helper_String.PadLeft(Integer.toHexString(hFlag), 4, '0');
		} else {
			return "";
		}
	}

	private JTabbedPane tabbedPane;
	private JPanel configPanel;
	private JPanel antennaPanel2;
	private JComboBox freqCombo;
	private JComboBox antennaCombo2;
	private JButton actionButton;
	private javax.swing.a_2 freqListField;
	/**
	 * Each antN Check box decides whether antenna N is written by saveAntennaPower, and the antN
	 * PowerCombo next to it holds that antenna's power as an item index.
	 */
	private JComboBox<String> ant1PowerCombo;
	private JCheckBox ant1Check;
	private JCheckBox ant4Check;
	private JComboBox<String> ant4PowerCombo;
	private JCheckBox ant7Check;
	private JComboBox<String> ant7PowerCombo;
	private JCheckBox ant10Check;
	private JComboBox<String> ant10PowerCombo;
	private JCheckBox ant13Check;
	private JComboBox<String> ant13PowerCombo;
	private JCheckBox ant16Check;
	private JComboBox<String> ant16PowerCombo;
	private JCheckBox ant19Check;
	private JComboBox<String> ant19PowerCombo;
	private JCheckBox ant22Check;
	private JComboBox<String> ant22PowerCombo;
	private JComboBox<String> ant23PowerCombo;
	private JCheckBox ant23Check;
	private JCheckBox ant20Check;
	private JComboBox<String> ant20PowerCombo;
	private JComboBox<String> ant17PowerCombo;
	private JCheckBox ant17Check;
	private JCheckBox ant14Check;
	private JComboBox<String> ant14PowerCombo;
	private JComboBox<String> ant11PowerCombo;
	private JCheckBox ant11Check;
	private JCheckBox ant8Check;
	private JComboBox<String> ant8PowerCombo;
	private JComboBox<String> ant5PowerCombo;
	private JCheckBox ant5Check;
	private JCheckBox ant2Check;
	private JComboBox<String> ant2PowerCombo;
	private JComboBox<String> ant24PowerCombo;
	private JCheckBox ant24Check;
	private JCheckBox ant21Check;
	private JComboBox<String> ant21PowerCombo;
	private JComboBox<String> ant18PowerCombo;
	private JCheckBox ant18Check;
	private JCheckBox ant15Check;
	private JComboBox<String> ant15PowerCombo;
	private JComboBox<String> ant12PowerCombo;
	private JCheckBox ant12Check;
	private JCheckBox ant9Check;
	private JComboBox<String> ant9PowerCombo;
	private JComboBox<String> ant6PowerCombo;
	private JCheckBox ant6Check;
	private JCheckBox ant3Check;
	private JComboBox<String> ant3PowerCombo;
	private JComboBox carrierPowerCombo;
	/**
	 * The four base band combos are read and written only by item index. The last item of
	 * baseBandParam1 stands for the reader value 255.
	 */
	private JComboBox baseBandParam1;
	private JComboBox baseBandParam3;
	private JComboBox baseBandParam2;
	private JComboBox baseBandParam4;
	/**
	 * These antennaN CheckBox fields belong to the antenna enable setting and are separate from
	 * the antN Check boxes of the power setting. Boxes 1 to 8 feed getFlagBits, and boxes 9 to 24
	 * feed getAntennaMaskHex.
	 */
	private JCheckBox antenna1CheckBox;
	private JCheckBox antenna4CheckBox;
	private JCheckBox antenna7CheckBox;
	private JCheckBox antenna10CheckBox;
	private JCheckBox antenna13CheckBox;
	private JCheckBox antenna16CheckBox;
	private JCheckBox antenna19CheckBox;
	private JCheckBox antenna22CheckBox;
	private JCheckBox antenna23CheckBox;
	private JCheckBox antenna20CheckBox;
	private JCheckBox antenna17CheckBox;
	private JCheckBox antenna14CheckBox;
	private JCheckBox antenna11CheckBox;
	private JCheckBox antenna8CheckBox;
	private JCheckBox antenna5CheckBox;
	private JCheckBox antenna2CheckBox;
	private JCheckBox antenna24CheckBox;
	private JCheckBox antenna21CheckBox;
	private JCheckBox antenna18CheckBox;
	private JCheckBox antenna15CheckBox;
	private JCheckBox antenna12CheckBox;
	private JCheckBox antenna9CheckBox;
	private JCheckBox antenna6CheckBox;
	private JCheckBox antenna3CheckBox;
	/**
	 * The selected index of antennaOptionCombo and the text of antennaOptionField form the auto
	 * sleep setting that loadAutoSleep and saveAutoSleep exchange with the reader.
	 */
	private JComboBox antennaOptionCombo;
	private JTextField antennaOptionField;
}

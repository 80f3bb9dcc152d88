/*
 * Lets the user read and write a connected RFID reader's settings, with one load handler and one
 * save handler for each group of controls. Every handler calls the reader library on
 * MainForm.connectedPort and converts between the library's delimited strings ('|', '&' and ','
 * separators, some carrying hex words) and the Swing controls. The library's result string is
 * shown in a JOptionPane whose title comes from the shared bundle, and most loaders treat a result
 * starting with "-" as an error. The carrier button's label also records whether the carrier is
 * on, and toggleCarrier and measureVswr both read and reset it, so they must agree on the two
 * bundle strings.
 */
package SyleRia.settings;
import SyleRia.MainForm;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Param_Option;
import com.melvanix.RFIDReader;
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
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;

// Settings dialog: buzzer, output format, UDP, EPC band, NTP, carrier, report, LED,
// connection type and custom code.
public class AdvancedDialog extends JDialog {
    /**
     * Shared with MainForm; besides the dialog titles, the "SendCarrier" and "StopCarrier" strings
     * from it are compared against the carrier button text, so the label and the comparison must
     * come from this same bundle.
     */
    ResourceBundle bundle = MainForm.bundle;
    public int mode = 0;

    private int antennaCount = 0;
    HashMap<Integer, ArrayList<String>> frequencyTable = new HashMap<Integer, ArrayList<String>>();
    int selectedIndex = -1;
    /**
     * Instance used only for the NTP calls; the LED and connection-type handlers call Param_Option
     * through the class instead.
     */
    Param_Option paramOption = new Param_Option();
    private JTabbedPane tabbedPane;
    private JButton actionButton;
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
    private JComboBox carrierPowerCombo;
    /**
     * Its text is the only record of whether a carrier is running: "StopCarrier" means on and
     * "SendCarrier" means off.
     */
    private JButton carrierButton;
    private JComboBox antennaCombo;
    private JCheckBox freqCheck;
    private JCheckBox reportCheck1;
    private JCheckBox phaseCheck;
    private JCheckBox reportCheck4;
    private JCheckBox dhcpCheck;
    private JTextField clientPortField;
    private JComboBox buzzerCombo;
    private JComboBox ledCombo;
    private JTextField ledMsField;
    private JComboBox<String> bandCombo1;
    private JComboBox<String> antennaSwitchCombo;
    private JComboBox<String> bandCombo5;
    private JComboBox<String> bandCombo2;
    private JComboBox<String> bandCombo3;
    private JTextField antennaSwitchStepField;
    private JTextField bandTextB;
    private JTextField bandTextC;
    private JTextField bandTextA;
    private JCheckBox bandCheckA;
    private JCheckBox bandCheckB;
    private JTextField bandTextF;
    private JCheckBox bandCheck3;
    private JTextField bandTextE;
    private JCheckBox bandEnableCheck;
    private JCheckBox bandCheck4;
    private JComboBox antennaOptionCombo3;
    private JTextField antennaOptionField4;
    private JTextField antennaOptionField5;
    private JComboBox<String> antennaOptionCombo4;
    private JTextField formatPrefix;
    private JTextField formatPrefixLength;
    private JTextField formatSuffix;
    private JTextField etxLengthField;
    private JComboBox dataFormatBox;
    private JComboBox<String> logCombo11;
    private JComboBox<String> logCombo12;
    private JCheckBox formatExtraCheck;
    private JTextField formatExtraValue;
    private JTextField formatExtraCode;
    private JTextField logField8;
    private JTextField logField9;
    // End of variables declaration




    /**
     * Load the dialog's data from the connected reader.
     * @param e Button action event
     */
    private void loadBuzzerSwitch(ActionEvent e) {
        // The result is either a number or an error text; a non-numeric reply makes parseInt
        // throw, and the catch below shows the raw text.
        String result = RFIDReader._Config.GetBuzzerSwitch(MainForm.connectedPort);  // Query the current switch parameter value
        try {
            int value = Integer.parseInt(result);  // Convert the configuration parameter value string to an integer value
            // Any non-zero value means enabled
            if (value != 0)
                value = 1;
            // The combo is assumed to have two entries, off at index 0 and on at index 1, matching
            // the value clamped just above.
            buzzerCombo.setSelectedIndex(value);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Configuration failure information
        }
    }

    /**
     * Save the dialog's data to the connected reader.
     * @param e Button action event
     */
    private void saveBuzzerSwitch(ActionEvent e) {
        /* RFID layer, Modify the switch settings of the buzzer */
        if (this.buzzerCombo.getSelectedIndex() == -1) {
            // No switch value is selected
            JOptionPane.showMessageDialog(null, "Param Error", bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Configuration failure information
            // Without this return, the -1 index would produce the value "0-1".
            return;
        }
        // Set the switch parameter value as two digits
        String value = "0" + buzzerCombo.getSelectedIndex();  // Convert the selected index into a string
        // An index of 0 or 1 becomes "00" or "01".
        String result = RFIDReader._Config.SetBuzzerSwitch(MainForm.connectedPort, value);  // Set the switch parameter value
        JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Show the result
    }

    /**
     * Load the dialog's data from the connected reader.
     * @param e Button action event
     */
    private void loadOutputFormat(ActionEvent e) {
        // On success the reply is '|'-separated: combo indexes at 0 to 2, a prefix entry at 3, a
        // suffix entry at 6 and, when there are eight parts, an extra value/code entry at 7.
        String result = RFIDReader._Config.GetDataOutPutFormat(MainForm.connectedPort);     //    Read the information
        if (!result.startsWith("-"))  // Unless it contains an error code
        {
            String[] subCmds = result.split("\\|");   // Split values by |
            if (subCmds.length < 6) {
                return;
            }
            this.dataFormatBox.setSelectedIndex(Integer.parseInt(subCmds[0]));   // Output format
            this.logCombo11.setSelectedIndex(Integer.parseInt(subCmds[1]));
            this.logCombo12.setSelectedIndex(Integer.parseInt(subCmds[2]));


            // The character at position 3 is read as a one-digit length and the text from position
            // 4 on is the string; for an entry "abc2XY" this gives length 2 and prefix "XY".
            int formatPrefixLength = Integer.parseInt(subCmds[3].substring(3, 4));
            String formatPrefixString = "";
            // With a length of 0 the text after the digit is ignored and the field is left empty.
            if (formatPrefixLength > 0) {
                formatPrefixString = subCmds[3].substring(4);
            }

            // Parsed the same way as the prefix entry.
            int formatSuffixLength = Integer.parseInt(subCmds[6].substring(3, 4));
            String formatSuffixString = "";
            if (formatSuffixLength > 0) {
                formatSuffixString = subCmds[6].substring(4);
            }

            this.formatPrefix.setText(formatPrefixString);               //   Prefix String
            this.formatPrefixLength.setText(formatPrefixLength + "");    //   Prefix Length

            this.formatSuffix.setText(formatSuffixString);                //   Terminator string
            this.etxLengthField.setText(formatSuffixLength + "");         //   Terminator length


            // The extra entry appears only in an eight-part reply; without it the extra controls
            // keep their previous state.
            if (subCmds.length == 8) {
                String[] valueCmds = subCmds[7].split(",");
                // The second comma part holds six hex digits; for "01F40A" the code is 0x0A = 10
                // and the value 0x01F4 = 500, and the box is checked because 10 > 0.
                String codeString = valueCmds[1].substring(4, 6);  // Code, hex digits 4 to 6
                int code = Integer.valueOf(codeString, 16);
                String writeDataMaskStr = valueCmds[1].substring(0, 4); // Value, hex digits 0 to 4
                // The value is shown in decimal even though the reply carries it in hex.
                String mask = Integer.valueOf(writeDataMaskStr, 16) + ""; // Convert hexadecimal to decimal
                this.formatExtraCheck.setSelected(code > 0); // Select the specified option
                this.formatExtraValue.setText(mask);
                this.formatExtraCode.setText(code + "");
            }
        }

    }

    /**
     * Save the dialog's data to the connected reader.
     * @param e Button action event
     */
    private void saveOutputFormat(ActionEvent e) {
        String dataType = this.dataFormatBox.getSelectedIndex() + "";     //  Output format

        String logType210 = this.logCombo11.getSelectedIndex() + "";
        String logType212 = this.logCombo12.getSelectedIndex() + "";
        // Only the trimmed prefix and suffix strings are sent; the two length fields filled by
        // loadOutputFormat are not read here.
        String formatPrefixString = this.formatPrefix.getText().trim();
        String formatSuffixString = this.formatSuffix.getText().trim();

        String result = "";


        // The checkbox chooses between the eight-argument and six-argument library call, so an
        // unchecked box sends no value or code at all.
        if (formatExtraCheck.isSelected()) // With the extra value and code
        {
            String writeOptionsValue = this.formatExtraValue.getText().trim();
            String writeOptionsCode = this.formatExtraCode.getText().trim();

            result = RFIDReader._Config.SetDataOutPutFormat(MainForm.connectedPort, dataType, logType210, logType212, formatPrefixString, formatSuffixString, writeOptionsValue, writeOptionsCode);
        } else // Without the extra value and code
            result = RFIDReader._Config.SetDataOutPutFormat(MainForm.connectedPort, dataType, logType210, logType212, formatPrefixString, formatSuffixString);
        JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Show the result
    }

    /**
     * Load the dialog's data from the connected reader.
     * @param e Button action event
     */
    private void loadUdpParams(ActionEvent e) {
        // A successful reply is two '|'-separated parts; the first goes to logField9 and the
        // second to logField8.
        String result = RFIDReader._Config.GetUDPParams(MainForm.connectedPort);     //    Read the information
        if (result.startsWith("-"))  // If it contains an error code
        {
            JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Configuration failure information
            return;
        }
        String[] paramItems = result.split("\\|");
        this.logField8.setText(paramItems[1]);
        this.logField9.setText(paramItems[0]);
    }

    /**
     * Save the dialog's data to the connected reader.
     * @param e Button action event
     */
    private void saveUdpParams(ActionEvent e) {
        // Rebuilt in the same order the loader split it, so load followed by save sends the same
        // pair back.
        String paramValue = this.logField9.getText().trim() + "|" + this.logField8.getText();
        String result = RFIDReader._Config.SetUDPParams(MainForm.connectedPort, paramValue);
        JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Show the result
    }


    /**
     * Load the dialog data from the read-write device
     */
    private void loadEpcBandParams(ActionEvent e) {
        // A successful reply is '&'-separated groups of "id,hex", where the id 1 to 5 selects
        // which controls the 4-byte hex word fills.
        String result = RFIDReader._Config.GetEPCBaseExpandBandParam(MainForm.connectedPort);     //    Read the information
        if (result.startsWith("-"))  // If it contains an error code
        {
            JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Configuration failure information
            return;
        }
        String[] subCmds = result.split("&");  // Split according to &
        for (int i = 0; i < subCmds.length; i++) {
            String[] paramCmds = subCmds[i].split(",");  // Split according to ,
            // Bytes are indexed from the left of the hex word, so data[0] is the most significant
            // byte, matching the shifts in saveEpcBandParams.
            byte[] data = Helper_String.hexStringToBytes(paramCmds[1]);
            if (paramCmds[0].equals("1")) {
                // Byte 1 bit 0 is the same bit the save writes as 0x010000.
                this.bandEnableCheck.setSelected((data[1] & 0x01) != 0);
                this.bandCheckA.setSelected((data[3] & 0x10) != 0);
                this.bandCheckB.setSelected((data[3] & 0x20) != 0);
            } else if (paramCmds[0].equals("2")) {
                this.bandCombo1.setSelectedIndex(data[0] & 0xff);  // Get the index from the first byte
                this.bandCombo2.setSelectedIndex(data[1] & 0xff);  // Get the index from the second byte
                this.bandCombo3.setSelectedIndex(data[2] & 0xff);  // Get the index from the third byte
                this.bandCheck3.setSelected((data[3] & 0x01) != 0);
                this.bandCheck4.setSelected((data[3] & 0x02) != 0);
            } else if (paramCmds[0].equals("3")) {
                this.antennaSwitchCombo.setSelectedIndex(data[0] & 0xff);  // Get the index from the first byte
                this.bandTextA.setText((data[1] & 0xff) + "");  // Get the value from the second byte
                // Group 3 carries a byte, a byte and then a 16-bit value; saveEpcBandParams writes
                // that value into the low two bytes of the word.
                this.bandTextB.setText(Helper_String.GetU16ByBytes(data, 2) + "");  // Get the 16-bit value from the third and fourth bytes
            } else if (paramCmds[0].equals("4")) {
                this.bandTextC.setText((data[0] & 0xff) + "");  // Get the value from the first byte
                this.antennaSwitchStepField.setText((data[1] & 0xff) + "");  // Get the value from the second byte
                this.bandTextE.setText((data[2] & 0xff) + "");  // Get the value from the third byte
            } else if (paramCmds[0].equals("5")) {
                this.bandCombo5.setSelectedIndex(data[0] & 0xff);  // Get the index from the first byte
                this.bandTextF.setText((data[1] & 0xff) + "");  // Get the value from the second byte
            }
        }
    }

    /**
     * Save the dialog data to the read/write device
     */
    private void saveEpcBandParams(ActionEvent e) {
        // Any NumberFormatException from a non-numeric text field lands in the catch, so nothing
        // is sent and no dialog appears; only the message is printed.
        try {
            String param = "";
            int data = 0;
            if (this.bandCheckA.isSelected())
                data |= 0x10;
            if (this.bandCheckB.isSelected())
                data |= 0x20;
            if (this.bandEnableCheck.isSelected())
                data |= 0x010000;
            // Every group is sent as exactly eight upper-case hex digits; with A and enable
            // checked this gives "00010010" and param "1,00010010".
            String hex = String.format("%08X", data);
            param += "1" + "," + hex;

            // data is reset before each group so bits from one group never leak into the next.
            data = 0;
            // First byte
            data |= (this.bandCombo1.getSelectedIndex() & 0xff) << 24;
            // Second byte
            data |= (this.bandCombo2.getSelectedIndex() & 0xff) << 16;
            // Third byte
            data |= (this.bandCombo3.getSelectedIndex() & 0xff) << 8;
            // Bit 0 of the fourth byte
            data |= this.bandCheck3.isSelected() ? 0x01 : 0;
            // Bit 1 of the fourth byte
            data |= this.bandCheck4.isSelected() ? 0x02 : 0;


            // With combo indexes 1, 2 and 3 and only bandCheck3 checked the word is 0x01020301,
            // giving "&2,01020301".
            String hex2 = String.format("%08X", data);
            param += "&2" + "," + hex2;

            data = 0;
            // A combo with no selection gives -1, which the 0xff mask turns into 0xFF for that
            // byte.
            data |= (this.antennaSwitchCombo.getSelectedIndex() & 0xff) << 24;
            // Empty text fields leave their byte at 0, while values above the mask are cut: 300 &
            // 0xff = 44.
            if (!Helper_String.isNullOrEmpty(this.bandTextA.getText()))
                data |= (Integer.valueOf(this.bandTextA.getText()) & 0xff) << 16;
            if (!Helper_String.isNullOrEmpty(this.bandTextB.getText()))
                data |= (Integer.valueOf(this.bandTextB.getText()) & 0xffff);
            String hex3 = String.format("%08X", data);
            param += "&3" + "," + hex3;

            data = 0;
            if (!Helper_String.isNullOrEmpty(this.bandTextC.getText()))
                data |= (Integer.valueOf(this.bandTextC.getText()) & 0xff) << 24;
            if (!Helper_String.isNullOrEmpty(this.antennaSwitchStepField.getText()))
                data |= (Integer.valueOf(this.antennaSwitchStepField.getText()) & 0xff) << 16;
            if (!Helper_String.isNullOrEmpty(this.bandTextE.getText()))
                data |= (Integer.valueOf(this.bandTextE.getText()) & 0xff) << 8;
            // Group 4 never sets the lowest byte, so it is always 00.
            String hex4 = String.format("%08X", data);
            param += "&4" + "," + hex4;

            data = 0;
            data |= (this.bandCombo5.getSelectedIndex() & 0xff) << 24;
            if (!Helper_String.isNullOrEmpty(this.bandTextF.getText()))
                data |= (Integer.valueOf(this.bandTextF.getText()) & 0xff) << 16;
            // Group 5 uses only the top two bytes; the low two are always 00.
            String hex5 = String.format("%08X", data);
            param += "&5" + "," + hex5;
            // The finished string has the form
            // "1,xxxxxxxx&2,xxxxxxxx&3,xxxxxxxx&4,xxxxxxxx&5,xxxxxxxx", with all five groups
            // always present and in order.
            String result = RFIDReader._Config.SetEPCBaseExpandBandParam(MainForm.connectedPort, param);
            JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Show the result
        } catch (Exception ex) {
            System.out.print(ex.getMessage());
        }

    }

    /**
     * Enables the network fields while the check box is cleared.
     */
    private void onPollChanged(ChangeEvent e) {
        // The network fields are disabled while dhcpCheck is selected, so they stay in step with
        // the check box.
        setNetworkFieldsEnabled(!this.dhcpCheck.isSelected());
    }

    /**
     *  Read the reader's NTP setting
     */
    private void loadNtp(ActionEvent e) {
        // The reply is the mode index, optionally followed by '|' and the text for
        // antennaOptionField4; any other number of parts is treated as an error text and shown.
        String result = this.paramOption.GetReaderNTP(MainForm.connectedPort);
        String[] array = result.split("\\|");
        if (array.length == 2) {
            this.antennaOptionCombo3.setSelectedIndex(Integer.valueOf(array[0]));
            this.antennaOptionField4.setText(array[1]);
        } else if (array.length == 1)
            this.antennaOptionCombo3.setSelectedIndex(Integer.valueOf(array[0]));
        else
            JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Configuration failure information
    }

    /**
     *  Write the reader's NTP setting
     */
    private void saveNtp(ActionEvent e) {
        // Mode 0 sends just "0"; mode 1 sends "1|" plus the trimmed field, so the field is ignored
        // for every other index.
        String param = "" + String.valueOf(this.antennaOptionCombo3.getSelectedIndex());
        if (this.antennaOptionCombo3.getSelectedIndex() == 1)
            param += "|" + this.antennaOptionField4.getText().trim();
        String result = this.paramOption.SetReaderNTP(MainForm.connectedPort, param);
        JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Show the result
    }


    /**
     *  Start or stop the carrier
     */
    private void toggleCarrier(ActionEvent e) {
        // The button label decides the branch: while it reads StopCarrier the carrier is stopped
        // and the label reset, otherwise a new carrier is started.
        if (this.carrierButton.getText().equals(bundle.getString("StopCarrier"))) {
            RFIDReader.Stop(MainForm.connectedPort);
            this.carrierButton.setText(bundle.getString("SendCarrier"));
        } else {
            int antenna = antennaCombo.getSelectedIndex();
            int power = carrierPowerCombo.getSelectedIndex();
            String param = "";
            // Indexes 9 and up use the extended form; index 10 with power 5 gives "0|5|1, 4",
            // while index 3 gives "8|5" and index 8 still takes the plain form as "256|5". The
            // extended form includes the literal comma and space.
            if (antenna > 8) {
                param += "0|" + power + "|1, " + (1 << (antenna - 8));  // Antenna bit above 8
            } else {
                param += (1 << antenna) + "|" + power;  // Antenna bit and power
            }
            // The power value sent is the combo index, not the text shown in the combo.
            String result = RFID_Option.SendCarrier(MainForm.connectedPort, param);  // Initiate a carrier command
            // Any result not starting with "0" counts as failure; Stop is still called so the
            // reader is not left transmitting, and the label stays SendCarrier.
            if (!result.startsWith("0")) {
                RFIDReader.Stop(MainForm.connectedPort);
                JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Configuration failure information
                return;
            }
            this.carrierButton.setText(bundle.getString("StopCarrier"));
        }
    }

    /**
     *  SWR test
     */
    private void measureVswr(ActionEvent e) {
        // A carrier is started here only if none is running; a carrier already started by
        // toggleCarrier is reused.
        if (this.carrierButton.getText().equals(bundle.getString("SendCarrier"))) {
            int antenna = antennaCombo.getSelectedIndex();
            int power = carrierPowerCombo.getSelectedIndex();
            String param = "";
            // Same antenna and power encoding as toggleCarrier.
            if (antenna > 8) {
                param += "0|" + power + "|1, " + (1 << (antenna - 8));  // Antenna bit above 8

            } else {
                param += (1 << antenna) + "|" + power;  // Antenna bit and power
            }

            String result = RFID_Option.SendCarrier(MainForm.connectedPort, param);  // Initiate a carrier command
            if (!result.startsWith("0")) {
                RFIDReader.Stop(MainForm.connectedPort);
                JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Configuration failure information
                return;
            }
        }

        // Whichever way the carrier was started, it is always stopped and the button reset after
        // this query, so a VSWR test always ends with the carrier off.
        String result = RFID_Option.Get_0101_05(MainForm.connectedPort);
        RFIDReader.Stop(MainForm.connectedPort);  // Turn off the carrier signal
        this.carrierButton.setText(bundle.getString("SendCarrier"));
        // A two-part reply holds two readings whose difference is converted below; a reply with
        // three or more parts carries the return loss directly in its third part.
        String[] vswrParams = result.split("\\|");  // Split according to |
        if (!result.startsWith("-") && vswrParams.length == 2) {
            int return_loss = Integer.parseInt(vswrParams[0]) - Integer.parseInt(vswrParams[1]);  // Difference of the two values
            // Differences under 5 skip the calculation and show the bundle's
            // RFID_Option_UnconnectedInfinity message instead.
            if (return_loss < 5) {
                JOptionPane.showMessageDialog(null, bundle.getString("RFID_Option_UnconnectedInfinity"), bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
            } else {
                // A difference of 22 gives RL = 22 * 10 / 44 = 5.00.
                double RL = return_loss * 10.0 / 44;  // RL = difference * 10 / 44
                // The standard VSWR formula from return loss in dB, (1 + 10^(-RL/20)) / (1 -
                // 10^(-RL/20)); RL = 5.00 gives about 1.5623 / 0.4377 = 3.57.
                double vswr_double = (1 + Math.pow(10, RL / (-20))) / (1 - Math.pow(10, RL / (-20)));  // VSWR
                String RL_String = String.format("%.2f", RL);  // Convert to two decimal places
                String VSWR_String = String.format("%.2f", vswr_double);  // Convert to two decimal places
                JOptionPane.showMessageDialog(null, bundle.getString("RFID_Option_FWRPWR") + vswrParams[0] + ":" + vswrParams[1] + "\n" + bundle.getString("RFID_Option_RL") + RL_String + "\n" + bundle.getString("RFID_Option_VSWR") + VSWR_String + ":1", bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Show the result
            }
        } else if (!result.startsWith("-") && vswrParams.length > 2) {
            // For example, a third part of 1450 gives RL 14.50 and a VSWR of about 1.47.
            double RL = Integer.parseInt(vswrParams[2]) / 100.0;  // The third value is RL times 100
            double vswr_double = (1 + Math.pow(10, RL / (-20))) / (1 - Math.pow(10, RL / (-20)));  // VSWR
            String RL_String = String.format("%.2f", RL);  // Convert to two decimal places
            String VSWR_String = String.format("%.2f", vswr_double);  // Convert to two decimal places
            JOptionPane.showMessageDialog(null, bundle.getString("RFID_Option_FWRPWR") + vswrParams[0] + ":" + vswrParams[1] + "\n" + bundle.getString("RFID_Option_RL") + RL_String + "\n" + bundle.getString("RFID_Option_VSWR") + VSWR_String + ":1", bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Show the result
        }
    }

    /**
     * Load the dialog's data from the connected reader.
     * @param e Button action event
     */
    private void loadReportParams(ActionEvent e) {
        // A successful reply is '&'-separated "id,flag" pairs, for example "1,1&2,0&3,1&4,0".
        String result = RFID_Option.GetOptionReportParam(MainForm.connectedPort);
        if (result.startsWith("-"))  // If it contains an error code
        {
            JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Configuration failure information
            return;
        }
        String[] options = result.split("&");
        for (String option : options) {
            String[] optionSet = option.split(",");
            // Pairs without exactly two parts, and ids other than 1 to 4, are skipped, so those
            // check boxes keep their current state.
            if (optionSet.length == 2) {
                switch (optionSet[0]) {
                    case "1":
                        this.reportCheck1.setSelected("1".equals(optionSet[1]));
                        break;
                    case "2":
                        this.freqCheck.setSelected("1".equals(optionSet[1]));
                        break;
                    case "3":
                        this.phaseCheck.setSelected("1".equals(optionSet[1]));
                        break;
                    case "4":
                        this.reportCheck4.setSelected("1".equals(optionSet[1]));
                        break;
                }
            }
        }
    }

    /**
     * Save the dialog's data to the connected reader.
     * @param e Button action event
     */
    private void saveReportParams(ActionEvent e) {
        String paramValue = "";
        // All four flags are always sent, in id order, each as "1" or "0".
        paramValue += "1," + (this.reportCheck1.isSelected() ? "1" : "0");
        paramValue += "&2," + (this.freqCheck.isSelected() ? "1" : "0");
        paramValue += "&3," + (this.phaseCheck.isSelected() ? "1" : "0");
        paramValue += "&4," + (this.reportCheck4.isSelected() ? "1" : "0");
        String result = RFID_Option.SetOptionReportParam(MainForm.connectedPort, paramValue);
        JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Show the result
    }

    private void loadLedState(ActionEvent e) {
        // The reply is a flag optionally followed by '|' and '&'-separated "key,value" pairs, of
        // which only key 1, the time, is read; "1|1,500" gives enabled and 500.
        String result = Param_Option.GetReaderStateLED(MainForm.connectedPort);
        boolean useLed = false;
        int ledTime = 0;
        String[] subCmds = result.split("\\|");  // Split according to |
        // Any first part other than "0" counts as enabled.
        useLed = !subCmds[0].equals("0");  // Enabled flag
        if (subCmds.length > 1) {
            String[] paramCmds = subCmds[1].split("&");  // Split according to &
            for (String paramCmd : paramCmds) {
                String[] finalCmds = paramCmd.split(",");  // Split according to ,
                switch (finalCmds[0]) {
                    case "1":
                        // A key-1 entry with no value or a non-numeric value makes this line
                        // throw, because nothing here catches it.
                        ledTime = Integer.parseInt(finalCmds[1]);
                        break;
                }
            }
        }

        // The combo order is the reverse of the flag: index 0 means enabled and index 1 disabled.
        this.ledCombo.setSelectedIndex(useLed ? 0 : 1);
        this.ledMsField.setText(ledTime + "");
    }

    private void saveLedState(ActionEvent e) {
        // Index 0 means enabled, as in loadLedState.
        boolean useLed = this.ledCombo.getSelectedIndex() == 0;
        String param = "";
        if (useLed) {
            // The trimmed time text is sent unchecked; an empty field gives "1|1,".
            param = "1|1," + this.ledMsField.getText().trim();  // Enable the indicator light
        } else {
            // When disabled, the time in ledMsField is not sent.
            param = "0";
        }
        String result = Param_Option.SetReaderStateLED(MainForm.connectedPort, param);
        JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Show the result
    }

    private void loadConnType(ActionEvent e) {
        // On success the reply is a plain number used directly as the combo index.
        String result = Param_Option.GetReaderDefaultConnType(MainForm.connectedPort);
        if (result.startsWith("-"))  // If it contains an error code
        {
            JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Configuration failure information
        }
        this.antennaOptionCombo4.setSelectedIndex(Integer.parseInt(result));

    }

    private void saveConnType(ActionEvent e) {
        // The selected index is sent as the connection type, the reverse of loadConnType; with no
        // selection this is "-1".
        int idx = this.antennaOptionCombo4.getSelectedIndex();
        String param = idx + "";
        String result = Param_Option.SetReaderDefaultConnType(MainForm.connectedPort, param);
        JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Show the result
    }

    private void loadCustomCode(ActionEvent e) {
        // The reply text, including an error text starting with "-", is put into
        // antennaOptionField5 unchanged.
        String result = RFIDReader._Config.GetCustomCode(MainForm.connectedPort);
        if (result.startsWith("-"))  // If it contains an error code
        {
            JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Configuration failure information
        }
        this.antennaOptionField5.setText(result);
    }

    private void saveCustomCode(ActionEvent e) {
        // The trimmed field text is sent as the code with no format check here.
        String customCode = this.antennaOptionField5.getText().trim();
        String result = RFIDReader._Config.SetCustomCode(MainForm.connectedPort, customCode);
        JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Show the result
    }

}

/*
 * Handles the confirm button by building one settings command from the dialog's checked options
 * and sending it through UdpConnect. It then restarts the device search so the reply reaches the
 * dialog's DeviceInfo. The command starts with the current MAC, adds a KEY:value segment for each
 * checked option in a fixed order, then COMM_TYPE if known, and ends with "$". A checked option
 * with an empty field shows a tip and returns before anything is sent or any dialog state changes.
 */
package SyleRia.dialogs;

import com.melvanix.Connect.UdpConnect;
import com.melvanix.Helper.Helper_String;
import com.melvanix.RFIDReader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class UdpSettingConfirmListener implements ActionListener {
    
    final UdpReaderSettingDialog dialog;
    
    UdpSettingConfirmListener(UdpReaderSettingDialog dialog) {
        this.dialog = dialog;
    }
    
    public void actionPerformed(ActionEvent e) {
        // The current MAC heads every command, so nothing is sent without it.
        if (this.dialog.macField.getText().equals("")) {
            JOptionPane.showMessageDialog(null, 
                    this.dialog.bundle.getString("MAC_address_must_be_not_empty") + "!", 
                    this.dialog.bundle.getString("Tip"), 1);
            return;
        } else {
            String command = "^TERMINAL_MAC:" + this.dialog.macField.getText().trim() + ",";
            boolean macChanged = false;
            if (this.dialog.dhcpCheck.isSelected()) {
                // Index 0 is the OFF item, matching the combo's item order.
                if (this.dialog.dhcpCombo.getSelectedIndex() == 0) {
                    command += "DHCP_SW:OFF,";
                } else {
                    command += "DHCP_SW:ON,";
                }
            }
            if (this.dialog.ipCheck.isSelected()) {
                // IP, mask and gateway are sent together, so all three must be filled when the IP
                // option is checked.
                if (this.dialog.ipField.getText().trim().equals("") 
                        || this.dialog.maskField.getText().trim().equals("") 
                        || this.dialog.gatewayField.getText().trim().equals("")) {
                    JOptionPane.showMessageDialog(null, 
                            this.dialog.bundle.getString("Select_param_must_be_not_empty") + "!", 
                            this.dialog.bundle.getString("Tip"), 1);
                    return;
                } else {
                    command += "IP:" + this.dialog.ipField.getText().trim() + "," 
                            + "MASK:" + this.dialog.maskField.getText().trim() + "," 
                            + "GATEWAY:" + this.dialog.gatewayField.getText().trim() + ",";
                }
            }
            if (this.dialog.newMacCheck.isSelected()) {
                if (this.dialog.newMacField.getText().trim().equals("")) {
                    JOptionPane.showMessageDialog(null, 
                            this.dialog.bundle.getString("Select_param_must_be_not_empty") + "!", 
                            this.dialog.bundle.getString("Tip"), 1);
                    return;
                }
                else {
                    // A new MAC equal to the current one adds no MAC segment and leaves macChanged
                    // false, so DeviceInfo keeps matching replies by the current MAC.
                    if (!this.dialog.macField.getText().trim().equals(this.dialog.newMacField.getText().trim())) {
                        command += "MAC:" + this.dialog.newMacField.getText().trim() + ",";
                        macChanged = true;
                    }
                }
            }
            if (this.dialog.serverPortCheck.isSelected()) {
                if (this.dialog.serverPortField.getText().trim().equals("")) {
                    JOptionPane.showMessageDialog(null, 
                            this.dialog.bundle.getString("Select_param_must_be_not_empty") + "!", 
                            this.dialog.bundle.getString("Tip"), 1);
                    return;
                } else {
                    command += "PORT:" + this.dialog.serverPortField.getText().trim() + ",";
                }
            }
            if (this.dialog.remoteIpCheck.isSelected()) {
                if (this.dialog.remoteIpField.getText().trim().equals("")) {
                    JOptionPane.showMessageDialog(null, 
                            this.dialog.bundle.getString("Select_param_must_be_not_empty") + "!", 
                            this.dialog.bundle.getString("Tip"), 1);
                    return;
                } else {
                    command += "HOST_SERVER_IP:" + this.dialog.remoteIpField.getText().trim() + ",";
                }
            }
            if (this.dialog.remotePortCheck.isSelected()) {
                if (this.dialog.remotePortField.getText().trim().equals("")) {
                    JOptionPane.showMessageDialog(null, 
                            this.dialog.bundle.getString("Select_param_must_be_not_empty") + "!", 
                            this.dialog.bundle.getString("Tip"), 1);
                    return;
                } else {
                    command += "HOST_SERVER_PORT:" + this.dialog.remotePortField.getText().trim() + ",";
                }
            }
            if (this.dialog.modeCheck.isSelected()) {
                // Only serverRadio is tested, so with neither radio selected the mode is sent as
                // CLIENT.
                if (this.dialog.serverRadio.isSelected()) {
                    command += "MODE:SERVER,";
                } else {
                    command += "MODE:CLIENT,";
                }
            }
            if (!Helper_String.IsNullOrEmpty(this.dialog.commType)) {
                command += "COMM_TYPE:" + this.dialog.commType + ",";
            }
            // Every segment ends in a comma. For example, MAC "M1", DHCP checked with ON and mode
            // checked with server give "^TERMINAL_MAC:M1,DHCP_SW:ON,MODE:SERVER," before trimEnd
            // is applied with ',' and "$" is appended.
            command = Helper_String.trimEnd(command, ',');
            command += "$";
            // The dialog flag is only set here, never cleared; DeviceInfo clears it after judging
            // a reply.
            if (macChanged) {
                this.dialog.macChanged = true;
            }
            // The search is stopped around the send and restarted with the dialog as receiver.
            // awaitingResult is set last, so DeviceInfo judges the replies it handles after this
            // point against the form.
            RFIDReader.StopSearchDevice();
            UdpConnect.RdrInfoSetting(command);
            RFIDReader.StartSearchDevice(this.dialog.dialog);
            this.dialog.awaitingResult = true;
        }
    }
}

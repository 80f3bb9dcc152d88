/*
 * Fills the reader settings dialog from its settings string and starts the device search when the
 * window opens, warning the user if the search cannot start. It stops the search when the window
 * is closing. Setting keys use their own names, such as SERVERPORT and REMOTEIP, separate from the
 * keys the confirm listener sends.
 */
package SyleRia.dialogs;

import com.melvanix.RFIDReader;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

class UdpSettingWindowListener extends WindowAdapter {
    
    final UdpReaderSettingDialog dialog;
    
    UdpSettingWindowListener(UdpReaderSettingDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void windowOpened(WindowEvent e) {
        applySettings(this.dialog.settings);
        boolean result = RFIDReader.StartSearchDevice(this.dialog.dialog);
        if (!result) {
            JOptionPane.showMessageDialog(null, this.dialog.bundle.getString("Init_failed_and_please_restart") + 
                            "!", this.dialog.bundle.getString("Tip"), 1);
        }
    }
    
    private void applySettings(String settings) {
        // Items are split on every comma and each item on its first colon only, so "MAC:01:02"
        // gives key MAC and value "01:02"; items without a colon and unknown keys are skipped.
        String[] settingArr = settings.split(",");
        String item;
        for (int i = 0; i < settingArr.length; i++) {
            // Only the whole item is trimmed, so "DHCP: ON" yields " ON", which matches neither ON
            // nor OFF and leaves the combo unchanged.
            item = settingArr[i].trim();
            String[] itemArr = item.split(":", 2);
            if (itemArr.length == 2) {
                if (itemArr[0].equals("MAC")) {
                    this.dialog.macField.setText(itemArr[1]);
                    // The new MAC field starts equal to the current MAC, so confirming without
                    // editing it sends no MAC change.
                    this.dialog.newMacField.setText(itemArr[1]);
                } else if (itemArr[0].equals("DHCP")) {
                    if (itemArr[1].equals("ON")) {
                        this.dialog.dhcpCombo.setSelectedIndex(1);
                    } else if (itemArr[1].equals("OFF")) {
                        this.dialog.dhcpCombo.setSelectedIndex(0);
                    }
                } else if (itemArr[0].equals("IP")) {
                    this.dialog.ipField.setText(itemArr[1]);
                } else if (itemArr[0].equals("MASK")) {
                    this.dialog.maskField.setText(itemArr[1]);
                } else if (itemArr[0].equals("GATEWAY")) {
                    this.dialog.gatewayField.setText(itemArr[1]);
                } else if (itemArr[0].equals("SERVERPORT")) {
                    this.dialog.serverPortField.setText(itemArr[1]);
                } else if (itemArr[0].equals("REMOTEIP")) {
                    this.dialog.remoteIpField.setText(itemArr[1]);
                } else if (itemArr[0].equals("REMOTEPORT")) {
                    this.dialog.remotePortField.setText(itemArr[1]);
                } else if (itemArr[0].equals("WORKINGMODE")) {
                    if (itemArr[1].equals("SERVER")) {
                        this.dialog.serverRadio.setSelected(true);
                    } else if (itemArr[1].equals("CLIENT")) {
                        this.dialog.clientRadio.setSelected(true);
                    }
                } else if (itemArr[0].equals("COMM_TYPE")) {
                    this.dialog.commType = itemArr[1];
                    // For this communication type the new MAC option is disabled, so no MAC change
                    // can be requested.
                    if (this.dialog.commType.equals("CH9120")) {
                        this.dialog.newMacCheck.setEnabled(false);
                    }
                }
            }
        }
        // These options are disabled whatever the settings string holds, so their unselected
        // checkboxes cannot be ticked and confirm never sends them.
        this.dialog.serverPortCheck.setEnabled(false);
        this.dialog.remoteIpCheck.setEnabled(false);
        this.dialog.remotePortCheck.setEnabled(false);
        this.dialog.serverPortField.setEnabled(false);
        this.dialog.remoteIpField.setEnabled(false);
        this.dialog.remotePortField.setEnabled(false);
    }
    
    @Override
    public void windowClosing(WindowEvent e) {
        RFIDReader.StopSearchDevice();
    }
}

/*
 * Passes OK button clicks to UsbConnectDialog.onConnect, which connects to the USB device selected
 * in the dialog.
 */
package SyleRia.connect;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UsbConnectActionListener implements ActionListener {
    final UsbConnectDialog usbconnectReader;

    UsbConnectActionListener(UsbConnectDialog usbconnectReader1) {
        usbconnectReader = usbconnectReader1;
    }

    public void actionPerformed(ActionEvent event) {
        usbconnectReader.onConnect(event);
    }
}

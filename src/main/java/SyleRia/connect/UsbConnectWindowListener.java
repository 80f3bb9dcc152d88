/*
 * When the dialog opens, it calls UsbConnectDialog.loadDevices to fill the device box with the USB
 * HID devices that were found.
 */
package SyleRia.connect;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class UsbConnectWindowListener extends WindowAdapter {
    final UsbConnectDialog usbconnectReader;

    UsbConnectWindowListener(UsbConnectDialog usbconnectReader1) {
        usbconnectReader = usbconnectReader1;
    }

    public void windowOpened(WindowEvent event) {
        usbconnectReader.loadDevices(event);
    }
}

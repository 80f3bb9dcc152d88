/*
 * Fills the serial port list when the dialog opens by calling SerialConnectDialog.initPorts, which
 * also selects the default baud rate.
 */
package SyleRia.connect;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SerialConnectWindowListener extends WindowAdapter {
    final SerialConnectDialog serialconnectReader;

    SerialConnectWindowListener(SerialConnectDialog serialconnectReader1) {
        serialconnectReader = serialconnectReader1;
    }

    public void windowOpened(WindowEvent event) {
        serialconnectReader.initPorts(event);
    }
}

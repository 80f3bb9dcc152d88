/*
 * Passes OK button clicks to SerialConnectDialog.onConnect, which builds the port and baud address
 * and opens the serial connection.
 */
package SyleRia.connect;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SerialConnectActionListener implements ActionListener {
    final SerialConnectDialog serialconnectReader;

    SerialConnectActionListener(SerialConnectDialog serialconnectReader1) {
        serialconnectReader = serialconnectReader1;
    }


    public void actionPerformed(ActionEvent event) {
        serialconnectReader.onConnect(event);
    }
}

/*
 * Passes OK button clicks to TcpConnectDialog.onConnect, which opens a TCP reader connection to
 * the address typed in the field.
 */
package SyleRia.connect;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TcpConnectActionListener implements ActionListener {
    final TcpConnectDialog tcpconnectReader;

    TcpConnectActionListener(TcpConnectDialog tcpconnectReader1) {
        tcpconnectReader = tcpconnectReader1;
    }

    public void actionPerformed(ActionEvent event) {
        tcpconnectReader.onConnect(event);
    }
}

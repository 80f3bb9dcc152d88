/*
 * Passes toggle button clicks to TcpServerDialog.onToggle, which starts or stops the TCP server
 * depending on the dialog's state.
 */
package SyleRia.connect;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TcpServerActionListener implements ActionListener {
    final TcpServerDialog tcpserverReader;

    TcpServerActionListener(TcpServerDialog tcpserverReader1) {
        tcpserverReader = tcpserverReader1;
    }

    public void actionPerformed(ActionEvent event) {
        tcpserverReader.onToggle(event);
    }
}

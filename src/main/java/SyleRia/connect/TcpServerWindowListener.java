/*
 * When the dialog opens, it calls TcpServerDialog.initAddresses to show any running server and
 * list the local IPv4 addresses.
 */
package SyleRia.connect;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class TcpServerWindowListener extends WindowAdapter {
    final TcpServerDialog tcpserverReader;

    TcpServerWindowListener(TcpServerDialog tcpserverReader1) {
        tcpserverReader = tcpserverReader1;
    }

    public void windowOpened(WindowEvent event) {
        tcpserverReader.initAddresses(event);
    }
}

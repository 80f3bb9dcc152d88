package SyleRia.connect;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards the dialog's window-opened event so the serial port list is filled when it appears.
 */
class ConnectWindowAdapter extends WindowAdapter
{
    // Keep a reference to the adaptee
    final ConnectDialog dialog;

    ConnectWindowAdapter(ConnectDialog adaptee) {
        this.dialog = adaptee;
    }

    // Delegate to the adaptee
    @Override
    public void windowOpened(WindowEvent we) {

        dialog.initPorts(we);
    }
}

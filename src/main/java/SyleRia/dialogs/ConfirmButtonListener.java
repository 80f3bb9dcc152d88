/*
 * Action listener for the confirm button that forwards each click to the dialog's startUpdate,
 * which launches the matching firmware transfer thread.
 */
package SyleRia.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfirmButtonListener implements ActionListener {
    final UpdateDialog dialog;

    ConfirmButtonListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.startUpdate(e);
    }
}

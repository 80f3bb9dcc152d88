/*
 * Action listener for the browse button that forwards each click to the dialog's chooseUpdateFile,
 * which fills the file path field.
 */
package SyleRia.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BrowseButtonListener implements ActionListener {
    final UpdateDialog dialog;

    BrowseButtonListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.chooseUpdateFile(e);
    }
}

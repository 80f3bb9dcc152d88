package SyleRia.settings;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Loads the reader's settings when the advanced dialog first opens.
 */
class DialogWindowListener extends WindowAdapter {
    final AdvancedDialog advancedDialog;

    DialogWindowListener(AdvancedDialog advancedDialog1) {
        advancedDialog = advancedDialog1;
    }

    public void windowOpened(WindowEvent event) {
        advancedDialog.onWindowOpened(event);
    }
}

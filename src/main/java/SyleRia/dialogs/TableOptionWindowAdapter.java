package SyleRia.dialogs;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Restores TableOptionDialog's options when that dialog is first opened.
 */
class TableOptionWindowAdapter extends WindowAdapter
{
    // Keep a reference to the adaptee
    final TableOptionDialog frame;

    TableOptionWindowAdapter(TableOptionDialog adaptee) {
        this.frame = adaptee;
    }

    @Override
    public void windowOpened(WindowEvent we) {

        frame.restoreOptions(we);
    }
}

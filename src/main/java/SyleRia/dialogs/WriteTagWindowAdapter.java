package SyleRia.dialogs;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Despite its name, it restores TableOptionDialog's options when that dialog is first opened.
 */
class WriteTagWindowAdapter extends WindowAdapter
{
    // Keep a reference to the adaptee
    final TableOptionDialog frame;

    WriteTagWindowAdapter(TableOptionDialog adaptee) {
        this.frame = adaptee;
    }

    @Override
    public void windowOpened(WindowEvent we) {

        frame.restoreOptions(we);
    }
}

package SyleRia.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to TableOptionDialog.applyOptions, despite the write-tag name.
 */
class WriteTagActionListener implements ActionListener
{
    // Keep a reference to the adaptee
    final TableOptionDialog window;

    WriteTagActionListener(TableOptionDialog adaptee) {
        this.window = adaptee;
    }

    // Delegate to the adaptee
    @Override
    public void actionPerformed(ActionEvent actionEvent) {

        window.applyOptions(actionEvent);
    }
}

package SyleRia.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to TableOptionDialog.applyOptions.
 */
class TableOptionApplyListener implements ActionListener
{
    // Keep a reference to the adaptee
    final TableOptionDialog window;

    TableOptionApplyListener(TableOptionDialog adaptee) {
        this.window = adaptee;
    }

    // Delegate to the adaptee
    @Override
    public void actionPerformed(ActionEvent actionEvent) {

        window.applyOptions(actionEvent);
    }
}

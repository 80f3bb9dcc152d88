package SyleRia.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards button clicks to TableOptionDialog.onCancel.
 */
class TableOptionCancelListener implements ActionListener
{
    // Keep a reference to the adaptee
    final TableOptionDialog window;

    TableOptionCancelListener(TableOptionDialog adaptee) {
        this.window = adaptee;
    }

    // Delegate to the adaptee
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
       window.onCancel(actionEvent);
    }
}

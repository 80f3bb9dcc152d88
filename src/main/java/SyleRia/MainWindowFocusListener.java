package SyleRia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Passes focus-gained and focus-lost events of the main window on to MainWindow.
 */
class MainWindowFocusListener extends WindowAdapter {
    final MainWindow main;
    MainWindowFocusListener(MainWindow mainWindow) {
        main = mainWindow;
    }
    public void windowGainedFocus(WindowEvent e) {
        main.MainWindow_windowGainedFocus(e);
    }
    public void windowLostFocus(WindowEvent e) {
        main.onWindowLostFocus(e);
    }
}

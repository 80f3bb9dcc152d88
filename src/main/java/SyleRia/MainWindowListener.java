/*
 * Forwards the main window's opening and closing events to MainWindow's handlers, so that window
 * lifecycle logic stays in MainWindow.
 */
package SyleRia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MainWindowListener extends WindowAdapter {
    final MainWindow main;

    MainWindowListener(MainWindow mainWindow) {
        main = mainWindow;
    }

    public void windowClosing(WindowEvent e) {
        main.MainWindow_windowClosing(e);
    }

    public void windowOpened(WindowEvent e) {
        main.MainWindow_windowOpened(e);
    }
}

package SyleRia;

import static org.junit.jupiter.api.Assertions.*;
import static SyleRia.Swing.find;

import SyleRia.settings.AdvancedDialog;
import com.melvanix.RFIDReader;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import standin.reader.StandInReader;

class MainWindowTest {

    @Test
    void mainWindowShowsItsMenusAndOpensTheAdvancedDialog() throws Exception {
        StandInReader reader = new StandInReader(0).start();
        String key = "127.0.0.1:" + reader.getPort();
        // One-element arrays carry the windows out of the event-thread lambdas, which can only
        // capture effectively final locals.
        MainWindow[] main = new MainWindow[1];
        AdvancedDialog[] dialog = new AdvancedDialog[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                main[0] = new MainWindow();
                main[0].setSize(1175, 685);
                main[0].setVisible(true);
            });
            assertEquals(5, main[0].getJMenuBar().getMenuCount());
            assertTrue(RFIDReader.CreateTcpConn(key, main[0].messageListener));
            MainWindow.connectedPort = key;
            // invokeLater does not wait, so the test thread has to poll below until the dialog is
            // showing.
            SwingUtilities.invokeLater(() -> {
                dialog[0] = new AdvancedDialog(8, 0);
                dialog[0].setVisible(true);
            });
            // Polls at most 100 times with 100 ms sleeps, about ten seconds, before the next
            // assertion checks the result.
            for (int i = 0; i < 100 && (dialog[0] == null || !dialog[0].isShowing()); i++) Thread.sleep(100);
            assertTrue(dialog[0].isShowing());
            assertEquals(6, find(dialog[0].getContentPane(), JTabbedPane.class).getTabCount());
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                if (dialog[0] != null) dialog[0].dispose();
                main[0].dispose();
            });
            RFIDReader.CloseConn(key);
            reader.stop();
        }
    }
}

/*
 * Asks the user, with localized Yes and No button texts, whether to reconnect to a TCP address. On
 * yes it closes the address's connection and reopens it with MainWindow's message listener. A
 * successful reopen is recorded as MainWindow.connectedPort, and either outcome is followed by
 * refreshing the window's controls. On no it only closes the connection.
 */
package SyleRia;

import com.melvanix.RFIDReader;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

class ReconnectTask implements Runnable {
    final String address;
    final MainWindow main;

    ReconnectTask(MainWindow mainWindow, String s) {
        main = mainWindow;
        address = s;
    }

    public void run() {
        // UIManager keys are global, so these button texts also apply to every later option pane
        // in the program.
        UIManager.put("OptionPane.yesButtonText", MainWindow.languageBundle.getString("Yes"));
        UIManager.put("OptionPane.noButtonText", MainWindow.languageBundle.getString("No"));
        //询问是否重新连接
        if (JOptionPane.showConfirmDialog(null, MainWindow.languageBundle.getString("Auto_Reconnect") + "?",
                MainWindow.languageBundle.getString("Auto_Reconnect"), 0) == 0) {
            RFIDReader.CloseConn(address);
            if (RFIDReader.CreateTcpConn(address, main.messageListener)) {
                System.out.println(address + "Connect Success");
                MainWindow.connectedPort = address;
            } else
                System.out.println(address + "Connect Failure");
            main.refreshControlState();
        } else {
            RFIDReader.CloseConn(address);
        }
    }
}

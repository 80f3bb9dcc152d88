/*
 * Takes a TCP address as text and opens a reader connection through RFIDReader. The constructor
 * stores the message listener, builds the layout, prefills the address field and applies localized
 * texts. The OK button goes through TcpConnectActionListener to onConnect. On success the typed
 * address becomes both MainWindow.connectedPort and MainWindow.tcpAddress and the dialog is
 * hidden. On failure an error is shown and the dialog stays open.
 */
package SyleRia.connect;

import SyleRia.MainWindow;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Interface.IAsynchronousMessage;
import com.melvanix.RFIDReader;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 打开网口的对话框
 */
public class TcpConnectDialog extends JDialog {
    private final JPanel panel = new JPanel();
    private JTextField textField;
    private IAsynchronousMessage messageListener;
    /**
     * Read when the dialog is constructed, so MainWindow.languageBundle must already be loaded.
     */
    ResourceBundle messages = MainWindow.languageBundle;

    /**
     * strAddress, the last address connected, replaces the default of initComponents when set.
     */
    public TcpConnectDialog(IAsynchronousMessage messageListener, String strAddress) {
        this.messageListener = messageListener;
        // Must run before the setText calls below, since it creates addressField, okButton and
        // optionLabel.
        initComponents();
        if (!Helper_String.isNullOrEmpty(strAddress)) addressField.setText(strAddress);
        this.setSize(355, 180);
        this.setTitle(messages.getString("TCP_Connect"));
        okButton.setText(messages.getString("OK"));
        optionLabel.setText(messages.getString("Connect_Option"));
    }

    /**
     * 按确定按钮创建Tcp连接
     *
     * @param event Press Ok Button
     */
    final void onConnect(ActionEvent event) {
        // The field text is passed untrimmed, in the same ip:port form as the default text, and
        // the result decides which message appears.
        if (RFIDReader.CreateTcpConn(addressField.getText(), messageListener)) {
            MainWindow.connectedPort = addressField.getText();
            // Both shared fields receive the same text, but only when the connection succeeds.
            MainWindow.tcpAddress = addressField.getText();
            JOptionPane.showMessageDialog(null, messages.getString("Success") + "!", messages.getString("Connect"),
                    JOptionPane.PLAIN_MESSAGE);
            close();
        } else {
            JOptionPane.showMessageDialog(null, messages.getString("Failure") + "!", messages.getString("Connect"),
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    private void initComponents() {
        optionLabel = new JLabel();
        addressField = new JFormattedTextField();
        okButton = new JButton();

        //======== this ========
        Container contentPane = getContentPane();
        // With a null layout, each component is placed only by its explicit setBounds call.
        contentPane.setLayout(null);

        //---- optionLabel ----
        optionLabel.setText("\u8fde\u63a5\u53c2\u6570\uff1a");
        contentPane.add(optionLabel);
        optionLabel.setBounds(15, 25, 115, 22);

        //---- addressField ----
        addressField.setText("192.168.1.116:9090");
        contentPane.add(addressField);
        addressField.setBounds(140, 25, 165, addressField.getPreferredSize().height);

        //---- okButton ----
        okButton.setText("\u786e\u8ba4");
        okButton.addActionListener(new TcpConnectActionListener(this));
        contentPane.add(okButton);
        okButton.setBounds(220, 70, 73, 38);

        {
            // compute preferred size
            Dimension preferredSize = new Dimension();
            // Here the width comes from addressField at 140+165=305 and the height from okButton
            // at 70+38=108, before the right and bottom insets are added.
            for (int i = 0; i < contentPane.getComponentCount(); i++) {
                Rectangle bounds = contentPane.getComponent(i).getBounds();
                preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
            }
            Insets insets = contentPane.getInsets();
            preferredSize.width += insets.right;
            preferredSize.height += insets.bottom;
            contentPane.setMinimumSize(preferredSize);
            contentPane.setPreferredSize(preferredSize);
        }
        // The constructor's setSize(355, 180) later overrides the size that pack chooses.
        pack();
        setLocationRelativeTo(getOwner());
    }

    /**
     * Hides the dialog without disposing it. The created connection is left open.
     */
    protected void close() {
        this.setVisible(false);
    }

    private JLabel optionLabel;
    private JFormattedTextField addressField;
    private JButton okButton;
}

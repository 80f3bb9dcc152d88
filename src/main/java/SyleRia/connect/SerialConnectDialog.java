/*
 * Lets the user pick a serial port and baud rate and open a reader connection through RFIDReader.
 * The constructor builds an absolutely positioned layout and applies localized texts. When the
 * window opens, SerialConnectWindowListener calls initPorts to fill the port list. The OK button
 * goes through SerialConnectActionListener to onConnect. A successful connection stores its
 * "port:baud" address in MainWindow.connectedPort and hides the dialog, while a failure leaves it
 * open for another try.
 */
package SyleRia.connect;

import SyleRia.MainWindow;
import com.melvanix.Connect.SerialConnect;
import com.melvanix.Interface.IAsynchronousMessage;
import com.melvanix.RFIDReader;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class SerialConnectDialog extends JDialog {
    private final JPanel panel = new JPanel();
    private IAsynchronousMessage messageListener;
    /**
     * The field initializer runs before the constructor body reads it, so
     * MainWindow.languageBundle must be loaded before this dialog is constructed.
     */
    ResourceBundle messages = MainWindow.languageBundle;

    public SerialConnectDialog(IAsynchronousMessage messageListener) {
        // Must run first, because it creates okButton and optionLabel, whose texts are set below.
        // setSize then replaces the size that pack chose.
        initComponents();
        this.setSize(400, 220);
        this.messageListener = messageListener;
        this.setTitle(messages.getString("Serial_Connect"));
        okButton.setText(messages.getString("OK"));
        optionLabel.setText(messages.getString("Connect_Option"));
    }

    /**
     * 显示界面时初始化端口列表
     * @param e 窗口事件
     */
    void initPorts(WindowEvent e) {
        // Index 2 of the baud list selects 115200 as the default rate.
        baudBox.setSelectedIndex(2);
        // The first port added becomes the selected item, so onConnect has a value whenever at
        // least one port exists.
        for (String portName : SerialConnect.CurrentExistComNum()) {
            portBox.addItem(portName);
        }
    }

    /**
     * 创建串口连接并关闭对话框
     * @param event Click Ok Event
     */
    void onConnect(ActionEvent event) {
        // Reports a failure if no port was listed, because getSelectedItem then returns
        // null.
        if (portBox.getSelectedItem() == null) {
            JOptionPane.showMessageDialog(null, messages.getString("Failure") + "!",
                    messages.getString("Connect"), JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Example: port COM3 at the default rate gives the address "COM3:115200".
        String strAddress = (portBox.getSelectedItem().toString().trim()) + ":" + baudBox.getSelectedItem().toString();
        if (RFIDReader.CreateSerialConn(strAddress, messageListener)) {
            MainWindow.connectedPort = strAddress;
            JOptionPane.showMessageDialog(null, messages.getString("Success") + "!", messages.getString("Connect"),
                    JOptionPane.INFORMATION_MESSAGE);
            // Hides the dialog without disposing it.
            close();
        } else {
            JOptionPane.showMessageDialog(null, messages.getString("Failure") + "!" + strAddress,
                    messages.getString("Connect"), JOptionPane.ERROR_MESSAGE);
        }
    }

    private void initComponents() {
        portBox = new JComboBox<String>();
        baudBox = new JComboBox<String>();
        okButton = new JButton();
        statusLabel = new JLabel();
        optionLabel = new JLabel();

        //======== this ========
        addWindowListener(new SerialConnectWindowListener(this));
        Container contentPane = getContentPane();
        // With a null layout, each component is placed only by the setBounds calls that follow.
        contentPane.setLayout(null);
        contentPane.add(portBox);
        portBox.setBounds(150, 55, 85, 25);

        //---- baudBox ----
        baudBox.setModel(new DefaultComboBoxModel<String>(new String[]{
                "9600",
                "19200",
                "115200",
                "230400",
                "460800"
        }));
        contentPane.add(baudBox);
        baudBox.setBounds(260, 55, 74, 25);

        //---- okButton ----
        okButton.setText("\u786e\u8ba4");
        okButton.addActionListener(new SerialConnectActionListener(this));
        contentPane.add(okButton);
        okButton.setBounds(new Rectangle(new Point(275, 110), okButton.getPreferredSize()));
        contentPane.add(statusLabel);
        statusLabel.setBounds(35, 105, 75, statusLabel.getPreferredSize().height);

        //---- optionLabel ----
        optionLabel.setText("\u8fde\u63a5\u53c2\u6570\uff1a");
        contentPane.add(optionLabel);
        optionLabel.setBounds(30, 55, 115, optionLabel.getPreferredSize().height);

        {
            // compute preferred size
            Dimension preferredSize = new Dimension();
            // The preferred size is the farthest right and bottom edge over all children, plus the
            // right and bottom insets. For example, baudBox alone reaches 260+74=334 across and
            // 55+25=80 down.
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
        // pack sizes the dialog from this preferred size, but the constructor's setSize(400, 220)
        // then replaces it.
        pack();
        setLocationRelativeTo(getOwner());
    }

    /**
     * Hides the dialog only. The connection created in onConnect stays open.
     */
    protected void close() {
        this.setVisible(false);
    }

    private JComboBox portBox;
    private JComboBox baudBox;
    private JButton okButton;
    private JLabel statusLabel;
    private JLabel optionLabel;
}

/*
 * Lists USB HID reader devices and opens a connection to the chosen one through RFIDReader. The
 * constructor builds the layout and localizes its texts. When the window opens,
 * UsbConnectWindowListener calls loadDevices to fill the device box. The OK button goes through
 * UsbConnectActionListener to onConnect. A successful connection records the device string in
 * MainWindow.connectedPort and hides the dialog, while a failure or an empty list shows an error
 * and leaves it open.
 */
package SyleRia.connect;

import SyleRia.MainWindow;
import com.melvanix.Interface.IAsynchronousMessage;
import com.melvanix.RFIDReader;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * USB连接窗口
 */
public class UsbConnectDialog extends JDialog {
    private final JPanel panel = new JPanel();
    private IAsynchronousMessage messageListener;
    /**
     * Read when the dialog is constructed, so MainWindow.languageBundle must already be loaded.
     */
    ResourceBundle messages = MainWindow.languageBundle;

    public UsbConnectDialog(IAsynchronousMessage messageListener) {

        // Must run before the text calls below, since it creates okButton and optionLabel.
        initComponents();
        this.messageListener = messageListener;

        this.setSize(435, 175);
        this.setTitle(messages.getString("USB_Connect"));
        okButton.setText(messages.getString("OK"));
        optionLabel.setText(messages.getString("Connect_Option"));
    }

    /**
     * 创建USB连接并关闭对话框
     *
     * @param event Click Ok Event
     */
    void onConnect(ActionEvent event) {
        // Nothing is selected when no device was listed.
        Object selected = deviceBox.getSelectedItem();
        if (selected == null) {
            JOptionPane.showMessageDialog(null, messages.getString("Failure") + "!",
                    messages.getString("Connect"), JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The trimmed text of the selected entry is both the connection address and, on success,
        // the stored connected-port value.
        String strAddress = selected.toString().trim();
        if (RFIDReader.CreateUsbConn(strAddress, messageListener)) {
            MainWindow.connectedPort = strAddress;
            JOptionPane.showMessageDialog(null, messages.getString("Success") + "!", messages.getString("Connect"),
                    JOptionPane.INFORMATION_MESSAGE);
            close();
        } else {
            JOptionPane.showMessageDialog(null, messages.getString("Failure") + "!" + strAddress,
                    messages.getString("Connect"), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * 显示界面时初始化终端设备
     *
     * @param e 窗口事件
     */
    void loadDevices(WindowEvent e) {
        try {
            // Each entry's toString text is what is listed and later passed to CreateUsbConn. Any
            // exception ends the listing and is only printed, and entries already added are kept.
            for (Object i : RFIDReader.GetUsbHidDeviceList())
                this.deviceBox.addItem(i.toString());
        } catch (Exception ex) {
            System.err.println("UsbConnectReader: " + ex.getMessage());
        }
    }

    private void initComponents() {
        optionLabel = new JLabel();
        deviceBox = new JComboBox<String>();
        okButton = new JButton();

        //======== this ========
        addWindowListener(new UsbConnectWindowListener(this));
        Container contentPane = getContentPane();
        // With a null layout, each component is placed only by its setBounds call.
        contentPane.setLayout(null);

        //---- optionLabel ----
        optionLabel.setText("\u8fde\u63a5\u53c2\u6570\uff1a");
        contentPane.add(optionLabel);
        optionLabel.setBounds(25, 30, 120, 22);
        contentPane.add(deviceBox);
        deviceBox.setBounds(130, 25, 240, 30);

        //---- okButton ----
        okButton.setText("\u786e\u8ba4");
        okButton.addActionListener(new UsbConnectActionListener(this));
        contentPane.add(okButton);
        okButton.setBounds(300, 70, 70, 33);

        {
            // compute preferred size
            Dimension preferredSize = new Dimension();
            // deviceBox and okButton both reach 370 across, and okButton reaches 70+33=103 down,
            // before the insets are added.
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
        // The constructor's setSize(435, 175) later overrides the size that pack chooses.
        pack();
        setLocationRelativeTo(getOwner());
    }

    /**
     * Hides the dialog without disposing it. The created connection stays open.
     */
    protected void close() {
        this.setVisible(false);
    }

    private JLabel optionLabel;
    private JComboBox deviceBox;
    private JButton okButton;
}

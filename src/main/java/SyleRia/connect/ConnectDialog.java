/*
 * Collects a port, baud rate and address, and opens a reader connection through
 * RFIDReader.Create485Conn. The constructor builds a fixed-position layout and registers
 * ConnectWindowAdapter. On the first windowOpened call, that adapter runs initPorts, which
 * preselects a baud rate and fills the port list from SerialConnect. The OK button runs onConnect,
 * which joins the three values as address:port:baud. On success it records that string in
 * MainWindow.connectedPort and hides the dialog.
 */
package SyleRia.connect;

import com.melvanix.Connect.SerialConnect;
import com.melvanix.Interface.IAsynchronousMessage;
import com.melvanix.RFIDReader;
import SyleRia.MainWindow;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ConnectDialog extends JDialog {
    private final JPanel panel = new JPanel();
    private JTextField textField;
    private IAsynchronousMessage messageListener;
	/**
	 * Shared from MainWindow. Field initializers run before the rest of the constructor body, so
	 * the title lookup right after super() can already use it.
	 */
	ResourceBundle messages = MainWindow.languageBundle;

    private JLabel optionLabel ;
    private JComboBox portBox;
    private JComboBox<String> baudBox;
    private JButton okButton;
    private JFormattedTextField addressField;


    /**
     * Localized texts are set after initComponents because that method first assigns its own
     * default texts. The later setSize call replaces the size that pack computed.
     */
    public ConnectDialog(IAsynchronousMessage tcnnMessageListener)
    {
   		super();
		this.setTitle(messages.getString("485_Connect"));
        this.messageListener=tcnnMessageListener;
        initComponents();
        this.setSize(375,220);
        this.setTitle(messages.getString("485_Connect"));
        okButton.setText(messages.getString("OK"));
        optionLabel.setText(messages.getString("Connect_Option"));
    }


    private void onConnect(ActionEvent e) {

        String tcpClientIpAndPort;
        // When no serial ports were found the box has no selection, so the attempt is reported as
        // a failure without contacting a reader.
        if (portBox.getSelectedItem() == null) {
            JOptionPane.showMessageDialog(null, messages.getString("Failure")+"!",messages.getString("Connect"), JOptionPane.ERROR_MESSAGE);
            return;
        }
        // With address 1, a port named COM3 and the preselected baud rate, the string is
        // "1:COM3:115200".
        tcpClientIpAndPort=addressField.getText()+":"+
        portBox.getSelectedItem().toString().trim()+":"+baudBox.getSelectedItem().toString();

        if (RFIDReader.Create485Conn(tcpClientIpAndPort,this.messageListener)) {
        	// WriteTagFrame passes connectedPort from MainWindow to its write calls as the target.
        	MainWindow.connectedPort=tcpClientIpAndPort;
            JOptionPane.showMessageDialog(null, messages.getString("Success")+"!",messages.getString("Connect"), JOptionPane.INFORMATION_MESSAGE);
            close();
        } else {
            JOptionPane.showMessageDialog(null, messages.getString("Failure")+"!",messages.getString("Connect"), JOptionPane.ERROR_MESSAGE);
        }
    }



    /**
     * Index 2 selects "115200". AWT fires windowOpened only the first time the window becomes
     * visible, so ports are added once even if the dialog is hidden and shown again.
     */
    void initPorts(WindowEvent e) {
        this.baudBox.setSelectedIndex(2);
        //初始化串口列表
        java.util.List<String> portList=SerialConnect.CurrentExistComNum();
        for (String com :portList) {
            portBox.addItem(com);
        }
    }

    private void initComponents() {
		optionLabel = new JLabel();
        portBox = new JComboBox<>();
        baudBox = new JComboBox<>();
        okButton = new JButton();
        addressField = new JFormattedTextField();

        //======== this ========
        this.addWindowListener(new ConnectWindowAdapter(this));
        Container contentPane = getContentPane();
        contentPane.setLayout(null);

        //---- optionLabel ----
        optionLabel.setText("\u8fde\u63a5\u53c2\u6570\uff1a");
        contentPane.add(optionLabel);
        optionLabel.setBounds(20, 50, 110, 22);

        //---- portBox ----
        contentPane.add(portBox);
        portBox.setBounds(130, 50, 85, 25);

        //---- baudBox ----
        baudBox.setModel(new DefaultComboBoxModel<>(new String[] {
            "9600",
            "19200",
            "115200",
            "230400",
            "460800"
        }));
        contentPane.add(baudBox);
        baudBox.setBounds(220, 50, 74, 25);

        //---- okButton ----
        okButton.setText("\u786e\u8ba4");
        okButton.addActionListener(e -> {
			ConnectDialog.this.onConnect(e);
		});
        contentPane.add(okButton);
        okButton.setBounds(250, 100, 70, 38);

        //---- addressField ----
        addressField.setText("1");
        contentPane.add(addressField);
        addressField.setBounds(305, 50, 45, 31);

        {
            // compute preferred size
            Dimension preferredSize = new Dimension();
            // Preferred size is the farthest right and bottom component edge plus the right and
            // bottom insets. addressField ends at 305+45 = 350 and okButton at 100+38 = 138,
            // giving 350 by 138 before insets.
            for(int i = 0; i < contentPane.getComponentCount(); i++) {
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
        pack();
        setLocationRelativeTo(getOwner());

    }




    /**
     * Only hides the dialog, so its components, port list and typed values remain for the next
     * showing.
     */
    protected void close() {
        setVisible(false);
    }

}

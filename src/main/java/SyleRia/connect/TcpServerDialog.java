/*
 * Starts and stops RFIDReader's TCP server on a chosen local IPv4 address and port, so that
 * readers in client mode can connect in. When the window opens, TcpServerWindowListener calls
 * initAddresses, which shows an already running server's settings and lists the machine's IPv4
 * addresses. Clicks on the toggle button go through TcpServerActionListener to onToggle. onToggle
 * uses the closed flag together with the button text to choose between starting and stopping.
 * While the server runs, the IP box and port field are disabled and the button shows the localized
 * Stop text.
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
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * 打开TCP服务端模式对话框
 */
public class TcpServerDialog extends JDialog {
    /**
     * Passed to OpenTcpServer, and it receives a debug message after each successful start.
     */
    IAsynchronousMessage messageListener = null;
    /**
     * Becomes true only when initAddresses finds a server already running. onToggle then stops the
     * server without checking the button text, and resets the flag to false.
     */
    boolean closed = false;
    /**
     * Read when the dialog is constructed, so MainWindow.languageBundle must already be loaded.
     */
    ResourceBundle messages = MainWindow.languageBundle;

    public TcpServerDialog(IAsynchronousMessage messageListener) {
        this.messageListener = messageListener;
        // Must come before the texts below, because it creates toggleButton, portLabel and
        // ipLabel.
        initComponents();
        this.setSize(515, 280);
        this.setTitle(messages.getString("TCP_Server"));
        toggleButton.setText(messages.getString("Open"));
        portLabel.setText(messages.getString("Server_Port"));
        ipLabel.setText(messages.getString("IP"));
    }

    /**
     * 打开（或关闭）TCP服务
     *
     * @param e Click Event
     */
    void onToggle(ActionEvent e) {
        // On the normal path the button text chooses the action, so it must equal the bundle's
        // Open string exactly. The constructor sets it from that same bundle.
        if (!closed) {
            try {
                if (toggleButton.getText().equals(messages.getString("Open"))) {
                    // IP and port are passed as trimmed strings, and a false result becomes an
                    // exception so that the error dialog reports it. If no IP is listed,
                    // getSelectedItem returns null, and the resulting exception is reported the
                    // same way.
                    if (!RFIDReader.OpenTcpServer(ipBox.getSelectedItem().toString().trim(), portField.getText().trim(), messageListener))
                        throw new Exception("IP Or Port Error!");
                    // The inputs are locked while the server runs, so the shown settings stay
                    // those the server was started with.
                    portField.setEnabled(false);
                    ipBox.setEnabled(false);
                    toggleButton.setText(messages.getString("Stop"));
                    closed = false;
                    messageListener.WriteDebugMsg("Server Start Success!");
                } else {
                    // Stop branch: after closing the server, the inputs are unlocked and the
                    // button shows Open again.
                    RFIDReader.CloseTcpServer();
                    portField.setEnabled(true);
                    ipBox.setEnabled(true);
                    toggleButton.setText(messages.getString("Open"));
                }
            } catch (Exception ex) {
                // Exceptions from both starting and stopping end up here and are shown with their
                // message.
                JOptionPane.showMessageDialog(null, "Server Start Error：" + ex.getMessage(), messages.getString("Error"), JOptionPane.ERROR_MESSAGE);
            }
        } else {
            try {
                // Reached only once after the dialog opened onto a running server. The server is
                // stopped, and the shared connected-port value is cleared as well.
                RFIDReader.CloseTcpServer();
                portField.setEnabled(true);
                ipBox.setEnabled(true);
                // Later clicks take the text-based branch, so "Open" starts a server again.
                closed = false;
                toggleButton.setText(messages.getString("Open"));
                // Clears the shared connected-port value. The text-based stop branch above leaves
                // this value unchanged.
                MainWindow.connectedPort = "";
            } catch (Exception ex) {
                // Failures on this path are only printed, and no dialog is shown.
                System.err.println("Close TCP Server :" + ex.getMessage());
            }
        }
    }

    /**
     * 初始化IP地址发现
     *
     * @param event OpenedEvent
     */
    void initAddresses(WindowEvent event) {
        try {
            //如果服务器已经启动，则显示已启动状态
            if (RFIDReader.GetServerStartUp()) {
                ipBox.addItem(RFIDReader.LISTENER.listenIP.toString());
                portField.setText(String.valueOf(RFIDReader.LISTENER.listenPort));
                portField.setEnabled(false);
                ipBox.setEnabled(false);
                toggleButton.setText(messages.getString("Stop"));
                // Makes the next click stop this server through the closed branch of onToggle.
                closed = true;
            }
            // Walks every network interface and lists each of its addresses that passes the check
            // below.
            Enumeration<NetworkInterface> allNetInterfaces = NetworkInterface.getNetworkInterfaces();
            InetAddress ip;
            while (allNetInterfaces.hasMoreElements()) {
                NetworkInterface netInterface = allNetInterfaces.nextElement();
                Enumeration<InetAddress> addresses = netInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    ip = addresses.nextElement();
                    // Only IPv4 addresses are listed, including loopback; IPv6 addresses fail the
                    // instanceof check.
                    if (ip != null && ip instanceof Inet4Address) {
                        ipBox.addItem(ip.getHostAddress());
                    }
                }
            }
        } catch (SocketException e1) {
            // A SocketException stops the listing, and any addresses already added stay in the
            // box.
            e1.printStackTrace();
        }
    }

    private void initComponents() {
        ipLabel = new JLabel();
        portLabel = new JLabel();
        portField = new JFormattedTextField();
        toggleButton = new JButton();
        modePanel = new JPanel();
        line1Label = new JLabel();
        line2Label = new JLabel();
        line3Label = new JLabel();
        ipBox = new JComboBox<String>();

        //======== this ========
        addWindowListener(new TcpServerWindowListener(this));
        Container contentPane = getContentPane();
        // With a null layout, each component and the mode panel are placed by explicit setBounds
        // calls.
        contentPane.setLayout(null);

        //---- ipLabel ----
        ipLabel.setText("\u672c\u5730IP\uff1a");
        contentPane.add(ipLabel);
        ipLabel.setBounds(20, 45, 100, 22);

        //---- portLabel ----
        portLabel.setText("\u7aef\u53e3\uff1a");
        contentPane.add(portLabel);
        portLabel.setBounds(250, 45, 80, 22);

        //---- portField ----
        portField.setText("9090");
        // The field starts at port 9090. onToggle reads it as trimmed text and passes it on as a
        // string.
        contentPane.add(portField);
        portField.setBounds(320, 40, 60, 31);

        //---- toggleButton ----
        toggleButton.setText("\u6253\u5f00");
        toggleButton.addActionListener(new TcpServerActionListener(this));
        contentPane.add(toggleButton);
        toggleButton.setBounds(400, 35, 68, 38);

        //======== modePanel ========
        {
            modePanel.setBorder(new TitledBorder("\u8bfb\u53d6\u65b9\u5f0f"));
            // The panel also uses a null layout, so the label bounds below are relative to the
            // panel.
            modePanel.setLayout(null);

            //---- line1Label ----
            line1Label.setText("\u25cf After device configured to client mode, start");
            modePanel.add(line1Label);
            line1Label.setBounds(25, 20, 355, 22);

            //---- line2Label ----
            line2Label.setText("the TCP server mode, to device will take the");
            modePanel.add(line2Label);
            line2Label.setBounds(45, 40, 355, 22);

            //---- line3Label ----
            line3Label.setText("initiative to the IP and port connected to PC");
            modePanel.add(line3Label);
            line3Label.setBounds(45, 60, 355, 22);

            {
                // compute preferred size
                Dimension preferredSize = new Dimension();
                // The three labels give a width of 25+355=380 and a height of 60+22=82, before the
                // titled border's right and bottom insets are added.
                for (int i = 0; i < modePanel.getComponentCount(); i++) {
                    Rectangle bounds = modePanel.getComponent(i).getBounds();
                    preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                    preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                }
                Insets insets = modePanel.getInsets();
                preferredSize.width += insets.right;
                preferredSize.height += insets.bottom;
                modePanel.setMinimumSize(preferredSize);
                modePanel.setPreferredSize(preferredSize);
            }
        }
        contentPane.add(modePanel);
        // In the null-layout content pane these explicit bounds, 400 by 95, decide the panel's
        // actual size regardless of the preferred size above.
        modePanel.setBounds(60, 90, 400, 95);
        contentPane.add(ipBox);
        // The IP box takes its height from its own preferred size; only its position and width are
        // fixed.
        ipBox.setBounds(115, 40, 130, ipBox.getPreferredSize().height);

        {
            // compute preferred size
            Dimension preferredSize = new Dimension();
            // Here toggleButton reaches 400+68=468 across and modePanel reaches 90+95=185 down,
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
        // The constructor's setSize(515, 280) later overrides the size that pack chooses.
        pack();
        setLocationRelativeTo(getOwner());
    }

    private JLabel ipLabel;
    private JLabel portLabel;
    private JFormattedTextField portField;
    private JButton toggleButton;
    private JPanel modePanel;
    private JLabel line1Label;
    private JLabel line2Label;
    private JLabel line3Label;
    private JComboBox ipBox;
}

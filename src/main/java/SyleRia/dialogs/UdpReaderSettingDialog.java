/*
 * Shows a form for changing a network reader's settings and checks the outcome by listening for
 * the reader's next device-search reply. Its fields are package-private and shared with three
 * listener classes. The window listener fills the form from a comma-separated settings string and
 * starts the search when the dialog opens. The confirm listener sends the command and sets
 * awaitingResult and macChanged. DeviceInfo compares a reply with the checked options and reports
 * success or failure once. A reply that arrives while awaitingResult is false is ignored.
 */
package SyleRia.dialogs;

import com.melvanix.Interface.ISearchDevice;
import com.melvanix.Models.Device_Model;

import SyleRia.MainWindow;

import java.awt.BorderLayout;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class UdpReaderSettingDialog extends JDialog implements ISearchDevice {
	
	private final JPanel contentPanel = new JPanel();
	JTextField macField;
	JTextField ipField;
	JTextField maskField;
	JTextField gatewayField;
	JTextField newMacField;
	JTextField serverPortField;
	JTextField remoteIpField;
	JTextField remotePortField;
	/**
	 * Self reference that the listeners pass to RFIDReader.StartSearchDevice, so search replies
	 * arrive in this dialog's DeviceInfo.
	 */
	UdpReaderSettingDialog dialog=this;
	/**
	 * Must stay above the checkbox fields: field initializers run in textual order, and those
	 * captions call bundle.getString, which would fail on a still-null bundle.
	 */
	ResourceBundle bundle = MainWindow.languageBundle;

	JCheckBox macCheck = new JCheckBox(bundle.getString("Reader_Mac") + ":");
	final JCheckBox dhcpCheck = new JCheckBox("DHCP:");
	final JCheckBox ipCheck = new JCheckBox(bundle.getString("IP_Setting") + ":");
	final JCheckBox newMacCheck = new JCheckBox(bundle.getString("Mac") + ":");
	final JCheckBox modeCheck = new JCheckBox(bundle.getString("Mode") + ":");
	final JCheckBox serverPortCheck = new JCheckBox(bundle.getString("Server_Port") + ":");
	final JRadioButton serverRadio = new JRadioButton(bundle.getString("Server"));
	final JRadioButton clientRadio = new JRadioButton(bundle.getString("Client"));
	final JCheckBox remoteIpCheck = new JCheckBox(bundle.getString("Host_IP") + ":");
	final JCheckBox remotePortCheck = new JCheckBox(bundle.getString("Host_Port") + ":");
	/**
	 * Items are added below as OFF then ON, so index 0 means OFF and index 1 means ON wherever the
	 * listeners read or set this combo.
	 */
	final JComboBox<String> dhcpCombo = new JComboBox<String>();
	ButtonGroup modeGroup = new ButtonGroup();
	/**
	 * A comma-separated KEY:value list that the window listener parses when the dialog opens.
	 */
	String settings = "";
	private DeviceSearchDialog callback = null;
	Device_Model deviceModel = new Device_Model();
	/**
	 * Set by the confirm listener after a command is sent and cleared when DeviceInfo reports a
	 * result, so only one reply after each confirm is judged.
	 */
	Boolean awaitingResult = false;
	/**
	 * True only when the last command changed the MAC; DeviceInfo then looks for a reply carrying
	 * the new MAC instead of the old one.
	 */
	Boolean macChanged = false;;
	/**
	 * Copied from a COMM_TYPE setting and appended to each command when non-empty.
	 */
	String commType = "";

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		try {
			UdpReaderSettingDialog dialog = new UdpReaderSettingDialog(null, null);
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			dialog.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Create the dialog.
	 */
	public UdpReaderSettingDialog(String settings, DeviceSearchDialog callback) {
		// settings is only stored here; it is parsed when the window opens, after every field
		// below exists.
		this.callback = callback;
		this.settings = settings;
		// Grouping makes the two mode radios mutually exclusive; neither is selected until a
		// WORKINGMODE setting or the user picks one.
		modeGroup.add(serverRadio);
		modeGroup.add(clientRadio);
		setTitle(bundle.getString("UDP_Reader_Setting"));
		setBounds(100, 100, 374, 485);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		contentPanel.setLayout(null);
		JButton confirmButton = new JButton(bundle.getString("Confirm"));
		confirmButton.setBounds(75, 399, 83, 23);
		contentPanel.add(confirmButton);
		confirmButton.setActionCommand("OK");
		getRootPane().setDefaultButton(confirmButton);
		
		JButton cancelButton = new JButton(bundle.getString("Cancel"));
		cancelButton.addActionListener(new UdpSettingCancelListener(this));
		cancelButton.setBounds(182, 399, 83, 23);
		contentPanel.add(cancelButton);
		cancelButton.setActionCommand("Cancel");
		
		macField = new JTextField();
		// The current MAC is shown read-only; it is filled from settings and, after a successful
		// change, from the reply.
		macField.setEnabled(false);
		macField.setBounds(172, 27, 123, 21);
		contentPanel.add(macField);
		macField.setColumns(10);
		dhcpCombo.setBounds(172, 58, 123, 21);
		dhcpCombo.addItem(bundle.getString("OFF"));
		dhcpCombo.addItem(bundle.getString("ON"));
		contentPanel.add(dhcpCombo);
		ipField = new JTextField();
		ipField.setBounds(172, 115, 123, 21);
		contentPanel.add(ipField);
		ipField.setColumns(10);
		maskField = new JTextField();
		maskField.setBounds(172, 146, 123, 21);
		contentPanel.add(maskField);
		maskField.setColumns(10);
		gatewayField = new JTextField();
		gatewayField.setBounds(172, 177, 123, 21);
		contentPanel.add(gatewayField);
		gatewayField.setColumns(10);
		newMacField = new JTextField();
		newMacField.setBounds(172, 219, 123, 21);
		contentPanel.add(newMacField);
		newMacField.setColumns(10);
		serverRadio.setBounds(174, 260, 83, 23);
		contentPanel.add(serverRadio);
		clientRadio.setBounds(259, 260, 83, 23);
		contentPanel.add(clientRadio);
		serverPortField = new JTextField();
		serverPortField.setBounds(172, 298, 123, 21);
		contentPanel.add(serverPortField);
		serverPortField.setColumns(10);
		remoteIpField = new JTextField();
		remoteIpField.setBounds(172, 329, 123, 21);
		contentPanel.add(remoteIpField);
		remoteIpField.setColumns(10);
		remotePortField = new JTextField();
		remotePortField.setBounds(172, 360, 123, 21);
		contentPanel.add(remotePortField);
		remotePortField.setColumns(10);
		macCheck.setBounds(37, 26, 129, 23);
		contentPanel.add(macCheck);
		dhcpCheck.setBounds(37, 57, 129, 23);
		contentPanel.add(dhcpCheck);
		ipCheck.setBounds(37, 88, 129, 23);
		contentPanel.add(ipCheck);
		newMacCheck.setBounds(37, 218, 129, 23);
		contentPanel.add(newMacCheck);
		modeCheck.setBounds(37, 260, 121, 23);
		contentPanel.add(modeCheck);
		serverPortCheck.setBounds(37, 297, 129, 23);
		contentPanel.add(serverPortCheck);
		remoteIpCheck.setBounds(37, 328, 129, 23);
		contentPanel.add(remoteIpCheck);
		remotePortCheck.setBounds(37, 359, 129, 23);
		contentPanel.add(remotePortCheck);
		JLabel ipLabel = new JLabel(bundle.getString("IP") + ":");
		ipLabel.setBounds(75, 118, 91, 15);
		contentPanel.add(ipLabel);
		JLabel maskLabel = new JLabel(bundle.getString("Mask") + ":");
		maskLabel.setBounds(75, 149, 91, 15);
		contentPanel.add(maskLabel);
		JLabel gatewayLabel = new JLabel(bundle.getString("Gateway") + ":");
		gatewayLabel.setBounds(75, 180, 91, 15);
		contentPanel.add(gatewayLabel);
		
		// Listeners are attached last, once every component they read has been created.
		confirmButton.addActionListener(new UdpSettingConfirmListener(this));
		addWindowListener(new UdpSettingWindowListener(this));
		modeCheck.addChangeListener(new CheckBoxStateListener(this));
	}

	/**
	 * Hides without disposing, so the dialog and its field values remain available to be shown
	 * again.
	 */
	protected void hideDialog() {
		this.setVisible(false);
	}

	/**
	 * Debug messages from the device search are discarded.
	 */
	@Override
	public void DebugMsg(String arg0) {
	}
	
	/**
	 * Judges a reply only while awaitingResult is set. i starts at 1 for success, and any checked
	 * option whose reported value differs from the form sets it to 0. For example, DHCP checked
	 * with ON selected (index 1) and a reply reporting "ON" leaves i at 1, while the same reply
	 * with OFF selected (index 0) sets i to 0. Reported values other than ON/OFF or SERVER/CLIENT
	 * leave i unchanged.
	 */
	@Override
	public void DeviceInfo(Device_Model model) {
		if (this.awaitingResult) {
			int i = 1;
			if (this.macChanged) {
				// After a MAC change, a reply still carrying the old MAC means the change did not
				// take effect, so it counts as failure.
				if (model._MAC.equals(this.macField.getText().trim())) {
					i = 0;
				} else {
					if (this.dhcpCheck.isSelected()) {
						if (model._DHCP.equals("ON")) {
							if (this.dhcpCombo.getSelectedIndex() == 0) {
								i = 0;
							}
						} else if (model._DHCP.equals("OFF")) {
							if (this.dhcpCombo.getSelectedIndex() == 1) {
								i = 0;
							}
						}
					}
					if (this.ipCheck.isSelected()) {
						if (!model._IP.equals(this.ipField.getText().trim())) {
							i = 0;
						}
					}
					// Here the device is identified by its new MAC. A reply with any other MAC is
					// left unjudged, its i is discarded and awaitingResult stays set for the next
					// reply.
					if (this.newMacCheck.isSelected()) {
						if (!model._MAC.equals(this.newMacField.getText().trim())) {
							return; // another device
						}
					}
					if (this.serverPortCheck.isSelected()) {
						if (!model._ServerPort.equals(this.serverPortField.getText().trim())) {
							i = 0;
						}
					}
					if (this.remoteIpCheck.isSelected()) {
						if (!model._RemoteIP.equals(this.remoteIpField.getText().trim())) {
							i = 0;
						}
					}
					if (this.remotePortCheck.isSelected()) {
						if (!model._RemotePort.equals(this.remotePortField.getText().trim())) {
							i = 0;
						}
					}
					if (this.modeCheck.isSelected()) {
						if (model._WorkingMode.equals("SERVER")) {
							if (!this.serverRadio.isSelected()) {
								i = 0;
							}
						} else if (model._WorkingMode.equals("CLIENT")) {
							if (!this.clientRadio.isSelected()) {
								i = 0;
							}
						}
					}
				}
			} else {
				// When the MAC is unchanged, a reply from any other device is ignored.
				if (model._MAC.equals(this.macField.getText().trim())) {
					if (this.dhcpCheck.isSelected()) {
						if (model._DHCP.equals("ON")) {
							if (this.dhcpCombo.getSelectedIndex() == 0) {
								i = 0;
							}
						} else if (model._DHCP.equals("OFF")) {
							if (this.dhcpCombo.getSelectedIndex() == 1) {
								i = 0;
							}
						}
					}
					if (this.ipCheck.isSelected()) {
						if (!model._IP.equals(this.ipField.getText().trim())) {
							i = 0;
						}
					}
					if (this.serverPortCheck.isSelected()) {
						if (!model._ServerPort.equals(this.serverPortField.getText().trim())) {
							i = 0;
						}
					}
					if (this.remoteIpCheck.isSelected()) {
						if (!model._RemoteIP.equals(this.remoteIpField.getText().trim())) {
							i = 0;
						}
					}
					if (this.remotePortCheck.isSelected()) {
						if (!model._RemotePort.equals(this.remotePortField.getText().trim())) {
							i = 0;
						}
					}
					if (this.modeCheck.isSelected()) {
						if (model._WorkingMode.equals("SERVER")) {
							if (!this.serverRadio.isSelected()) {
								i = 0;
							}
						} else if (model._WorkingMode.equals("CLIENT")) {
							if (!this.clientRadio.isSelected()) {
								i = 0;
							}
						}
					}
				} else {
					return;
				}
			}
			// Either outcome ends the wait. On success, the shown MAC is taken from the reply, so
			// after a MAC change the next command is addressed to the new MAC; both messages use
			// type 1, the information icon.
			if (i != 0) {
				this.awaitingResult = false;
				JOptionPane.showMessageDialog(null, this.bundle.getString("Setting_Success") + "!",
						this.bundle.getString("Result"), 1);
				this.macField.setText(model._MAC);
			} else {
				this.awaitingResult = false;
				JOptionPane.showMessageDialog(null, this.bundle.getString("Setting_Failed") + "!",
						this.bundle.getString("Result"), 1);
			}
			// Cleared for both outcomes, so the next confirm starts from an unchanged MAC unless
			// it sets the flag again.
			this.macChanged = false;
		}
	}
}

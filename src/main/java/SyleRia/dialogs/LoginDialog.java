/*
 * Shows a small username and password dialog whose OK and cancel buttons hand off to
 * LoginConfirmListener and LoginCancelListener. The connection info and DeviceSearchDialog passed
 * in are only stored here, for the confirm listener to pass to the settings dialog. The fields are
 * package-private so those listeners can read them.
 */
package SyleRia.dialogs;

import java.awt.BorderLayout;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class LoginDialog extends JDialog {
	/**
	 * Opens the dialog on its own with no connection info or settings; MainWindow's static
	 * language bundle must still be set.
	 */
	public static void main(String[] args) {
		try {
			LoginDialog dialog = new LoginDialog(null, null);
			dialog.setDefaultCloseOperation(2);
			dialog.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	public LoginDialog(String connectionInfo, DeviceSearchDialog settings) {
		this.settings = settings;
		this.connectionInfo = connectionInfo;
		// bundle is a field initializer, so it has already been read from MainWindow before the
		// constructor body runs.
		this.setTitle(this.bundle.getString("Login"));
		this.setBounds(100, 100, 375, 212);
		this.getContentPane().setLayout(new BorderLayout());
		this.contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		this.getContentPane().add(this.contentPanel, "Center");
		this.contentPanel.setLayout(null);
		JButton okButton = new JButton(this.bundle.getString("Confirm"));
		okButton.setBounds(82, 117, 75, 23);
		this.contentPanel.add(okButton);
		okButton.setActionCommand("OK");
		// Pressing Enter in either field triggers OK.
		this.getRootPane().setDefaultButton(okButton);
		JButton cancelButton = new JButton(this.bundle.getString("Cancel"));
		cancelButton.setBounds(193, 117, 75, 23);
		this.contentPanel.add(cancelButton);
		cancelButton.setActionCommand("Cancel");
		this.usernameField = new JTextField();
		this.usernameField.setBounds(144, 34, 155, 21);
		this.contentPanel.add(this.usernameField);
		this.usernameField.setColumns(10);
		// A JPasswordField stored in a JTextField-typed field; the confirm listener reads it with
		// getText.
		this.passwordField = new JPasswordField(20);
		this.passwordField.setBounds(144, 70, 155, 21);
		this.contentPanel.add(this.passwordField);
		this.passwordField.setColumns(10);
		JLabel usernameLabel = new JLabel(this.bundle.getString("Username") + ":");
		usernameLabel.setBounds(57, 37, 77, 15);
		this.contentPanel.add(usernameLabel);
		JLabel passwordLabel = new JLabel(this.bundle.getString("Password") + ":");
		passwordLabel.setBounds(57, 73, 77, 15);
		this.contentPanel.add(passwordLabel);
		okButton.addActionListener(new LoginConfirmListener(this));
		cancelButton.addActionListener(new LoginCancelListener(this));
	}

	/**
	 * Only hides the dialog, so the dialog and the text typed into it stay alive and reappear if
	 * it is shown again.
	 */
	protected void hideDialog() {
		this.setVisible(false);
	}

	String connectionInfo = "";
	DeviceSearchDialog settings = null;
	JTextField usernameField;
	JTextField passwordField;
	ResourceBundle bundle = SyleRia.MainWindow.languageBundle;
	private final JPanel contentPanel = new JPanel();
}

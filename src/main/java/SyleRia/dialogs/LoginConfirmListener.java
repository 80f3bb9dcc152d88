/*
 * Checks the trimmed username and password of a LoginDialog when its OK button is pressed. On a
 * match, it opens a UdpReaderSettingDialog built from the login dialog's connection info and
 * settings. Otherwise it shows an error message and leaves the login dialog open for another try.
 */
package SyleRia.dialogs;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

class LoginConfirmListener implements ActionListener {
	final LoginDialog dialog;

	LoginConfirmListener(LoginDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// Fixed administrator credentials unlock the reader settings dialog
		if (this.dialog.usernameField.getText().trim().equals("admin")
				&& this.dialog.passwordField.getText().trim()
						.equals("002121")) {
			JDialog settingDialog = new UdpReaderSettingDialog(this.dialog.connectionInfo, this.dialog.settings);
			settingDialog.setLocationRelativeTo(null);
			settingDialog.setDefaultCloseOperation(2);
			settingDialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
			// The settings dialog is application-modal, so this call blocks until it closes, and
			// only then is the login dialog hidden. Close operation 2 disposes the settings dialog
			// when it is closed.
			settingDialog.setVisible(true);
			this.dialog.hideDialog();
		} else {
			JOptionPane.showMessageDialog(
					null,
					this.dialog.bundle.getString("Username_or_password_is_wrong")
							+ "!",
					this.dialog.bundle.getString("Error"), 0);
		}

	}
}

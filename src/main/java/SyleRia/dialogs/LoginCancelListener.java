/*
 * Hides the owning LoginDialog when cancel is pressed. hideDialog only makes it invisible and does
 * not dispose it.
 */
package SyleRia.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoginCancelListener implements ActionListener {
	final LoginDialog dialog;

	LoginCancelListener(LoginDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		this.dialog.hideDialog();
	}
}

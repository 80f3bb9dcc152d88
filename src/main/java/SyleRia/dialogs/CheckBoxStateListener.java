/*
 * Enables or disables six controls of a UdpReaderSettingDialog to follow its modeCheck box: the
 * server port, remote IP and remote port check boxes and their three text fields. They are enabled
 * while modeCheck is selected and disabled otherwise. It writes the dialog's package-private
 * fields directly, and since a check box fires change events on rollover and press as well as
 * selection, each run simply re-applies the state for the current selection.
 */
package SyleRia.dialogs;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class CheckBoxStateListener implements ChangeListener {
	final UdpReaderSettingDialog dialog;

	CheckBoxStateListener(UdpReaderSettingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void stateChanged(ChangeEvent event) {
		if (dialog.modeCheck.isSelected()) {
			dialog.serverPortCheck.setEnabled(true);
			dialog.remoteIpCheck.setEnabled(true);
			dialog.remotePortCheck.setEnabled(true);
			dialog.serverPortField.setEnabled(true);
			dialog.remoteIpField.setEnabled(true);
			dialog.remotePortField.setEnabled(true);
		} else {
			dialog.serverPortCheck.setEnabled(false);
			dialog.remoteIpCheck.setEnabled(false);
			dialog.remotePortCheck.setEnabled(false);
			dialog.serverPortCheck.setEnabled(false);
			dialog.remoteIpCheck.setEnabled(false);
			dialog.remotePortCheck.setEnabled(false);
			dialog.serverPortField.setEnabled(false);
			dialog.remoteIpField.setEnabled(false);
			dialog.remotePortField.setEnabled(false);
		}

	}
}

/*
 * Passes each action event from the 6C confirm button to TagParamDialog's static
 * forwardTag6CConfirm, together with the owning dialog.
 */
package SyleRia.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Tag6CConfirmListener implements ActionListener {
	final TagParamDialog owner;

	Tag6CConfirmListener(TagParamDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		TagParamDialog.forwardTag6CConfirm(this.owner, event);
	}
}

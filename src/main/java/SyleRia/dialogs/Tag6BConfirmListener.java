/*
 * Passes each action event from the 6B confirm button to TagParamDialog's static
 * forwardTag6BConfirm, together with the owning dialog.
 */
package SyleRia.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Tag6BConfirmListener implements ActionListener {
	final TagParamDialog owner;

	Tag6BConfirmListener(TagParamDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		TagParamDialog.forwardTag6BConfirm(this.owner, event);
	}
}

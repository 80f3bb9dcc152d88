/*
 * Passes each action event from the GB confirm button to TagParamDialog's static
 * forwardTagGBConfirm, together with the owning dialog.
 */
package SyleRia.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TagGBConfirmListener implements ActionListener {
	final TagParamDialog owner;

	TagGBConfirmListener(TagParamDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		TagParamDialog.forwardTagGBConfirm(this.owner, event);
	}
}

/*
 * Passes each item event on to TagParamDialog's static forwardMatchModeChanged, together with the
 * owning dialog.
 */
package SyleRia.dialogs;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemStateForwarder implements ItemListener {
	final TagParamDialog owner;

	ItemStateForwarder(TagParamDialog owner) {
		this.owner = owner;
	}

	@Override
	public void itemStateChanged(ItemEvent event) {
		TagParamDialog.forwardMatchModeChanged(this.owner, event);
	}
}

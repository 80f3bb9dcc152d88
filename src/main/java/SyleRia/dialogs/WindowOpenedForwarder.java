/*
 * Passes only the window-opened event to TagParamDialog's static forwardWindowOpened; all other
 * window events do nothing.
 */
package SyleRia.dialogs;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowOpenedForwarder extends WindowAdapter {
	final TagParamDialog owner;

	WindowOpenedForwarder(TagParamDialog owner) {
		this.owner = owner;
	}

	@Override
	public void windowOpened(WindowEvent event) {
		TagParamDialog.forwardWindowOpened(this.owner, event);
	}
}

/*
 * Shows a fixed popup at the mouse position when a press or release is the platform's popup
 * trigger; both events are checked because platforms raise the trigger on different ones.
 */
package SyleRia.dialogs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

final  class  PopupTriggerListener extends MouseAdapter {
		final JPopupMenu popupMenu;

		PopupTriggerListener(JPopupMenu popup){
			popupMenu = popup;
		}
		@Override
		public void mousePressed(MouseEvent e) {
			if(e.isPopupTrigger()) {
				showPopup(e);
			}
		}
		@Override
		public void mouseReleased(MouseEvent e) {
		if(e.isPopupTrigger()) {
			showPopup(e);
			}
		}
		private void showPopup(MouseEvent e) {
				popupMenu.show(e.getComponent(),e.getX(), e.getY());
		}
	}

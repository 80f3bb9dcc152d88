/*
 * Ties the device search to the dialog's lifetime: opening the window starts a search with the
 * dialog as subscriber and shows an error box on failure, and a close request stops the search.
 */
package SyleRia.dialogs;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

class  SearchWindowListener extends WindowAdapter{

		public void windowOpened(WindowEvent e){
			Boolean result = DeviceSearchDialog.startSearch(dialog.dialog);

			if (!result) {
				JOptionPane.showMessageDialog(null, "Start Search Failure!",dialog.bundle.getString("Error"), JOptionPane.ERROR_MESSAGE);
			}
		}
		
		public void windowClosing(WindowEvent e){
			 DeviceSearchDialog.stopSearch();
		}

		final DeviceSearchDialog dialog;
	
		SearchWindowListener(DeviceSearchDialog dialog){
			super();
			this.dialog = dialog;
		}
}

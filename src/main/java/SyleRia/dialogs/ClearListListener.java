/*
 * Empties the device table by deleting row 0 until none remain, then clears the seen-device map,
 * all under that map's lock.
 */
package SyleRia.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 class ClearListListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			 synchronized(owner.knownDevices){
		
				  while(owner.tableModel.getRowCount() > 0){
					  owner.tableModel.removeRow(0); 
				   }
				  owner.knownDevices.clear();
			 }
		}

		final DeviceSearchDialog owner;

		ClearListListener(DeviceSearchDialog outerDevice){
			this.owner = outerDevice;
		}
	}

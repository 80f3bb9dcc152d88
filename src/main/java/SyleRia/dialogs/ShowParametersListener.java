/*
 * Builds a comma-separated KEY:value summary of the row picked by the last right-click and opens
 * it in an application-modal LoginDialog, passing the search dialog as the second argument.
 */
package SyleRia.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class ShowParametersListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// Keys follow table columns 0 through 8, then COMM_TYPE from hidden column 11,
			// skipping columns 9 and 10, e.g. "MAC:…,DHCP:…,…,WORKINGMODE:SERVER,COMM_TYPE:…" with
			// no trailing comma.
			StringBuilder rv=new StringBuilder();
			rv.append("MAC:");  
			rv.append(owner.tableModel.getValueAt(owner.selectedRow,0).toString());
			rv.append(","); 
			  
			rv.append("DHCP:");  
			rv.append(owner.tableModel.getValueAt(owner.selectedRow,1).toString());
			rv.append(","); 
			   
			rv.append("IP:");  
			rv.append(owner.tableModel.getValueAt(owner.selectedRow,2).toString() );
			rv.append(","); 
			    
			rv.append("MASK:");  
			rv.append(owner.tableModel.getValueAt(owner.selectedRow,3).toString() );
			rv.append(","); 
			
			rv.append("GATEWAY:"); 
			rv.append(owner.tableModel.getValueAt(owner.selectedRow,4).toString());
			rv.append(","); 
			
			rv.append("SERVERPORT:");  
			rv.append(owner.tableModel.getValueAt(owner.selectedRow,5).toString());
			rv.append(",");
			 
			rv.append("REMOTEIP:");  
			rv.append( owner.tableModel.getValueAt(owner.selectedRow,6).toString());
			rv.append(","); 
			
			rv.append("REMOTEPORT:");  
			rv.append( owner.tableModel.getValueAt(owner.selectedRow,7).toString());
			rv.append(",");
			 
			rv.append("WORKINGMODE:");  
			rv.append( owner.tableModel.getValueAt(owner.selectedRow,8).toString());
			rv.append(",");
			 
			rv.append("COMM_TYPE:");  
			rv.append( owner.tableModel.getValueAt(owner.selectedRow,11).toString());
			
			 JDialog dllg = new LoginDialog(rv.toString(),owner.dialog);
				dllg.setLocationRelativeTo(null);
				dllg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
				// Modality is set before setVisible, so setVisible blocks until the dialog closes
				// and the other application windows ignore input meanwhile.
				dllg.setModalityType(java.awt.Dialog.ModalityType.APPLICATION_MODAL);
				dllg.setVisible(true);
		}

		final DeviceSearchDialog owner;

		ShowParametersListener(DeviceSearchDialog outerDevice){
			this.owner = outerDevice;
		}
	}

/*
 * Handles mouse clicks on the device table. A double-click connects to the clicked reader if it is
 * in server mode. A right-click updates the selection and shows a freshly built parameter menu.
 */
package SyleRia.dialogs;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

  class   DeviceTableMouseListener extends MouseAdapter {

		@Override
		public void mouseClicked(MouseEvent e) {
			if (e.getClickCount() == 2) {
				 Point point =e.getPoint();
				 int row =owner.deviceTable.rowAtPoint(point);
				 
					   // Column 8 holds WorkingMode; only "SERVER" leads to a connection attempt,
					   // and any other mode shows an error box.
					   String mode = owner.tableModel.getValueAt(row,8).toString();
					  
					  if(mode.equals("SERVER")){
						  String  reader_name =  owner.tableModel.getValueAt(row,2).toString()+":"+owner.tableModel.getValueAt(row,5).toString();
						  owner.connectReader(reader_name);
						  owner.closeDialog();
					  }else{
						  JOptionPane.showMessageDialog(null, owner.bundle.getString("Reader_in_client_mode")+"!",owner.bundle.getString("Error"), JOptionPane.ERROR_MESSAGE);
					  }
				}
				
		
			
			if( SwingUtilities.isRightMouseButton(e) ) {
			        JTable source=(JTable)e.getComponent();
			        int row=source.rowAtPoint( e.getPoint() );
			        owner.selectedRow = row;
			        if(row == -1){
			            return;
			        }
			        int[] selRows = source.getSelectedRows();
			        // Right-clicking a row that is already in the selection keeps a multi-row
			        // selection; otherwise that row becomes the only selected one.
			        boolean   isCanceled = true;
			        for(int i=0;i<selRows.length;i++){
			           if(row == selRows[i]){
			        		   isCanceled = false;
			        	   break;
			           }
			        }
			        // If not selected, select only one.
			        if(isCanceled == true){
			        	source.setRowSelectionInterval( row, row );
			        }
			                     owner.buildPopupMenu();
			                     owner.popupMenu.show( e.getComponent(), e.getX(), e.getY() ); 
			    }
		}

		final DeviceSearchDialog owner;

		DeviceTableMouseListener( DeviceSearchDialog outerDevice) {
			super();
			this.owner =  outerDevice;
		}
	}

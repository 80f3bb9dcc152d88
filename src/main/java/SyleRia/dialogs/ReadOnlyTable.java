/*
 * JTable whose cells can never be edited, since isCellEditable returns false for every cell.
 */
package SyleRia.dialogs;

import javax.swing.JTable;
import javax.swing.table.TableModel;

class  ReadOnlyTable extends 	JTable{
		 public boolean isCellEditable(int row, int column){
		       return  false;
		    }

		final DeviceSearchDialog owner;

		ReadOnlyTable(DeviceSearchDialog outerDevice,TableModel model){
			super(model);
			this.owner = outerDevice;
		}
	}

package SyleRia;

import javax.swing.table.DefaultTableModel;

/**
 * Model of the tag table. Cells are read-only, so the count columns stay numeric.
 */
class ReaderTableModel extends DefaultTableModel {
    final MainWindow main;

    ReaderTableModel(MainWindow mainWindow, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
        main = mainWindow;
    }

    public boolean isCellEditable(int row, int column) {
        return false;
    }
}

/*
 * A modal-style settings window whose 36 check boxes choose which of 36 table columns are shown,
 * with the choice shared through static fields of MainWindow as a Boolean array indexed by column.
 * applyOptions copies every box into a fixed slot of enabledColumns, publishes that array as
 * MainWindow.columnVisibility, sets MainWindow.columnsInitialized and hides the window.
 * restoreOptions runs the other way, clearing all boxes and re-checking those whose slot in
 * MainWindow.columnVisibility is true. Buttons and window events reach these methods through
 * TableOptionApplyListener, TableOptionCancelListener and TableOptionWindowAdapter, each built
 * with this dialog.
 */
package SyleRia.dialogs;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;

import SyleRia.MainWindow;

/**
 * Index layout shared by applyOptions and restoreOptions, which must stay in step: 0 Type, 1 PC, 2
 * EPC, 3 TID, 4 UserData, 5 ReserveData, 6 TotalCount, 7 to 30 ANT1 to ANT24 (ANTn sits at n+6, so
 * ANT24 is 30), 31 RSSI, 32 Frequency, 33 Phase, 34 ReadTime, 35 RSSI_db.
 */
public class TableOptionDialog extends JDialog
{
   /**
    * Holds 36 entries, one per index 0 to 35; initially 0, 2 to 10 and 35 are true and the rest
    * false. applyOptions overwrites all 36 before handing the array over, so adding a column means
    * growing this array and both mapping methods together.
    */
   private Boolean[] enabledColumns = new Boolean[]{
	      true, false, true, true, true, true, true, true, true, true, true, false, false, false, false, false ,
	      false, false, false, false, false, false, false, false, false, false, false, false, false, false ,
	      false, false, false, false, false, true
   };
   
   /**
    * Field initializers run before the constructor body, so MainWindow.languageBundle must already
    * be set when the dialog is created; ResourceBundle.getString throws MissingResourceException
    * for any key the bundle lacks.
    */
   ResourceBundle bundle = MainWindow.languageBundle;
   
   public TableOptionDialog()
   {
      // Must come first: the three setText calls below dereference setButton and exitButton, which
      // are null until initComponents creates them.
      initComponents();
      setTitle(bundle.getString("Table_Show_Option"));
      // These bundle texts replace the literal button labels assigned inside initComponents, so
      // they only take effect because they run afterwards.
      setButton.setText(bundle.getString("Set"));
      exitButton.setText(bundle.getString("Exit"));
      // Replaces the size that pack chose in initComponents (about 475 by 365 plus insets) with a
      // fixed 555 by 425; setSize keeps the top-left corner that setLocationRelativeTo computed
      // for the smaller packed size.
      setSize(555, 425);
   }
   
   /**
    * The ActionEvent is not read; every box is copied into its slot whether or not it changed, so
    * the array always mirrors the full set of boxes at the moment Set is pressed.
    */
   void applyOptions(ActionEvent evt)
   {
      // Each block writes one box into its index from the class layout; for example ant1Box goes
      // to 7 and rssiDbBox to 35.
      if (typeBox.isSelected())
         enabledColumns[0] = true;
      else
         enabledColumns[0] = false;
      
      if (pcBox.isSelected())
         enabledColumns[1] = true;
      else
         enabledColumns[1] = false;
      
      if (epcBox.isSelected())
         enabledColumns[2] = true;
      else
         enabledColumns[2] = false;
      
      if (tidBox.isSelected())
         enabledColumns[3] = true;
      else
         enabledColumns[3] = false;

      if (userDataBox.isSelected())
         enabledColumns[4] = true;
      else
         enabledColumns[4] = false;

      if (reserveDataBox.isSelected())
         enabledColumns[5] = true;
      else
         enabledColumns[5] = false;
      
      if (totalCountBox.isSelected())
         enabledColumns[6] = true;
      else
         enabledColumns[6] = false;
      
      if (ant1Box.isSelected())
         enabledColumns[7] = true;
      else
         enabledColumns[7] = false;
      
      if (ant2Box.isSelected())
         enabledColumns[8] = true;
      else
         enabledColumns[8] = false;
      
      if (ant3Box.isSelected())
         enabledColumns[9] = true;
      else
         enabledColumns[9] = false;
      
      if (ant4Box.isSelected())
         enabledColumns[10] = true;
      else
         enabledColumns[10] = false;
      
      if (ant5Box.isSelected())
         enabledColumns[11] = true;
      else
         enabledColumns[11] = false;
      
      if (ant6Box.isSelected())
         enabledColumns[12] = true;
      else
         enabledColumns[12] = false;
      
      if (ant7Box.isSelected())
         enabledColumns[13] = true;
      else
         enabledColumns[13] = false;
      
      if (ant8Box.isSelected())
         enabledColumns[14] = true;
      else
         enabledColumns[14] = false;

      if (ant9Box.isSelected())
         enabledColumns[15] = true;
      else
         enabledColumns[15] = false;
      
      if (ant10Box.isSelected())
         enabledColumns[16] = true;
      else
         enabledColumns[16] = false;
      
      if (ant11Box.isSelected())
         enabledColumns[17] = true;
      else
         enabledColumns[17] = false;
      
      if (ant12Box.isSelected())
         enabledColumns[18] = true;
      else
         enabledColumns[18] = false;
      
      if (ant13Box.isSelected())
         enabledColumns[19] = true;
      else
         enabledColumns[19] = false;
      
      if (ant14Box.isSelected())
         enabledColumns[20] = true;
      else
         enabledColumns[20] = false;
      
      if (ant15Box.isSelected())
         enabledColumns[21] = true;
      else
         enabledColumns[21] = false;
      
      if (ant16Box.isSelected())
         enabledColumns[22] = true;
      else
         enabledColumns[22] = false;

      if (ant17Box.isSelected())
         enabledColumns[23] = true;
      else
         enabledColumns[23] = false;
      
      if (ant18Box.isSelected())
         enabledColumns[24] = true;
      else
         enabledColumns[24] = false;
      
      if (ant19Box.isSelected())
         enabledColumns[25] = true;
      else
         enabledColumns[25] = false;
      
      if (ant20Box.isSelected())
         enabledColumns[26] = true;
      else
         enabledColumns[26] = false;
      
      if (ant21Box.isSelected())
         enabledColumns[27] = true;
      else
         enabledColumns[27] = false;
      
      if (ant22Box.isSelected())
         enabledColumns[28] = true;
      else
         enabledColumns[28] = false;
      
      if (ant23Box.isSelected())
         enabledColumns[29] = true;
      else
         enabledColumns[29] = false;
      
      if (ant24Box.isSelected())
         enabledColumns[30] = true;
      else
         enabledColumns[30] = false;
      
      if (rssiBox.isSelected())
         enabledColumns[31] = true;
      else
         enabledColumns[31] = false;
      
      if (frequencyBox.isSelected())
         enabledColumns[32] = true;
      else
         enabledColumns[32] = false;
      
      if (phaseBox.isSelected())
         enabledColumns[33] = true;
      else
         enabledColumns[33] = false;
      
      if (readTimeBox.isSelected())
         enabledColumns[34] = true;
      else
         enabledColumns[34] = false;
      
      if (rssiDbBox.isSelected())
         enabledColumns[35] = true;
      else
         enabledColumns[35] = false;
      
      // Marks for MainWindow that an explicit choice has been made.
      MainWindow.columnsInitialized = true;
      // Assigns the reference, not a copy: from here on enabledColumns and
      // MainWindow.columnVisibility are the same array, so a later applyOptions writes straight
      // into the array MainWindow reads.
      MainWindow.columnVisibility = enabledColumns;
      // Hides rather than disposes, so the same instance and its check box states remain available
      // for the next showing.
      hideDialog();
   }
   
   /**
    * Reloads the boxes from MainWindow.columnVisibility, discarding edits left behind after Exit;
    * the WindowEvent is not read.
    */
   void restoreOptions(WindowEvent evt)
   {
      // Clearing first matters because the code below only ever sets boxes to true; without it a
      // box ticked in an earlier, cancelled edit would stay ticked even when its slot is false.
      for (Component c : getContentPane().getComponents())
         if (c instanceof JCheckBox)
            ((JCheckBox) c).setSelected(false);
      // Each test unboxes a Boolean, so columnVisibility must hold at least 36 non-null entries; a
      // null entry throws NullPointerException and a shorter array throws
      // ArrayIndexOutOfBoundsException.
      if (MainWindow.columnVisibility[0])
    	 typeBox.setSelected(true);
      if (MainWindow.columnVisibility[2])
    	 epcBox.setSelected(true);
      if (MainWindow.columnVisibility[3])
    	 tidBox.setSelected(true);
      if (MainWindow.columnVisibility[4])
    	 userDataBox.setSelected(true);
      if (MainWindow.columnVisibility[5])
    	 reserveDataBox.setSelected(true);
      if (MainWindow.columnVisibility[6])
    	 totalCountBox.setSelected(true);
      if (MainWindow.columnVisibility[7])
    	 ant1Box.setSelected(true);
      if (MainWindow.columnVisibility[8])
    	 ant2Box.setSelected(true);
      if (MainWindow.columnVisibility[9])
    	 ant3Box.setSelected(true);
      if (MainWindow.columnVisibility[10])
    	 ant4Box.setSelected(true);
      if (MainWindow.columnVisibility[11])
    	 ant5Box.setSelected(true);
      if (MainWindow.columnVisibility[12])
    	 ant6Box.setSelected(true);
      if (MainWindow.columnVisibility[13])
    	 ant7Box.setSelected(true);
      if (MainWindow.columnVisibility[14])
    	 ant8Box.setSelected(true);
      if (MainWindow.columnVisibility[15])
    	 ant9Box.setSelected(true);
      if (MainWindow.columnVisibility[16])
    	 ant10Box.setSelected(true);
      if (MainWindow.columnVisibility[17])
    	 ant11Box.setSelected(true);
      if (MainWindow.columnVisibility[18])
    	 ant12Box.setSelected(true);
      if (MainWindow.columnVisibility[19])
    	 ant13Box.setSelected(true);
      if (MainWindow.columnVisibility[20])
    	 ant14Box.setSelected(true);
      if (MainWindow.columnVisibility[21])
    	 ant15Box.setSelected(true);
      if (MainWindow.columnVisibility[22])
    	 ant16Box.setSelected(true);
      if (MainWindow.columnVisibility[23])
    	 ant17Box.setSelected(true);
      if (MainWindow.columnVisibility[24])
    	 ant18Box.setSelected(true);
      if (MainWindow.columnVisibility[25])
    	 ant19Box.setSelected(true);
      if (MainWindow.columnVisibility[26])
    	 ant20Box.setSelected(true);
      if (MainWindow.columnVisibility[27])
    	 ant21Box.setSelected(true);
      if (MainWindow.columnVisibility[28])
    	 ant22Box.setSelected(true);
      if (MainWindow.columnVisibility[29])
    	 ant23Box.setSelected(true);
      if (MainWindow.columnVisibility[30])
    	 ant24Box.setSelected(true);
      if (MainWindow.columnVisibility[31])
    	 rssiBox.setSelected(true);
      if (MainWindow.columnVisibility[32])
    	 frequencyBox.setSelected(true);
      if (MainWindow.columnVisibility[33])
    	 phaseBox.setSelected(true);
      if (MainWindow.columnVisibility[34])
    	 readTimeBox.setSelected(true);
      // PC at index 1 is handled after the others, which changes nothing because every box is set
      // independently of the rest.
      if (MainWindow.columnVisibility[1])
         pcBox.setSelected(true);
      if (MainWindow.columnVisibility[35])
    	 rssiDbBox.setSelected(true);
   }
   
   /**
    * Leaves enabledColumns and MainWindow untouched; the boxes keep the user's unsaved ticks until
    * restoreOptions clears them.
    */
   final void onCancel(ActionEvent e)
   {
      hideDialog();
   }
   
   /** This method is called from within the constructor to
    * initialize the form.
    */
   private void initComponents()
   {
      // All components are created before any is configured, so later steps can refer to any box
      // regardless of where it is added.
      typeBox = new JCheckBox();
      epcBox = new JCheckBox();
      tidBox = new JCheckBox();
      userDataBox = new JCheckBox();
      reserveDataBox = new JCheckBox();
      totalCountBox = new JCheckBox();
      ant1Box = new JCheckBox();
      ant2Box = new JCheckBox();
      ant3Box = new JCheckBox();
      ant4Box = new JCheckBox();
      ant5Box = new JCheckBox();
      ant6Box = new JCheckBox();
      ant7Box = new JCheckBox();
      ant8Box = new JCheckBox();
      ant9Box = new JCheckBox();
      ant10Box = new JCheckBox();
      ant11Box = new JCheckBox();
      ant12Box = new JCheckBox();
      ant13Box = new JCheckBox();
      ant14Box = new JCheckBox();
      ant15Box = new JCheckBox();
      ant16Box = new JCheckBox();
      ant17Box = new JCheckBox();
      ant18Box = new JCheckBox();
      ant19Box = new JCheckBox();
      ant20Box = new JCheckBox();
      ant21Box = new JCheckBox();
      ant22Box = new JCheckBox();
      ant23Box = new JCheckBox();
      ant24Box = new JCheckBox();
      rssiBox = new JCheckBox();
      frequencyBox = new JCheckBox();
      phaseBox = new JCheckBox();
      readTimeBox = new JCheckBox();
      setButton = new JButton();
      exitButton = new JButton();
      pcBox = new JCheckBox();
      rssiDbBox = new JCheckBox();
   
      setResizable(false);
      // Registers the window listener that ties window events to this dialog.
      addWindowListener(new TableOptionWindowAdapter(this));
      Container contentPane = getContentPane();
      // A null layout means each component must get explicit bounds; nothing moves them if labels
      // or fonts change size.
      contentPane.setLayout(null);
   
      typeBox.setText("Type");
      contentPane.add(typeBox);
      // Type is the only box sized from its preferred size; the others use fixed widths of 56 to
      // 110 pixels.
      typeBox.setBounds(new Rectangle(new Point(45, 30), typeBox.getPreferredSize()));
   
      epcBox.setText("EPC");
      contentPane.add(epcBox);
      // Boxes sit on a grid of four columns at x 45, 160, 280 and 400, with rows at y 30, 60, then
      // every 35 pixels down to 305.
      epcBox.setBounds(280, 30, 56, 26);
   
      tidBox.setText("TID");
      contentPane.add(tidBox);
      tidBox.setBounds(400, 30, 56, 26);
   
      userDataBox.setText("UserData");
      contentPane.add(userDataBox);
      userDataBox.setBounds(45, 60, 90, 26);
   
      reserveDataBox.setText("ReserveData");
      contentPane.add(reserveDataBox);
      reserveDataBox.setBounds(160, 60, 110, 26);
   
      totalCountBox.setText("TotalCount");
      contentPane.add(totalCountBox);
      totalCountBox.setBounds(280, 60, 105, 26);
   
      ant1Box.setText("ANT1");
      contentPane.add(ant1Box);
      ant1Box.setBounds(400, 60, 56, 26);
   
      ant2Box.setText("ANT2");
      contentPane.add(ant2Box);
      ant2Box.setBounds(45, 95, 56, 26);
   
      ant3Box.setText("ANT3");
      contentPane.add(ant3Box);
      ant3Box.setBounds(160, 95, 56, 26);
   
      ant4Box.setText("ANT4");
      contentPane.add(ant4Box);
      ant4Box.setBounds(280, 95, 56, 26);
   
      ant5Box.setText("ANT5");
      contentPane.add(ant5Box);
      ant5Box.setBounds(400, 95, 56, 26);
   
      ant6Box.setText("ANT6");
      contentPane.add(ant6Box);
      ant6Box.setBounds(45, 130, 56, 26);
   
      ant7Box.setText("ANT7");
      contentPane.add(ant7Box);
      ant7Box.setBounds(160, 130, 56, 26);
   
      ant8Box.setText("ANT8");
      contentPane.add(ant8Box);
      ant8Box.setBounds(280, 130, 56, 26);
   
      ant9Box.setText("ANT9");
      contentPane.add(ant9Box);
      ant9Box.setBounds(400, 130, 56, 26);
   
      ant10Box.setText("ANT10");
      contentPane.add(ant10Box);
      ant10Box.setBounds(45, 165, 65, 26);
   
      ant11Box.setText("ANT11");
      contentPane.add(ant11Box);
      ant11Box.setBounds(160, 165, 65, 26);
   
      ant12Box.setText("ANT12");
      contentPane.add(ant12Box);
      ant12Box.setBounds(280, 165, 65, 26);
   
      ant13Box.setText("ANT13");
      contentPane.add(ant13Box);
      ant13Box.setBounds(400, 165, 65, 26);
   
      ant14Box.setText("ANT14");
      contentPane.add(ant14Box);
      ant14Box.setBounds(45, 200, 65, 26);
   
      ant15Box.setText("ANT15");
      contentPane.add(ant15Box);
      ant15Box.setBounds(160, 200, 65, 26);
   
      ant16Box.setText("ANT16");
      contentPane.add(ant16Box);
      ant16Box.setBounds(280, 200, 65, 26);
   
      ant17Box.setText("ANT17");
      contentPane.add(ant17Box);
      ant17Box.setBounds(400, 200, 65, 26);
   
      ant18Box.setText("ANT18");
      contentPane.add(ant18Box);
      ant18Box.setBounds(45, 235, 65, 26);
   
      ant19Box.setText("ANT19");
      contentPane.add(ant19Box);
      ant19Box.setBounds(160, 235, 65, 26);
   
      ant20Box.setText("ANT20");
      contentPane.add(ant20Box);
      ant20Box.setBounds(280, 235, 65, 26);
   
      ant21Box.setText("ANT21");
      contentPane.add(ant21Box);
      ant21Box.setBounds(400, 235, 65, 26);
   
      ant22Box.setText("ANT22");
      contentPane.add(ant22Box);
      ant22Box.setBounds(45, 270, 65, 26);
   
      ant23Box.setText("ANT23");
      contentPane.add(ant23Box);
      ant23Box.setBounds(160, 270, 65, 26);
   
      ant24Box.setText("ANT24");
      contentPane.add(ant24Box);
      ant24Box.setBounds(280, 270, 65, 26);
   
      rssiBox.setText("RSSI");
      contentPane.add(rssiBox);
      rssiBox.setBounds(400, 270, 65, 26);
   
      frequencyBox.setText("Frequency");
      contentPane.add(frequencyBox);
      frequencyBox.setBounds(45, 305, 110, 26);
   
      phaseBox.setText("Phase");
      contentPane.add(phaseBox);
      phaseBox.setBounds(160, 305, 110, 26);
   
      readTimeBox.setText("ReadTime");
      contentPane.add(readTimeBox);
      readTimeBox.setBounds(280, 305, 110, 26);
   
      // Temporary label; the constructor sets the bundle text once this method returns.
      setButton.setText("设置");
      // Pressing this button goes through TableOptionApplyListener, which holds a reference to
      // this dialog.
      setButton.addActionListener(new TableOptionApplyListener(this));
      contentPane.add(setButton);
      setButton.setBounds(325, 335, 68, 30);
   
      exitButton.setText("退出");
      // Pressing this button goes through TableOptionCancelListener, which holds a reference to
      // this dialog.
      exitButton.addActionListener(new TableOptionCancelListener(this));
      contentPane.add(exitButton);
      exitButton.setBounds(405, 335, 70, 30);
   
      pcBox.setText("PC");
      contentPane.add(pcBox);
      // Although created late, PC is placed in the first row between Type and EPC, matching its
      // index 1.
      pcBox.setBounds(160, 30, 65, 26);
   
      rssiDbBox.setText("RSSI_db");
      contentPane.add(rssiDbBox);
      // RSSI_db takes the fourth column of the last row, beside ReadTime.
      rssiDbBox.setBounds(400, 305, 65, 26);
   
      // Finds the smallest size holding every child by taking the largest right and bottom edges;
      // here exitButton gives 405+70=475 wide and the buttons give 335+30=365 high.
      Dimension Dlgsize = new Dimension();
      Rectangle r = null;
      for ( int i = 0; i < contentPane.getComponentCount(); i++ )
      {
         // Includes the two buttons, since they are children of the same content pane.
         r = contentPane.getComponent(i).getBounds();
         Dlgsize.width = Math.max( r.x+r.width, Dlgsize.width );
         Dlgsize.height = Math.max( r.y+r.height, Dlgsize.height );
      }
      // Only the right and bottom insets are added because child bounds are already measured from
      // the pane's own origin, so the left and top offsets are counted in their x and y.
      Insets inset = contentPane.getInsets();
      Dlgsize.width += inset.right;
      Dlgsize.height += inset.bottom;
      contentPane.setMinimumSize(Dlgsize);
      contentPane.setPreferredSize(Dlgsize);
      // pack sizes the dialog to the preferred content size just set, before the constructor
      // overrides it with a fixed size.
      pack();
      // Centres on the owner, computed from the packed size.
      setLocationRelativeTo(getOwner());
   
   }
   
   /**
    * Shared by the Set and Exit paths; hiding keeps the instance so it can be shown again without
    * rebuilding its components.
    */
   protected void hideDialog()
   {
      setVisible(false);
   }
   
   /**
    * One check box per column index in the class layout, plus the Set and Exit buttons; all are
    * created and placed by initComponents.
    */
   private JCheckBox typeBox;
   private JCheckBox epcBox;
   private JCheckBox tidBox;
   private JCheckBox userDataBox;
   private JCheckBox reserveDataBox;
   private JCheckBox totalCountBox;
   private JCheckBox ant1Box;
   private JCheckBox ant2Box;
   private JCheckBox ant3Box;
   private JCheckBox ant4Box;
   private JCheckBox ant5Box;
   private JCheckBox ant6Box;
   private JCheckBox ant7Box;
   private JCheckBox ant8Box;
   private JCheckBox ant9Box;
   private JCheckBox ant10Box;
   private JCheckBox ant11Box;
   private JCheckBox ant12Box;
   private JCheckBox ant13Box;
   private JCheckBox ant14Box;
   private JCheckBox ant15Box;
   private JCheckBox ant16Box;
   private JCheckBox ant17Box;
   private JCheckBox ant18Box;
   private JCheckBox ant19Box;
   private JCheckBox ant20Box;
   private JCheckBox ant21Box;
   private JCheckBox ant22Box;
   private JCheckBox ant23Box;
   private JCheckBox ant24Box;
   private JCheckBox rssiBox;
   private JCheckBox frequencyBox;
   private JCheckBox phaseBox;
   private JCheckBox readTimeBox;
   private JButton setButton;
   private JButton exitButton;
   private JCheckBox pcBox;
   private JCheckBox rssiDbBox;

}

/*
 * Button listener that hides its UdpReaderSettingDialog through hideDialog when pressed, leaving
 * the dialog undisposed.
 */
package SyleRia.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UdpSettingCancelListener implements ActionListener {
    
        final UdpReaderSettingDialog dialog;
        
        UdpSettingCancelListener(UdpReaderSettingDialog dialog) {
            this.dialog = dialog;
        }
        
        @Override
        public void actionPerformed(ActionEvent e) {
            this.dialog.hideDialog();
        }
 }

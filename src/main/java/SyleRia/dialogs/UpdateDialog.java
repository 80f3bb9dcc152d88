/*
 * Swing dialog that lets the user pick a firmware file and sends it to the connected reader in
 * 256-byte packets, as an application or a baseband update depending on the type string given to
 * the constructor. The browse button fills the path field through a file chooser. The confirm
 * button starts a background thread running flashApplication or flashBaseband and disables itself;
 * only a successful final reply or an empty path enables it again. Each flash method sends a start
 * packet (index 0, empty data), then the data packets, then an end packet (Long.MAX_VALUE),
 * checking the last character of each reply, and updates the progress widgets from that worker
 * thread.
 */
package SyleRia.dialogs;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Param_Option;

import SyleRia.MainWindow;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class UpdateDialog extends JDialog {
    /**
     * Localized strings are taken from MainWindow's shared bundle when the dialog is built; every
     * title, button text and error message is looked up here by key.
     */
    ResourceBundle messages = MainWindow.languageBundle;
    /**
     * Only the exact values "Application" and "Baseband" have any effect; with any other value,
     * including this default used by the Dialog constructor, confirm starts no thread and only
     * disables itself.
     */
    String UpdateType = "";
    /**
     * One reader-command object per dialog, used for every packet sent to
     * MainWindow.connectedPort.
     */
    Param_Option ReaderOption = new Param_Option();

    /**
     * 构造器
     *
     * @param UpdateType 升级类型："Application" 或 "Baseband"
     */
    public UpdateDialog(String UpdateType) {
        this.UpdateType = UpdateType;
        initComponents();

        // This fixed size replaces the size that pack computed inside initComponents.
        setSize(515, 170);

        // A null UpdateType makes this equals call throw NullPointerException; an unknown type
        // leaves the title unset.
        if (UpdateType.equals("Application")) {
            this.setTitle(messages.getString("Application_Update"));
        } else if (UpdateType.equals("Baseband")) {
            this.setTitle(messages.getString("Baseband_Update"));
        }

        // Replaces the fixed label text that initComponents set.
        fileLabel.setText(messages.getString("Update_File")+":");

        confirmButton.setText(messages.getString("Confirm"));
    }

    /**
     * Leaves UpdateType empty and keeps the texts from initComponents, so the confirm button here
     * launches no transfer.
     */
    public UpdateDialog(Dialog parent) {
        super(parent);
        initComponents();
    }

    final void chooseUpdateFile(ActionEvent e) {
        JFileChooser chooser = new JFileChooser();
        // Browsing starts in the process's working directory.
        chooser.setCurrentDirectory(new File("."));
        // 设置标题
        chooser.setDialogTitle(messages.getString("Select_Update_File"));
        // 设为文件选择模式
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        // 允许使用“所有文件”过滤器
        chooser.setAcceptAllFileFilterUsed(true);
        // 显示文件选择器
        int returnValue = chooser.showOpenDialog(null);
        // 用户确认了选择
        if (returnValue == JFileChooser.APPROVE_OPTION) {

            // 得到选择的文件
            String path = chooser.getSelectedFile().getAbsolutePath()
                    .toString();
            // Only an approved selection overwrites the field; cancelling keeps the earlier path.
            filePathField.setText(path);
        }
    }

    final void startUpdate(ActionEvent e) {

        // The two checks are independent, but because UpdateType is a single string, at most one
        // task starts.
        if (UpdateType.equals("Application"))//升级应用程序
        {
            ApplicationUpdateTask applicationUpdateTask = new ApplicationUpdateTask(this);
            // A new thread keeps the event dispatch thread free while packets are exchanged with
            // the reader.
            new Thread(applicationUpdateTask).start();
        }

        if (UpdateType.equals("Baseband"))//升级基带固件程序
        {
            BasebandUpdateTask basebandUpdateTask = new BasebandUpdateTask(this);
            new Thread(basebandUpdateTask).start();
        }

        // Disabling blocks a second, concurrent transfer. After an exception or a CRC error the
        // button stays disabled.
        confirmButton.setEnabled(false);
    }

    final void flashApplication() {
        FileInputStream fs = null;
        File file = null;
        try {

            // The trimmed path is tested, so a field of only spaces counts as empty and just shows
            // a prompt.
            if (!Helper_String.isNullOrEmpty(filePathField.getText().trim())) {
                file = new File(filePathField.getText().trim());
                fs = new FileInputStream(file);
                // The whole file is read into memory before the size limit below is checked.
                int nFileLen = (int) file.length();
                byte[] FirmwareBytes = new byte[nFileLen];
                int read = fs.read(FirmwareBytes, 0, nFileLen);
                // 0x6400000 is 104857600 bytes, which is 100 × 1048576.
                if (nFileLen < 0x6400000) {
                    int numordata = 256;
                    int nCount = 0;
                    // Ceiling division by the packet size. For example, a 1000-byte file gives
                    // 1000 / 256 = 3 with remainder 232, so nCount = 4. An empty file gives 0, so
                    // only the start and end packets are sent.
                    if (nFileLen % numordata == 0) {
                        nCount = nFileLen / numordata;
                    } else {
                        nCount = (nFileLen / numordata) + 1;
                    }
                    byte[] sendData = new byte[numordata];
                    progressBar.setMaximum(nCount);
                    int nStartIndex = 0;
                    String strCmd = "";
                    //通知阅读器准备更新程序
                    String Result = ReaderOption.UpdateApplication(MainWindow.connectedPort, 0x0L, new byte[0]);
                    if (!Result.endsWith("0")) {
                        throw new Exception(messages.getString("Update_File_Error_Or_Timeout") + "!");
                    }

                    int decimalNumber = 0;
                    for (int i = 0; i < nCount; i++) {
                        decimalNumber = i;
                        // Full packets reuse the 256-byte buffer. A short last packet gets a new
                        // array sized to the remaining bytes, for example 1000 − 768 = 232.
                        if (nStartIndex + numordata <= nFileLen) {
                            System.arraycopy(FirmwareBytes, nStartIndex, sendData, 0, numordata);
                            strCmd = ReaderOption.UpdateApplication(MainWindow.connectedPort, decimalNumber, sendData);
                        } else {
                            sendData = new byte[nFileLen - nStartIndex];
                            System.arraycopy(FirmwareBytes, nStartIndex, sendData, 0, nFileLen - nStartIndex);
                            strCmd = ReaderOption.UpdateApplication(MainWindow.connectedPort, decimalNumber, sendData);
                        }
                        // A null or empty reply counts as a timeout and a reply ending in "1" as
                        // failure; any other ending is accepted.
                        if (Helper_String.isNullOrEmpty(strCmd)) {
                            throw new Exception(messages.getString("Timeout"));
                        }
                        if (strCmd.endsWith("1")) {
                            throw new Exception(messages.getString("Update_Failure"));
                        }

                        nStartIndex = nStartIndex + numordata;
                        progressBar.setValue(decimalNumber);
                        // The percentage is computed before the packet just sent is counted. With
                        // 4 packets the label shows 0, 25, 50 and 75, and 100 appears only after
                        // the end packet succeeds.
                        progressLabel.setText(String.valueOf((int) ((i / (double) nCount) * 100)) + "%");
                    }
                    //通知所有数据包传输完毕
                    String Retun = ReaderOption.UpdateApplication(MainWindow.connectedPort, Long.MAX_VALUE, new byte[0]);
                    if (Retun.endsWith("0")) {
                        progressLabel.setText("100%");
                        confirmButton.setEnabled(true);
                        // These UIManager keys change the Yes/No button texts for every later
                        // option pane in the application, not just this one.
                        UIManager.put("OptionPane.yesButtonText", messages.getString("Yes"));
                        UIManager.put("OptionPane.noButtonText", messages.getString("No"));
                        int option = JOptionPane.showConfirmDialog(null, messages.getString("Upgrade_Success") + "!"+messages.getString("Restart_Reader_Now")+"?",
                                messages.getString("Software_Update"), JOptionPane.YES_NO_OPTION);
                        if (option == JOptionPane.YES_OPTION) {
                            // The reader is reset and the dialog hidden only on Yes; on No the
                            // dialog stays open with confirm enabled.
                            ReaderOption.ReSetReader(MainWindow.connectedPort);
                            setVisible(false);
                        }
                    } else {
                        JOptionPane.showMessageDialog(null, "CRC_Error!", messages.getString("Tip"), JOptionPane.INFORMATION_MESSAGE);
                    }
                } else {
                    throw new Exception(messages.getString("Update_File_Must_Be_Less_Then_100M") + "!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Please_Select_Update_File!", messages.getString("Tip"), JOptionPane.INFORMATION_MESSAGE);
                confirmButton.setEnabled(true);
            }
        } catch (Exception e) {
            // Every exception, including a missing file from FileInputStream and the size-limit
            // error, ends here and is shown by its message.
            JOptionPane.showMessageDialog(null, e.getMessage(), messages.getString("Tip"), JOptionPane.INFORMATION_MESSAGE);
        } finally {
            // fs is still null when the path was empty, so close runs only if the stream was
            // opened.
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same packet protocol, size limit, progress and error handling as flashApplication, but each
     * packet goes through UpdateBaseBand.
     */
    final void flashBaseband() {
        FileInputStream fs = null;
        File file = null;
        try {

            if (!Helper_String.isNullOrEmpty(filePathField.getText().trim())) {
                file = new File(filePathField.getText().trim());
                fs = new FileInputStream(file);
                int nFileLen = (int) file.length();
                byte[] FirmwareBytes = new byte[nFileLen];
                int read = fs.read(FirmwareBytes, 0, nFileLen);
                if (nFileLen < 0x6400000) {
                    int numordata = 256;
                    int nCount = 0;
                    if (nFileLen % numordata == 0) {
                        nCount = nFileLen / numordata;
                    } else {
                        nCount = (nFileLen / numordata) + 1;
                    }
                    byte[] sendData = new byte[numordata];
                    progressBar.setMaximum(nCount);
                    int nStartIndex = 0;
                    String strCmd = "";
                    //通知阅读器准备更新程序
                    String Result = ReaderOption.UpdateBaseBand(MainWindow.connectedPort, 0x0L, new byte[0]);
                    if (!Result.endsWith("0")) {
                        throw new Exception(messages.getString("Update_File_Error_Or_Timeout") + "!");
                    }

                    int decimalNumber = 0;
                    for (int i = 0; i < nCount; i++) {
                        decimalNumber = i;
                        if (nStartIndex + numordata <= nFileLen) {
                            System.arraycopy(FirmwareBytes, nStartIndex, sendData, 0, numordata);
                            strCmd = ReaderOption.UpdateBaseBand(MainWindow.connectedPort, decimalNumber, sendData);
                        } else {
                            sendData = new byte[nFileLen - nStartIndex];
                            System.arraycopy(FirmwareBytes, nStartIndex, sendData, 0, nFileLen - nStartIndex);
                            strCmd = ReaderOption.UpdateBaseBand(MainWindow.connectedPort, decimalNumber, sendData);
                        }
                        if (Helper_String.isNullOrEmpty(strCmd)) {
                            throw new Exception(messages.getString("Timeout"));
                        }
                        if (strCmd.endsWith("1")) {
                            throw new Exception(messages.getString("Update_Failure"));
                        }

                        nStartIndex = nStartIndex + numordata;
                        progressBar.setValue(decimalNumber);
                        progressLabel.setText(String.valueOf((int) ((i / (double) nCount) * 100)) + "%");
                    }
                    //通知所有数据包传输完毕
                    String Retun = ReaderOption.UpdateBaseBand(MainWindow.connectedPort, Long.MAX_VALUE, new byte[0]);
                    if (Retun.endsWith("0")) {
                        progressLabel.setText("100%");
                        confirmButton.setEnabled(true);
                        UIManager.put("OptionPane.yesButtonText", messages.getString("Yes"));
                        UIManager.put("OptionPane.noButtonText", messages.getString("No"));
                        int option = JOptionPane.showConfirmDialog(null, messages.getString("Upgrade_Success") + "!"+messages.getString("Restart_Reader_Now")+"?",
                                messages.getString("Software_Update"), JOptionPane.YES_NO_OPTION);
                        if (option == JOptionPane.YES_OPTION) {
                            ReaderOption.ReSetReader(MainWindow.connectedPort);
                            setVisible(false);
                        }
                    } else {
                        JOptionPane.showMessageDialog(null, "CRC_Error!", messages.getString("Tip"), JOptionPane.INFORMATION_MESSAGE);
                    }
                } else {
                    throw new Exception(messages.getString("Update_File_Must_Be_Less_Then_100M") + "!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Please_Select_Update_File!", messages.getString("Tip"), JOptionPane.INFORMATION_MESSAGE);
                confirmButton.setEnabled(true);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage(), messages.getString("Tip"), JOptionPane.INFORMATION_MESSAGE);
        } finally {
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Creates the widgets, wires the two listeners to this dialog and places everything at
     * absolute positions. Both constructors call it first, because the component fields stay null
     * until it runs.
     */
    private void initComponents() {
        fileLabel = new JLabel();
        filePathField = new JTextField();
        browseButton = new JButton();
        confirmButton = new JButton();
        progressLabel = new JLabel();
        progressBar = new JProgressBar();

        //======== this ========
        Container contentPane = getContentPane();
        // With no layout manager, each component keeps exactly the bounds given by setBounds.
        contentPane.setLayout(null);

        //---- fileLabel ----
        fileLabel.setText("\u5347\u7ea7\u6587\u4ef6\uff1a");
        contentPane.add(fileLabel);
        // The label width comes from its preferred size for this initial text, not for the
        // localized text set later.
        fileLabel.setBounds(new Rectangle(new Point(35, 30), fileLabel.getPreferredSize()));
        contentPane.add(filePathField);
        filePathField.setBounds(125, 30, 200, 25);

        //---- browseButton ----
        browseButton.setText("...");
        browseButton.addActionListener(new BrowseButtonListener(this));
        contentPane.add(browseButton);
        browseButton.setBounds(340, 30, 45, 30);

        //---- confirmButton ----
        confirmButton.setText("text");
        confirmButton.addActionListener(new ConfirmButtonListener(this));
        contentPane.add(confirmButton);
        // The width is fixed from the preferred size of this initial text, so a longer localized
        // label set later is not re-measured.
        confirmButton.setBounds(400, 25, confirmButton.getPreferredSize().width, 35);

        //---- progressLabel ----
        progressLabel.setText("0%");
        contentPane.add(progressLabel);
        progressLabel.setBounds(400, 70, 45, 25);

        //---- progressBar ----
        contentPane.add(progressBar);
        progressBar.setBounds(40, 80, 335, progressBar.getPreferredSize().height);

        {
            // compute preferred size
            Dimension preferredSize = new Dimension();
            // The preferred size is the furthest right and bottom edge of any child plus the right
            // and bottom insets, since a null layout computes none. For example, the progress bar
            // ends at 40 + 335 = 375, but the progress label reaches 400 + 45 = 445.
            for (int i = 0; i < contentPane.getComponentCount(); i++) {
                Rectangle bounds = contentPane.getComponent(i).getBounds();
                preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
            }
            Insets insets = contentPane.getInsets();
            preferredSize.width += insets.right;
            preferredSize.height += insets.bottom;
            contentPane.setMinimumSize(preferredSize);
            contentPane.setPreferredSize(preferredSize);
        }
        // pack sizes the dialog from the preferred size just set.
        pack();
        // With no owner, as in the String constructor, setLocationRelativeTo centers the dialog on
        // the screen.
        setLocationRelativeTo(getOwner());
    }

    /**
     * These fields are assigned only in initComponents.
     */
    private JLabel fileLabel;
    private JTextField filePathField;
    private JButton browseButton;
    private JButton confirmButton;
    private JLabel progressLabel;
    private JProgressBar progressBar;
}

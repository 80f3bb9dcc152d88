/*
 * Starts the program by opening the main window at 1175 by 685 pixels, disposing it when closed.
 */
package SyleRia;

import javax.swing.JFrame;

/**
 * Main方法,显示主窗口
 */
public class JMain {
    public static void main(String[] args){
        MainWindow tmWindow = new MainWindow();
        tmWindow.setSize(1175,685);
        tmWindow.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        tmWindow.setVisible(true);
    }
}

/*
 * Runnable that calls the given dialog's flashBaseband, so the baseband transfer can run on its
 * own thread.
 */
package SyleRia.dialogs;

class BasebandUpdateTask implements Runnable {
    final UpdateDialog dialog;

    BasebandUpdateTask(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    public void run() {
        dialog.flashBaseband();
    }
}

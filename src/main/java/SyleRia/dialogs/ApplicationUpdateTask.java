/*
 * Runnable that calls the given dialog's flashApplication, so the application transfer can run off
 * the event thread.
 */
package SyleRia.dialogs;

class ApplicationUpdateTask implements Runnable {
    final UpdateDialog dialog;

    ApplicationUpdateTask(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    public void run() {
        dialog.flashApplication();
    }
}

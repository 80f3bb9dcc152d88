/*
 * Refreshes MainWindow's statistics about once a second until main.readPaused is set false
 * elsewhere. It sleeps 500 ms on each pass and updates only on even-numbered passes.
 */
package SyleRia;

/**
 * 轮询任务线程
 */
class PollingTask implements Runnable {
    final MainWindow main;

    PollingTask(MainWindow mainWindow) {
        main = mainWindow;
    }

    public void run() {
        main.readPaused = true;
        long count = 0;
        while (main.readPaused) {

            if (count % 2 == 0) {
                main.updateStatistics();
            }
            count++;
            try {
                //查询间隔
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}

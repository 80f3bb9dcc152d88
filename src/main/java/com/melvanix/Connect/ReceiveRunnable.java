/*
 * Moves bytes from the serial input stream into the shared ring buffer and wakes the process
 * thread each time it writes.
 */
package com.melvanix.Connect;

class ReceiveRunnable implements Runnable {
	final SerialConnect owner;

	ReceiveRunnable(SerialConnect p) {
		owner = p;
	}

	public void run() {
		while (owner._IsStartReceive) {
			try {
				int bytesToRead = owner.inputStream.available();
				// With no data, it sleeps 100 ms before polling again.
				if (bytesToRead <= 0) {
					Thread.sleep(100);
				}
				if (bytesToRead > 0) {
					int bytesRead = owner.inputStream.read(owner.receiveBuffer,
							0, owner.receiveBuffer.length);
					synchronized (owner._LockReceiveBuffer) {
						// 等待缓存位置
						while (bytesRead
								+ owner.receiveBufferManager.getDataCount() > owner.MAX_BUFFER_LEN) {
							owner._LockReceiveBuffer.wait(10000);
							System.err.println("receiveBufferManager over range");
						}
						owner.receiveBufferManager.WriteBuffer(
								owner.receiveBuffer, 0, bytesRead);
						owner._LockReceiveBuffer.notify();
					}
				}
			} catch (Exception e) {
				try {
					// After any failure, it pauses 10 seconds before retrying, so a lost port does
					// not spin the loop.
					Thread.sleep(10000);
				} catch (InterruptedException ex) {
				}
				System.err.println("StartReceive(): " + e.getMessage());
				owner.myLog.WriteDebugMsg("StartReceive(): " + e.getMessage());
			}
		}
	}
}

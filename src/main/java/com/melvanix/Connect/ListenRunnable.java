/*
 * Runs a Listener's accept loop on the thread it is given.
 */
package com.melvanix.Connect;

class ListenRunnable implements Runnable {
	final Listener listener;

	ListenRunnable(Listener p) {
		listener = p;
	}

	public void run() {
		listener.ActionListen();
	}
}

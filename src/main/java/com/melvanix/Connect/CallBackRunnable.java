/*
 * Drains a connection's callback queue on its own thread, passing each item to CallBack while
 * _IsStartReceive stays true.
 */
package com.melvanix.Connect;

import com.melvanix.Models.CallBackModel;

class CallBackRunnable implements Runnable {
	final BaseConnect owner;

	CallBackRunnable(BaseConnect p) {
		owner = p;
	}

	public void run() {
		owner.WriteDebugMsg("cbThread Thread Start ");
		Thread.currentThread().setPriority(6);
		 // The queue is checked while holding CallBackQueueLock, and CallBack runs inside the
		 // lock.
		 while (owner._IsStartReceive) {
			 synchronized (owner.CallBackQueueLock) {
				   try {
					   Object es = null;
					   if (owner.CallBackQueue.size() > 0) {
						   CallBackModel  ss = (CallBackModel)owner.CallBackQueue.poll();
						   if(ss != null){
							   owner.CallBack(ss);
						   }
						 }
				   }
				   catch(Exception e)
				   {
					   owner.WriteDebugMsg("process queue exception: " + e.getMessage());
				   }
			 }
		 }
		 owner.WriteDebugMsg("cbThread Thread End");
	}
}

/*
 * Holds one shared ThreadPoolExecutor, created lazily under the class lock by ThreadPool_Init and
 * used by ThreadPool_StartSingle to run tasks. Up to 20 core threads take tasks, a queue of 3
 * holds the overflow, extra threads up to 80 start once the queue is full, and past that the
 * oldest queued task is dropped.
 */
package com.melvanix.Helper;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Helper_ThreadPool{
	
	/**
	 * Used as the pool's core thread count.
	 */
	private static int _ProduceTaskSleepTime = 20;
	/**
	 * Used as the pool's maximum thread count.
	 */
	private static int _ProduceTaskMaxNumber = 80;
	
	public static  ThreadPoolExecutor threadPool=null;

	public static synchronized Boolean ThreadPool_Init(){
		Boolean ret=false;
        try{
            if(threadPool==null){
                threadPool = new ThreadPoolExecutor(_ProduceTaskSleepTime, _ProduceTaskMaxNumber, 3, TimeUnit.SECONDS,
                        new ArrayBlockingQueue<Runnable>(3),
                        new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            ret=true;
        }catch(Exception ex){
            ret=false;
        }
		return ret;
	}
    public static void ThreadPool_StartSingle(Runnable rt){
        // Exceptions from execute are swallowed, so a task that cannot be submitted is lost
        // without notice.
        try{
            if(threadPool==null){
                if(ThreadPool_Init()){
                   threadPool.execute(rt);
                }

            }
            else{
                threadPool.execute(rt);
            }


        }catch(Exception ex){
        }
    }
}

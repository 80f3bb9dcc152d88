/*
 * Keeps a list of open reader connections and polls them in turn. AddSingleReader opens a serial,
 * TCP or 485 connection and records its connection string, allowing at most _MaxReaderCount
 * entries and no duplicates. StartRead starts one daemon thread that walks readerIDList
 * round-robin and calls GetEPC with the reader's entry from dic_ReadANTParam followed by
 * ReadParam, waiting on _LockStep between readers. StopRead clears _IsRead and wakes that wait so
 * the loop ends. DeleteReader only works while no polling runs, and Release stops polling, then
 * stops, closes and forgets every reader.
 */
package com.melvanix;

import com.melvanix.Interface.IAsynchronousMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 轮询读写器工具=》开启轮询后，将从集合中依次循环读取每个读写器
 */
public class ListRead
{
    /**
     * Milliseconds each reader is left reading in mode 1 before it is stopped and the next reader
     * starts.
     */
    public int _WaitTime = 300;
    public int _MaxReaderCount = 5;
    /**
     * The polling thread waits on this monitor between readers, and StopRead notifies it so a
     * pending wait ends early instead of running to its timeout.
     */
    public Object _LockStep=new Object();
    public Boolean _IsRead = false;
    /**
     * 读写器名臣集合
     */
    public ArrayList<String> readerIDList = new ArrayList<String>();
    /**
     * 轮询读写器天线对应的固定参数
     */
    public HashMap<String, String> dic_ReadANTParam=new HashMap<String, String>(){};

    /**
     * Holds only the mode-1 thread, which Release joins; the mode-0 thread is not kept.
     */
    Thread prcThread;



    /// <summary>
    /// 轮询读写器：单个增加读写器....
    /// </summary>
    public Boolean AddSingleReader(int ConnType, String ConnString, IAsynchronousMessage msg) {
        Boolean b = false;
        try {
            // 限制读写器数量以及不能重复
            if (readerIDList.size() < _MaxReaderCount
                    && !readerIDList.contains(ConnString)) {
                // ConnType 0 is serial, 1 is TCP and 2 is 485; any other value leaves b false, so
                // nothing is added.
                switch (ConnType) {
                    case 0:
                        b = RFIDReader.CreateSerialConn(ConnString, msg);
                        break;
                    case 1:
                        b = RFIDReader.CreateTcpConn(ConnString, msg);
                        break;
                    case 2:
                        b = RFIDReader.Create485Conn(ConnString, msg);
                        break;
                    default:
                        break;
                }
                // Only a connection that opened is recorded, so a failed attempt can be retried
                // with the same string.
                if (b) {
                    readerIDList.add(ConnString);
                }
            }
        } catch (Exception ex) {
            b = false;
        }
        return b;
    }



    /// <summary>
    /// 开始循环读取列表中读写器列表....
    /// </summary>
    /// <param name="ReadParam">目前循环读取只支持EPC测试功能</param>
    /// <param name="ReadType">轮询模式：单线程轮询(0)，多线程单读写器轮询（1）</param>
    public Boolean StartRead(int ReadType, String ReadParam)
    {
        Boolean b = false;
        if (readerIDList.size() > 0 && !_IsRead)
        {
            _IsRead = true;
            switch (ReadType)
            {
                case 0:
                    StartSingle(ReadParam);
                    b = true;
                    break;
                case 1:
                    StartWhile(ReadParam);
                    b = true;
                    break;
                default:
                    break;
            }

        }
        return b;
    }


    /// <summary>
    /// 根据读写器列表调用单线程去读取标签....
    /// </summary>
    private void StartSingle(String ReadParam)
    {

        Thread daThread = new Thread(new Runnable() {
            public void run() {
                int k = 0;
                while(_IsRead) {
                    synchronized (_LockStep){
                        try {
                        // With no dic_ReadANTParam entry for the reader, Java string concatenation
                        // prefixes the text "null" to ReadParam.
                        RFID_Option.GetEPC(readerIDList.get(k), dic_ReadANTParam.get(readerIDList.get(k)) + ReadParam);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Wraps to the first reader after the last; with 3 readers k runs 0, 1, 2,
                        // 0, 1.
                        if(k + 1>=readerIDList.size()){
                            k = 0;
                        }else{
                            k++;
                        }
                        try {
                            // The wait releases _LockStep, so StopRead can take it and notify;
                            // otherwise the next reader starts after 5000 ms.
                            _LockStep.wait(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }


                }
            }
        });
        // Daemon, so a running poll does not keep the JVM alive.
        daThread.setDaemon(true);
        daThread.start();
    }

    /**
     * 根据读写器列表调用多线程去读取标签....
     */
    private void StartWhile(String ReadParam)
    {
        prcThread = new Thread(new Runnable() {
            public void run() {
                int k = 0;
                int oldK=0;
                while (_IsRead){
                    synchronized (_LockStep){
                        try {
                            RFID_Option.GetEPC(readerIDList.get(k), dic_ReadANTParam.get(readerIDList.get(k)) + ReadParam);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // k has already moved to the next reader, so oldK keeps the one just
                        // started for the stop after the wait.
                        oldK=k;
                        if(k + 1>=readerIDList.size()){
                            k = 0;
                        }else{
                            k++;
                        }
                        try {
                            _LockStep.wait(_WaitTime);
                        }catch (InterruptedException e){
                            e.printStackTrace();
                        }

                        // Each reader reads for about _WaitTime ms, then is stopped before the
                        // next starts; with 2 readers and 300 ms, A reads 300 ms, is stopped, then
                        // B reads 300 ms.
                        try {
                            RFID_Option.StopReader(String.valueOf(readerIDList.get(oldK)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });
        prcThread.setDaemon(true);
        prcThread.start();
    }


    /// <summary>
    /// 停止读写器批量读取特征值
    /// </summary>
    public void StopRead() throws InterruptedException {
        // Cleared first so the loop exits at its next check; notifyAll must run inside
        // synchronized because it needs the monitor.
        _IsRead = false;
        synchronized (_LockStep) {
            _LockStep.notifyAll();
        }
    }


    /// <summary>
    /// 删除单个读写器
    /// </summary>
    /// <param name="ConnString">要删除的读写器连接字符串</param>
    public Boolean DeleteReader(String ConnString)
    {
        Boolean b = false;
        try
        {
            // Refused while polling runs, since the polling thread indexes into readerIDList.
            if (readerIDList.contains(ConnString) && !_IsRead)
            {
                // The reader is stopped and closed before it leaves the list and the parameter
                // map.
                RFID_Option.StopReader(ConnString);
                RFIDReader.CloseConn(ConnString);
                readerIDList.remove(ConnString);
                dic_ReadANTParam.remove(ConnString);
                b = true;
            }
        } catch (Exception ex) {
            b = false;
        }
        return b;
    }



    /// <summary>
    /// 释放所有
    /// </summary>
    public void Release() {
        try {
            if(readerIDList.size()>0){
                // Polling is stopped and the mode-1 thread joined before the list is emptied.
                if(_IsRead) {
                    StopRead();
                }
                if(prcThread != null) {
                    prcThread.join();
                }
                Iterator<String> itor = readerIDList.iterator();
                while (itor.hasNext()){
                    String cstr = itor.next();
                    RFID_Option.StopReader(cstr);
                    RFIDReader.CloseConn(cstr);
                    // Removing through the iterator lets the list shrink during the walk without a
                    // ConcurrentModificationException.
                    itor.remove();
                    dic_ReadANTParam.remove(cstr);
                }
            }
        } catch (Exception e) {

        }
    }

}

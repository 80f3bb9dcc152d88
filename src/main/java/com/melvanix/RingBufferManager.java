package com.melvanix;

/**
 * Fixed-capacity FIFO byte buffer. ReadBuffer and Index only peek; Clear consumes.
 * A write that does not fit throws and never overwrites unread bytes.
 */
public class RingBufferManager {

    private final byte[] _Buffer;
    // index of the first unread byte
    private int _Head = 0;
    private int _Count = 0;

    public RingBufferManager(int capacity) {
        _Buffer = new byte[capacity];
    }

    public synchronized int getDataCount() {
        return _Count;
    }

    /**
     * Unsigned value (0..255) of the i-th buffered byte from the head, not consumed.
     */
    public synchronized int Index(int i) {
        if (i < 0 || i >= _Count)
            throw new IndexOutOfBoundsException("RingBufferManager.Index(" + i + "), count " + _Count);
        return _Buffer[(_Head + i) % _Buffer.length] & 0xFF;
    }

    /**
     * Copies count bytes from the head into dst[dstOffset..] without consuming them.
     */
    public synchronized void ReadBuffer(byte[] dst, int dstOffset, int count) {
        if (count < 0 || count > _Count)
            throw new IndexOutOfBoundsException("RingBufferManager.ReadBuffer(" + count + "), count " + _Count);
        int first = Math.min(count, _Buffer.length - _Head);
        System.arraycopy(_Buffer, _Head, dst, dstOffset, first);
        System.arraycopy(_Buffer, 0, dst, dstOffset + first, count - first);
    }

    /**
     * Drops count bytes from the head.
     */
    public synchronized void Clear(int count) {
        if (count < 0 || count > _Count)
            throw new IndexOutOfBoundsException("RingBufferManager.Clear(" + count + "), count " + _Count);
        _Head = (_Head + count) % _Buffer.length;
        _Count -= count;
    }

    public synchronized void Clear() {
        _Head = 0;
        _Count = 0;
    }

    public synchronized void WriteBuffer(byte[] src, int offset, int count) {
        if (count < 0 || count > _Buffer.length - _Count)
            throw new IllegalStateException("RingBufferManager overflow: " + _Count + " + " + count
                    + " > " + _Buffer.length);
        int tail = (_Head + _Count) % _Buffer.length;
        int first = Math.min(count, _Buffer.length - tail);
        System.arraycopy(src, offset, _Buffer, tail, first);
        System.arraycopy(src, offset + first, _Buffer, 0, count - first);
        _Count += count;
    }

    public synchronized void WriteBuffer(byte[] src) {
        WriteBuffer(src, 0, src.length);
    }
}

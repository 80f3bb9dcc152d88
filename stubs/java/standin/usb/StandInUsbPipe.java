/*
 * Stand-in for USB hardware, used for runs and tests: the pipe of a stand-in endpoint. OUT
 * transfers hand their bytes to the stand-in reader over the interface's TCP link; IN transfers
 * return what the reader sent (empty after a short wait without data). For the 1A86:E429 bridge
 * each report is 64 bytes and its first byte counts the valid bytes that follow; otherwise the
 * bytes pass raw.
 */
package standin.usb;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.List;

import javax.usb.UsbAbortException;
import javax.usb.UsbConst;
import javax.usb.UsbControlIrp;
import javax.usb.UsbDisconnectedException;
import javax.usb.UsbEndpoint;
import javax.usb.UsbException;
import javax.usb.UsbIrp;
import javax.usb.UsbNotClaimedException;
import javax.usb.UsbNotOpenException;
import javax.usb.UsbPipe;
import javax.usb.event.UsbPipeListener;

public class StandInUsbPipe implements UsbPipe {

    private final StandInUsbEndpoint endpoint;
    private volatile boolean open, aborting;

    StandInUsbPipe(StandInUsbEndpoint endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public void open() {
        if (!endpoint.usbInterface().isClaimed())
            throw new UsbNotClaimedException("interface not claimed");
        aborting = false;
        open = true;
    }

    @Override
    public void close() {
        if (!open)
            throw new UsbNotOpenException("pipe not open");
        open = false;
    }

    @Override
    public void abortAllSubmissions() {
        if (!open)
            throw new UsbNotOpenException("pipe not open");
        // Abort only sets a flag that a read in progress sees after its wait. The flag stays set
        // until the pipe is reopened, so later submits fail, unlike javax.usb, where new
        // submissions are accepted after an abort.
        aborting = true;
    }

    @Override public boolean isActive() { return true; }
    @Override public boolean isOpen() { return open; }
    @Override public UsbEndpoint getUsbEndpoint() { return endpoint; }

    @Override
    public int syncSubmit(byte[] data) throws UsbException {
        if (!open)
            throw new UsbNotOpenException("pipe not open");
        if (aborting)
            throw new UsbAbortException();
        Socket link = endpoint.usbInterface().link();
        if (link == null)
            throw new UsbNotClaimedException("interface not claimed");
        boolean counted = endpoint.usbInterface().device().countedReports();
        try {
            if (endpoint.getDirection() == UsbConst.ENDPOINT_DIRECTION_OUT) {
                if (counted)
                    link.getOutputStream().write(data, 1, Math.min(data[0] & 0xFF, data.length - 1));
                else
                    link.getOutputStream().write(data);
                // For counted reports, the full buffer length is returned even though only the
                // counted bytes were sent.
                return data.length;
            }
            int size = Math.min(data.length, StandInUsbEndpoint.MAX_PACKET_SIZE);
            int skip = counted ? 1 : 0;
            int n;
            try {
                n = link.getInputStream().read(data, skip, size - skip);
            } catch (SocketTimeoutException ex) {
                // An IN submit here returns 0 bytes after the 100 ms socket timeout, whereas a
                // javax.usb sync submit blocks until the transfer completes.
                n = 0;
            }
            if (aborting || !open)
                throw new UsbAbortException();
            if (n < 0)
                throw new UsbDisconnectedException("stand-in reader closed the link");
            if (n == 0 || !counted)
                return n;
            data[0] = (byte) n;
            Arrays.fill(data, 1 + n, size, (byte) 0);
            return size;
        } catch (IOException ex) {
            if (aborting || !open)
                throw new UsbAbortException();
            throw new UsbException(ex.getMessage());
        }
    }

    /**
     * Asynchronous submits, IRP submits and pipe listeners throw UnsupportedOperationException
     * here; javax.usb supports them.
     */
    @Override public UsbIrp asyncSubmit(byte[] data) { throw new UnsupportedOperationException(); }
    @Override public void syncSubmit(UsbIrp irp) { throw new UnsupportedOperationException(); }
    @Override public void asyncSubmit(UsbIrp irp) { throw new UnsupportedOperationException(); }
    @Override public void syncSubmit(List irps) { throw new UnsupportedOperationException(); }
    @Override public void asyncSubmit(List irps) { throw new UnsupportedOperationException(); }
    @Override public UsbIrp createUsbIrp() { throw new UnsupportedOperationException(); }
    @Override public UsbControlIrp createUsbControlIrp(byte type, byte request, short value, short index) { throw new UnsupportedOperationException(); }
    @Override public void addUsbPipeListener(UsbPipeListener l) { throw new UnsupportedOperationException(); }
    @Override public void removeUsbPipeListener(UsbPipeListener l) { throw new UnsupportedOperationException(); }
}

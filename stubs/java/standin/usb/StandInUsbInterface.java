/*
 * Stand-in for USB hardware, used for runs and tests: interface 0 of the stand-in reader device,
 * with an interrupt IN (0x81) and an interrupt OUT (0x01) endpoint. Claiming it opens the TCP
 * link to the stand-in reader on 127.0.0.1 (port from standin.usb.port); releasing closes it.
 */
package standin.usb;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;

import javax.usb.UsbClaimException;
import javax.usb.UsbConfiguration;
import javax.usb.UsbEndpoint;
import javax.usb.UsbException;
import javax.usb.UsbInterface;
import javax.usb.UsbInterfaceDescriptor;
import javax.usb.UsbInterfacePolicy;

public class StandInUsbInterface implements UsbInterface {

    /** How long an IN transfer waits for data before it returns empty. */
    static final int IN_TIMEOUT_MS = 100;

    private final StandInUsbConfiguration configuration;
    private final StandInUsbEndpoint in = new StandInUsbEndpoint(this, (byte) 0x81);
    private final StandInUsbEndpoint out = new StandInUsbEndpoint(this, (byte) 0x01);
    private volatile Socket link;

    StandInUsbInterface(StandInUsbConfiguration configuration) {
        this.configuration = configuration;
    }

    StandInUsbDevice device() { return configuration.device(); }

    /** The TCP link to the stand-in reader while the interface is claimed, else null. */
    Socket link() { return link; }

    @Override
    public synchronized void claim() throws UsbException {
        if (link != null)
            throw new UsbClaimException("interface already claimed");
        int port = Integer.getInteger(StandInUsbServices.PORT_PROPERTY, 9090);
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 2000);
            s.setTcpNoDelay(true);
            s.setSoTimeout(IN_TIMEOUT_MS);
        } catch (IOException ex) {
            try { s.close(); } catch (IOException ignored) { }
            throw new UsbException("stand-in reader not reachable on 127.0.0.1:" + port + ": " + ex.getMessage());
        }
        link = s;
    }

    @Override
    public void claim(UsbInterfacePolicy policy) throws UsbException {
        // The policy argument is ignored. In javax.usb, the policy's forceClaim result decides
        // whether the interface may be claimed from another driver.
        claim();
    }

    @Override
    public synchronized void release() throws UsbException {
        if (link == null)
            throw new UsbClaimException("interface not claimed");
        try { link.close(); } catch (IOException ignored) { }
        link = null;
    }

    @Override public boolean isClaimed() { return link != null; }
    @Override public boolean isActive() { return true; }
    @Override public List getUsbEndpoints() { return Arrays.asList(in, out); }
    @Override public boolean containsUsbEndpoint(byte address) { return getUsbEndpoint(address) != null; }
    @Override public UsbConfiguration getUsbConfiguration() { return configuration; }

    @Override
    public UsbEndpoint getUsbEndpoint(byte address) {
        return address == in.address ? in : address == out.address ? out : null;
    }

    /**
     * In the rest of this stub the methods throw UnsupportedOperationException. javax.usb returns
     * the alternate settings, the interface descriptor and the interface string.
     */
    @Override public int getNumSettings() { throw new UnsupportedOperationException(); }
    @Override public byte getActiveSettingNumber() { throw new UnsupportedOperationException(); }
    @Override public UsbInterface getActiveSetting() { throw new UnsupportedOperationException(); }
    @Override public UsbInterface getSetting(byte n) { throw new UnsupportedOperationException(); }
    @Override public boolean containsSetting(byte n) { throw new UnsupportedOperationException(); }
    @Override public List getSettings() { throw new UnsupportedOperationException(); }
    @Override public UsbInterfaceDescriptor getUsbInterfaceDescriptor() { throw new UnsupportedOperationException(); }
    @Override public String getInterfaceString() { throw new UnsupportedOperationException(); }
}

/*
 * Stand-in for USB hardware, used for runs and tests: the root hub of the stand-in javax.usb
 * services. It holds one device whose vendor:product pair is read from the system property
 * standin.usb.device on every scan; a changed pair is seen as the old device unplugged and a
 * new one plugged in with the next address.
 */
package standin.usb;

import java.util.Collections;
import java.util.List;

import javax.usb.UsbHub;
import javax.usb.UsbPort;

public class StandInUsbHub extends StandInUsbDevice implements UsbHub {

    private StandInUsbDevice device;
    private int lastAddress = 1;

    StandInUsbHub() {
        super(0x1d6b, 0x0002, 1, true);
    }

    @Override
    public synchronized List getAttachedUsbDevices() {
        String[] id = System.getProperty(StandInUsbServices.DEVICE_PROPERTY, "2121:8633").trim().split(":");
        int vendor = Integer.parseInt(id[0], 16), product = Integer.parseInt(id[1], 16);
        if (device == null || device.vendor != vendor || device.product != product)
            device = new StandInUsbDevice(vendor, product, ++lastAddress, false);
        return Collections.singletonList(device);
    }

    @Override public boolean isRootUsbHub() { return true; }

    @Override public byte getNumberOfPorts() { throw new UnsupportedOperationException(); }
    @Override public List getUsbPorts() { throw new UnsupportedOperationException(); }
    @Override public UsbPort getUsbPort(byte number) { throw new UnsupportedOperationException(); }
}

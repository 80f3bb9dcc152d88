/*
 * Stand-in for USB hardware, used for runs and tests: a javax.usb services implementation whose
 * root hub holds one reader device. The device's pipes carry the bytes to and from the stand-in
 * reader over TCP on 127.0.0.1. Selected by stubs/resources/javax.usb.properties.
 *
 * System properties:
 *   standin.usb.port    TCP port of the stand-in reader (default 9090)
 *   standin.usb.device  vendor:product of the device in hex (default 2121:8633; 1a86:e429 gives
 *                       the HID bridge whose reports start with a count byte)
 */
package standin.usb;

import javax.usb.UsbHub;
import javax.usb.UsbServices;
import javax.usb.event.UsbServicesListener;

public class StandInUsbServices implements UsbServices {

    public static final String PORT_PROPERTY = "standin.usb.port";
    public static final String DEVICE_PROPERTY = "standin.usb.device";

    private final StandInUsbHub rootHub = new StandInUsbHub();

    @Override public UsbHub getRootUsbHub() { return rootHub; }
    @Override public String getApiVersion() { return "1.0.2"; }
    @Override public String getImpVersion() { return "1.0"; }
    @Override public String getImpDescription() { return "Stand-in USB services for tests"; }

    @Override public void addUsbServicesListener(UsbServicesListener l) { throw new UnsupportedOperationException(); }
    @Override public void removeUsbServicesListener(UsbServicesListener l) { throw new UnsupportedOperationException(); }
}

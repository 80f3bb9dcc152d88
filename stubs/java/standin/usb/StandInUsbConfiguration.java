/*
 * Stand-in for USB hardware, used for runs and tests: the one (active) configuration of the
 * stand-in reader device, holding interface 0.
 */
package standin.usb;

import java.util.Collections;
import java.util.List;

import javax.usb.UsbConfiguration;
import javax.usb.UsbConfigurationDescriptor;
import javax.usb.UsbDevice;
import javax.usb.UsbInterface;

public class StandInUsbConfiguration implements UsbConfiguration {

    private final StandInUsbDevice device;
    private final StandInUsbInterface usbInterface;

    StandInUsbConfiguration(StandInUsbDevice device) {
        this.device = device;
        usbInterface = new StandInUsbInterface(this);
    }

    StandInUsbDevice device() { return device; }

    @Override public boolean isActive() { return true; }
    @Override public List getUsbInterfaces() { return Collections.singletonList(usbInterface); }
    @Override public UsbInterface getUsbInterface(byte n) { return n == 0 ? usbInterface : null; }
    @Override public boolean containsUsbInterface(byte n) { return n == 0; }
    @Override public UsbDevice getUsbDevice() { return device; }

    /**
     * This stub throws UnsupportedOperationException for the descriptor and the configuration
     * string, whereas javax.usb returns them.
     */
    @Override public UsbConfigurationDescriptor getUsbConfigurationDescriptor() { throw new UnsupportedOperationException(); }
    @Override public String getConfigurationString() { throw new UnsupportedOperationException(); }
}

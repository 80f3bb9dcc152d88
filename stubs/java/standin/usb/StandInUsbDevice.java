/*
 * Stand-in for USB hardware, used for runs and tests: a reader device with one configuration
 * holding one interface (interrupt IN and OUT endpoints). toString() has the form usb4java gives,
 * e.g. "Bus 001 Device 002: ID 2121:8633".
 */
package standin.usb;

import java.util.Collections;
import java.util.List;

import javax.usb.UsbConfiguration;
import javax.usb.UsbControlIrp;
import javax.usb.UsbDevice;
import javax.usb.UsbDeviceDescriptor;
import javax.usb.UsbPort;
import javax.usb.UsbStringDescriptor;
import javax.usb.event.UsbDeviceListener;

public class StandInUsbDevice implements UsbDevice {

    final int vendor, product, address;
    private final boolean hub;
    private final StandInUsbConfiguration configuration;

    StandInUsbDevice(int vendor, int product, int address, boolean hub) {
        this.vendor = vendor;
        this.product = product;
        this.address = address;
        this.hub = hub;
        configuration = hub ? null : new StandInUsbConfiguration(this);
    }

    /** The UART-to-HID bridge (1A86:E429) leads each report with a count of its valid bytes. */
    boolean countedReports() {
        return vendor == 0x1a86 && product == 0xe429;
    }

    @Override
    public String toString() {
        return String.format("Bus 001 Device %03d: ID %04x:%04x", address, vendor, product);
    }

    @Override public boolean isUsbHub() { return hub; }
    @Override public UsbConfiguration getActiveUsbConfiguration() { return configuration; }
    @Override public List getUsbConfigurations() { return hub ? Collections.emptyList() : Collections.singletonList(configuration); }
    @Override public UsbConfiguration getUsbConfiguration(byte n) { return n == 1 ? configuration : null; }
    @Override public boolean containsUsbConfiguration(byte n) { return n == 1 && !hub; }
    @Override public byte getActiveUsbConfigurationNumber() { return (byte) (hub ? 0 : 1); }
    @Override public boolean isConfigured() { return !hub; }

    @Override
    public UsbDeviceDescriptor getUsbDeviceDescriptor() {
        // Every field is fixed: the class is 9 for the hub and 0 otherwise, and no string
        // descriptors are given. A real device reports what its own descriptor holds.
        return new UsbDeviceDescriptor() {
            @Override public byte bLength() { return 18; }
            @Override public byte bDescriptorType() { return 1; }
            @Override public short bcdUSB() { return 0x0200; }
            @Override public byte bDeviceClass() { return (byte) (hub ? 9 : 0); }
            @Override public byte bDeviceSubClass() { return 0; }
            @Override public byte bDeviceProtocol() { return 0; }
            @Override public byte bMaxPacketSize0() { return 64; }
            @Override public short idVendor() { return (short) vendor; }
            @Override public short idProduct() { return (short) product; }
            @Override public short bcdDevice() { return 0x0100; }
            @Override public byte iManufacturer() { return 0; }
            @Override public byte iProduct() { return 0; }
            @Override public byte iSerialNumber() { return 0; }
            @Override public byte bNumConfigurations() { return 1; }
        };
    }

    /**
     * From here on each method throws UnsupportedOperationException. In javax.usb these return the
     * parent port, the strings and the speed, submit control requests, and register or remove
     * device listeners.
     */
    @Override public UsbPort getParentUsbPort() { throw new UnsupportedOperationException(); }
    @Override public String getManufacturerString() { throw new UnsupportedOperationException(); }
    @Override public String getSerialNumberString() { throw new UnsupportedOperationException(); }
    @Override public String getProductString() { throw new UnsupportedOperationException(); }
    @Override public Object getSpeed() { throw new UnsupportedOperationException(); }
    @Override public UsbStringDescriptor getUsbStringDescriptor(byte index) { throw new UnsupportedOperationException(); }
    @Override public String getString(byte index) { throw new UnsupportedOperationException(); }
    @Override public void syncSubmit(UsbControlIrp irp) { throw new UnsupportedOperationException(); }
    @Override public void asyncSubmit(UsbControlIrp irp) { throw new UnsupportedOperationException(); }
    @Override public void syncSubmit(List irps) { throw new UnsupportedOperationException(); }
    @Override public void asyncSubmit(List irps) { throw new UnsupportedOperationException(); }
    @Override public UsbControlIrp createUsbControlIrp(byte type, byte request, short value, short index) { throw new UnsupportedOperationException(); }
    @Override public void addUsbDeviceListener(UsbDeviceListener l) { throw new UnsupportedOperationException(); }
    @Override public void removeUsbDeviceListener(UsbDeviceListener l) { throw new UnsupportedOperationException(); }
}

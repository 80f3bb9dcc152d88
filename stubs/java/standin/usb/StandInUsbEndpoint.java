/*
 * Stand-in for USB hardware, used for runs and tests: an interrupt endpoint of the stand-in
 * reader device (wMaxPacketSize 64) with its pipe.
 */
package standin.usb;

import javax.usb.UsbConst;
import javax.usb.UsbEndpoint;
import javax.usb.UsbEndpointDescriptor;
import javax.usb.UsbInterface;
import javax.usb.UsbPipe;

public class StandInUsbEndpoint implements UsbEndpoint {

    static final short MAX_PACKET_SIZE = 64;

    final byte address;
    private final StandInUsbInterface usbInterface;
    private final StandInUsbPipe pipe = new StandInUsbPipe(this);

    StandInUsbEndpoint(StandInUsbInterface usbInterface, byte address) {
        this.usbInterface = usbInterface;
        this.address = address;
    }

    StandInUsbInterface usbInterface() { return usbInterface; }

    @Override public UsbInterface getUsbInterface() { return usbInterface; }
    @Override public byte getDirection() { return (byte) (address & UsbConst.ENDPOINT_DIRECTION_MASK); }
    /**
     * Both endpoints report the interrupt type and fixed descriptor values (bInterval 1,
     * wMaxPacketSize 64). A real endpoint reports what its device declares.
     */
    @Override public byte getType() { return UsbConst.ENDPOINT_TYPE_INTERRUPT; }
    @Override public UsbPipe getUsbPipe() { return pipe; }

    @Override
    public UsbEndpointDescriptor getUsbEndpointDescriptor() {
        return new UsbEndpointDescriptor() {
            @Override public byte bLength() { return 7; }
            @Override public byte bDescriptorType() { return UsbConst.DESCRIPTOR_TYPE_ENDPOINT; }
            @Override public byte bEndpointAddress() { return address; }
            @Override public byte bmAttributes() { return UsbConst.ENDPOINT_TYPE_INTERRUPT; }
            @Override public short wMaxPacketSize() { return MAX_PACKET_SIZE; }
            @Override public byte bInterval() { return 1; }
        };
    }
}

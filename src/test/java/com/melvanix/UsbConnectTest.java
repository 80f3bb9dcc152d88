package com.melvanix;

import com.melvanix.Connect.CH9329HidConnect;
import com.melvanix.Connect.UsbConnect;
import com.melvanix.Enumeration.eReadType;
import com.melvanix.Models.Tag_Model;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import standin.reader.StandInReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

/**
 * USB connections through the stand-in javax.usb services (stubs/resources/javax.usb.properties),
 * whose device pipes reach the stand-in reader over TCP; each test runs for the plain device and
 * for the 1A86:E429 HID bridge.
 */
class UsbConnectTest {
    static StandInReader reader;
    /**
     * Set from the device list before the connect attempt, so close() releases the key whenever a
     * connection may have been made.
     */
    String uuid;
    final StandInCase.Sink events = new StandInCase.Sink();

    @BeforeAll
    static void start() throws Exception {
        reader = new StandInReader(0).start();
        System.setProperty("standin.usb.port", "" + reader.getPort());
    }

    @AfterAll
    static void stop() {
        reader.stop();
        System.clearProperty("standin.usb.port");
        System.clearProperty("standin.usb.device");
    }

    @AfterEach
    void close() {
        // Each test plugs in and connects again, so the connection is closed after every test.
        if (uuid != null) RFIDReader.CloseConn(uuid);
    }

    /** Plugs the device with that vendor:product pair and returns its list entry. */
    static String list(String pair) {
        // Setting the property picks the device that the next list call reports. Exactly one entry
        // is expected, and that entry becomes the key.
        System.setProperty("standin.usb.device", pair);
        ArrayList<String> devices = RFIDReader.GetUsbHidDeviceList();
        assertEquals(1, devices.size());
        return devices.get(0);
    }

    void connect(String pair) {
        uuid = list(pair);
        assertTrue(RFIDReader.CreateUsbConn(uuid, events));
    }

    @ParameterizedTest
    @ValueSource(strings = {"2121:8633", "1a86:e429"})
    void connectPassesTheVersionCheck(String pair) {
        connect(pair);
        // The HID bridge pair must yield CH9329HidConnect, and any other pair UsbConnect.
        Class<?> type = pair.equals("1a86:e429") ? CH9329HidConnect.class : UsbConnect.class;
        assertEquals(type, RFIDReader.HP_CONNECT.get(uuid).getClass());
        assertEquals("V2.1.1", Param_Option.GetReaderBaseBandSoftVersion(uuid));
        // A key already connected is refused, even with a different event sink.
        assertFalse(RFIDReader.CreateUsbConn(uuid, new StandInCase.Events()), "a key connects once");
    }

    @ParameterizedTest
    @ValueSource(strings = {"2121:8633", "1a86:e429"})
    void parameterRoundTrip(String pair) {
        connect(pair);
        // 100 characters: the set frame and the reply both span several 64-byte reports
        String code = "0123456789ABCDEF0123".repeat(5);
        assertEquals("0|OK", Param_Option.SetCustomCode(uuid, code));
        assertEquals(code, Param_Option.GetCustomCode(uuid));
        assertEquals("0|OK", RFIDReader.SetPower(uuid, "2,27"));
        String powers = RFIDReader.GetPower(uuid);
        assertTrue(powers.contains("2,27"), powers);
    }

    @ParameterizedTest
    @ValueSource(strings = {"2121:8633", "1a86:e429"})
    void tagRead(String pair) throws Exception {
        connect(pair);
        assertEquals(0, RFIDReader._Tag6C.GetEPC_TID(uuid, 1, eReadType.Single));
        Map<String, Tag_Model> seen = new HashMap<>();
        // A later sighting of an EPC overwrites an earlier one. Only tag A is checked, and it must
        // be read on antenna 1 and named by the USB key.
        for (Tag_Model t : events.untilOver()) seen.put(t._EPC, t);
        Tag_Model tag = seen.get("E2003412B802011826180501");
        assertNotNull(tag, "tag read over USB: " + seen.keySet());
        assertEquals("E2801105200074C5A1B50001", tag._TID);
        assertEquals(1, tag._ANT_NUM);
        assertEquals(uuid, tag._ReaderName);
    }
}

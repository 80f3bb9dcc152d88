/*
 * Each test sets reader parameters through ReaderConfig and the string-based RFIDReader,
 * Param_Option and RFID_Option calls, then reads them back. Often the typed and string forms of
 * the same value are mixed. All calls go over the one TCP link StandInCase opens to a single
 * StandInReader. Values a test sets therefore stay for the tests that run after it.
 */
package com.melvanix;

import com.melvanix.Enumeration.*;
import org.junit.jupiter.api.Test;
import standin.reader.Params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

/** Parameter set/get round trips through the SDK against the stand-in reader, one test per purpose group. */
class ReaderParamsTest extends StandInCase {

    @Test
    void readerInformation() {
        // The version, the name from Params and a number of one or more digits, joined by bars.
        assertTrue(cfg.GetReaderInformation(key).matches("V1\\.0\\.5\\|" + Params.NAME + "\\|\\d+"));
        assertEquals("V2.1.1", ReaderConfig.GetReaderBaseBandSoftVersion(key));
        assertTrue(cfg.GetReaderProperty(key).matches("1\\|\\d+\\|4\\|1,2,3,4\\|0,1"));
        assertEquals(Params.SERIAL, cfg.GetSN(key));
        // Six hex pairs joined by dashes; the case is not fixed here.
        assertTrue(cfg.GetReaderMacParam(key).matches("([0-9A-Fa-f]{2}-){5}[0-9A-Fa-f]{2}"));
        assertEquals("36", cfg.GetReaderTemperature(key));
        assertEquals("41", cfg.GetRFIDTemperature(key));
        assertEquals("85", cfg.GetReaderElectricity(key));
    }

    @Test
    void rfRegionAndFrequencies() {
        assertEquals(0, cfg.SetReaderRF(key, eRF_Range.FCC_902_to_928MHz));
        assertEquals(eRF_Range.FCC_902_to_928MHz, cfg.GetReaderRF(key));
        ArrayList<eFCC_902_to_928MHz> ch = new ArrayList<>(List.of(eFCC_902_to_928MHz._902_75MHz, eFCC_902_to_928MHz._903_75MHz));
        assertEquals(0, cfg.SetReaderWorkFrequency_FCC_902_to_928MHz(key, eWF_Mode.Specified, ch));
        // Read back as mode, region and the chosen channels in MHz.
        assertEquals("Specified|FCC_902_to_928MHz|902.75,903.75", ReaderConfig.GetReaderWorkFrequency(key));
        assertEquals("0|OK", RFIDReader.SetFrequency(key, "4"));
        assertEquals("4", RFIDReader.GetFrequency(key));
    }

    @Test
    void powersAndAntennas() {
        HashMap<Integer, Integer> powers = new HashMap<>(Map.of(1, 30, 2, 25, 3, 20, 4, 15));
        assertEquals(0, cfg.SetANTPowerParam(key, powers));
        // Map equality checks all four antennas at once.
        assertEquals(powers, cfg.GetANTPowerParam(key));
        assertEquals("0|OK", RFIDReader.SetPower(key, "2,33"));
        // Only antenna 2 changes: 25 becomes 33, while antennas 1, 3 and 4 keep 30, 20 and 15.
        assertEquals("1,30&2,33&3,20&4,15", RFIDReader.GetPower(key));
        assertEquals(0, cfg.SetReaderANT(key, 771)); // antennas 1, 2, 9, 10
        assertEquals(771, cfg.GetReaderANT(key));
        assertEquals(0, cfg.SetReaderANT(key, 5));
        assertEquals("5", RFID_Option.GetReaderANT(key));
    }

    @Test
    void baseBand() {
        assertEquals(0, cfg.SetEPCBaseBandParam(key, 255, 1, 2, 3));
        assertEquals("255|1|2|3", cfg.GetEPCBaseBandParam(key));
        assertEquals("0|OK", RFIDReader.SetBaseBand(key, "2,4"));
        // "2,4" replaces the second field, so 255|1|2|3 becomes 255|4|2|3.
        assertEquals("255|4|2|3", RFIDReader.GetBaseBand(key));
        assertEquals(0, cfg.SetTagUpdateParam(key, 300, 5));
        assertEquals("300|5", cfg.GetTagUpdateParam(key));
        assertEquals(0, cfg.SetReaderAutoSleepParam(key, true, "120"));
        assertEquals("Open|120", cfg.GetReaderAutoSleepParam(key));
        assertEquals("0|OK", cfg.SetEPCBaseExpandBandParam(key, "1,00010030&3,01020304"));
        assertEquals("0|OK", RFIDReader.SetBaseBandX(key, "5,0A000000"));
        // Entries 1, 3 and 5 come from the two set calls; entries 2 and 4 read as eight zeros.
        assertEquals("1,00010030&2,00000000&3,01020304&4,00000000&5,0A000000", cfg.GetEPCBaseExpandBandParam(key));
        assertEquals("0|OK", RFID_Option.SetOptionReportParam(key, "1,1&2,0&3,1&4,0"));
        assertEquals("1,1&2,0&3,1&4,0", RFID_Option.GetOptionReportParam(key));
    }

    @Test
    void networkServerClientAndWifi() {
        assertEquals(0, cfg.SetReaderNetworkPortParam(key, "192.168.1.50", "255.255.255.0", "192.168.1.1"));
        assertEquals("192.168.1.50|255.255.255.0|192.168.1.1", cfg.GetReaderNetworkPortParam(key));
        assertEquals(0, cfg.SetReaderMacParam(key, "02-11-22-33-44-5A"));
        assertEquals("02-11-22-33-44-5A", cfg.GetReaderMacParam(key).toUpperCase());
        assertEquals(0, cfg.SetDHCP(key, true));
        assertTrue(cfg.GetDHCP(key));
        assertEquals(0, RFIDReader.GetReturnData(Param_Option.SetDHCP(key, "2")));   // a state the SDK does not name
        // The unnamed state "2" reads back as DHCP off.
        assertFalse(cfg.GetDHCP(key));
        assertEquals(0, cfg.SetReaderServerOrClient(key, eWorkMode.Client, "192.168.1.9", "7206"));
        assertEquals("Client|192.168.1.9|7206", cfg.GetReaderServerOrClient(key));
        assertEquals(0, cfg.SetReaderServerOrClient(key, eWorkMode.Client, "host.lan", "7207"));
        assertEquals("Client|host.lan|7207", cfg.GetReaderServerOrClient(key));
        assertEquals(0, cfg.SetReaderServerOrClient(key, eWorkMode.Server, "", "9091"));
        // In server mode the host is passed empty and left out of the answer.
        assertEquals("Server|9091", cfg.GetReaderServerOrClient(key));

        assertEquals(0, cfg.SearchWIFI(key));
        // Index 0 answers with eight zeros and then the first Params.WIFI entry.
        assertEquals("00000000" + Params.WIFI.get(0), cfg.RequestWiFiInfo(key, 0));
        // An index one past the end of the list answers with the FFFFFFFF prefix.
        assertTrue(cfg.RequestWiFiInfo(key, Params.WIFI.size()).startsWith("FFFFFFFF"));
        assertEquals(0, cfg.ConnectWIFI(key, "StandIn-Net", "secret"));
        assertTrue(cfg.GetWifiConnectInfo(key).contains("StandIn-Net"));
        assertEquals(0, cfg.SetReaderWifiIP(key, "10.0.0.7", "255.255.0.0", "10.0.0.1"));
        assertEquals("10.0.0.7|255.255.0.0|10.0.0.1", cfg.GetReaderWifiIP(key));
        assertEquals(0, cfg.SetWiFiSwitch(key, true));
        assertEquals(1, cfg.GetWiFiSwitchState(key));
    }

    @Test
    void serialAndRs485() {
        assertEquals(0, cfg.SetReaderSerialPortParam(key, eBaudrate._115200));
        assertEquals(eBaudrate._115200, cfg.GetReaderSerialPortParam(key));
        assertEquals(0, cfg.SetReader485(key, "200|1,3"));
        // The string call answers "200|3", while the typed one gives only the 200.
        assertEquals("200|3", Param_Option.GetReader485(key));
        assertEquals("200", cfg.GetReader485(key));
    }

    @Test
    void gpioAndWiegand() {
        assertEquals(0, cfg.SetReaderGPIParam(key, eGPI.GPI2, eTriggerStart.Rising_edge,
                eTriggerCode.Four_Antenna_read_EPC, eTriggerStop.Delay, "500", null));
        assertEquals("Rising edge|Four Antenna read EPC|Delay|500", cfg.GetReaderGPIParam(key, eGPI.GPI2));
        assertEquals(0, cfg.SetReaderGPIParam(key, eGPI.GPI3, eTriggerStart.Rising_edge,
                eTriggerCode.Eight_Antenna_read_EPC, eTriggerStop.Delay, "500", null));
        // Param_Option numbers inputs from 0, so GPI3 is "2" here; the GPI1 call below uses "0".
        assertEquals("3|02100002FF01|6|500", Param_Option.GetReaderGPIParam(key, "2"));
        assertEquals(0, cfg.SetReaderGPIParam(key, eGPI.GPI1, eTriggerStart.High_level,
                eTriggerCode.Four_Antenna_read_EPC_and_TID, eTriggerStop.OFF, "", true));
        assertEquals("2|021000050F01020006|0|0|0", Param_Option.GetReaderGPIParam(key, "0"));
        assertEquals("1,Low&2,Low", cfg.GetReaderGPIState(key));
        assertEquals(0, cfg.SetReaderWG(key, eWiegandSwitch.Open, eWiegandFormat.Wiegand34, eWiegandDetails.end_of_the_TID_data, 20));
        // The fifth argument 20 comes back after the "1," of the last field.
        assertEquals("1|1|1|1,20", Param_Option.GetReaderWG(key));
        assertEquals(0, cfg.SetReaderWG(key, eWiegandSwitch.Open, eWiegandFormat.Wiegand66, eWiegandDetails.end_of_the_EPC_data));
        assertEquals("Open|Wiegand66|end_of_the_EPC_data", cfg.GetReaderWG(key));
    }

    @Test
    void time() {
        assertEquals(0, cfg.SetReaderUTC(key, "2023-11-14 22:13:20.500"));
        // The clock runs between set and get, so either second 20 or 21 passes.
        assertTrue(cfg.GetReaderUTC(key).matches("2023-11-14 22:13:2[01].*"), cfg.GetReaderUTC(key));
        assertEquals(0, RFIDReader.GetReturnData(Param_Option.SetReaderUTC(key, "1600000000.250")));
        // For the same reason the seconds may end in 0 or 1.
        assertTrue(Param_Option.GetReaderUTC(key).matches("160000000[01]\\.\\d+"));
    }

    @Test
    void buzzerLedHeartbeatSelfCheckNtpFormatUdpCustomCode() {
        assertEquals("0|OK", cfg.SetBuzzerSwitch(key, "1"));
        assertEquals("1", cfg.GetBuzzerSwitch(key));
        assertEquals("0|OK", cfg.SetBuzzerControl(key, true, false));
        assertEquals(0, RFIDReader.GetReturnData(Param_Option.SetReaderStateLED(key, "1|1,500")));
        assertEquals("1|1,500", Param_Option.GetReaderStateLED(key));
        assertEquals("0|OK", cfg.SetHeartbeat(key, "30|60"));
        assertEquals("30|60", cfg.GetHeartbeatSetting(key));
        assertEquals(0, cfg.SetReaderSelfCheck(key, true, "10.20.30.40"));
        assertEquals("Open|10.20.30.40", cfg.GetReaderSelfCheck(key));
        assertEquals(0, cfg.SetReaderSelfNTP(key, true, "time.lan"));
        assertEquals("Open|time.lan", cfg.GetReaderNTP(key));
        assertEquals(0, cfg.SetReaderSelfNTP(key, true, "192.168.1.5"));
        assertEquals("Open|192.168.1.5", cfg.GetReaderNTP(key));
        assertEquals(0, RFIDReader.GetReturnData(cfg.SetDataOutPutFormat(key, "1", "1", "0", "ABCD", "1234", "300", "5")));
        // Each text gains a two-byte length, so "ABCD" becomes 0002ABCD; 300 and 5 come back as
        // 012C and 05 (300 = 0x012C).
        assertEquals("1|1|0|0002ABCD|0|0|00021234|1,012C05", cfg.GetDataOutputFormat(key).toUpperCase());
        assertEquals(0, RFIDReader.GetReturnData(cfg.SetUDPParams(key, "5000|192.168.1.9")));
        assertEquals("5000|192.168.1.9", cfg.GetUDPParams(key));
        assertEquals(0, RFIDReader.GetReturnData(cfg.SetCustomCode(key, "ABCD")));
        assertEquals("ABCD", cfg.GetCustomCode(key));
        assertEquals(0, RFIDReader.GetReturnData(Param_Option.SetReaderDefaultConnType(key, "1")));
        assertEquals("1", Param_Option.GetReaderDefaultConnType(key));
        // The answer starts with the count of 2 passed in.
        assertEquals("2|0", cfg.LoadWhiteList(key, 2, new byte[]{0x11, 0x22, 0x33, 0x44}));
        assertEquals("0|OK", cfg.SetWhitelistLabelAction(key, "1"));
        assertEquals("1", cfg.GetWhitelistLabelAction(key));
    }
}

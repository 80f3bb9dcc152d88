// Stand-in for the reader's network module, used for runs and tests: the UDP side of the
// stand-in reader. It announces itself as "^KEY:value,...$" text to 230.1.1.116:9091, takes
// settings from 230.1.1.117:9092 and answers CH9120 frames on UDP 50000 as a CH9120 module.
// It sends to multicast groups and broadcast addresses: start it only inside a network
// namespace made for the run (stubs/netns-run.sh), never in the machine's own namespace.
package standin.reader;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.InterfaceAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class UdpSide {
    static final String ANNOUNCE_GROUP = "230.1.1.116";
    static final int ANNOUNCE_PORT = 9091;
    static final long ANNOUNCE_INTERVAL_MS = 1000;
    static final String SETTINGS_GROUP = "230.1.1.117";
    static final int SETTINGS_PORT = 9092;
    static final int CH9120_MODULE_PORT = 50000;
    static final int CH9120_HOST_PORT = 60000;
    static final int FRAME_LEN = 285;
    static final int CONFIG_LEN = 204;
    static final String FLAG = "CH9120_CFG_FLAG";
    static final String CH9120_NAME = "UHF-CH9120";

    // Announced state of the reader's network module.
    String name = "UHF-STANDIN";
    String ip;
    String mask = "255.255.255.0";
    String gateway = "0.0.0.0";
    String dhcp = "OFF";
    String mac;
    String port = "9090";
    String hostIp = "0.0.0.0";
    String hostPort = "0";
    String mode = "Server";

    // CH9120 module: 6-byte MAC and the 204-byte configuration (74-byte HW block + 2 x 65-byte port blocks).
    byte[] chMac;
    final byte[] chConfig = new byte[CONFIG_LEN];

    NetworkInterface nif;
    MulticastSocket announcer;

    public static void main(String[] args) throws Exception {
        UdpSide side = new UdpSide();
        side.configure(args);
        side.start();
        Thread.currentThread().join();
    }

    void configure(String[] args) throws Exception {
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            String v = i + 1 < args.length ? args[i + 1] : null;
            switch (a) {
                case "--ip": ip = v; i++; break;
                case "--port": port = v; i++; break;
                default:
                    System.err.println("usage: UdpSide [--ip A.B.C.D] [--port N]");
                    System.exit(2);
            }
        }
        InterfaceAddress ifa = firstAddress();
        if (ip == null)
            ip = ifa != null ? ifa.getAddress().getHostAddress() : "127.0.0.1";
        if (ifa != null) {
            nif = NetworkInterface.getByInetAddress(ifa.getAddress());
            mask = prefixToMask(ifa.getNetworkPrefixLength());
        }
        byte[] hw = nif != null ? nif.getHardwareAddress() : null;
        if (hw == null || hw.length != 6)
            hw = new byte[] { 0x02, 0x00, 0x00, 0x00, 0x11, 0x01 };
        mac = macText(hw);
        chMac = hw.clone();
        chMac[5]++;
        initChConfig();
    }

    void start() throws Exception {
        announcer = new MulticastSocket();
        if (nif != null)
            announcer.setNetworkInterface(nif);
        log("udp: module " + mac + " ip " + ip + " port " + port + (nif != null ? " on " + nif.getName() : " (no multicast interface)"));
        Thread t = new Thread(this::announceLoop, "udp-announce");
        t.setDaemon(true);
        t.start();
        Thread s = new Thread(this::settingsLoop, "udp-settings");
        s.setDaemon(true);
        s.start();
        Thread c = new Thread(this::ch9120Loop, "udp-ch9120");
        c.setDaemon(true);
        c.start();
    }

    // ---- announcements ----

    synchronized String announcement() {
        // Same separators as the reader's own announcer: ASCII and full-width commas mixed.
        return "^RFID_READER_INFORMATION:" + name + ",IP:" + ip + "\uFF0CMAC:" + mac + "\uFF0CPORT:" + port
                + "\uFF0CHOST_SERVER_IP:" + hostIp + "\uFF0CHOST_SERVER_PORT:" + hostPort + "\uFF0CMODE:" + mode
                + ",NET_STATE:ACTIVE,DHCP_SW:" + dhcp + ",MASK:" + mask + ",GATEWAY:" + gateway + "$";
    }

    void announce() {
        byte[] b = announcement().getBytes(StandardCharsets.UTF_8);
        try {
            if (nif != null)
                announcer.send(new DatagramPacket(b, b.length, InetAddress.getByName(ANNOUNCE_GROUP), ANNOUNCE_PORT));
        } catch (Exception e) {
            log("udp: announce failed: " + e);
        }
    }

    void announceLoop() {
        while (true) {
            announce();
            try {
                Thread.sleep(ANNOUNCE_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    // ---- settings on 230.1.1.117:9092 ----

    void settingsLoop() {
        try (MulticastSocket ms = new MulticastSocket(SETTINGS_PORT)) {
            InetSocketAddress group = new InetSocketAddress(SETTINGS_GROUP, SETTINGS_PORT);
            for (NetworkInterface n : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (n.isUp() && !n.isLoopback() && n.supportsMulticast()) {
                    ms.joinGroup(group, n);
                    log("udp: settings group joined on " + n.getName());
                }
            }
            byte[] buf = new byte[4096];
            while (true) {
                DatagramPacket dp = new DatagramPacket(buf, buf.length);
                ms.receive(dp);
                String text = new String(dp.getData(), 0, dp.getLength(), StandardCharsets.UTF_8);
                log("udp: settings from " + dp.getAddress().getHostAddress() + ": " + text);
                if (applySettings(text))
                    announce();
            }
        } catch (Exception e) {
            log("udp: settings listener stopped: " + e);
        }
    }

    synchronized boolean applySettings(String text) {
        String t = text.trim();
        if (t.startsWith("^"))
            t = t.substring(1);
        if (t.endsWith("$"))
            t = t.substring(0, t.length() - 1);
        String terminal = null;
        List<String[]> items = new ArrayList<>();
        for (String item : t.split("[,\uFF0C]")) {
            int c = item.indexOf(':');
            if (c < 0)
                continue;
            String k = item.substring(0, c).trim().toUpperCase(Locale.ROOT);
            String v = item.substring(c + 1).trim();
            if (k.equals("TERMINAL_MAC"))
                terminal = v;
            else
                items.add(new String[] { k, v });
        }
        if (terminal == null || !normMac(terminal).equals(mac)) {
            log("udp: settings not for " + mac + ", ignored");
            return false;
        }
        for (String[] kv : items) {
            String v = kv[1];
            switch (kv[0]) {
                case "DHCP_SW": dhcp = v.toUpperCase(Locale.ROOT); break;
                case "IP": ip = v; break;
                case "MASK": mask = v; break;
                case "GATEWAY": gateway = v; break;
                case "MAC": mac = normMac(v); break;
                case "PORT": port = v; break;
                case "HOST_SERVER_IP": hostIp = v; break;
                case "HOST_SERVER_PORT": hostPort = v; break;
                case "MODE": mode = v.equalsIgnoreCase("CLIENT") ? "Client" : "Server"; break;
                default: break;
            }
        }
        log("udp: settings applied: " + announcement());
        return true;
    }

    // ---- CH9120 module on UDP 50000 ----

    void ch9120Loop() {
        try (DatagramSocket ds = new DatagramSocket(null)) {
            ds.setReuseAddress(true);
            ds.setBroadcast(true);
            ds.bind(new InetSocketAddress(CH9120_MODULE_PORT));
            byte[] buf = new byte[2048];
            while (true) {
                DatagramPacket dp = new DatagramPacket(buf, buf.length);
                ds.receive(dp);
                if (dp.getLength() != FRAME_LEN)
                    continue;
                byte[] f = new byte[FRAME_LEN];
                System.arraycopy(dp.getData(), 0, f, 0, FRAME_LEN);
                byte[] reply = ch9120Reply(f);
                if (reply != null)
                    ds.send(new DatagramPacket(reply, reply.length, dp.getAddress(), CH9120_HOST_PORT));
            }
        } catch (Exception e) {
            log("udp: CH9120 responder stopped: " + e);
        }
    }

    synchronized byte[] ch9120Reply(byte[] f) {
        if (!new String(f, 0, 16, StandardCharsets.UTF_8).trim().replace("\0", "").equals(FLAG))
            return null;
        int cmd = f[16] & 0xff;
        byte[] id = slice(f, 17, 6);
        byte[] cfgMac = slice(f, 23, 6);
        int len = f[29] & 0xff;
        switch (cmd) {
            case 0x04: { // SEARCH: empty id asks every module, else only the one with that MAC
                if (!isZero(id) && !java.util.Arrays.equals(id, chMac))
                    return null;
                byte[] nameBytes = chName().getBytes(StandardCharsets.UTF_8);
                byte[] p = new byte[4 + nameBytes.length];
                System.arraycopy(chConfig, 32, p, 0, 4);
                System.arraycopy(nameBytes, 0, p, 4, nameBytes.length);
                log("ch9120: search answered");
                return frame(0x84, p);
            }
            case 0x02: // GET
                if (!forMe(cfgMac))
                    return null;
                log("ch9120: config sent");
                return frame(0x82, chConfig.clone());
            case 0x01: // SET: payload is the full configuration; the MAC stays the module's own
                if (!forMe(cfgMac) || len != CONFIG_LEN)
                    return null;
                System.arraycopy(f, 30, chConfig, 0, CONFIG_LEN);
                System.arraycopy(chMac, 0, chConfig, 26, 6);
                log("ch9120: set ip " + ipText(chConfig, 32) + " mode " + ((chConfig[74 + 65 + 2] & 0xff) == 0 ? "SERVER" : "CLIENT")
                        + " port " + le16(chConfig, 74 + 65 + 4));
                return frame(0x81, new byte[0]);
            case 0x03: // RESET
                if (!forMe(cfgMac))
                    return null;
                return frame(0x83, new byte[0]);
            default:
                return null;
        }
    }

    boolean forMe(byte[] cfgMac) {
        return isZero(cfgMac) || java.util.Arrays.equals(cfgMac, chMac);
    }

    byte[] frame(int cmd, byte[] payload) {
        byte[] f = new byte[FRAME_LEN];
        byte[] flag = FLAG.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(flag, 0, f, 0, flag.length);
        f[16] = (byte) cmd;
        System.arraycopy(chMac, 0, f, 17, 6);
        System.arraycopy(chMac, 0, f, 23, 6);
        f[29] = (byte) payload.length;
        System.arraycopy(payload, 0, f, 30, payload.length);
        return f;
    }

    String chName() {
        return new String(chConfig, 5, 21, StandardCharsets.UTF_8).replace("\0", "").trim();
    }

    void initChConfig() throws Exception {
        byte[] c = chConfig;
        c[0] = 0x10; // module type
        c[3] = 1; // hardware version
        c[4] = 1; // software version
        byte[] n = CH9120_NAME.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(n, 0, c, 5, Math.min(n.length, 21));
        System.arraycopy(chMac, 0, c, 26, 6);
        System.arraycopy(InetAddress.getByName(ip).getAddress(), 0, c, 32, 4);
        System.arraycopy(InetAddress.getByName(gateway).getAddress(), 0, c, 36, 4);
        System.arraycopy(InetAddress.getByName(mask).getAddress(), 0, c, 40, 4);
        c[44] = 0; // DHCP off
        putLe(c, 45, 80, 2); // web port
        for (int i = 0; i < 2; i++) {
            int o = 74 + 65 * i;
            c[o] = (byte) i; // index
            c[o + 1] = 1; // enabled
            c[o + 2] = 0; // server mode
            putLe(c, o + 4, i == 1 ? Integer.parseInt(port) : 2000, 2); // net port
            putLe(c, o + 12, 115200, 4); // baud rate
            c[o + 16] = 8; // data bits
            c[o + 17] = 1; // stop bits
            putLe(c, o + 20, 512, 4); // rx packet length
        }
    }

    // ---- byte and text utilities ----

    static InterfaceAddress firstAddress() throws SocketException {
        for (NetworkInterface n : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (!n.isUp() || n.isLoopback())
                continue;
            for (InterfaceAddress a : n.getInterfaceAddresses())
                if (a.getAddress() instanceof Inet4Address)
                    return a;
        }
        return null;
    }

    static String prefixToMask(int prefix) {
        long m = prefix == 0 ? 0 : (0xffffffffL << (32 - prefix)) & 0xffffffffL;
        return ((m >> 24) & 0xff) + "." + ((m >> 16) & 0xff) + "." + ((m >> 8) & 0xff) + "." + (m & 0xff);
    }

    /** Upper-case hex pairs joined by '-', whatever separators the input used. */
    static String normMac(String s) {
        String hex = s.replaceAll("[^0-9A-Fa-f]", "").toUpperCase(Locale.ROOT);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i + 1 < hex.length(); i += 2)
            b.append(b.length() > 0 ? "-" : "").append(hex, i, i + 2);
        return b.toString();
    }

    static String macText(byte[] m) {
        StringBuilder b = new StringBuilder();
        for (byte x : m)
            b.append(b.length() > 0 ? "-" : "").append(String.format("%02X", x & 0xff));
        return b.toString();
    }

    static byte[] slice(byte[] b, int o, int n) {
        byte[] r = new byte[n];
        System.arraycopy(b, o, r, 0, n);
        return r;
    }

    static boolean isZero(byte[] b) {
        for (byte x : b)
            if (x != 0)
                return false;
        return true;
    }

    static void putLe(byte[] b, int o, int v, int n) {
        for (int i = 0; i < n; i++)
            b[o + i] = (byte) (v >> (8 * i));
    }

    static int le16(byte[] b, int o) {
        return (b[o] & 0xff) | ((b[o + 1] & 0xff) << 8);
    }

    static String ipText(byte[] b, int o) {
        return (b[o] & 0xff) + "." + (b[o + 1] & 0xff) + "." + (b[o + 2] & 0xff) + "." + (b[o + 3] & 0xff);
    }

    static synchronized void log(String s) {
        System.out.println(s);
        System.out.flush();
    }
}

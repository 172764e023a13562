// Stand-in for the ring itself (a ZX-R33 device), reached by the BluetoothKit stand-in; no real Bluetooth.
package standin.ring;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A ring that answers from what it holds: bound user id, paired flag, power-on time, state,
 * firmware version, battery, clock and its day records (day 0 = today, 1 = yesterday, ...).
 * A run or a test builds one, fills it and puts it in range.
 *
 * <p>Its protocol. A command written to the write characteristic is [length of the rest, command,
 * rest]; commands that change the ring carry the key fd a2 74 69 after the command byte. Answers
 * come on the notify characteristic as [0x02, n, command, n bytes]. Commands: 0x01 device info
 * (answer: bound user id u32 LE, power-on time u32 LE, history days, state, paired), 0x02 bind a
 * user id (u32 LE; answer: result), 0x03 send a day (day offset in the last byte; answer: state
 * 0 = the day follows, 2 = not paired, 6 = no such day), 0x04 measure (byte 7: 0 start heart rate,
 * 1 stop it, 2 SpO2), 0x05 set the clock (year u16 LE, month, day, hour, minute, second), 0x09
 * with no payload: read the MAC (answer: its 6 bytes), 0x09 / 0x0a with the MAC under the pairing
 * mask: verify it and pair (0x0a then asks the phone to bond), 0xF1 unbind. A day follows its state
 * as packets [0x03, n, part 1..8, n bytes] (heart, sleep/steps, SpO2, temperature, HRV, stress,
 * activity, sleep moves) and ends with [0x03, 0x00, 0x00]. While heart rate is measured the ring
 * sends a 12-byte packet each second on the storage characteristic [0x01, state, heart rate, 0,
 * second, minutes, 0, 0, steps u32 LE]; an SpO2 measurement sends [0x04, 0x02, 0x04, 0x02, SpO2]
 * each second for 30 s on the real-time characteristic.
 */
public class StandInRing {

    public static final UUID SERVICE = UUID.fromString("2b2eb000-1549-4c7e-bca9-0d498500d191");
    public static final UUID WRITE = UUID.fromString("2b2ebf01-1549-4c7e-bca9-0d498500d191");
    public static final UUID NOTIFY = UUID.fromString("2b2ebf02-1549-4c7e-bca9-0d498500d191");
    public static final UUID REAL_TIME = UUID.fromString("2b2ebf03-1549-4c7e-bca9-0d498500d191");
    public static final UUID STORAGE = UUID.fromString("2b2ebf04-1549-4c7e-bca9-0d498500d191");
    public static final UUID INFO_SERVICE = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    public static final UUID FIRMWARE = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
    public static final UUID BATTERY_SERVICE = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    public static final UUID BATTERY = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");

    /** The name a ring advertises while it waits for a firmware image. */
    public static final String DFU_NAME = "DfuTarg";

    private static final byte[] KEY = {(byte) 0xfd, (byte) 0xa2, 0x74, 0x69};
    private static final int CHUNK = 17;
    private static final List<StandInRing> RANGE = new CopyOnWriteArrayList<>();

    /** The phone's side of a link, as the transport gives it to the ring. */
    public interface Central {
        void notify(UUID service, UUID character, byte[] value);

        /** The ring asks the phone to bond with it. */
        void bondRequested();

        /** The ring ended the link. */
        void linkLost();
    }

    private final String name;
    private final String mac;
    private int boundUserId;
    private boolean paired;
    private long powerOnTime = System.currentTimeMillis() / 1000;
    private int deviceState;
    private String firmwareVersion = "1.0.0";
    private int battery = 100;
    private String clock;
    private final Map<Integer, DayRecord> days = new HashMap<>();
    private int liveHeartRate;
    private int liveSpo2;
    private boolean dfuMode;

    private Central central;
    private final Handler ticks = new Handler(Looper.getMainLooper());
    private boolean measuringHeart;
    private int heartSeconds;
    private int spo2Seconds;

    public StandInRing(String name, String mac) {
        this.name = name;
        this.mac = mac.toUpperCase(Locale.ROOT);
    }

    // ---- range -------------------------------------------------------------------------------

    public StandInRing putInRange() {
        if (!RANGE.contains(this)) RANGE.add(this);
        return this;
    }

    public void leaveRange() {
        RANGE.remove(this);
        dropLink();
    }

    public static List<StandInRing> inRange() {
        return Collections.unmodifiableList(RANGE);
    }

    /** The ring in range that answers to this address, or null. */
    public static StandInRing find(String address) {
        for (StandInRing ring : RANGE) {
            if (ring.getAddress().equalsIgnoreCase(address)) return ring;
        }
        return null;
    }

    // ---- what it holds -----------------------------------------------------------------------

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public int getBoundUserId() {
        return boundUserId;
    }

    public StandInRing setBoundUserId(int userId) {
        boundUserId = userId;
        return this;
    }

    public boolean isPaired() {
        return paired;
    }

    public StandInRing setPaired(boolean paired) {
        this.paired = paired;
        return this;
    }

    public StandInRing setPowerOnTime(long seconds) {
        powerOnTime = seconds;
        return this;
    }

    public StandInRing setDeviceState(int state) {
        deviceState = state;
        return this;
    }

    public StandInRing setFirmwareVersion(String version) {
        firmwareVersion = version;
        return this;
    }

    public StandInRing setBattery(int percent) {
        battery = percent;
        return this;
    }

    public StandInRing setLiveHeartRate(int bpm) {
        liveHeartRate = bpm;
        return this;
    }

    public StandInRing setLiveSpo2(int percent) {
        liveSpo2 = percent;
        return this;
    }

    /** The clock as the phone last set it ("yyyy-MM-dd HH:mm:ss"), or null. */
    public String getClock() {
        return clock;
    }

    /** The record of day offset day (0 = today), made empty on first use. */
    public DayRecord day(int day) {
        DayRecord record = days.get(day);
        if (record == null) {
            record = new DayRecord();
            days.put(day, record);
        }
        return record;
    }

    public boolean isMeasuringHeartRate() {
        return measuringHeart;
    }

    /** The SpO2 readings sent since the last SpO2 measurement started (0 to 30). */
    public int getSpo2Seconds() {
        return spo2Seconds;
    }

    /** In DFU mode the ring drops its link and advertises as DfuTarg, one address higher. */
    public StandInRing setDfuMode(boolean dfu) {
        if (dfu != dfuMode) dropLink();
        dfuMode = dfu;
        return this;
    }

    private int historyDays() {
        int max = 0;
        for (int day : days.keySet()) max = Math.max(max, day);
        return max;
    }

    // ---- radio -------------------------------------------------------------------------------

    public String getAdvertisedName() {
        return dfuMode ? DFU_NAME : name;
    }

    public String getAddress() {
        if (!dfuMode) return mac;
        int last = Integer.parseInt(mac.substring(15), 16);
        return mac.substring(0, 15) + String.format(Locale.ROOT, "%02X", (last + 1) & 0xff);
    }

    /** A ring advertises while no phone is linked to it. */
    public boolean isAdvertising() {
        return central == null;
    }

    public int getRssi() {
        return -60;
    }

    /** Services and their characteristics. */
    public Map<UUID, List<UUID>> gatt() {
        Map<UUID, List<UUID>> gatt = new LinkedHashMap<>();
        if (dfuMode) return gatt;
        gatt.put(SERVICE, Arrays.asList(WRITE, NOTIFY, REAL_TIME, STORAGE));
        gatt.put(INFO_SERVICE, Collections.singletonList(FIRMWARE));
        gatt.put(BATTERY_SERVICE, Collections.singletonList(BATTERY));
        return gatt;
    }

    public boolean connect(Central phone) {
        if (central != null || !RANGE.contains(this)) return false;
        central = phone;
        return true;
    }

    /** The phone ended the link. */
    public void disconnect() {
        central = null;
        stopMeasuring();
    }

    private void dropLink() {
        Central phone = central;
        disconnect();
        if (phone != null) phone.linkLost();
    }

    public boolean canNotify(UUID service, UUID character) {
        return !dfuMode && SERVICE.equals(service)
                && (NOTIFY.equals(character) || REAL_TIME.equals(character) || STORAGE.equals(character));
    }

    /** The value of a readable characteristic, or null. */
    public byte[] read(UUID service, UUID character) {
        if (dfuMode) return null;
        if (INFO_SERVICE.equals(service) && FIRMWARE.equals(character)) {
            return firmwareVersion.getBytes();
        }
        if (BATTERY_SERVICE.equals(service) && BATTERY.equals(character)) {
            return new byte[]{(byte) battery};
        }
        return null;
    }

    /** Takes a write; false if the characteristic can't be written. */
    public boolean write(UUID service, UUID character, byte[] value) {
        if (dfuMode || !SERVICE.equals(service) || !WRITE.equals(character)) return false;
        if (value != null && value.length >= 2) command(value);
        return true;
    }

    // ---- commands ----------------------------------------------------------------------------

    private void command(byte[] v) {
        int cmd = v[1] & 0xff;
        switch (cmd) {
            case 0x01:
                reply(cmd, deviceInfo());
                break;
            case 0x02:
                if (!keyed(v) || v.length < 10) {
                    reply(cmd, 1);
                    break;
                }
                boundUserId = u32(v, 6);
                reply(cmd, 0);
                break;
            case 0x03:
                sendDay(v);
                break;
            case 0x04:
                measure(v.length > 7 ? v[7] & 0xff : -1);
                reply(cmd, 0);
                break;
            case 0x05:
                if (v.length < 9) {
                    reply(cmd, 1);
                    break;
                }
                clock = String.format(Locale.ROOT, "%04d-%02d-%02d %02d:%02d:%02d",
                        (v[2] & 0xff) | (v[3] & 0xff) << 8, v[4], v[5], v[6], v[7], v[8]);
                reply(cmd, 0);
                break;
            case 0x09:
            case 0x0a:
                if (v.length == 2) {
                    reply(cmd, macBytes());
                    break;
                }
                boolean known = Arrays.equals(Arrays.copyOfRange(v, 2, Math.min(v.length, 8)), masked(macBytes()));
                if (known) paired = true;
                reply(cmd, known ? 0 : 1);
                if (known && cmd == 0x0a && central != null) central.bondRequested();
                break;
            case 0xF1:
                if (!keyed(v)) {
                    reply(cmd, 1);
                    break;
                }
                boundUserId = 0;
                paired = false;
                reply(cmd, 0);
                break;
            default:
                break;
        }
    }

    private byte[] deviceInfo() {
        byte[] info = new byte[11];
        putU32(info, 0, boundUserId);
        putU32(info, 4, (int) powerOnTime);
        info[8] = (byte) historyDays();
        info[9] = (byte) deviceState;
        info[10] = (byte) (paired ? 1 : 0);
        return info;
    }

    private void sendDay(byte[] v) {
        if (!keyed(v) || v.length < 8) {
            reply(0x03, 1);
            return;
        }
        int day = v[7] & 0xff;
        if (!paired) {
            reply(0x03, 2);
            return;
        }
        if (day > historyDays()) {
            reply(0x03, 6);
            return;
        }
        reply(0x03, 0);
        byte[][] parts = day(day).parts();
        for (int part = 0; part < parts.length; part++) {
            byte[] data = parts[part];
            for (int from = 0; from < data.length; from += CHUNK) {
                int n = Math.min(CHUNK, data.length - from);
                byte[] packet = new byte[3 + n];
                packet[0] = 0x03;
                packet[1] = (byte) n;
                packet[2] = (byte) (part + 1);
                System.arraycopy(data, from, packet, 3, n);
                send(NOTIFY, packet);
            }
        }
        send(NOTIFY, new byte[]{0x03, 0x00, 0x00});
    }

    private void measure(int mode) {
        if (mode == 0 && !measuringHeart) {
            measuringHeart = true;
            heartSeconds = 0;
            ticks.postDelayed(heartTick, 1000);
        } else if (mode == 1) {
            measuringHeart = false;
            ticks.removeCallbacks(heartTick);
        } else if (mode == 2) {
            spo2Seconds = 0;
            ticks.removeCallbacks(spo2Tick);
            ticks.postDelayed(spo2Tick, 1000);
        }
    }

    private void stopMeasuring() {
        measuringHeart = false;
        ticks.removeCallbacks(heartTick);
        ticks.removeCallbacks(spo2Tick);
    }

    private final Runnable heartTick = new Runnable() {
        @Override
        public void run() {
            if (!measuringHeart || central == null) return;
            heartSeconds++;
            byte[] packet = new byte[12];
            packet[0] = 0x01;
            packet[1] = 0x01;
            packet[2] = (byte) liveHeartRate;
            packet[4] = (byte) (heartSeconds % 60);
            packet[5] = (byte) Math.min(heartSeconds / 60, 255);
            putU32(packet, 8, day(0).totalSteps());
            send(STORAGE, packet);
            ticks.postDelayed(this, 1000);
        }
    };

    private final Runnable spo2Tick = new Runnable() {
        @Override
        public void run() {
            if (central == null) return;
            spo2Seconds++;
            send(REAL_TIME, new byte[]{0x04, 0x02, 0x04, 0x02, (byte) liveSpo2});
            if (spo2Seconds < 30) ticks.postDelayed(this, 1000);
        }
    };

    // ---- bytes -------------------------------------------------------------------------------

    private void reply(int cmd, int result) {
        reply(cmd, new byte[]{(byte) result});
    }

    private void reply(int cmd, byte[] payload) {
        byte[] packet = new byte[3 + payload.length];
        packet[0] = 0x02;
        packet[1] = (byte) payload.length;
        packet[2] = (byte) cmd;
        System.arraycopy(payload, 0, packet, 3, payload.length);
        send(NOTIFY, packet);
    }

    private void send(UUID character, byte[] packet) {
        if (central != null) central.notify(SERVICE, character, packet);
    }

    private static boolean keyed(byte[] v) {
        return v.length >= 6 && Arrays.equals(Arrays.copyOfRange(v, 2, 6), KEY);
    }

    private byte[] macBytes() {
        String[] parts = mac.split(":");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        return bytes;
    }

    /** The MAC under the pairing mask the ring shares with the app (a 32-bit LCG keystream). */
    private static byte[] masked(byte[] data) {
        byte[] out = data.clone();
        long lcg = 2290649224L;
        for (int i = 0; i < out.length; i++) {
            lcg = ((lcg % 4210752250L) * 4160223223L + 4126537205L) & 0xFFFFFFFFL;
            out[i] ^= (byte) (lcg >>> 20);
        }
        return out;
    }

    private static int u32(byte[] v, int at) {
        return (v[at] & 0xff) | (v[at + 1] & 0xff) << 8 | (v[at + 2] & 0xff) << 16 | (v[at + 3] & 0xff) << 24;
    }

    private static void putU32(byte[] v, int at, int value) {
        v[at] = (byte) value;
        v[at + 1] = (byte) (value >> 8);
        v[at + 2] = (byte) (value >> 16);
        v[at + 3] = (byte) (value >> 24);
    }

    @Override
    public String toString() {
        return getAdvertisedName() + " " + getAddress();
    }
}

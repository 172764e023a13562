// Stand-in for the ring's stored day (part of the stand-in ring): what a run or a test puts on it.
package standin.ring;

/**
 * One day as the ring keeps it. Per minute (1440 slots): heart rate, the sleep/steps byte (0..250
 * steps in that minute, 251..254 sleep stages 1..4, 255 sleep with no stage), activity type and
 * sleep movement. Per half hour (48 slots): SpO2, temperature (the raw byte the ring measures),
 * HRV and stress. Unset slots are 0.
 */
public class DayRecord {

    public static final int MINUTES = 1440;
    public static final int HALF_HOURS = 48;

    final byte[] heart = new byte[MINUTES];
    final byte[] sleepSteps = new byte[MINUTES];
    final byte[] spo2 = new byte[HALF_HOURS];
    final byte[] temperature = new byte[HALF_HOURS];
    final byte[] hrv = new byte[HALF_HOURS];
    final byte[] stress = new byte[HALF_HOURS];
    final byte[] activity = new byte[MINUTES];
    final byte[] sleepMove = new byte[MINUTES];

    public DayRecord setHeartRate(int minute, int bpm) {
        heart[minute] = (byte) bpm;
        return this;
    }

    public DayRecord setSteps(int minute, int steps) {
        sleepSteps[minute] = (byte) Math.min(steps, 250);
        return this;
    }

    /** stage 1..4, or 0 for sleep with no stage. */
    public DayRecord setSleep(int minute, int stage) {
        sleepSteps[minute] = (byte) (stage == 0 ? 255 : 250 + stage);
        return this;
    }

    public DayRecord setSpo2(int halfHour, int percent) {
        spo2[halfHour] = (byte) percent;
        return this;
    }

    public DayRecord setTemperature(int halfHour, int raw) {
        temperature[halfHour] = (byte) raw;
        return this;
    }

    public DayRecord setHrv(int halfHour, int ms) {
        hrv[halfHour] = (byte) ms;
        return this;
    }

    public DayRecord setStress(int halfHour, int level) {
        stress[halfHour] = (byte) level;
        return this;
    }

    public DayRecord setActivity(int minute, int type) {
        activity[minute] = (byte) type;
        return this;
    }

    public DayRecord setSleepMove(int minute, int moves) {
        sleepMove[minute] = (byte) moves;
        return this;
    }

    /** Steps of the day: the minutes whose byte counts steps. */
    int totalSteps() {
        int total = 0;
        for (byte b : sleepSteps) {
            int v = b & 0xff;
            if (v <= 250) total += v;
        }
        return total;
    }

    /** The parts in the order the ring sends them (part numbers 1..8). */
    byte[][] parts() {
        return new byte[][]{heart, sleepSteps, spo2, temperature, hrv, stress, activity, sleepMove};
    }
}

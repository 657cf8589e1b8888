/*
 * A thread that runs an external command for a host and a count, reads its combined output, and
 * stores two numbers parsed from it in avgLatency and jitter. Callers start the thread, poll
 * isFinished, and then read the getters.
 */
package app.speedtest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.util.HashMap;

import app.strings.StringDecoder;

public class SpeedTester extends Thread {

    private static String[] lookupStrings;

    static {
        String[] strings = {"ScKit-b6d315da21f659091464fd940f906476", "ScKit-fe337da8cb46ed2a120a26cc564dbfcb", "ScKit-17d832391b426d30bef703343c0b2c7d", "ScKit-b5f729438b90c630c1660e7ca968041b", "ScKit-1266ad4ea2a1055b7a21275d82ee8ceb", "ScKit-c394e0f48a40e494493904b135190486", "ScKit-4af27a950389959186f2cd7070e43597"};
        String[] strings1 = new String[7];

        strings1[3] = StringDecoder.decode(strings[3]);
        strings1[1] = StringDecoder.decode(strings[1]);
        strings1[0] = StringDecoder.decode(strings[0]);
        strings1[4] = StringDecoder.decode(strings[4]);
        strings1[6] = StringDecoder.decode(strings[6]);
        strings1[5] = StringDecoder.decode(strings[5]);
        strings1[2] = StringDecoder.decode(strings[2]);

        lookupStrings = strings1;
    }

    public HashMap<String, Object> results = new HashMap<String, Object>();

    public String host = "";
    public int count;
    public double avgLatency = 0.0;
    public double jitter = 0.0;
    /**
     * Set true at the end of run whether or not parsing succeeded, so finished with both values at
     * 0.0 means no line matched or the command failed.
     */
    public boolean finished = false;
    public boolean paused = false;

    public SpeedTester(String host, int count) {
        super();
        this.host = host;
        this.count = count;
    }

    public double getJitter() {
        return jitter;
    }

    public double getAvgLatency() {
        return avgLatency;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public void run() {
        String line = "";
        // st is the separator for the average line; the value is the second-to-last field, e.g.
        // fields [a, b, c, d] yield c, with entry 4 removed from it.
        String st = Array.get(lookupStrings, 0).toString();
        double avg = 0.0;
        double jit = 0.0;
        try {
            // The program is entry 1, then entry 2 with count appended (count 5 gives entry 2
            // followed by "5"), then host.
            ProcessBuilder processBuilder = new ProcessBuilder(Array.get(lookupStrings, 1).toString(), Array.get(lookupStrings, 2).toString() + count, host);
            // Error output is merged so it flows through the same reader as normal output.
            processBuilder.redirectErrorStream(true);
            Process process = processBuilder.start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while ((line = reader.readLine()) != null) {
                if (line.contains(Array.get(lookupStrings, 3).toString())) {
                    avg = Double.parseDouble(line.split(st)[line.split(st).length - 2].replace(Array.get(lookupStrings, 4).toString(), ""));
                    this.avgLatency = avg;
                }
                // The line starting with entry 5 is split by entry 6 and field index 4 is parsed;
                // the break leaves any later output unread.
                if (line.startsWith(Array.get(lookupStrings, 5).toString())) {
                    String[] arr = line.split(Array.get(lookupStrings, 6).toString());
                    jit = Double.parseDouble(arr[4]);
                    this.jitter = jit;
                    break;
                }
            }
            process.waitFor();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        finished = true;
    }
}

// Stand-in for the statistics SDK (not rebuilt): it logs each event and keeps the last ones.
package cn.weli.common.statistics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class StatisticsAgent {
    public static final List<String> events = new ArrayList<>();

    static void record(String type, long id, int module, String extra) {
        String event = type + ":" + id + ":" + module + (extra == null || extra.isEmpty() ? "" : ":" + extra);
        if (events.size() > 200) events.remove(0);
        events.add(event);
        Log.d("Statistics", event);
    }

    public static void click(Object page, long id, int module) {
        record("click", id, module, null);
    }

    public static void click(Object page, long id, int module, String position, String args) {
        record("click", id, module, args);
    }

    public static void view(Object page, long id, int module) {
        record("view", id, module, null);
    }

    public static void view(Object page, long id, int module, String position, String args) {
        record("view", id, module, args);
    }

    public static void pageStart(Object page, long id, int module) {
        record("page_start", id, module, null);
    }

    public static void pageEnd(Object page, long id, int module) {
        record("page_end", id, module, null);
    }
}

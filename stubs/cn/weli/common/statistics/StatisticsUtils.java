// Stand-in for the statistics SDK's helpers (not rebuilt).
package cn.weli.common.statistics;

import android.content.Context;

import cn.weli.common.JSONObjectBuilder;

import org.json.JSONObject;

public class StatisticsUtils {
    public static JSONObject buildJSONObject(long id, int module, String position, String args) {
        return JSONObjectBuilder.build().add("id", id).add("module", module).add("position", position).add("args", args).create();
    }

    public static void pageViewStart(Context context, String event, long id, int module, int pos, String position, String args) {
        StatisticsAgent.record(event, id, module, args);
    }

    public static void pageViewEnd(Context context, String event, long id, int module, int pos, String position, String args) {
        StatisticsAgent.record(event, id, module, args);
    }
}

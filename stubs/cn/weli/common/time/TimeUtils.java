// Replacement for the cn.weli base library's TimeUtils.
package cn.weli.common.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /** The time without its year, e.g. "09-13 08:05". */
    public static String millis2StringOutYear(long millis) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}

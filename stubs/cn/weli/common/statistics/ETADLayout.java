// Stand-in for the statistics SDK's ETADLayout (not rebuilt): a FrameLayout that reports the view
// and click events of what it wraps.
package cn.weli.common.statistics;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ETADLayout extends FrameLayout {
    private long id;
    private int module;
    private String args = "";

    public ETADLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdEventData(long id, int module, int pos) {
        this.id = id;
        this.module = module;
    }

    public void setAdEventDataOptional(String position, String content, String args) {
        this.args = args;
    }

    public void tongjiView() {
        StatisticsAgent.record("view", id, module, args);
    }

    public void tongjiClick() {
        StatisticsAgent.record("click", id, module, args);
    }
}

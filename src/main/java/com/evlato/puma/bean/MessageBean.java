/*
 * One message: its texts, icon, time, button label and, in extend_notice, the friend request it
 * concerns.
 */
package com.evlato.puma.bean;

public class MessageBean {
    public String relate_remark;
    public String content;
    public String icon;
    public String time;
    public String btn_text;
    public ExtendNotice extend_notice;

    /** The friend request a message is about. */
    public static class ExtendNotice {
        public String process_result;
        public long request_uid;
    }
}

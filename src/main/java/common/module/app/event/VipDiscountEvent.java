package common.module.app.event;

import com.evlato.puma.bean.VipDiscountNoticeBean;

/** A VIP discount notice, or null to drop it; the latest one is kept for getCachedNotice(). */
public class VipDiscountEvent {
    private static VipDiscountNoticeBean cachedNotice;
    public final VipDiscountNoticeBean notice;

    public VipDiscountEvent(VipDiscountNoticeBean notice) {
        this.notice = notice;
        cachedNotice = notice;
    }

    public static VipDiscountNoticeBean getCachedNotice() {
        return cachedNotice;
    }
}

// Replacement for the cn.weli base library's UtilsManager: app context, keyboard, phone check and
// the list exposure statistic.
package cn.weli.common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import cn.weli.common.statistics.ETADLayout;

public class UtilsManager {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void showKeyBord(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** A mainland mobile number: 11 digits starting with 1 and 3-9. */
    public static boolean isPhoneNumberValid(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static void tongjiList(RecyclerView recyclerView) {
        tongjiList(recyclerView, false);
    }

    /** Reports an exposure for each ad layout now shown in the list. */
    public static void tongjiList(RecyclerView recyclerView, boolean delay) {
        Runnable report = () -> {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                if (child instanceof ETADLayout) {
                    ((ETADLayout) child).tongjiView();
                }
            }
        };
        if (delay) recyclerView.post(report);
        else report.run();
    }
}

/*
 * Shows one fixed layout resource when created, and holds no state, handles no input and starts
 * nothing else.
 */
package com.evlato.puma.c2;

import android.app.Activity;
import android.os.Bundle;

import com.evlato.radar.R;

public class B1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_com_evlato_puma_c2_activity_b1);
    }
}

/*
 * Shows one fixed layout resource when created; it keeps no state and handles no input.
 */
package com.evlato.puma.t19;

import android.app.Activity;
import android.os.Bundle;

import com.evlato.radar.R;

public class K10Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_com_evlato_puma_t19_activity_k10);
    }
}

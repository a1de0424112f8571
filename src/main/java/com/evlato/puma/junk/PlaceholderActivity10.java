/*
 * Displays the layout junk_com_evlato_puma_l11_activity_k10 on creation and adds no state, input
 * handling or other behaviour.
 */
package com.evlato.puma.junk;

import android.app.Activity;
import android.os.Bundle;

import com.evlato.radar.R;

public class PlaceholderActivity10 extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_com_evlato_puma_l11_activity_k10);
    }
}

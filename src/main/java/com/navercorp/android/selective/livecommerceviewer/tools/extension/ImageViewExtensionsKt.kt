package com.navercorp.android.selective.livecommerceviewer.tools.extension

import android.widget.ImageView

/** The alarm icon shows the alarm as on when selected. */
fun ImageView.setAlarmStatus(on: Boolean) = updateSelectedState(on)

package com.velraro.watch.model

import androidx.annotation.StringRes

/** One weekday cell of the alarm editor: its label and whether the alarm repeats on it. */
data class ClockWeekBean(var isChecked: Boolean, @StringRes val label: Int)

package com.velraro.watch.model

/** One blood oxygen summary row: its icon, its value text and its name. */
data class BloodOxygenItem(val icon: Int, val value: String?, val name: String?)

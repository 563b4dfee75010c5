package com.velraro.watch.model

/**
 * 开始结束时间戳
 * @property startTime Long
 * @property endTime Long
 */
data class StartEndTimeBean(val startTime: Long, val endTime: Long)

/*
 * Loads only the high and low pressure columns of every BloodPressureData row stored for the given
 * user id.
 */
package app.main

import com.velraro.watch.model.db.BloodPressureData
import org.litepal.LitePal

fun queryBloodPressure(userId: String): List<BloodPressureData> {
    return LitePal
        .select(
            "high_pressure",
            "low_pressure"
        ).where(
            "user_id == ?",
            userId
        )
        .find(BloodPressureData::class.java)
}

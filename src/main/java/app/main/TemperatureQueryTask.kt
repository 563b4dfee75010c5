/*
 * Returns just the temperature column of every TemperatureData row whose user_id equals the given
 * id.
 */
package app.main

import com.velraro.watch.model.db.TemperatureData
import org.litepal.LitePal

fun queryTemperature(userId: String): List<TemperatureData> {
    return LitePal
        .select(
            "temperature"
        ).where(
            "user_id == ?",
            userId
        )
        .find(TemperatureData::class.java)
}

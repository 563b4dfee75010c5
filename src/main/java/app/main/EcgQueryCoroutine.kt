/*
 * Loads one user's TemperatureData rows from LitePal, selecting only the temperature column.
 */
package app.main

import com.velraro.watch.model.db.TemperatureData
import org.litepal.LitePal

class EcgQueryCoroutine(@JvmField val userId: String) {
    suspend fun invokeSuspend(): List<TemperatureData> {
        return LitePal.select("temperature")
                .where("user_id == ?", userId)
                .find(TemperatureData::class.java)
    }
}

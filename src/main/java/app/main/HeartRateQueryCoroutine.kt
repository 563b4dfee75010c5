/*
 * Loads one user's HeartRateData rows from LitePal with only the heart_rate column selected.
 */
package app.main

import com.velraro.watch.model.db.HeartRateData
import org.litepal.LitePal

class HeartRateQueryCoroutine(@JvmField val userId: String) {
    suspend fun invokeSuspend(): List<HeartRateData> {
        return LitePal.select("heart_rate")
                .where("user_id == ?", userId)
                .find(HeartRateData::class.java)
    }
}

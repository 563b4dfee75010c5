/*
 * Reads only the blood_oxygen column of each BloodOxygenData row for the given user. Other fields
 * are not loaded.
 */
package app.main

import com.velraro.watch.model.db.BloodOxygenData
import org.litepal.LitePal

class QueryBloodOxygenCoroutine(private val userId: String) {

    suspend fun invokeSuspend(): List<BloodOxygenData> {
        return LitePal.select("blood_oxygen").where("user_id == ?", userId)
            .find(BloodOxygenData::class.java)
    }
}

/*
 * Loads the stored PressureData rows for one user whose create_time lies within the inclusive
 * range from startTime to endTime, passing the values as bound arguments to a LitePal where
 * clause.
 */
package pressure

import com.velraro.watch.model.db.PressureData
import org.litepal.LitePal

class LocalPressureQuery(val startTime: Long, val endTime: Long,val userId:String) {
    fun query():List<PressureData>{
        return LitePal.where(
            "create_time >= ? and create_time <= ? and user_id == ?", startTime.toString(),
            endTime.toString(), userId
        ).find(PressureData::class.java)
    }
}

/*
 * Loads the HrvData rows for one user whose create_time lies between startTime and endTime, both
 * ends included, with the bounds passed to LitePal as strings.
 */
package app.hrv

import com.velraro.watch.model.db.HrvData
import org.litepal.LitePal

 fun asyncGetLocalHrvDataLambda(startTime:Long, endTime: Long, userId: String):MutableList<HrvData> {
    val mList: MutableList<HrvData>
    mList = LitePal.where("create_time >= ? and create_time <= ? and user_id == ?",
        startTime.toString(),endTime.toString(), userId)
        .find(HrvData::class.java)
    return mList
}

/*
 * Returns HrvData rows for uid from LitePal, loading only the hrv column.
 */
package app.main

import com.velraro.watch.model.db.HrvData
import org.litepal.LitePal

/**
 * 读取HRV数据，从本地数据库
 */
fun hrvDataQuery(uid: String): List<HrvData> {
    return LitePal.select("hrv").where("user_id == ?", uid).find(HrvData::class.java)
}

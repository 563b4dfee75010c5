package app.main

import com.velraro.watch.model.db.SportData
import org.litepal.LitePal

/**
 * Named coroutine block for LitePal sport data query.
 *
 * @param userIdString String value
 */
class SportDataQueryCoroutine(
    private val userIdString: String
) {

    /**
     * Suspends until completion.
     * @return org.litepal.LitePal.select("type").where("user_id == ?", uid)
     *             .find(SportData::class.java)
     */
    suspend fun query() =
        LitePal.select("type").where("user_id == ?", userIdString).find(
            SportData::class.java
        )
}

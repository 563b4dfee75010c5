/*
 * Gson type token for a nullable list of nullable SleepDetailData.
 */
package app.sleep

import com.velraro.watch.model.SleepDetailData

import com.google.gson.reflect.TypeToken as GenericType

import java.util.ArrayList

internal class SleepDetailListType : GenericType<ArrayList<SleepDetailData?>?>()

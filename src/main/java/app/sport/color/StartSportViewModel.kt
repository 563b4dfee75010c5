/*
 * View model that uploads a finished sport record through the remote repository. It publishes the
 * server's reply in uploadResult for the screen to observe.
 */
package app.sport.color

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import base.launch
import com.velraro.watch.network.bean.BaseResp

class StartSportViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The repository is created on first use and then reused for every upload.
     */
    private val repository by lazy { RemoteRepository() }

    var uploadResult = MutableLiveData<BaseResp>()

    fun uploadSportRecord(
        dataType: String,
        stepCount: Int,
        distance: Int,
        calorie: Int,
        duration: Int,
        altitudeDifference: Int,
        maxSpeed: Int,
        calorieHeart: String
    ) {
        launch {
            // The arguments are passed to the repository unchanged. uploadResult keeps only the
            // latest reply, so a later upload overwrites an earlier one.
            uploadResult.value = repository.uploadSportRecord(
                dataType,
                stepCount,
                distance,
                calorie,
                duration,
                altitudeDifference,
                maxSpeed,
                calorieHeart
            )
        }
    }
}

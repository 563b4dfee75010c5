/*
 * Holds member-center state: a repository created on first use and LiveData with the VIP grade
 * list that the fetch fills.
 */
package membercenter

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import com.velraro.watch.network.bean.VipGradeBean

class MemberCenterViewModel(application: Application) : BaseViewModel(application) {
    val repository by lazy {
        RemoteRepository()
    }
    var vipGradeList = MutableLiveData<List<VipGradeBean>>()
}

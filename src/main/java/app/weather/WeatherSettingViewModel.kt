package app.weather

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.network.coroutines.RemoteRepository

import base.BaseViewModel

import com.velraro.watch.model.db.config.WeatherConfig

/**
 * Holds the current user's weather setting in LiveData. It is empty until WeatherConfigLoader.load
 * finds or creates a setting and assigns it.
 */
class WeatherSettingViewModel(application: Application) : BaseViewModel(application) {
    private val repository by lazy { RemoteRepository() }
    var weatherConfig = MutableLiveData<WeatherConfig?>()
}

package app.route

import com.amap.api.maps.model.LatLng

// Keeps the generic type ArrayList<LatLng> available at runtime
class LatLngList : com.google.gson.reflect.TypeToken<ArrayList<LatLng?>?>()

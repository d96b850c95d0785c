/*
 * Repository contract returning each lookup as a Flow of Resource wrappers, so callers collect
 * results rather than await one value. Only saveLocation is a suspend function, taking a
 * Continuation and completing with Unit.
 */
package app.weather.data.source;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.lifecycle.rx.Resource;
import app.geo.address.GeocodeAddress;
import app.geo.address.IpLocation;
import app.geo.address.IpLocation2;
import app.geo.address.RegeocodeAddress;

public interface WeatherRepository {

  /**
   * Both arguments are plain strings; the interface fixes no format for them.
   */
  Flow<Resource<RegeocodeAddress>> getWeatherStream(String lonLat, String language);

  Flow<Resource<GeocodeAddress>> getCityInfo(String lonLat);

  Flow<Resource<IpLocation2>> getIpInfo();

  Flow<Resource<GeocodeAddress>> getCityByCode(String adcode);

  Flow<Resource<List<Object>>> getAreaList();

  Flow<Resource<IpLocation>> getGeoAddress();

  Flow<Resource<List<Object>>> getHotCities(String parentId);

  Flow<Resource<List<Object>>> getCityByName(String keyword);

  Flow<Resource<List<Object>>> getAreaOptions();

  Object saveLocation(String locationKey, Continuation<? super Unit> continuation);
}

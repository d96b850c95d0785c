/*
 * Retrofit interface for city, IP-location, geocoding and area endpoints, resolved against the
 * client's base URL. Each method ends with a Continuation parameter, which is how a Kotlin suspend
 * function appears from Java, so Kotlin callers invoke these from a coroutine.
 */
package app.weather.data.api;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.geo.address.ApiResponse;
import app.geo.address.GeocodeResponse;
import app.geo.address.IpLocation;
import app.geo.address.IpLocation2;
import app.geo.address.GeocodeResponse2;
import app.geo.address.RegeocodeAddress;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CityApi {

  /**
   * Shares its path with getIpAddr; only the declared response type differs, and that type decides
   * how the converter parses the body.
   */
  @GET(value = "cy/getIpAddr")
  public Object getIpAddrRaw(Continuation<? super ApiResponse<IpLocation>> $completion);

  @GET(value = "cy/getIpAddr")
  public Object getIpAddr(Continuation<? super ApiResponse<Object>> $completion);

  @GET(value = "cy/getIpAddr/v2")
  public Object getIpAddrV2(Continuation<? super ApiResponse<Object>> $completion);

  @GET(value = "cy/getIpInfo")
  public Object getIpInfo(Continuation<? super ApiResponse<IpLocation2>> $completion);

  /**
   * v1 looks a place up by the cname query, v2 by adcode; both parse into the same GeocodeResponse
   * type.
   */
  @GET(value = "GetGeoAddressbyName/v1")
  public Object geocodeName(@Query(value = "cname") String cname,
      Continuation<? super ApiResponse<GeocodeResponse>> $completion);

  @GET(value = "GetGeoAddressbyName/v2")
  public Object geocodeAdcode(@Query(value = "adcode") String adcode,
      Continuation<? super ApiResponse<GeocodeResponse>> $completion);

  @GET(value = "GetGeoAddressbyLocation/v1")
  public Object geocodeRegeo(@Query(value = "location") String location,
      Continuation<? super ApiResponse<GeocodeResponse2<RegeocodeAddress>>> $completion);

  /**
   * Same path as getAreaListById but with no id query, so the request carries no parameters.
   */
  @GET(value = "getAreaListBySelect/v1")
  public Object getAreaListSelect(
      Continuation<? super ApiResponse<List<Object>>> $completion);

  /**
   * Retrofit drops a null id from the query string, which makes the request the same as
   * getAreaListSelect.
   */
  @GET(value = "getAreaListBySelect/v1")
  public Object getAreaListById(@Query(value = "id") String id,
      Continuation<? super ApiResponse<List<Object>>> $completion);

  @GET(value = "getAreaListBySearch/v1")
  public Object searchArea(@Query(value = "name") String name,
      Continuation<? super ApiResponse<List<Object>>> $completion);

  /**
   * The Unit result means any response body is not handed to callers.
   */
  @GET(value = "recordCityClick/v1")
  public Object recordCityClick(@Query(value = "adcode") String adcode,
      Continuation<? super Unit> $completion);

  @GET(value = "getHotCitys/v1")
  public Object getHotCities(Continuation<? super ApiResponse<List<Object>>> $completion);

  /**
   * Returns the raw body rather than a parsed model, though ForecastApi.getDaily hits the same
   * path and parses it; the caller must close the ResponseBody.
   */
  @GET(value = "cy/daily/v4")
  public Object getDailyRaw(@Query(value = "x") String x, @Query(value = "y") String y,
      Continuation<? super ResponseBody> $completion);
}

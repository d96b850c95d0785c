/*
 * Retrofit suspend-style interface for IP lookup and reverse geocoding under v3 and v5 paths.
 * getIpInfo and getIpAddress pass a key query explicitly, while the other methods send none of
 * their own.
 */
package app.weather.data.api;

import kotlin.coroutines.Continuation;

import app.geo.address.GeocodeResponse2;
import app.geo.address.RegeocodeAddress;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IpApi {

  @GET(value = "v3/ip")
  public Object getIp(Continuation<? super Object> $completion);

  /**
   * A raw ResponseBody is left for the caller to parse and close; a null argument is dropped from
   * the query.
   */
  @GET(value = "v5/ip")
  public Object getIpInfo(@Query(value = "key") String apiKey, @Query(value = "type") String type,
      @Query(value = "ip") String ip, Continuation<? super ResponseBody> $completion);

  @GET(value = "v3/ip")
  public Object getIpAddress(@Query(value = "key") String apiKey,
      Continuation<? super ResponseBody> $completion);

  @GET(value = "v5/ip")
  public Object getIpInfoByType(@Query(value = "type") String type, @Query(value = "ip") String ip,
      Continuation<? super GeocodeResponse2<Object>> $completion);

  @GET(value = "v3/geocode/regeo")
  public Object getRegeoAddress(@Query(value = "location") String location,
      Continuation<? super GeocodeResponse2<RegeocodeAddress>> $completion);
}

/*
 * Retrofit interface whose calls come back as RxJava 3 Observables, so the Retrofit instance needs
 * an RxJava 3 call adapter. Four of the five endpoints take the same x and y query pair, and each
 * request is made when its Observable is subscribed.
 */
package app.weather.data.api;

import io.reactivex.rxjava3.core.Observable;

import app.api.model.ForecastResult;
import app.api.model.WeatherSummary;
import app.api.model.RealtimeItemList;
import app.api.model.WeatherForecast;
import app.api.model.RealtimeWeather;
import app.api.model.DailyHolderList;
import app.api.model.RealtimeList;
import app.api.model.HourlyList;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ForecastApi {

  @GET(value = "cy/hourly/v2")
  public Observable<HourlyList<WeatherForecast>> getHourly(@Query(value = "x") String x,
      @Query(value = "y") String y);

  @GET(value = "cy/daily/v4")
  public Observable<DailyHolderList<ForecastResult>> getDaily(@Query(value = "x") String x,
      @Query(value = "y") String y);

  @GET(value = "cy/minutely/v2")
  public Observable<RealtimeItemList<WeatherSummary>> getMinutely(@Query(value = "x") String x,
      @Query(value = "y") String y);

  /**
   * Takes no query parameters and leaves the payload untyped as Object.
   */
  @GET(value = "cy/tqyb/v2")
  public Observable<Object> getWeatherAlert();

  @GET(value = "cy/realtime/v2")
  public Observable<RealtimeList<RealtimeWeather>> getRealtime(@Query(value = "x") String x,
      @Query(value = "y") String y);
}

/*
 * Fetches one day's forecast from a MockWebServer through ForecastApi, built with the Rx call
 * adapter, Gson and the client from RetrofitFactory. It checks that each JSON section lands in the
 * model field read under that name. It also checks the parser's temperature range and that the day
 * label and date are written under separate keys.
 */
package app.weather.model

import app.cache.model.CarWashItem
import app.net.retrofit.RetrofitFactory
import app.weather.data.api.ForecastApi
import com.google.gson.Gson
import io.reactivex.rxjava3.schedulers.Schedulers
import net.rx.call.adapter.RxCallAdapterFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The daily forecast that the weather page loads, fetched from a local MockWebServer through ForecastApi the way
 * ServiceHolder builds it, read under the names WeatherParser reads; and the parser's temperature range.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherParserTest {
    private val server = MockWebServer()

    @After fun tearDown() = server.shutdown()

    @Test fun dailyForecastJsonReachesTheFieldsTheParserReads() {
        // This date fragment is spliced into every daily array entry, so all sections describe the
        // same day.
        val day = "\"date\":\"2026-12-15T00:00+08:00\""
        server.enqueue(MockResponse().setBody("""{"status":"ok","server_time":1,"result":{"daily":{"status":"ok",
            "temperature":[{$day,"max":12.6,"min":3.2,"avg":8}],
            "wind":[{$day,"avg":{"speed":6.5,"direction":80}}],
            "air_quality":{"aqi":[{$day,"avg":{"chn":45,"usa":50}}]},
            "skycon_08h_20h":[{$day,"value":"CLEAR_DAY"}],"skycon_20h_32h":[{$day,"value":"CLOUDY"}],
            "astro":[{$day,"sunrise":{"time":"07:01"},"sunset":{"time":"17:02"}}],
            "life_index":{"carWashing":[{$day,"index":"1","desc":"wash"}]}}}}"""))
        // RetrofitFactory is given the application first, because its createClient is called
        // further down.
        RetrofitFactory.init(RuntimeEnvironment.getApplication())
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addCallAdapterFactory(RxCallAdapterFactory.create(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .client(RetrofitFactory.createClient(true, false))
            .build().create(ForecastApi::class.java)

        // blockingFirst waits for the Rx call's first item. Result and value are unwrapped with
        // !!, so a section missing from the parse fails the test with a NullPointerException.
        val forecast = api.getDaily("120.1", "30.2").blockingFirst().result!!.value!!

        // getDaily puts its two arguments into the x and y query parameters of cy/daily/v4.
        assertEquals("/cy/daily/v4?x=120.1&y=30.2", server.takeRequest().path)
        assertEquals(12.6f, forecast.temperature!![0].max!!, 0f)
        assertEquals(6.5f, forecast.wind!![0].avg!!.speed, 0f)
        // The JSON integer chn 45 reads back as the float 45.
        assertEquals(45f, forecast.airQuality!!.aqi!![0].avg!!.chn, 0f)
        assertEquals("CLEAR_DAY", forecast.skycon08h20h!![0].value)
        assertEquals("CLOUDY", forecast.skycon20h32h!![0].value)
        assertEquals("07:01", forecast.astro!![0].sunrise.time)
        // The carWashing entry's desc field ("wash") is what reads back as value; its index "1" is
        // not checked.
        val carWash: CarWashItem = forecast.lifeIndex!!.carWashing[0]
        assertEquals("wash", carWash.value)
    }

    @Test fun temperatureRangeIsTheLowestAndHighestEntry() {
        val chart = ChartViewModel()
        // Temperatures are strings. A string comparison would pick "7" as the highest, so the
        // expected "12" shows the values are compared as numbers, which makes -3 the lowest.
        chart.dailyWeather = listOf("5", "12", "-3", "7").map { WeatherSnapshot(temperature = it) }

        assertEquals(Pair("-3", "12"), WeatherParser().temperatureRange(chart))
    }

    // The day's label and its date are two JSON fields, so the records can be written.
    @Test fun weatherRecordsWriteTheDayLabelAndTheDateApart() {
        // Both WeatherData and WeatherSnapshot are checked: each writes its label under key d and
        // its date under date.
        for (record in listOf(WeatherData(dayLabel = "Mon").apply { date = "12-15" }, WeatherSnapshot(dayDesc = "Mon").apply { date = "12-15" })) {
            val json = Gson().toJsonTree(record).asJsonObject
            assertEquals("Mon" to "12-15", json["d"].asString to json["date"].asString)
        }
    }
}

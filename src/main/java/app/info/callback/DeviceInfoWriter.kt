/*
 * Builds device and network properties on top of the stored JSON props of a StaticProps record,
 * then copies each entry into the target JsonObject. Values added here replace any same-key value
 * from the stored props, because Gson's addProperty overwrites. json.add likewise replaces keys
 * already present in the target. The result combines model, brand, version, IP location, time zone
 * and advertising identifiers with whatever the record already held.
 */
package app.info.callback

import android.os.Build
import app.cache.dao.StaticProps
import app.codec2.decryptString
import app.config3.AnalyticsHub
import app.log.cache.JsonCodec
import app.system.info.DeviceInfo
import com.google.gson.JsonObject
import com.tk.pws.StringDecoder
import network.info.SystemInfo

class DeviceInfoWriter : ObjectPairConsumer<StaticProps> {
    override fun accept(dbProp: StaticProps, json: JsonObject){
        val mConfig = AnalyticsHub.holder.manager.info
        AnalyticsHub.holder.manager.settings
        val dbObject = JsonCodec.instance.parseJsonObject(dbProp.props)
        dbObject.addProperty(decryptString(byteArrayOf(), 234), mConfig.name)
        dbObject.addProperty(decryptString(byteArrayOf(), 189), Build.MODEL)
        dbObject.addProperty(StringDecoder.decode(byteArrayOf(), 39), Build.BRAND)
        dbObject.addProperty(decryptString(byteArrayOf(), 196), DeviceInfo.instance.getVersionName())
        // The IP and its country, region and city come from the stored record rather than from a
        // lookup made here.
        dbObject.addProperty(decryptString(byteArrayOf(), 46), dbProp.ip)
        dbObject.addProperty(StringDecoder.decode(byteArrayOf(), 202), dbProp.ipCountry)
        dbObject.addProperty(StringDecoder.decode(byteArrayOf(), 157), dbProp.ipRegion)
        dbObject.addProperty(StringDecoder.decode(byteArrayOf(), 196), dbProp.ipCity)
        dbObject.addProperty(StringDecoder.decode(byteArrayOf(), 168), SystemInfo.instance.getTimeZoneName())
        dbObject.addProperty(StringDecoder.decode(byteArrayOf(), 227), SystemInfo.instance.getTimeZoneOffsetHours())
        dbObject.addProperty(StringDecoder.decode(byteArrayOf(), 0), dbProp.oaid)
        dbObject.addProperty(decryptString(byteArrayOf(), 118), dbProp.gaid)
        // Gson's addProperty stores a null String value as JsonNull, and get returns that as a
        // non-null element, so such keys are still copied into json.
        for (key in dbObject.keySet()) {
            val value = dbObject.get(key)
            if (value != null) {
                json.add(key, value)
            }
        }
    }
}

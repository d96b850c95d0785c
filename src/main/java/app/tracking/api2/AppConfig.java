/*
 * Carries app identity and event-filter settings as public fields. Instances are built through
 * Builder, whose build() passes itself to the private constructor that copies every field across,
 * or obtained through fromIndex, which defers to ConfigRegistry. The fields are public and
 * non-final, so holders can still change them after construction.
 */
package app.tracking.api2;

import app.tracking.api2.config.ConfigRegistry;

public class AppConfig {
    public String appName;
    public String channel;
    /**
     * Arrays are assigned by reference from the builder, so later writes to the array a caller
     * passed in show up here.
     */
    public String[] excludedEvents;
    public String[] includedEvents;
    public String userId;
    public String region;
    public String appKey;
    public String sdkVersion;
    public String deviceId;
    public String appId;


    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppName() {
        return appName;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String[] getExcludedEvents() {
        return excludedEvents;
    }

    public String[] getIncludedEvents() {
        return includedEvents;
    }

    public String getRegion() {
        return region;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Delegates entirely to ConfigRegistry; what an index selects and what an out-of-range value
     * does are decided there.
     */
    public static AppConfig fromIndex(int i) {
        return ConfigRegistry.fromIndex(i);
    }


    /**
     * Private: outside this class, instances come only from Builder.build().
     */
    private AppConfig(Builder builder) {
        appName = builder.appName;
        channel = builder.channel;
        excludedEvents = builder.excludedEvents;
        includedEvents = builder.includedEvents;
        userId = builder.userId;
        region = builder.region;
        appKey = builder.appKey;
        sdkVersion = builder.sdkVersion;
        deviceId = builder.deviceId;
        appId = builder.appId;
    }

    public static class Builder {
        public String appName;
        public String channel;
        public String[] excludedEvents;
        public String[] includedEvents;
        public String userId;
        public String region;
        public String appKey;
        /**
         * No setter exists for sdkVersion, so it reaches the built config only when this public
         * field is assigned before build().
         */
        public String sdkVersion;
        public String deviceId;
        public String appId;

        public Builder setAppName(String val) {
            appName = val;
            return this;
        }

        public Builder setChannel(String val) {
            channel = val;
            return this;
        }

        public Builder setUserId(String val) {
            userId = val;
            return this;
        }

        public Builder setRegion(String val) {
            region = val;
            return this;
        }

        public Builder setAppKey(String val) {
            appKey = val;
            return this;
        }

        public Builder setDeviceId(String val) {
            deviceId = val;
            return this;
        }

        public Builder setAppId(String val) {
            appId = val;
            return this;
        }

        public Builder setExcludedEvents(String[] val) {
            excludedEvents = val;
            return this;
        }

        public Builder setIncludedEvents(String[] val) {
            includedEvents = val;
            return this;
        }

        /**
         * Each call yields a new AppConfig from the current values, so one builder can produce
         * several configs that share the same array objects.
         */
        public AppConfig build() {
            return new AppConfig(this);
        }
    }
}

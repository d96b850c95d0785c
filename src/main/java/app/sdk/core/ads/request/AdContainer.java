package app.sdk.core.ads.request;

/** What an ad view renderer binds: the request for one native ad view (the ad code's ViewRequest). */
public interface AdContainer {
}

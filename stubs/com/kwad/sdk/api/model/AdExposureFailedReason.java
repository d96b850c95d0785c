// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.model.AdExposureFailedReason (bidding loss report).
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public int winEcpm;
}

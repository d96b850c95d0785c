package ad.sdk.result

import app.ad.listener.AdHandle

/** A slot's load result: the ad that it loaded. */
class AdResult(val ad: AdHandle)

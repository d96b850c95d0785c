/*
 * Wraps a Baidu native feed ad as a NativeAdContainer2. requestLoad posts a feed request through
 * DefaultAdPolicy, and the feed listener keeps the first returned NativeResponse and its ECPM
 * level before attaching this container. getNativeData turns the kept response into a ViewRequest
 * whose holder registers views for Baidu click and exposure callbacks, which are passed on to
 * onAdClick, onAdShow2 and onAdError. Bidding results reach the response through isAllowed and
 * isRestricted. release drops the response, so isReady turns false and getNativeData throws until
 * a new load completes.
 */
package ad.rewardvideo

import app.ad.service.policy.DefaultAdPolicy
import app.ad.service.policy.NativeAdViewFactory
import app.ads.request.config.log.AdLogger
import app.ads.request.config.slot.ApiException
import app.ads.request.config.slot.EventRecord
import app.ads.request.config.slot.RequestBuilder
import app.ads.request.config.slot.ViewRequest
import app.ui.row.ViewRefs
import app.util.function.SingleConsumer
import app.ads.core.NativeAdContainer2
import app.util.function.ValueMap
import app.runtime.AppContext
import com.tk.pws.StringCipher
import app.log3.Logger
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.XNativeView
import com.tk.pws.StringDecoder

/**
 * The EventRecord is handed to the superclass and also returned as adInfo, so the isEnabled checks
 * read this same record.
 */
class BaiduFeedAd(private val record: EventRecord) : NativeAdContainer2(record) {
    
    companion object {
        val tag: String = StringCipher.decrypt(byteArrayOf(), 40)
    }
    
    /**
     * Set only by onNativeLoad and cleared by release; while it is null, isReady is false and
     * getNativeData throws.
     */
    private var nativeResponse: NativeResponse? = null
    /**
     * Parsed from the response's ECPM level string. It stays null when that string is null or
     * empty, and release does not reset it.
     */
    private var ecpm: Int? = null
    
    override val adInfo: EventRecord
        get() = record
    
    override fun release() {
        super.release()
        nativeResponse = null
    }
    
    /**
     * When the record is enabled, reports biddingFail with the price as a string to the loaded
     * response, if there is one, and returns true. When disabled, it reports nothing and returns
     * false.
     */
    override fun isAllowed(price: Int, requiredCount: Int, excludeUnionId: String): Boolean {
        return if (adInfo.isEnabled) {
            nativeResponse?.biddingFail(price.toString())
            true
        } else {
            false
        }
    }
    
    /**
     * Same shape as isAllowed but reports biddingSuccess; the result depends only on isEnabled,
     * not on whether a response is loaded.
     */
    override fun isRestricted(price: Int): Boolean {
        return if (adInfo.isEnabled) {
            nativeResponse?.biddingSuccess(price.toString())
            true
        } else {
            false
        }
    }
    
    /**
     * Loading is asynchronous: the request runs inside the posted block and its result arrives
     * later through feedListener, so true only means the request was queued. groupInfo is not
     * used.
     */
    override fun requestLoad(unionId: String, groupInfo: ValueMap?): Boolean {
        DefaultAdPolicy.INSTANCE.post {
            Logger.log(AdLogger.instance, tag, StringCipher.decrypt(byteArrayOf(), 138))

            // A new manager is built for each request, keyed by unionId.
            val manager = BaiduNativeManager(AppContext.getContext(), unionId)
            val reqParams: com.baidu.mobads.sdk.api.RequestParameters =
                RequestParameters.Builder()
                    .build()
            manager.loadFeedAd(reqParams, feedListener)
        }
        return true
    }
    
    override fun isReady(): Boolean = nativeResponse != null
    
    /**
     * Returns the parsed ECPM, so a level string "35" gives 35; it returns -1 when nothing was
     * parsed.
     */
    override fun getMediaType(): Int = ecpm ?: -1
    
    @Throws(ApiException::class)
    override fun getNativeData(builder: RequestBuilder): ViewRequest {
        Logger.log(AdLogger.instance, tag, StringDecoder.decryptString(byteArrayOf(), 9))
        
        // Code 500300 is thrown when this is called before a successful load or after release.
        val response =
            nativeResponse
                ?: throw ApiException(500300, StringDecoder.decryptString(byteArrayOf(), 191))
        
        val title = response.getTitle() ?: ""
        val desc = response.getDesc() ?: ""
        // The action text is fixed rather than taken from the response, and pictureUrl is the
        // response's icon URL.
        val actionText = StringCipher.decrypt(byteArrayOf(), 160)
        val pictureUrl = response.getIconUrl() ?: ""
        
        // Title and description are also stored through put, with nulls already replaced by empty
        // strings.
        put(StringDecoder.decryptString(byteArrayOf(), 210), title)
        put(StringCipher.decrypt(byteArrayOf(), 226), desc)
        
        // Video material maps to type 3, everything else to type 1
        val materialType =
            if (response.getMaterialType() === NativeResponse.MaterialType.VIDEO) {
                3
            } else {
                1
            }
        Logger.log(AdLogger.instance, tag, StringCipher.decrypt(byteArrayOf(), 144) + response.getMaterialType())
        
        val pictures = response.getMultiPicUrls()
        val adView = NativeAdViewFactory.createView(response)
        
        Logger.log(
            AdLogger.instance,
            tag,
            StringCipher.decrypt(byteArrayOf(), 102) + materialType +
                StringDecoder.decryptString(byteArrayOf(), 159) + adView,
        )
        
        val viewRequest =
            ViewRequest(
                0,
                title,
                desc,
                adView,
                materialType,
                pictures,
                actionText,
                pictureUrl,
            )
        
        // The Baidu logo URL is carried on the request's tag.
        viewRequest.tag = response.getBaiduLogoUrl()
        
        // Runs when the row is bound and reads nativeResponse at that moment, so nothing is
        // registered after release. Clicks on the action view go to whatever onClickListener the
        // ViewRequest holds when the click happens.
        viewRequest.holder = SingleConsumer { refs ->
                nativeResponse?.registerViewForInteraction(refs.container, refs.allViews, refs.childViews, interactionListener)
                val viewRequestValue = viewRequest
                val actionView = refs.actionView
                if (actionView != null) {
                    actionView.setOnClickListener { v -> viewRequestValue.onClickListener?.onClick(v) }
                }
            }
        
        return viewRequest
    }

    /**
     * Clicks go to onAdClick, exposure to onAdShow2 and failed exposure to onAdError; status
     * changes and union clicks are only logged.
     */
    private val interactionListener =
        object : NativeResponse.AdInteractionListener {
            override fun onAdClick() {
                Logger.log(AdLogger.instance, tag, StringCipher.decrypt(byteArrayOf(), 23))
                this@BaiduFeedAd.onAdClick()
            }

            override fun onADExposed() {
                Logger.log(AdLogger.instance, tag, StringCipher.decrypt(byteArrayOf(), 56))
                this@BaiduFeedAd.onAdShow2()
            }

            override fun onADExposureFailed(code: Int) {
                Logger.log(AdLogger.instance, tag, StringCipher.decrypt(byteArrayOf(), 20))
                onAdError(code, StringDecoder.decryptString(byteArrayOf(), 159))
            }

            override fun onADStatusChanged() {
                Logger.log(AdLogger.instance, tag, StringCipher.decrypt(byteArrayOf(), 89))
            }

            override fun onAdUnionClick() {
                Logger.log(AdLogger.instance, tag, StringDecoder.decryptString(byteArrayOf(), 87))
            }
        }

    private val feedListener =
        object : BaiduNativeManager.FeedAdListener {
            // Only the first response in the list is kept. A null or empty list is reported as
            // error 500302, and any earlier response stays in place.
            override fun onNativeLoad(list: List<NativeResponse>?) {
                Logger.log(AdLogger.instance, tag, StringDecoder.decryptString(byteArrayOf(), 62))
                if (list == null || list.isEmpty()) {
                    this@BaiduFeedAd.reportError(500302, StringDecoder.decryptString(byteArrayOf(), 175))
                } else {
                    nativeResponse = list.get(0)
                    val ecPMLevel = nativeResponse?.getECPMLevel()
                    Logger.log(
                        AdLogger.instance,
                        tag,
                        StringDecoder.decryptString(byteArrayOf(), 174) + ecPMLevel,
                    )

                    if (!ecPMLevel.isNullOrEmpty()) {
                        ecpm = ecPMLevel.toInt()
                    }

                    // attach is called only after nativeResponse and ecpm are set, so the
                    // container is already ready when it is attached.
                    this@BaiduFeedAd.attach(this@BaiduFeedAd)
                }
            }

            override fun onNativeFail(code: Int, s: String?) {
                Logger.log(AdLogger.instance, tag, StringCipher.decrypt(byteArrayOf(), 226))
                // A null message is replaced by a fixed text before reportError is called.
                reportError(code, s ?: StringDecoder.decryptString(byteArrayOf(), 172))
            }

            override fun onNoAd(code: Int, s: String?) {
                Logger.log(
                    AdLogger.instance,
                    tag,
                    StringCipher.decrypt(byteArrayOf(), 146) + code + StringCipher.decrypt(byteArrayOf(), 84) + s,
                )
                // Unlike onNativeFail, an empty message is replaced here as well as a null one.
                this@BaiduFeedAd.reportError(code, if (s.isNullOrEmpty()) StringCipher.decrypt(byteArrayOf(), 140) else s)
            }

            override fun onVideoDownloadSuccess() {
                Logger.log(AdLogger.instance, tag, StringCipher.decrypt(byteArrayOf(), 97))
            }

            override fun onLpClosed() {
                Logger.log(AdLogger.instance, tag, StringDecoder.decryptString(byteArrayOf(), 163))
            }

            override fun onVideoDownloadFailed() {
                Logger.log(AdLogger.instance, tag, StringDecoder.decryptString(byteArrayOf(), 138))
            }
        }

    /**
     * The superclass logging runs first. Rendering is tried only when an interceptor exists, its
     * count is exactly 3 and its view is an XNativeView; in every other case nothing is rendered.
     */
    override fun logAdShown(builder: RequestBuilder) {
        super.logAdShown(builder)
        Logger.log(AdLogger.instance, tag, StringDecoder.decryptString(byteArrayOf(), 33))
        if (builder.interceptor == null) {
            return
        }
        Logger.log(AdLogger.instance, tag, StringDecoder.decryptString(byteArrayOf(), 45) + (builder.interceptor == null))
        val placementIndex = builder.interceptor?.count ?: -1
        if (placementIndex != 3) {
            Logger.log(AdLogger.instance, tag, StringCipher.decrypt(byteArrayOf(), 100) + placementIndex)
            return
        }
        val placementView = builder.interceptor?.view
        val xNativeView = placementView as? XNativeView
        Logger.log(AdLogger.instance, tag, StringCipher.decrypt(byteArrayOf(), 89) + (xNativeView == null))
        xNativeView?.render()
        Logger.log(AdLogger.instance, tag, StringDecoder.decryptString(byteArrayOf(), 175))
    }

}

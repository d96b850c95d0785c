/*
 * Describes one ad slot request and the group label attached to it. Slot fields come either from
 * explicit arguments in bind or from an AdSpaceRequest, and the label is set later from an
 * AdItemConfig or through updateGroup.
 */
package ad.sdk.bidding

class AdSlotInfo2 {
    var spaceId: String = ""
    var spaceName: String = ""
    var adType: String = ""
    var typeIdentity: String = ""
    var moduleName: String = ""
    var requestId: String = ""
    var label: String = ""
    var rawData: Any? = null

    var debugLabel: String = ""
    var debugFillType: String = ""
    fun bind(spaceId: String, spaceName: String, adType: String, moduleName: String) {
        this.spaceId = spaceId
        this.spaceName = spaceName
        this.adType = adType
        this.typeIdentity = AdTypeResolver.instance.identity(adType)
        this.moduleName = moduleName
    }

    /**
     * Copies every field except debugFillType, which stays empty in the new instance; rawData is
     * shared by reference, not cloned.
     */
    fun copy(): AdSlotInfo2 {
        val copy = AdSlotInfo2()
        copy.spaceId = spaceId
        copy.spaceName = spaceName
        copy.adType = adType
        copy.typeIdentity = typeIdentity
        copy.moduleName = moduleName
        copy.requestId = requestId
        copy.rawData = rawData
        copy.label = label
        copy.debugLabel = debugLabel
        return copy
    }

    fun fillFromItem(source: AdItemConfig?) {
        debugLabel = ""
        // A null source or null groupId gives the text "null" here, because toString is called on
        // the nullable value.
        label = source?.groupId.toString()
        debugFillType = AdTypeResolver.instance.orDefault(source?.adType)
    }

    /**
     * Unlike bind, this also sets requestId and keeps the request itself in rawData.
     */
    fun fillFromRequest(request: AdSpaceRequest) {
        rawData = request
        spaceId = request.spaceId
        spaceName = request.spaceName
        adType = request.adType
        typeIdentity = AdTypeResolver.instance.identity(request.adType)
        moduleName = request.moduleName
        requestId = request.requestId
    }


    fun updateGroup(tag: String, value: String) {
        debugLabel = tag
        label = value
    }
}

package app.info.log

/** Where the device is on the network: its address and the country, region and city known for it. */
class IpInfo {
    var ip: String = ""
    var country: String = ""
    var region: String = ""
    var city: String = ""
}

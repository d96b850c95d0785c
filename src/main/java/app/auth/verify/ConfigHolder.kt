package app.auth.verify

import app.core.wifi.api.source.FileFetcher
import app.core.wifi.api.source.WifiRepository
import app.delay.HostScanner
import app.delay.WifiScanRepository

/** The device scan's source: the current connection (the Wi-Fi tool's) and the hosts that answer on its network. */
class ConfigHolder : WifiRepository by WifiScanRepository(), FileFetcher by HostScanner()

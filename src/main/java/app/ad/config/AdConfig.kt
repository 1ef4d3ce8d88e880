package app.ad.config

/** Start-up settings of the ad layer: the OAID provider's certificate (none: the OAID lookup goes without one). */
class AdConfig(val oaidCert: String? = null)

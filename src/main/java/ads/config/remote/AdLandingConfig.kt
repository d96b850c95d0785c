package ads.config.remote

/** One landing style entry of the lock, unlock, charge and home configs (no field is read yet). */
class AdLandingConfig

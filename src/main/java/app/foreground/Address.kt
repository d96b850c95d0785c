package app.foreground

/** The user that AnalyticsHub hands to the foreground session (nothing reads a member of it). */
class Address

package app.decimal.model

/**
 * 金额标记
 */
interface MoneyMarker

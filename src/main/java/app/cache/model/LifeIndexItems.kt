package app.cache.model

// The forecast's life index items (WeatherIndexReport's lists) as WeatherParser names them.
typealias CarWashItem = DateRecordOne
typealias ComfortItem = DateRecordTwo
typealias DressingItem = DateRecordThree
typealias UltravioletItem = DateRecordFour
typealias ColdRiskItem = DateRecordFive

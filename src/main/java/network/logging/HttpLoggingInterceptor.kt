package network.logging

typealias HttpLoggingInterceptor = okhttp3.logging.HttpLoggingInterceptor

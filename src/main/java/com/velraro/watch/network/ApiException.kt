package com.velraro.watch.network

/**
 * A reply whose code is not success. BaseViewModel shows the message, except for code -1001.
 */
class ApiException(val code: Int, override val message: String) : Exception(message)

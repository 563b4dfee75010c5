/*
 * Gives a list of dial categories its own response type.
 */
package com.velraro.watch.network.bean

import java.util.ArrayList

class DialMarketListResp : ArrayList<DialItem>()

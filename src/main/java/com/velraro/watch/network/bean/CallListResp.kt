/*
 * Gives an ArrayList of CallData its own type, adding no members.
 */
package com.velraro.watch.network.bean

    class CallListResp: ArrayList<CallData>(){ }

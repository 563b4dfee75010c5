/*
 * A named ArrayList of step items; its supertype records the element type.
 */
package com.velraro.watch.network.bean

class UploadStepResp : java.util.ArrayList< UploadStepItem >()

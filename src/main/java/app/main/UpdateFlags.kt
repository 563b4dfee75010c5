package app.main

object UpdateFlags {
    @JvmField
    var flagOne = false
    @JvmField
    var flagTwo = false
    @JvmField
    var flagThree = false
    /** True while CameraActivity is open; BleCommandHandler then forwards the watch's take-picture command to it. */
    @JvmField
    var isTakePicture = false
    /** The watch's firmware-log switch as it last reported it; FirmwareLogUploadHandler writes the log file only while it is on. */
    @JvmField
    var firmwareLogEnabled = false
}

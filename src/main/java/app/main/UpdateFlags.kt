package app.main

object UpdateFlags {
    @JvmField
    var flagOne = false
    @JvmField
    var flagTwo = false
    @JvmField
    var flagThree = false
}

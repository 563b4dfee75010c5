package app.observe

import app.ble.BleDeviceConnection
import java.util.UUID

/** Hands one notified characteristic value to the connection's parser on the BLE handler thread. */
class CharacteristicChangedTask(
    private val connection: BleDeviceConnection,
    private val uuid: UUID,
    private val value: ByteArray
) : Runnable {
    override fun run() {
        connection.handleNotification(uuid, value)
    }
}

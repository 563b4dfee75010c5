package appbase

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the camera QR scanner screens; the subclass builds its own scanner view and layout.
 */
abstract class BaseScanActivity : AppCompatActivity()

package com.velraro.watch.ui.device.camera

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.binding.ActivityCameraBinding
import app.ble.BleDeviceConnection
import app.ble.BleTaskRunnable
import app.ble.MessagePoster
import app.main.UpdateFlags
import app.camera.ui.CameraClickListener
import app.util.LogUtils
import base.BaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.watch.App
import ui.MediaScanner
import java.io.File

/**
 * Remote camera: shows the CameraX preview and takes a photo on the shutter button or when the
 * watch sends its take-picture command. While it is open the watch's camera key is enabled.
 */
class CameraActivity : BaseActivity<ActivityCameraBinding>() {

    companion object {
        @JvmField
        val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
        const val REQUEST_CODE_PERMISSIONS = 10
    }

    /** Back lens first; CameraClickListener toggles it and calls startCamera again. */
    @JvmField
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /** Set by BleTaskRunnable (type 10) when the camera provider is ready. */
    var imageCapture: ImageCapture? = null
    val deviceManager: BleDeviceConnection = App.getInstance().bleConnectHelper

    override fun createBinding() = ActivityCameraBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.toggleCameraButton.setOnClickListener(CameraClickListener(this, 0))
        binding.btnCamera.setOnClickListener(CameraClickListener(this, 1))
        binding.ivTakePicture.setOnClickListener(CameraClickListener(this, 2))
        if (allPermissionsGranted()) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS)
        }
    }

    override fun afterCreate() {
        // While set, BleCommandHandler forwards the watch's take-picture command here instead of
        // opening another camera screen.
        UpdateFlags.isTakePicture = true
        // Op 0x11 with 1 enables the watch's camera key; onDestroy sends 0.
        MessagePoster.postMessage(deviceManager, 1, 0, deviceManager.pushHandler)
        LiveEventBus.get<String>("ACTION_TAKE_PICTURE", String::class.java).observe(this) {
            LogUtils.log("observeEvent-->ACTION_TAKE_PICTURE it=$it")
            takePhoto()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UpdateFlags.isTakePicture = false
        MessagePoster.postMessage(deviceManager, 0, 0, deviceManager.pushHandler)
    }

    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Without the camera there is nothing to show, so a refusal closes the screen.
            if (allPermissionsGranted()) {
                startCamera()
            } else {
                finish()
            }
        }
    }

    /** Binds preview and capture for cameraSelector once the provider is ready (BleTaskRunnable type 10). */
    fun startCamera() {
        val cameraProviderFuture = try {
            ProcessCameraProvider.getInstance(this)
        } catch (e: IllegalStateException) {
            // No camera implementation is present, so there is no provider and no preview.
            Log.e("CameraX", "Camera provider unavailable", e)
            return
        }
        cameraProviderFuture.addListener(
            BleTaskRunnable(cameraProviderFuture, this),
            ContextCompat.getMainExecutor(this)
        )
    }

    /** Saves one photo to the app's pictures folder and hands it to the media scanner. */
    fun takePhoto() {
        // Nothing is bound yet, so there is nothing to capture.
        val imageCapture = imageCapture ?: return
        val photoFile = File(
            getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "${System.currentTimeMillis()}.jpg"
        )
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    LogUtils.log("takePhoto-->saved ${photoFile.absolutePath}")
                    MediaScanner(this@CameraActivity, photoFile.absolutePath)
                }

                override fun onError(exception: ImageCaptureException) {
                    Log.e("CameraX", "Photo capture failed", exception)
                }
            })
    }
}

/*
 * Empty FileProvider subclass that behaves exactly as the AndroidX FileProvider does.
 */
package com.velraro.watch.provider;

import androidx.core.content.FileProvider;

public class UpdateApkFileProvider extends FileProvider {
}

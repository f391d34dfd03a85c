/*
 * Top-level functions that wrap platform constructors, property setters and listener callbacks in
 * plain Kotlin calls, so callers reach these framework members through one place. None of them
 * keep state or check the API level. The NewApi suppressions on three of them leave the version
 * check to callers. The noOp functions have empty bodies.
 */
package compat.apimodel

import android.app.NotificationChannel
import android.content.res.loader.ResourcesLoader
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.os.StrictMode.OnThreadViolationListener
import android.os.StrictMode.OnVmViolationListener
import android.os.strictmode.Violation
import android.view.inspector.InspectionCompanion
import android.webkit.TracingConfig
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import dalvik.system.DelegateLastClassLoader

fun newNotificationChannel(
  id: String,
  name: CharSequence,
  importance: Int,
): NotificationChannel = NotificationChannel(id, name, importance)

fun newResourcesLoader(): ResourcesLoader = ResourcesLoader()

fun newUninitializedPropertyMapException(): InspectionCompanion.UninitializedPropertyMapException =
  InspectionCompanion.UninitializedPropertyMapException()

fun newTracingConfigBuilder(): TracingConfig.Builder = TracingConfig.Builder()

/**
 * Builds the loader from the given dex path with the given parent.
 */
@Suppress("NewApi")
fun newDelegateLastClassLoader(
  dexPath: String,
  parent: ClassLoader,
): DelegateLastClassLoader = DelegateLastClassLoader(dexPath, parent)

fun noOp() {}

/**
 * Sets the field directly instead of leaving it for the decoder to fill.
 */
fun BitmapFactory.Options.setOutConfig(value: Bitmap.Config) {
  outConfig = value
}

fun BitmapFactory.Options.setInPreferredColorSpace(value: ColorSpace) {
  inPreferredColorSpace = value
}

@Suppress("NewApi")
fun OnThreadViolationListener.dispatchThreadViolation(v: Violation) =
  onThreadViolation(v)

@Suppress("NewApi")
fun OnVmViolationListener.dispatchVmViolation(v: Violation) =
  onVmViolation(v)

/**
 * Maps a Boolean onto the view's keyboard navigation cluster property.
 */
fun AppBarLayout.setKeyboardNavigationClusterFlag(flag: Boolean) {
  isKeyboardNavigationCluster = flag
}

fun BottomAppBar.setAmbientShadowColor(color: Int) {
  outlineAmbientShadowColor = color
}

fun noOpSecondary() {}

fun BitmapFactory.Options.setOutColorSpace(value: ColorSpace) {
  outColorSpace = value
}

fun BottomAppBar.setSpotShadowColor(color: Int) {
  outlineSpotShadowColor = color
}

fun noOpTertiary() {}

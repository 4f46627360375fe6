package org.dorvaro.access_point.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;

import dagger.hilt.android.AndroidEntryPoint;


@AndroidEntryPoint
public final class MainActivity extends Hilt_MainActivity {
  public static final int $stable = 8;

  /**
   * Launchers must be registered before the activity is started, so this happens at field
   * initialisation.
   */
  private final ActivityResultLauncher<String> _permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), MainActivity::onPermissionResult);

  /**
   * The grant result is ignored, so a denial changes nothing here.
   */
  private static final void _permissionLauncher$lambda$0(boolean isGranted) {
  }

  public static void onPermissionResult(boolean isGranted) {
    _permissionLauncher$lambda$0(isGranted);
  }

  // Notifications need a runtime permission from Android 13 on.
  private final void requestNotificationPermission() {
      // The request is made only on API 33 or later when the permission is not yet granted.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
        _permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
      }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The splash screen is installed before super.onCreate, as it requires; super.onCreate then
    // readies Hilt injection and the saved-state holder before the rest of the setup.
    SplashScreen.Companion.installSplashScreen(this);
    super.onCreate(savedInstanceState);
    EdgeToEdge.enable(this);
    requestNotificationPermission();
    // Content is set last, after the splash screen, edge-to-edge and the permission request.
    ComponentActivityKt.setContent(this, null, ComposableSingletons$MainActivityKt.INSTANCE.getLambda$858041001$app_ru_versionRelease());
  }
}

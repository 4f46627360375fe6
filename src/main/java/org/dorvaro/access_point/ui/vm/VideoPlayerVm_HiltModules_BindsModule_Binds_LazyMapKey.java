package org.dorvaro.access_point.ui.vm;

public final class VideoPlayerVm_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal VideoPlayerVm's fully qualified name; renaming or moving the class needs this updated.
   */
  public static String lazyClassKeyName = "org.dorvaro.access_point.ui.vm.VideoPlayerVm";
  /**
   * Keeps a typed reference to VideoPlayerVm alongside its key name.
   */
  static VideoPlayerVm keepFieldType;
}

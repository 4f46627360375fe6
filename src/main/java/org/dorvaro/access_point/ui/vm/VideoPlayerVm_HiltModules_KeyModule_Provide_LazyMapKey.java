package org.dorvaro.access_point.ui.vm;

public final class VideoPlayerVm_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal VideoPlayerVm's fully qualified name; keep it in step with the class.
   */
  public static String lazyClassKeyName = "org.dorvaro.access_point.ui.vm.VideoPlayerVm";
  /**
   * Keeps a typed reference to VideoPlayerVm alongside its key name.
   */
  static VideoPlayerVm keepFieldType;
}

/*
 * Stores AppVm's class name as the lazy map key string.
 */
package org.dorvaro.access_point.ui.vm;

public final class AppVm_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "org.dorvaro.access_point.ui.vm.AppVm";
  static AppVm keepFieldType;
}

/*
 * Stores MainVm's class name as the lazy map key string.
 */
package org.dorvaro.access_point.ui.vm;

public final class MainVm_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "org.dorvaro.access_point.ui.vm.MainVm";
  static MainVm keepFieldType;
}

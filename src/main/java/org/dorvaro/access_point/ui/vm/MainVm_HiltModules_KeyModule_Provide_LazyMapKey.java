/*
 * Stores MainVm's class name as the key-set map key string.
 */
package org.dorvaro.access_point.ui.vm;

public final class MainVm_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "org.dorvaro.access_point.ui.vm.MainVm";
  static MainVm keepFieldType;
}

/*
 * Stores AboutVm's class name as the key-set map key string.
 */
package org.dorvaro.access_point.ui.vm;

public final class AboutVm_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "org.dorvaro.access_point.ui.vm.AboutVm";
  static AboutVm keepFieldType;
}

/*
 * Declares the entry point through which the singleton component injects the App application
 * instance; SingletonC implements it.
 */
package org.dorvaro.access_point.application;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = App.class
)
@GeneratedEntryPoint
@InstallIn({SingletonComponent.class})
public interface App_GeneratedInjector {
  void injectApp(App App);
}

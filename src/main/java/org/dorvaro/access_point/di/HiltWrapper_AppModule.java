/*
 * Installs AppModule into Hilt's SingletonComponent by including it in this empty module, so
 * AppModule's bindings are available application-wide.
 */
package org.dorvaro.access_point.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = AppModule.class
)
@Module(includes = AppModule.class)
public final class HiltWrapper_AppModule {
}

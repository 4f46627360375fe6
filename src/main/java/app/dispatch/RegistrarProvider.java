/*
 * Produces an object on each get according to kind: a registrar loaded by class name, a registrar
 * supplied up front, or a new IidStore for an app. source holds the class name, the registrar or
 * the FirebaseApp that the kind expects.
 */
package app.dispatch;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.InvalidRegistrarException;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.local.IidStore;

import util.ColorHashingUtil;

import java.lang.reflect.InvocationTargetException;

public final class RegistrarProvider implements Provider {
    public final int kind;
    public final Object source;

    public RegistrarProvider(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (kind) {
            // Loads the named class, checks that it implements ComponentRegistrar, then calls its
            // no-argument constructor.
            case 0: {
                String name   = (String) source;
                ComponentRegistrar registrar = null;
                try {
                    Class<ComponentRegistrar> registrarType = ComponentRegistrar.class;
                    Class registrarClass = Class.forName(name);
                    // A class that loads but does not implement the interface is refused with an
                    // InvalidRegistrarException that names it.
                    if (!registrarType.isAssignableFrom(registrarClass)) {
                        throw new InvalidRegistrarException("Class " + name
                                + " is not an instance of com.google.firebase.components.ComponentRegistrar");
                    }
                    // A class that cannot be found is not treated as an error: the exception is
                    // swallowed and get returns null, so callers must handle a null registrar.
                    // Access, instantiation, missing-constructor and constructor failures are
                    // rethrown as InvalidRegistrarException with the cause attached.
                    registrar =
                    (ComponentRegistrar) registrarClass.getDeclaredConstructor().newInstance();
                } catch (java.lang.ClassNotFoundException ignore) {
                } catch (IllegalAccessException e) {
                    throw new InvalidRegistrarException(
                          ColorHashingUtil.concat("Could not instantiate ", name, "."), e
                    );
                } catch (InstantiationException e) {
                    throw new InvalidRegistrarException(
                          ColorHashingUtil.concat("Could not instantiate ", name, "."), e
                    );
                } catch (NoSuchMethodException e) {
                    throw new InvalidRegistrarException(
                          ColorHashingUtil.concat("Could not instantiate ", name), e
                    );
                } catch (InvocationTargetException e) {
                    throw new InvalidRegistrarException(
                          ColorHashingUtil.concat("Could not instantiate ", name), e
                    );
                }
                return registrar;
            }
            case 1: {
                // Returns the same supplied registrar instance on every call.
                return (ComponentRegistrar) source;
            }
            default: {
                FirebaseApp  app = (FirebaseApp) source;
                // forces FirebaseInstallations class initialization
                Object installationsInit = FirebaseInstallations.m;
                // Creates a new IidStore on every call rather than reusing one.
                return new IidStore(app);
            }
        }
    }
}

/*
 * Creates a new PlacesInitializer on every get and needs no inputs. create always returns the one
 * stateless factory held in InstanceHolder.
 */
package com.torvifen.mc.initializer;

import dagger.internal.Factory;

public final class PlacesInitializer_Factory implements Factory<PlacesInitializer> {
  @Override
  public PlacesInitializer get() {
    return newInstance();
  }

  public static PlacesInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlacesInitializer newInstance() {
    return new PlacesInitializer();
  }

  public static final class InstanceHolder {
    public static final PlacesInitializer_Factory INSTANCE = new PlacesInitializer_Factory();
  }
}

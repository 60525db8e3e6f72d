/*
 * Builds NavigatorInitializer objects, which need no dependencies; get delegates to newInstance,
 * so every call yields a new object.
 */
package com.torvifen.fidelity.initializer;

import dagger.internal.Factory;

public final class NavigatorInitializer_Factory implements Factory<NavigatorInitializer> {
  @Override
  public NavigatorInitializer get() {
    return newInstance();
  }

  public static NavigatorInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigatorInitializer newInstance() {
    return new NavigatorInitializer();
  }

  /**
   * The JVM creates INSTANCE only when this holder class is first touched, so create always
   * returns one shared factory.
   */
  public static final class InstanceHolder {
    public static final NavigatorInitializer_Factory INSTANCE = new NavigatorInitializer_Factory();
  }
}

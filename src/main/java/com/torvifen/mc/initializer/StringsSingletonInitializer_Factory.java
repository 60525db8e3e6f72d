/*
 * Produces a fresh StringsSingletonInitializer on each get call and has no dependencies.
 */
package com.torvifen.mc.initializer;

import dagger.internal.Factory;

public final class StringsSingletonInitializer_Factory implements Factory<StringsSingletonInitializer> {
  @Override
  public StringsSingletonInitializer get() {
    return newInstance();
  }

  /**
   * Returns the shared factory from InstanceHolder, which the JVM initializes once, on first use.
   */
  public static StringsSingletonInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StringsSingletonInitializer newInstance() {
    return new StringsSingletonInitializer();
  }

  public static final class InstanceHolder {
    public static final StringsSingletonInitializer_Factory INSTANCE = new StringsSingletonInitializer_Factory();
  }
}

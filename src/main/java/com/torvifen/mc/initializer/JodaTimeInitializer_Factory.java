/*
 * Each get returns a new JodaTimeInitializer; the factory holds no state, so create shares one
 * instance.
 */
package com.torvifen.mc.initializer;

import dagger.internal.Factory;

public final class JodaTimeInitializer_Factory implements Factory<JodaTimeInitializer> {
  @Override
  public JodaTimeInitializer get() {
    return newInstance();
  }

  public static JodaTimeInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JodaTimeInitializer newInstance() {
    return new JodaTimeInitializer();
  }

  /**
   * The JVM initializes this holder class once, on first access, which creates INSTANCE lazily and
   * thread-safely.
   */
  public static final class InstanceHolder {
    public static final JodaTimeInitializer_Factory INSTANCE = new JodaTimeInitializer_Factory();
  }
}

/*
 * Exposes one permission name as a compile-time string constant for reference elsewhere.
 */
package com.garriza.health;

public final class Manifest {
  public static final class permission {
    public static final String health="getui.permission.GetuiService.com.garriza.health";
  }
}

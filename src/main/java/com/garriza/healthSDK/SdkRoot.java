/*
 * An empty final class that has only a public no-argument constructor and no state.
 */
package com.garriza.healthSDK;

public final class SdkRoot {
    public SdkRoot() {
    }
}

/*
 * Gets one integer outcome per login attempt from LoginManager.
 */
package com.garriza.healthSDK.login;

public interface LoginResultCallback {

  void onResult(int result);
}

/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.garriza.healthSDK.util2;

class Reserved {
}

/*
 * Package-private class with no fields or behavior beyond a no-argument constructor.
 */
package com.garriza.health.widget;

class EmptyStub {
    EmptyStub() { }
}

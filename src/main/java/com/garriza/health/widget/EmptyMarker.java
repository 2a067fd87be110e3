/*
 * Empty package-private class with only a no-argument constructor and no state.
 */
package com.garriza.health.widget;

class EmptyMarker {
    EmptyMarker() {
        super();
    }
}

/*
 * Empty marker interface: it declares no methods, so implementing it adds nothing.
 */
package com.garriza.health.mediaplayer;

public interface PlayerMarker {

}

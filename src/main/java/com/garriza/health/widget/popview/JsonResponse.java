/*
 * Result holder for the parsers: a success flag and a typed payload, false and null by default.
 */
package com.garriza.health.widget.popview;

public class JsonResponse<T> {
	public boolean isSuccessful;
	public T jsonData;

	public JsonResponse(){
		this.isSuccessful =false;
		this.jsonData = null;
	}
}

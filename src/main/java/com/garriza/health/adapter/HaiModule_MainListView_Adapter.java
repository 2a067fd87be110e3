/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.garriza.health.adapter;

public class HaiModule_MainListView_Adapter {

}

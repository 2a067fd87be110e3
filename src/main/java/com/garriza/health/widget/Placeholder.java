package com.garriza.health.widget;

/**
 * Declares no members and has no behaviour.
 */
class Placeholder {}

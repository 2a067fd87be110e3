/*
 * Two horizontal directions, right and left, with no further data.
 */
package com.garriza.health.widget;

/**
 * Horizontal direction.
 */
public enum Direction {
    RIGHT,
    LEFT
}

package com.garriza.health;

/**
 * The styleable arrays the custom views read (R.styleable under the name the views use). Each
 * view reads its attributes by position, in the order of its declare-styleable.
 */
public final class AttrStyleables {
    public static final int[] numberIconView = R.styleable.numberIconView;
    public static final int[] RippleButton = R.styleable.RippleButton;

    private AttrStyleables() {
    }
}

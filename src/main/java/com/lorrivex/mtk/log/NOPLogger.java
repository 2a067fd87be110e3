/*
 * A Logger that discards everything: each print method returns the same instance so chained calls
 * still run, text methods return an empty string, and end does nothing.
 */
package com.lorrivex.mtk.log;

class NOPLogger extends Logger {
    // ~ Data members =========================================================

    private static final String S_EMPTY = "";


    // ~ Methods ==============================================================

    @Override
    public String body() {
        return S_EMPTY;
    }

    
    @Override
    public void end() {
    }


    @Override
    public String head() {
        return S_EMPTY;
    }


    @Override
    protected boolean isLoggable() {
        // Always false, so no tag or level makes this logger loggable.
        return false;
    }


    @Override
    public Logger nl() {
        return this;
    }


    @Override
    public <T> Logger p(T x) {
        return this;
    }


    @Override
    public Logger p(Throwable x) {
        return this;
    }


    @Override
    public Logger p(byte[] b) {
        return this;
    }


    @Override
    public <T> Logger p(T[] array) {
        return this;
    }


    @Override
    public Logger pHex(int offset, int bytes) {
        return this;
    }


    @Override
    void println() {
    }


    @Override
    public String toString() {
        return S_EMPTY;
    }
}

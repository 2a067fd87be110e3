/*
 * Generic view contract that hands a view its presenter of type T.
 */
package com.garriza.health.mediaplayer;

public interface BaseView<T> {

    void setPresenter(T presenter);

}

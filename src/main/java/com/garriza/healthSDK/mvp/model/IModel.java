package com.garriza.healthSDK.mvp.model;

/**
 * Empty interface with no methods; implementing it adds no behaviour.
 */
public interface IModel {
}

/*
 * Holds a record index and two Integer lists; the setters store each list reference as given and
 * the getters return that same list.
 */
package com.garriza.healthSDK.service.model;

import java.util.List;

/**
 * Twelve heart-rate values of one record: six before and six after the minute mark.
 */
public class HeartRateDetail {
	private int index;
	/**
	 * No length is enforced here; toString prints a list that was never set as null.
	 */
	private List<Integer> prevValues;
	private List<Integer> nextValues;

	public void setIndex(int index) {
		this.index = index;
	}

	public List<Integer> getPrevValues() {
		return prevValues;
	}

	public void setPrevValues(List<Integer> prevValues) {
		this.prevValues = prevValues;
	}

	public List<Integer> getNextValues() {
		return nextValues;
	}

	public void setNextValues(List<Integer> nextValues) {
		this.nextValues = nextValues;
	}

	@Override
	public String toString() {
		return "HeartRateDetail [index=" + index + ", prevValues=" + prevValues + ", nextValues=" + nextValues + "]";
	}
}

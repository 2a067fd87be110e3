/*
 * Serializable measurement result with flags, age, name, score and a list of Item entries, filled
 * only through the full constructor; the no-argument one leaves every field at its default.
 */
package com.garriza.healthSDK.util2;

import java.io.Serializable;
import java.util.List;

/**
 * 检测结果
 *
 */
public class MeasureResult implements Serializable{

	private boolean active;
	private boolean verified;
	private int age;
	private String name;

	private List<Item> items;
	private int score;
	
	public MeasureResult() {
		super();
	}
	/**
	 * Keeps the caller's list itself, so later changes to it show through getItems.
	 */
	public MeasureResult(boolean active,boolean verified,int age,String name,List<Item> items,int score) {
		this.active = active;
		this.verified=verified;
		this.age = age;
		this.name = name;
		this.items = items;
		this.score=score;
	}
	
	
	public int getScore(){
		return this.score;
	}
	
	public boolean isActive() {
		return active;
	}
	
	public int getAge() {
		return age;
	}
	
	public String getName() {
		return name;
	}
	
	public List<Item> getItems() {
		return items;
	}
}

/*
 * Request argument sending a sudoku result to the completion-time insert path: game id, degree,
 * completion flag and time spent.
 */
package com.garriza.healthSDK.network.model;

/** 数独完成时间 **/
public class insertCompletionTimeArg extends ArgMsg {

	/** 游戏id **/
	private int gameId;

	/**
	 * Stored as given. No range is checked here.
	 */
	private int degree;

	/** 完成游戏标志 **/
	private int flag;

	/** 游戏耗时 **/
	private int spendTime;

	/**
	 * Every field in this class is an int that reads as 0 until its setter is called.
	 */
	public int getDegree() {
		return degree;
	}

	public int getFlag() {
		return flag;
	}

	public int getGameId() {
		return gameId;
	}

	public int getSpendTime() {
		return spendTime;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/game/sudoku!insertCompletionTime.action";
	}

	public void setDegree(int degree) {
		this.degree = degree;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setSpendTime(int spendTime) {
		this.spendTime = spendTime;
	}

}

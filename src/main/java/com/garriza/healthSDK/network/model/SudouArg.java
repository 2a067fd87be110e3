/*
 * Request argument with no fields of its own, aimed at the sudoku retrieval path.
 */
package com.garriza.healthSDK.network.model;

public class SudouArg extends ArgMsg {

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/game/sudoku!getSudoku.action";
	}

}

/*
 * Column name constants for puzzle rows, adding play time, creation time, state, data, a folder
 * ID, last played time and a note to the BaseColumns names.
 */
package com.garriza.game.shudu;

import android.provider.BaseColumns;

public abstract class SudokuColumns implements BaseColumns {
	public static final String TIME = "time";//花的时间
	public static final String CREATED = "created"; // 创建时间
	public static final String STATE = "state";
	public static final String DATA = "data";
	public static final String FOLDER_ID = "folder_id";
	public static final String LAST_PLAYED = "last_played";
	public static final String PUZZLE_NOTE = "puzzle_note";
}

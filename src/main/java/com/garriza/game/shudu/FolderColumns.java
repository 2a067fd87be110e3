/*
 * Column name constants for folder rows, added to the BaseColumns names.
 */
package com.garriza.game.shudu;

import android.provider.BaseColumns;

public abstract class FolderColumns implements BaseColumns {

	public static final String NAME = "name";
	public static final String CREATED = "created"; // 创建时间
}

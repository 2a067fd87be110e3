/*
 * Response model whose public data list holds habit entries, each an id, a name and a user count,
 * with toString methods rendering both levels.
 */
package com.garriza.healthSDK.network.model;

import com.garriza.healthSDK.util2.ListFormatter;

import java.util.List;

public class GetLoadHabitListAck extends AutoJsonAck {
	public List<LoadHabitListData> data;

	public static class LoadHabitListData {
		public int id;
		public String name;
		public int userCount;

		@Override
		public String toString() {
			return "LoadHabitListData [id=" + id + ", name=" + name + ", userCount=" + userCount + "]";
		}
	}

	@Override
	public String toString() {
		return "GetLoadHabitList [data=" + ListFormatter.format(data) + "]";
	}
}

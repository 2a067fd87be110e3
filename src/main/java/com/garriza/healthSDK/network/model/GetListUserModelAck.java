/*
 * Response model whose data field holds a list of ListUserModelData entries, each with a name, a
 * note, a numeric id and a picture address. Entries compare equal by id alone, and toString
 * renders the list through ListFormatter.
 */
package com.garriza.healthSDK.network.model;

import com.garriza.healthSDK.util2.ListFormatter;

import java.util.List;

public class GetListUserModelAck extends AutoJsonAck{
	/**
	 * Public and also exposed through getData and setData, so callers can read or replace it
	 * either way.
	 */
	public List<ListUserModelData> data;

	public List<ListUserModelData> getData() {
		return data;
	}

	public void setData(List<ListUserModelData> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "GetListUserModelAck [data=" + ListFormatter.format(data) + "]";
	}
	
	public static class ListUserModelData {
		private String modelName;
		private String note;
		private int modelId;
		private String picAddr;
		public String getModelName() {
			return modelName;
		}
		public void setModelName(String modelName) {
			this.modelName = modelName;
		}
		public String getNote() {
			return note;
		}
		public void setNote(String note) {
			this.note = note;
		}
		public int getModelId() {
			return modelId;
		}
		public void setModelId(int modelId) {
			this.modelId = modelId;
		}
		public String getPicAddr() {
			return picAddr;
		}
		public void setPicAddr(String picAddr) {
			this.picAddr = picAddr;
		}
		@Override
		public String toString() {
			return "ListUserModelData{" +
					"modelName='" + modelName + '\'' +
					", note='" + note + '\'' +
					", modelId=" + modelId +
					", picAddr='" + picAddr + '\'' +
					'}';
		}
		/**
		 * Only modelId decides equality, so two entries with modelId 7 but different names or
		 * notes are equal, and a HashSet of them keeps just one.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			ListUserModelData that = (ListUserModelData) o;
			return modelId == that.modelId;
		}

		/**
		 * Returns modelId itself, so equal entries always share a hash code, as equals requires.
		 */
		@Override
		public int hashCode() {
			return modelId;
		}
	}

}

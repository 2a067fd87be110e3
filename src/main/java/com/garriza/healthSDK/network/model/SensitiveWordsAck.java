/*
 * Response whose data pairs a long last-update time with all sensitive words held in one string.
 * Both toString methods print these fields for logging.
 */
package com.garriza.healthSDK.network.model;

public class SensitiveWordsAck extends AutoJsonAck {

	/**
	 * Package-private, unlike similar data fields; other code reaches it through the accessors.
	 */
	AllSensitiveWords data;

	public AllSensitiveWords getData() {
		return data;
	}

	public void setData(AllSensitiveWords data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "SensitiveWordsAck [data=" + data + "]";
	}

	public static class AllSensitiveWords {
		private long lastUpdateTime;
		/**
		 * The whole word set is stored as one string; nothing here splits it.
		 */
		private String sensitiveWords;

		public long getLastUpdateTime() {
			return lastUpdateTime;
		}

		public String getSensitiveWords() {
			return sensitiveWords;
		}

		public void setLastUpdateTime(long lastUpdateTime) {
			this.lastUpdateTime = lastUpdateTime;
		}

		public void setSensitiveWords(String sensitiveWords) {
			this.sensitiveWords = sensitiveWords;
		}

		@Override
		public String toString() {
			return "AllSensitiveWords [lastUpdateTime=" + lastUpdateTime + ", sensitiveWords=" + sensitiveWords + "]";
		}

	}

}

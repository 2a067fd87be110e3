/*
 * Reply carrying one sport's detail in a VideoData record: name, introduction, usage, steps,
 * picture and video addresses, size, duration, type and sport id. Name, introduce and usages are
 * stored as received and passed through StringUtils.decode on every get. All other fields come
 * back exactly as stored.
 */
package com.garriza.healthSDK.network.model;

import com.garriza.healthSDK.util.StringUtils;

/**
 * 获取运动计划的子计划运动的详情
 * 
 */
public class getSubSchemeSportByIdAck extends AutoJsonAck {

	/**
	 * Null until assigned.
	 */
	private VideoData data;

	public VideoData getData() {
		return data;
	}

	public void setData(VideoData data) {
		this.data = data;
	}

	/**
	 * Setters never decode, so a value stored through a setter is still decoded when read back
	 * through the matching getter.
	 */
	public static class VideoData {
		private String detailSteps;

		private int duration;

		private String format;

		private String introduce;

		private String name;

		private String picAddr;

		private int size;

		private int sportId;

		private int type;

		private String usages;

		private String videoAddr;

		/**
		 * Returned raw, unlike name, introduce and usages.
		 */
		public String getDetailSteps() {
			return detailSteps;
		}

		public int getDuration() {
			return duration;
		}

		public String getFormat() {
			return format;
		}

		/**
		 * Decodes on each call rather than once, so repeated reads repeat the work.
		 */
		public String getIntroduce() {
			return StringUtils.decode(introduce);
		}

		public String getName() {
			return StringUtils.decode(name);
		}

		public String getPicAddr() {
			return picAddr;
		}

		public int getSize() {
			return size;
		}

		public int getSportId() {
			return sportId;
		}

		public int getType() {
			return type;
		}

		public String getUsages() {
			return StringUtils.decode(usages);
		}

		public String getVideoAddr() {
			return videoAddr;
		}

		public void setDetailSteps(String detailSteps) {
			this.detailSteps = detailSteps;
		}

		public void setDuration(int duration) {
			this.duration = duration;
		}

		public void setFormat(String format) {
			this.format = format;
		}

		public void setIntroduce(String introduce) {
			this.introduce = introduce;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setPicAddr(String picAddr) {
			this.picAddr = picAddr;
		}

		public void setSize(int size) {
			this.size = size;
		}

		public void setSportId(int sportId) {
			this.sportId = sportId;
		}

		public void setType(int type) {
			this.type = type;
		}

		public void setUsages(String usages) {
			this.usages = usages;
		}

		public void setVideoAddr(String videoAddr) {
			this.videoAddr = videoAddr;
		}

		/**
		 * Prints the stored, undecoded text, so name, introduce and usages here can differ from
		 * what their getters return.
		 */
		@Override
		public String toString() {
			return "VideoData [picAddr=" + picAddr + ", videoAddr=" + videoAddr + ", introduce=" + introduce + ", usages="
					+ usages + ", name=" + name + ", format=" + format + ", detailSteps=" + detailSteps + ", type=" + type
					+ ", sportId=" + sportId + ", size=" + size + ", duration=" + duration + "]";
		}

	}

}

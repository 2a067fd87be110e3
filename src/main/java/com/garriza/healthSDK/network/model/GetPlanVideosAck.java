/*
 * Reply holding a VideoInfo in data; VideoInfo declares no fields.
 */
package com.garriza.healthSDK.network.model;

public class GetPlanVideosAck extends AutoJsonAck {
	public VideoInfo data;

	public static class VideoInfo {

	}
}

/*
 * AutoJsonAck subclass exposing one CommentInfo data field, with a getter only.
 */
package com.garriza.healthSDK.network.model;

public class SaveMomentCommentAck extends AutoJsonAck {
	private GetCommentListAck.CommentInfo data;

	public GetCommentListAck.CommentInfo getData() {
		return data;
	}
}

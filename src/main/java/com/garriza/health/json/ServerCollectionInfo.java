/*
 * Holds one favourite entry from the server (record number, status, type, date, title, content and
 * icon URL) with plain getters and setters. ServerCollectionList fills it from the JSON keys
 * logId, favoriteTime, favoriteType, logName, favoriteContent and pictureUrl; that parser does not
 * set status.
 */
package com.garriza.health.json;

public class ServerCollectionInfo {

	private int    	mCollectionNo; //记录ID
	private int    	mStatus;	       //状态
	private int    	mCollectionType;       //收藏类别
	/**
	 * Kept as the server's string, not parsed into a date.
	 */
	private String  mCollectionDate;  //收藏时间 
	private String  mCollectionTitle;  //标题  
	private String  mCollectionDesc;   //内容
	private String  mCollectionIconUrl;  //图标地址 

	/**
	 * Type and status start at 0 and the icon URL at null; the record number is also 0 and the
	 * other strings null until set.
	 */
	public ServerCollectionInfo() {
		mCollectionType = 0;
		mCollectionIconUrl = null;
		mStatus = 0;
	}

	public int getStatus() {
		return mStatus;
	}

	public void setStatus(int status) {
		this.mStatus = status;
	}

	public int getCollectioNo() {
		return mCollectionNo;
	}

	public void setCollectioNo(int collectioNo) {
		this.mCollectionNo = collectioNo;
	}
	
	public String getCollectioDate() {
		return mCollectionDate;
	}

	public void setCollectioDate (String collectioDate) {
		this.mCollectionDate = collectioDate;
	}

	public String getCollectionTitle() {
		return mCollectionTitle;
	}

	public void setCollectionTitle(String collectionTitle) {
		this.mCollectionTitle = collectionTitle;
	}

	public String getCollectionDesc() {
		return mCollectionDesc;
	}

	public void setCollectionDesc (String collectionDesc) {
		this.mCollectionDesc = collectionDesc;
	}
	
	public int getCollectionType()
	{
		return mCollectionType;
	}
	
	public void setCollectionType(int collectionType)
	{
		mCollectionType = collectionType;
	}
	
	public String getCollectionIconUrl()
	{
		return mCollectionIconUrl;
	}
	
	public void setCollectionIconUrl(String collectionIconUrl)
	{
		mCollectionIconUrl = collectionIconUrl;
	}
}

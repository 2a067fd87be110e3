/*
 * Describes one image by id, source path, thumbnail path and URL, plus a selection flag; the fixed
 * serialVersionUID keeps serialized instances matching this class.
 */
package com.garriza.healthSDK.tool;

import java.io.Serializable;

/**
 * @Description:图片信息类 
 */
public class PhotoInfo implements Serializable
{

	private static final long serialVersionUID = -7188270558443739436L;
	public boolean isSelected = false;
    /** 图片id */  
	public String imageId;
	/** 原图路径  */
	public String sourcePath;
	/** 缩略图路径  */
	public String thumbnailPath;
	/** 图片真实地址URL  */
	public String imageUrl;
	
	public PhotoInfo(){}
	
	/**
	 * @param sourcePath 图片路径
	 */
	public PhotoInfo(String sourcePath){
		this.sourcePath = sourcePath;
	}
	
}

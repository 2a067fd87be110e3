/*
 * Holds one photo album's name, folder, cover path, image list and selection flag in public
 * fields; count is set separately from the list's size.
 */
package com.garriza.healthSDK.tool;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:相册bean
 */
public class PhotoAlbumInfo {

    public String albumName;//相册名

    public int count = 0;//相片的个数

    public String dir;//相册文件夹地址

    public String firstImagePath;//相册第一张相片的path

    public List<PhotoInfo> imageList;//相册中的相片

    public boolean selected;//相册有被选中


    public PhotoAlbumInfo() {
        super();
        imageList = new ArrayList<PhotoInfo>();
        selected = false;
    }
}

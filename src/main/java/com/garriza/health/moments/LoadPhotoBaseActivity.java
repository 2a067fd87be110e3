/*
 * Base activity that collects the photos a user picks from a gallery result or takes with the
 * camera, as a list of Item objects. onCreate starts with an empty list. onActivityResult sends
 * each request code to one of three handlers: 4101 appends the returned "image_list", 4100
 * replaces the list with it, and a fixed set of other codes adds the saved camera path as one
 * item. The list and the camera path are written to the saved-state bundle and read back when the
 * activity is recreated. getRemainingCount() compares the list with maxPhotoCount.
 */
package com.garriza.health.moments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garriza.health.common.app.BaseActivity;
import com.garriza.healthSDK.util2.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 使用相机或从相册拿图片的基础类
 */
public class LoadPhotoBaseActivity extends BaseActivity {

    /**
     * 已选中的pic列表
     */
    public List<Item> selectedPhotos;
    /**
     * 可选pic数量
     */
    protected int maxPhotoCount = 1;

    public void setMaxPhotoCount(int count) {
        this.maxPhotoCount = count;
    }

    /**
     * 相机拍出的图片路径
     */
    protected String cameraPhotoPath = "";

    /**
     * Adds an item only while fewer than 9 are held, only on RESULT_OK and only when a camera path
     * has been set; the requestCode is not used.
     */
    protected void addCameraPhoto(int requestCode, int resultCode) {
        if (selectedPhotos.size() < 9)
            if (resultCode == RESULT_OK && !TextUtils.isEmpty(cameraPhotoPath)) {
                Item item = new Item();
                item.content = cameraPhotoPath;
                selectedPhotos.add(item);
            }
    }

    /**
     * 添加已选择的图片集合
     *
     * @param resultCode 返回码
     * @param data       返回数据
     */
    protected void addSelectedPhotos(int resultCode, Intent data) {
        if (data != null) {
            // Uses the same "image_list" key as loadSelectedPhotos, and a missing list is skipped;
            // resultCode is not checked here.
            List<Item> photos = (List<Item>) data.getSerializableExtra("image_list");
            if (photos != null)
                selectedPhotos.addAll(photos);
        }
    }

    /**
     * 加载选择的图片
     *
     * @param data 返回数据
     */
    protected void loadSelectedPhotos(Intent data) {
        // Replaces the whole list; if the extra is absent, selectedPhotos becomes null, which
        // getSelectedCount() counts as 0.
        if (data != null)
            selectedPhotos = (List<Item>) data.getSerializableExtra("image_list");
    }

    public void setCameraPhotoPath(String cameraPhotoPath) {
        this.cameraPhotoPath = cameraPhotoPath;
    }

    protected int getSelectedCount() {
        return selectedPhotos == null ? 0 : selectedPhotos.size();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes not listed here leave the selection unchanged.
        switch (requestCode) {
            case 4101:
                addSelectedPhotos(resultCode, data);
                break;
            case 4100:
                loadSelectedPhotos(data);
                break;
            case 4097:
            case 4102:
            case 4103:
            case 4104:
            case 4105:
            case 4112:
            case 4113:
            case 4114:
            case 4115:
                addCameraPhoto(requestCode, resultCode);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedPhotos = new ArrayList<>();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Overwrites the list created in onCreate with the one saved under the same key in
        // onSaveInstanceState.
        selectedPhotos = (List<Item>) savedInstanceState.getSerializable("selected_photo_list");
        cameraPhotoPath = savedInstanceState.getString("photo_from_camera");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("selected_photo_list", (Serializable) selectedPhotos);
        outState.putString("photo_from_camera", cameraPhotoPath);
    }

    /**
     * 获取剩余可选择的图片数量
     */
    public int getRemainingCount() {
        // For example, with maxPhotoCount 1 and 3 selected photos, remain is -2, which is clamped
        // to 0.
        int remain = maxPhotoCount - getSelectedCount();
        return remain < 0 ? 0 : remain;
    }

    public List<Item> getSelectedPhotos() {
        return selectedPhotos;
    }
}

/*
 * Turns the server's mood records into MoodItem objects. parseMoods builds and returns a new list,
 * while fillMoods appends to a list the caller passes in. Both copy the same fields, collect up to
 * nine picture addresses, map the praised value and tag every item with the groupId argument, but
 * only fillMoods copies habitOrModuleId. The moods field returned by getMoods is not touched by
 * either static method.
 */
package com.garriza.health.model;

import com.garriza.healthSDK.network.model.GetMoodListAck;
import com.garriza.healthSDK.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 心情列表Holder
 */
public class MoodListHolder {

    private ArrayList<MoodItem> moods = new ArrayList<MoodItem>();

    public ArrayList<MoodItem> getMoods() {
        return moods;
    }

    public static ArrayList<MoodItem> parseMoods(List<GetMoodListAck.Data> datas, int groupId) {
        ArrayList<MoodItem> items = new ArrayList<MoodItem>();
        // Null or empty input gives an empty list, never null.
        if (datas == null || datas.isEmpty()) {
            return items;
        }

        int size = datas.size();
        for (int i = 0; i < size; i++) {
            GetMoodListAck.Data data = datas.get(i);
            MoodItem item = new MoodItem();

            // 图片地址编号为 1..9
            ArrayList<String> picAddrs = new ArrayList<String>();
            // Slots 1 to 9 are read and empty addresses are dropped, so the list is compacted. If
            // only slots 1 and 4 are set, the list holds those two addresses at indexes 0 and 1.
            for (int j = 0; j < 9; j++) {
                String picAddr = data.getPicAddr(j + 1);
                if (!StringUtils.isEmpty(picAddr)) {
                    picAddrs.add(picAddr);
                }
            }

            // The group comes from the argument and is the same for every item in one call.
            item.setGroupId(groupId);
            item.setType(data.getType());
            item.setCommentNum(data.getCommentNum());
            item.setTitle(data.getTitle());
            item.setContent(data.getContent());
            item.setPicAddrs(picAddrs);
            item.setClickCount(data.getWeiboId());
            item.setName(data.getName());
            item.setPraiseNum(data.getPraiseNum());
            item.setWeiboId(data.getNickName());
            item.setHeadPortraitUrl(data.getHeadPortraitUrl());
            item.setSecondTime(data.getSecondTime());
            item.setAuthorId(data.getAuthorId());

            // Only the values 0 and 1 are mapped; any other value leaves the item's default of
            // false.
            if (data.getPraised() == 0) {
                item.setPraised(false);
            } else if (data.getPraised() == 1) {
                item.setPraised(true);
            }

            items.add(item);
        }
        return items;
    }

    public static void fillMoods(ArrayList<MoodItem> moods, List<GetMoodListAck.Data> datas, int groupId){
        // A null record list adds nothing. Existing entries of the given list are kept, because
        // nothing is cleared before appending.
        if (datas != null) {
            if (moods == null) {
                moods = new ArrayList<MoodItem>();
            }

            int size = datas.size();
            for (int i = 0; i < size; i++) {
                GetMoodListAck.Data data = datas.get(i);
                MoodItem item = new MoodItem();

                ArrayList<String> picAddrs = new ArrayList<String>();
                for (int j = 0; j < 9; j++) {
                    String picAddr = data.getPicAddr(j + 1);
                    if (!StringUtils.isEmpty(picAddr)) {
                        picAddrs.add(picAddr);
                    }
                }

                item.setGroupId(groupId);
                item.setType(data.getType());
                item.setCommentNum(data.getCommentNum());
                item.setTitle(data.getTitle());
                item.setContent(data.getContent());
                item.setPicAddrs(picAddrs);
                item.setClickCount(data.getWeiboId());
                item.setName(data.getName());
                item.setPraiseNum(data.getPraiseNum());
                item.setWeiboId(data.getNickName());
                item.setHeadPortraitUrl(data.getHeadPortraitUrl());
                item.setSecondTime(data.getSecondTime());
                item.setAuthorId(data.getAuthorId());
                // This is the one field parseMoods does not copy, so items built by parseMoods
                // keep a habitOrModuleId of 0.
                item.setHabitOrModuleId(data.getHabitOrModuleId());

                if (data.getPraised() == 0) {
                    item.setPraised(false);
                } else if (data.getPraised() == 1) {
                    item.setPraised(true);
                }

                moods.add(item);
            }
        }
    }
}

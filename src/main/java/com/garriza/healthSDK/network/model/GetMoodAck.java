/*
 * Response model whose data is a MoodInfo: one weibo entry with its id, author, kind, counters,
 * praise flag, text and up to nine picture addresses. The addresses live in nine separate fields,
 * picAddr1 to picAddr9. getPicAddr maps a slot number to its field, and getPicAddrs and
 * getPhotoInfoFromAddrs walk slots 1 through 9 through it, dropping empty slots. praised is stored
 * as an int but exposed as a boolean, and content and title are returned through
 * StringUtils.normalize rather than raw.
 */
package com.garriza.healthSDK.network.model;

import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取说说列表返回说说信息
 */
public class GetMoodAck extends AutoJsonAck {

    /**
     * 说说的详细信息
     */
    public MoodInfo data;

    @Override
    public String toString() {
        return "GetMoodAck: [data:" + data + "]";
    }

    public static class MoodInfo {
        private int weiboId;
        private String name;                      // type == 1:模块名称   type == 2:活动名称   type == 3;小组名称;
        private int habitOrModuleId;              // type == 1:模块id   type == 2:活动id   type == 3;小组id;
        private int commentNum;         		  // 评论个数
        private int type;           			  // 说说类型：0：用户说说 1：模块说说 2：活动说说 3：小组说说
        private String title;                  //用户名或模块，或活动名称或小组标题
        private int praised;                //是否点赞过  praised ==1点赞了
        private int praiseNum;          // 点赞个数
        private long secondTime;             //发表时间
        /**
         * A long, while weiboId is an int, so the two ids are not interchangeable without a cast.
         */
        private long authorId;    //作者ID
        private String nickName;                  //发表人名称
        private String headPortraitUrl;
        private String picAddr1;
        private String picAddr2;
        private String picAddr3;
        private String picAddr4;
        private String picAddr5;
        private String picAddr6;
        private String picAddr7;
        private String picAddr8;
        private String picAddr9;
        private String content;

        @Override
        public String toString() {
            // Prints content and the picture fields raw rather than through normalize, and leaves
            // out title and habitOrModuleId.
            return "mood info: [type: " + type + ", commentNum: " + commentNum + ", weiboId: " + weiboId + ", name: " + name +
                    ", praiseNum: " + praiseNum + ", nickName: " +
                    nickName + ", headPortraitUrl: " + headPortraitUrl + ", secondTime: " + secondTime + ", authorId: " +
                    authorId + ", praised: " + praised + ", content: " + content + ", picAddr1: " + picAddr1 + ", picAddr2: " + picAddr2 +
                    ", picAddr3: " + picAddr3 + ", picAddr4: " + picAddr4 + ", picAddr5: " + picAddr5 + ", picAddr6: " + picAddr6 +
                    ", picAddr7: " + picAddr7 + ", picAddr8: " + picAddr8 + ", picAddr9: " + picAddr9 + "]";
        }

        public long getAuthorId() {
            return authorId;
        }

        public int getCommentNum() {
            return commentNum;
        }

        /**
         * Returns StringUtils.normalize of the stored text, so the result follows that helper
         * rather than exactly what setContent stored.
         */
        public String getContent() {
            return StringUtils.normalize(content);
        }

        public int getHabitOrModuleId() {
            return habitOrModuleId;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public String getName() {
            return name;
        }

        public String getNickName() {
            return nickName;
        }

        /**
         * Builds one Item per non-empty slot and puts the address in its type field; with picAddr1
         * and picAddr3 set and picAddr2 empty, the list has two Items, slot 1 then slot 3.
         */
        public List<Item> getPhotoInfoFromAddrs() {
            List<Item> photoInfos = new ArrayList<>();
            // Stops before 10, so slots 1 to 9 are visited in ascending order.
            for (int i = 1; i < 10; i++) {
                String picAddr = getPicAddr(i);
                if (!StringUtils.isEmpty(picAddr)) {
                    Item photoInfo = new Item();
                    photoInfo.type = picAddr;
                    photoInfos.add(photoInfo);
                }
            }
            return photoInfos;
        }

        /**
         * Any index outside 1 to 9, such as 0, 10 or a negative number, yields null.
         */
        public String getPicAddr(int picIndex) {
            return picIndex == 1 ? picAddr1 : picIndex == 2 ? picAddr2 : picIndex == 3 ? picAddr3 : picIndex == 4 ?
                    picAddr4 : picIndex == 5 ? picAddr5 : picIndex == 6 ? picAddr6 : picIndex == 7 ? picAddr7 :
                    picIndex == 8 ? picAddr8 : picIndex == 9 ? picAddr9 : null;
        }

        // 顺序加入picAddr
        public List<String> getPicAddrs() {
            // Gaps are closed up, so list position does not match slot number: addresses in slots
            // 2 and 5 end up at positions 0 and 1.
            List<String> picAddrs = new ArrayList<>();
            for (int i = 1; i < 10; i++) {
                String picAddr = getPicAddr(i);
                if (!StringUtils.isEmpty(picAddr)) {
                    picAddrs.add(picAddr);
                }
            }
            return picAddrs;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public long getSecondTime() {
            return secondTime;
        }

        /**
         * Like getContent, returns the normalized value rather than the stored field.
         */
        public String getTitle() {
            return StringUtils.normalize(title);
        }

        public int getType() {
            return type;
        }

        public int getWeiboId() {
            return weiboId;
        }

        /**
         * True only for a stored 1; any other value, such as 2, reads as false.
         */
        public boolean isPraised() {
            return 1 == praised;
        }

        public void setAuthorId(long authorId) {
            this.authorId = authorId;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHabitOrModuleId(int habitOrModuleId) {
            this.habitOrModuleId = habitOrModuleId;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        /**
         * Stores 1 or 0, so a round trip through setPraised and isPraised preserves the flag.
         */
        public void setPraised(boolean praisedFlag) {
            this.praised = praisedFlag ? 1 : 0;
        }

        public void setSecondTime(long secondTime) {
            this.secondTime = secondTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * The value is not checked against the kinds listed on the field, so any int is kept.
         */
        public void setType(int type) {
            this.type = type;
        }

        public void setWeiboId(int weiboId) {
            this.weiboId = weiboId;
        }

    }

}

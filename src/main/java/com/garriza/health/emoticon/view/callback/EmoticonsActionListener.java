package com.garriza.health.emoticon.view.callback;

import com.garriza.health.emoticon.bean.Emoticon;

/**
 * 表情事件监听
 */
public interface EmoticonsActionListener {

    /**
     * @param emoticon 表情内容
     */
    void onEmoticonSelected(Emoticon emoticon);

    /**
     * @param categoryIndex 分类位置
     */
    void onCategoryChanged(int categoryIndex);

}

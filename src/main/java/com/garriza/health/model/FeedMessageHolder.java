/*
 * Converts the server's message records into FeedMessage objects for the message list.
 * fillMessages appends one message per record to the given list, in record order, and tags each
 * message with the sortIndex passed in. The instance list returned by getMessages is not touched
 * by fillMessages.
 */
package com.garriza.health.model;

import com.garriza.healthSDK.network.model.GetMessageByTypeAck;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 消息实体Holder
 */
public class FeedMessageHolder {

    private ArrayList<FeedMessage> messages = new ArrayList<FeedMessage>();

    public static void fillMessages(ArrayList<FeedMessage> samples, List<GetMessageByTypeAck.Data> datas, int sortIndex) {
        // A null record list adds nothing.
        if (datas != null) {
            if (samples == null) {
                samples = new ArrayList<FeedMessage>();
            }

            int size = datas.size();
            for (int i = 0; i < size; i++) {
                GetMessageByTypeAck.Data data = datas.get(i);
                FeedMessage message = new FeedMessage();
                // Every message in one call gets the same sortIndex value, which getType later
                // returns.
                message.setSortIndex(sortIndex);
                message.setOperator(data.getOperator());
                message.setHeadPortraitUrl(data.getHeadPortraitUrl());
                message.setContent(data.getContent());
                message.setFlag(data.getFlag());
                message.setGoalId(data.getGoalId());
                message.setSource(data.getSource());
                message.setGoalContent(data.getGoalContent());
                message.setPicAddr1(data.getPicAddr1());
                message.setSecondTime(data.getSecondTime());
                message.setOperatorId(data.getOperatorId());
                samples.add(message);
            }
        }
    }

    public ArrayList<FeedMessage> getMessages() {
        return messages;
    }
}

/*
 * Wraps an ArrayList of ServerMessageInfo entries with add, remove, clear and index lookup. A
 * static helper turns server ack data into entries and appends them to a list the caller supplies.
 * Once releaseList has run the backing list is null, so it must be the last call on an instance.
 */
package com.garriza.health.json;

import com.garriza.healthSDK.network.model.GetMessageByTypeAck;

import java.util.ArrayList;
import java.util.List;

public class ServerMessageList {

	private ArrayList<ServerMessageInfo> mMessagelist;

	public ServerMessageList() {
		mMessagelist = new ArrayList<ServerMessageInfo>();
	}

	/**
	 * Returns the current number of entries, 0 for a new instance.
	 */
	public int getJsonLength() {
		return mMessagelist.size();
	}

	public void addStyleInfo(ServerMessageInfo styleInfo) {
		mMessagelist.add(styleInfo);
	}

	/**
	 * Position must lie in 0..size, or ArrayList.add throws IndexOutOfBoundsException; later
	 * entries shift up by one.
	 */
	public void addStyleInfo(ServerMessageInfo styleInfo, int position) {
		mMessagelist.add(position, styleInfo);
	}

	public void removeStyle(int position) {
		mMessagelist.remove(position);
	}

	/**
	 * Removes the first matching entry; ServerMessageInfo declares no equals, so the match is by
	 * reference.
	 */
	public void removeStyle(ServerMessageInfo styleInfo) {
		mMessagelist.remove(styleInfo);
	}

	public void clearList() {
		mMessagelist.clear();
	}

	/**
	 * Returns the backing list itself, so changes made through it show up in this object.
	 */
	public ArrayList<ServerMessageInfo> getArrayList() {
		return mMessagelist;
	}

	/**
	 * An out-of-range position returns null instead of throwing: with 3 entries, position 3 or -1
	 * gives null.
	 */
	public ServerMessageInfo getStyleInfo(int position) {
		if (position >= 0 && position <= mMessagelist.size() - 1) {
			return mMessagelist.get(position);
		}
		return null;
	}

    /**
     * Appends one entry per data item, in order. Null data does nothing. Pass a non-null list,
     * because a null one is replaced by a new local list that the caller never receives.
     */
    public static void parseMessageAck(ArrayList<ServerMessageInfo> list, List<GetMessageByTypeAck.Data> data, int type) {
        if (data != null) {
            if (list == null) {
                list = new ArrayList<ServerMessageInfo>();
            }
            int size = data.size();
            for (int i = 0; i < size; i++) {
                GetMessageByTypeAck.Data item = data.get(i);
                ServerMessageInfo info = new ServerMessageInfo();
                // The same type is written to every entry built in this call.
                info.setMessageType(type);
                info.setOperator(item.getOperator());
                info.setHeadUrl(item.getHeadPortraitUrl());
                info.setContent(item.getContent());
                info.setFlag(item.getFlag());
                info.setGoalId(item.getGoalId());
                info.setSource(item.getSource());
                info.setGoalContent(item.getGoalContent());
                info.setPicAddr1(item.getPicAddr1());
                info.setSecondTime(item.getSecondTime());
                info.setOperatorId(item.getOperatorId());
                list.add(info);
            }
        }
    }

    /**
     * The null check makes a second call do nothing, but any other instance method called
     * afterwards dereferences a null list.
     */
    public void releaseList() {
        if (mMessagelist != null) {
            mMessagelist.clear();
            mMessagelist = null;
        }
    }
}

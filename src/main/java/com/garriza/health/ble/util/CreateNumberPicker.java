/*
 * Builds a list of number strings from min to max for a PickerView, preselects a default entry,
 * and records what the user picks. createNumberPicker must run first, because it fills the data
 * list that the index and string lookups search, and each call appends to that same list.
 */
package com.garriza.health.ble.util;

import com.garriza.health.widget.OnSelectListener;
import com.garriza.health.widget.PickerView;
import com.garriza.healthSDK.common.Tools;
import com.lorrivex.mtk.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class CreateNumberPicker {

    private CreateNumberPicker instance = null;
    private String selectedStr;
    /**
     * Stays 10 when the default number is out of range or not found, so the picker then opens at
     * position 10.
     */
    private int defaultNumIndex = 10;
    private List<String> data = new ArrayList<String>();
    private String indexedStr;


    public CreateNumberPicker() {
    }


    public void createNumberPicker(int max, int min, PickerView staticPicker, int defaultNumber) {
        // getPickers stops before its upper bound, so passing max + 1 includes max: max 5, min 3
        // gives entries for 3, 4 and 5.
        List<String> pickers = getPickers(max + 1, min);
        // Through getIndexFromStr, this sets defaultNumIndex before setData reads it.
        findNum("" + defaultNumber, min, max);
        staticPicker.setData(pickers, defaultNumIndex);
        staticPicker.setOnSelectListener(new OnSelectListener() {
            @Override
            public void onResult(String text) {
                defaultNumIndex = Integer.parseInt(text);
                selectedStr = text;
            }
        });
    }

    private List<String> getPickers(int max, int min) {
        for (int i = min; i < max; i++) {
            this.data.add(Tools.intToString(i));
        }
        return data;
    }

    public String getSelectedStr() {
        return selectedStr;
    }

    private void findNum(String num, int min, int max) {
        int defaultNum = Integer.parseInt(num);

        if (defaultNum >= min && defaultNum <= max) {
            getIndexFromStr(num);
        } else {
            Logger.beginError().p("Class CreateNumberPicker:defaultNumber not in range!defaultNum = " + defaultNum).end();
        }
    }

    public int getIndexFromStr(String str) {
        // Returns -1 and leaves defaultNumIndex unchanged when the list is empty, str is null or
        // nothing matches.
        if (this.data != null && this.data.size() > 0) {
            if (this.data != null && this.data.size() > 0) {
                for (int j = 0; j < this.data.size(); j++) {
                    if (str != null && str.equals(this.data.get(j))) {
                        defaultNumIndex = j;
                        return defaultNumIndex;
                    }
                }
            }
        }
        return -1;
    }

    public int getCurrentIndex() {
        // Gives -1 until the listener has stored a selection.
        return getIndexFromStr(selectedStr);
    }

    public String getStrFromIndex(int index) {
        if (this.data != null && this.data.size() > 0) {
            // An index of -1 yields an empty string; other values go straight to List.get.
            if (index != -1) {
                this.indexedStr = this.data.get(index);
                return indexedStr;
            }
        }
        return "";
    }
}

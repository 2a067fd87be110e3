/*
 * Fills a PickerView with formatted numbers from min to max inclusive and tracks the selected
 * entry. bind builds the list and checks the requested default against the range. It lets indexOf
 * move selectedIndex to a matching entry, then hands the list and index to the view with a
 * listener that writes later picks back here.
 */
package com.garriza.health.ble.util;

import com.garriza.health.widget.PickerView;
import com.garriza.healthSDK.util.StringUtils;
import com.lorrivex.mtk.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class NumberPickerHelper {
	private  NumberPickerHelper cachedInstance = null;
	int selectedIndex = 10;
	private List<String> values = new ArrayList<String>();
	String selectedText;
	private List<String> buildValues(int max,int min) {			
		for (int i = min; i < max; i++) {
			values.add(StringUtils.formatNumber(i));
		}
		return values;
	}
	private void validateDefault(String defaultNumber,int min,int max) {
		int defaultNum = Integer.parseInt(defaultNumber);
		if (defaultNum < min || defaultNum > max) {
			Logger.beginError()
					.append("Class CreateNumberPicker:defaultNumber not in range!defaultNum = "
							+ defaultNum).end();
		} else {
			this.indexOf(defaultNumber);
		}
	}
	public int indexOf(String value) {
		if (values != null && values.size() > 0) {
			for (int index = 0; index < values.size(); index++) {
				if (value != null && value.equals(values.get(index))) {
					selectedIndex = index;
					return selectedIndex;
				}
			}
			// No match leaves selectedIndex unchanged: 10 unless something set it before.
			return -1;
		} else {
			return -1;
		}
	}
	public void bind(int max,int min, PickerView pv,int selectedIndex){
		// max + 1 because buildValues stops before its first argument, so min 1 and max 12 give
		// twelve entries.
		List<String> values = this.buildValues(max + 1, min);
		this.validateDefault(selectedIndex+"",min,max);
		pv.setData(values, this.selectedIndex);
		pv.setOnSelectListener(new PickerSelectListener(this));
	}
}

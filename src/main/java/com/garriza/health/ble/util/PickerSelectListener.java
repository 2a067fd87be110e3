/*
 * On each pick, stores the integer parse of the text in selectedIndex and the raw text in
 * selectedText; non-numeric text throws.
 */
package com.garriza.health.ble.util;

import com.garriza.health.widget.StringCallback;

class PickerSelectListener implements StringCallback {
	 final NumberPickerHelper helper;

	 PickerSelectListener(NumberPickerHelper helper){
		 this.helper=helper;
	 }
		@Override
		public void onResult(String text) {
			helper.selectedIndex = Integer.parseInt(text);
			helper.selectedText = text;
		}
	}

/*
 * Runnable posted by DiaryItemView.setClickableDelayed; it sets the write-diary layout's
 * clickability when the main thread runs it.
 */
package com.garriza.health.plan.vertebra.view;

class SetClickableTask implements Runnable {

	final DiaryItemView diaryItem;
	final boolean clickable;
	
	SetClickableTask(DiaryItemView dii, boolean c) {
		this.diaryItem = dii;
		this.clickable = c;
	}
	
	@Override
	public void run() {
		this.diaryItem.writeLayout.setClickable(clickable);
	}
}

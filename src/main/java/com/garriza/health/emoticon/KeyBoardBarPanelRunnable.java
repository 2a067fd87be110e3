package com.garriza.health.emoticon;

/**
 * Runs the face-button action on the bar's queue: the emoticon panel opens or folds.
 */
class KeyBoardBarPanelRunnable implements Runnable {
	final KeyBoardBarPanelListener listener;

	KeyBoardBarPanelRunnable(KeyBoardBarPanelListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.keyBoardBar.togglePanel();
	}
}

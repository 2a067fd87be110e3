package com.garriza.healthSDK.service;

import android.content.Context;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.database.HabitDao;

public class UserSettings {

	private Context context;
	private HabitDao habitStore;

	/**
	 * Needs the BaseApp instance; the habit store is bound to that context.
	 */
	UserSettings(){
		context = BaseApp.getInstance();
		habitStore = HabitDao.getInstance(context);
	}

	/** Forgets the stored data of the user who logs out. */
	public void clear() {
		habitStore.clear();
	}

}

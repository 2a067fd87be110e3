/*
 * Opens the food's details page in CordovaBrowserActivity when its picture is tapped; the adapter
 * is kept only for its context.
 */
package com.garriza.health.plan.vertebra.adapter;

import android.content.Intent;
import android.view.View;

import com.garriza.health.CordovaBrowserActivity;
import com.garriza.healthSDK.network.model.GetDietaryInfoAck;
import com.garriza.healthSDK.util.AppConfig;

class FoodClickListener implements View.OnClickListener {

	final FoodAdapter adapter;
	final GetDietaryInfoAck.FoodDetail detail;

	FoodClickListener(FoodAdapter fa, GetDietaryInfoAck.FoodDetail fd) {
		this.adapter = fa;
		this.detail = fd;
	}
	
	@Override
	public void onClick(View v) {
		// For calorie id 12 the URL is the configured base URL followed by
		// /CloudHealth/web/mod_calorie_con.html?id=12.
		String url = AppConfig.getBaseUrl() + "/CloudHealth/web/" + 
				  "mod_calorie_con" + ".html" + 
				  "?id=" +detail.getCalorieId();
		Intent intent = new Intent();
		intent.setClass(adapter.context, CordovaBrowserActivity.class);
		intent.putExtra("MODEL_ID", 5);
		intent.putExtra("URL", url);
		adapter.context.startActivity(intent);
	}

}

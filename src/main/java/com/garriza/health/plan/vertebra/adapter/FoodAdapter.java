/*
 * Supplies list rows for a meal's food items: each row shows a picture, a name and a note, and
 * tapping a row's picture opens the food's details page through FoodClickListener. getView reuses
 * a recycled row when given one, or else inflates a new row and stores its ViewHolder as the row's
 * tag. bindView then overwrites every widget from the food at that position, so a reused row keeps
 * nothing from its previous item.
 */
package com.garriza.health.plan.vertebra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.network.model.GetDietaryInfoAck;
import com.garriza.healthSDK.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FoodAdapter extends BaseAdapter {
	/**
	 * Package-visible so FoodClickListener can start an activity from it.
	 */
	Context context;
	private List<GetDietaryInfoAck.FoodDetail> foods;
	private LayoutInflater inflater;
	
	public FoodAdapter(Context context, List<GetDietaryInfoAck.FoodDetail> foods) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		// A null list is replaced by an empty one, so getCount returns 0 instead of throwing.
		this.foods = foods != null ? foods : new ArrayList<GetDietaryInfoAck.FoodDetail>();
	}

	private View createItemView() {
		// Inflated with no parent, so the inflater does not apply layout params from the row XML's
		// root.
		View itemView = inflater.inflate(R.layout.item_plan_food_info, null);

		ViewHolder holder = new ViewHolder();
		holder.icon = (ImageView) itemView.findViewById(R.id.ic_food_info);
		holder.name = (TextView) itemView.findViewById(R.id.tv_food_name);
		holder.note = (TextView) itemView.findViewById(R.id.tv_food_note);
		itemView.setTag(holder);

		return itemView;
	}

	private void bindView(int position, ViewHolder holder) {
		GetDietaryInfoAck.FoodDetail food = getFood(position);
		String picAddr = food.getPicAddr();
		
		// The picture and its click listener are only set when the food has a picture address;
		// otherwise those left by an earlier item are cleared.
		if (!StringUtils.isEmpty(picAddr)) {
			ImageLoader.getInstance().displayImage(StringUtils.resolveImageUrl(picAddr), holder.icon, 
					AppContext.imageOptions, null);

			// set to cordova webview
			holder.icon.setOnClickListener(new FoodClickListener(this, food));
		}
		else {
			// Cancelling first stops a load started for this recycled row's earlier item from
			// replacing the placeholder when it finishes.
			ImageLoader.getInstance().cancelDisplayTask(holder.icon);
			holder.icon.setImageResource(R.drawable.ic_plan_bowl);
			holder.icon.setOnClickListener(null);
			holder.icon.setClickable(false);
		}
		
		String name = food.getCalorieName();
		if (!StringUtils.isEmpty(name)) {
			holder.name.setVisibility(View.VISIBLE);
			holder.name.setText(name);
		}
		else {
			holder.name.setVisibility(View.GONE);
		}
		
		String note = food.getCalorieTips();
		if (!StringUtils.isEmpty(note)) {
			holder.note.setVisibility(View.VISIBLE);
			holder.note.setText(note);
		}
		else {
			holder.note.setVisibility(View.GONE);
		}
	}
	
	public GetDietaryInfoAck.FoodDetail getFood(int position) {
		return foods.get(position);
	}

	@Override
	public int getCount() {
		return foods.size();
	}

	@Override
	public Object getItem(int position) {
		return getFood(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions; no stable food identifier is used.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = null;
		
		if (convertView == null)
			itemView = createItemView();
		else
			itemView = convertView;

		ViewHolder holder = (ViewHolder)itemView.getTag();
		bindView(position, holder);
		
		return itemView;
	}
	

}

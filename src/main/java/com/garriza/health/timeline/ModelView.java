/*
 * Builds the tile view for one user module and starts that module when the tile is tapped. The
 * model-based constructors inflate one of two tile layouts, fill in the name when the label is
 * shown, load the icon through setIcon, and route clicks to getIntentByModelId. That static method
 * maps a numeric module id to a target activity, logs an analytics event and starts the activity.
 * The other constructors only inflate the layout and leave text, icon and click handling to the
 * caller. Callers get the result through getView.
 */
package com.garriza.health.timeline;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriza.health.CordovaBrowserActivity;
import com.garriza.health.ModuleHabitHomePageActivity;
import com.garriza.health.ModuleShuDuActivity;
import com.garriza.health.R;
import com.garriza.healthSDK.common.Constants;
import com.garriza.healthSDK.network.model.GetListUserModelAck.ListUserModelData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

public class ModelView {

	/**
	 * Options shared by every tile: the same drawable is shown while loading and on failure,
	 * images are cached in memory and on disk, decoded as RGB_565 and scaled exactly to the
	 * ImageView.
	 */
	public static final DisplayImageOptions OPTIONS_IMG_DEFAULT = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.heabit)
					.showImageOnFail(R.drawable.heabit)
					.cacheInMemory(true).cacheOnDisk(true)
					.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.EXACTLY).build();

	/**
	 * Root of the inflated tile, set by every constructor; setIcon and findViewById lookups depend
	 * on it being assigned first.
	 */
	protected View view;


	/**
	 * Delegates with showText true, so the labelled layout is used.
	 */
	public ModelView(final Context context, final ListUserModelData model) {
		this(context, model, true);
	}

	public ModelView(final Context context, final ListUserModelData model, boolean showText) {
		// module_box holds the name TextView and module_box_notext does not, so the setText below
		// is guarded by the same flag.
		int layoutId = showText ? R.layout.module_box : R.layout.module_box_notext;
		view = LayoutInflater.from(context).inflate(layoutId, null);
		// Wrap-content width with weight 1 makes tiles in a horizontal LinearLayout split its
		// spare width evenly and fill its height.
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		if(showText) {
			((TextView) view.findViewById(R.id.name)).setText(model.getModelName());
		}
		setIcon(model);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The id is read when the tile is tapped, not when it is built.
				getIntentByModelId(context, model.getModelId());
			}
		});
	}

	/**
	 * Inflates the labelled layout but sets no text, icon or click listener.
	 */
	public ModelView(final Context context)
	{
		view = LayoutInflater.from(context).inflate(R.layout.module_box, null);
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
	}

	/**
	 * Picks the layout like the model constructor, but the caller must fill in the contents.
	 */
	public ModelView(final Context context, boolean showText) {
		int layoutId = showText ? R.layout.module_box : R.layout.module_box_notext;
		view = LayoutInflater.from(context).inflate(layoutId, null);
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
	}


	/**
	 * Every intent carries MODEL_ID. For example, id 3 logs "click_97" and opens
	 * CordovaBrowserActivity at the host URL plus /CloudHealth/web/mod_news.html.
	 */
	public static void getIntentByModelId(Context context, int modelId) {
		Intent intent = new Intent();
		intent.putExtra("MODEL_ID", modelId);
		switch(modelId) {
			case 1://测试工具
				MobclickAgent.onEvent(context, "click_95");
				// Ids 1 to 6 all open the Cordova browser and differ only in event name, page path
				// and desc.
				intent.setClass(context, CordovaBrowserActivity.class);
				intent.putExtra("URL", Constants.FORMAL_HOST_URL()+"/CloudHealth/web/mod_selftest.html");
				// desc is passed as an int string-resource id, not as text, so the receiver must
				// resolve it.
				intent.putExtra("desc",R.string.model_test_tools);
				break;
			case 2://自我检查
				MobclickAgent.onEvent(context, "click_96");
				intent.setClass(context, CordovaBrowserActivity.class);
				intent.putExtra("URL", Constants.FORMAL_HOST_URL()+"/CloudHealth/web/mod_selfcheck.html");
				intent.putExtra("desc",R.string.model_self_inspection);
				break;
			case 3://健康资讯
				MobclickAgent.onEvent(context, "click_97");
				intent.setClass(context, CordovaBrowserActivity.class);
				intent.putExtra("URL", Constants.FORMAL_HOST_URL()+"/CloudHealth/web/mod_news.html");
				intent.putExtra("desc",R.string.model_health_news);
				break;
			case 4://服药助手
				MobclickAgent.onEvent(context, "click_98");
				intent.setClass(context, CordovaBrowserActivity.class);
				intent.putExtra("URL", Constants.FORMAL_HOST_URL()+"/CloudHealth/web/mod_regimen.html");
				intent.putExtra("desc",R.string.model_drughelp);
				break;
			case 5://卡路里计算
				MobclickAgent.onEvent(context, "click_99");
				intent.setClass(context, CordovaBrowserActivity.class);
				intent.putExtra("URL", Constants.FORMAL_HOST_URL()+"/CloudHealth/web/mod_calorie.html");
				// Unlike the other web modules, this case puts no desc extra.
				break;
			case 6://疾病知识
				MobclickAgent.onEvent(context, "click_100");
				intent.setClass(context, CordovaBrowserActivity.class);
				intent.putExtra("URL", Constants.FORMAL_HOST_URL()+"/CloudHealth/web/mod_ills.html");
				intent.putExtra("desc",R.string.model_disease_knowledge);

				break;
			case 7://习惯养成
				MobclickAgent.onEvent(context, "click_94");
				// Ids 7 and 8 open native activities and pass no URL.
				intent.setClass(context,ModuleHabitHomePageActivity.class);
				break;
			case 8://数独游戏
				MobclickAgent.onEvent(context, "click_128");
				intent.setClass(context, ModuleShuDuActivity.class);
				break;
			default:
				// An unknown id returns before startActivity, so nothing is logged or opened.
				return;
		}
		context.startActivity(intent);
	}

	protected void setIcon(ListUserModelData modle) {
		ImageView image = (ImageView) view.findViewById(R.id.icon);
		// The placeholder from OPTIONS_IMG_DEFAULT stays visible if picAddr fails to load.
		ImageLoader.getInstance().displayImage(modle.getPicAddr(), image, OPTIONS_IMG_DEFAULT, null);
	}

	public View getView() {
		return view;
	}

}

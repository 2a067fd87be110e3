/*
 * Builds a DataAdapter for a grid of the user's habits followed by one add cell.
 * getMyHabit_Adapter makes one placeholder object per habit plus one more. Its InitViewData
 * callback binds each cell by index against habitList, not against the placeholders. When isShow
 * is false, cells shake and show a delete button. Deleting removes the habit from habitList and
 * replaces the grid's adapter with a freshly built one. The last cell opens a web page for adding
 * habits.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.CordovaBrowserActivity;
import com.garriza.health.R;
import com.garriza.health.tool.DataAdapter;
import com.garriza.healthSDK.common.Constants;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.GetLoadHabitPageAck;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyHabit_Adapter {
	
	/**
	 * Holds the adapter built by the latest call to getMyHabit_Adapter, which is also its return
	 * value.
	 */
	private DataAdapter<Object> MyHabit_Adapter;
	private List<GetLoadHabitPageAck.UserHabitListData> myhabitList;
	/**
	 * Only stored and read through its getter and setter here.
	 */
	private int habit_num;
	/**
	 * Overwritten on every cell bind, so it refers to the image view of the cell bound most
	 * recently. The image loader call reads it through MyHabit_Adapter.this.
	 */
	private ImageView item_img;

	public int getHabit_num() {
		return habit_num;
	}

	public void setHabit_num(int habit_num) {
		this.habit_num = habit_num;
	}

	public List<GetLoadHabitPageAck.UserHabitListData> getMyhabitList() {
		return myhabitList;
	}

	public void setMyhabitList(
			List<GetLoadHabitPageAck.UserHabitListData> myhabitList) {
		this.myhabitList = myhabitList;
	}

	public DataAdapter<Object> getMyHabit_Adapter(final Context context,final boolean isShow,final List<GetLoadHabitPageAck.UserHabitListData> habitList,final GridView habit_gridview) {
		// The placeholders only set the cell count. Three habits give four entries: indices 0 to 2
		// are habits and index 3 is the add cell.
		ArrayList<Object> Datalist = new ArrayList<Object>();
		for (int i = 0; i < habitList.size() + 1; i++) {
			Datalist.add(new Object());
		}
        MyHabit_Adapter=new DataAdapter<Object>(context,Datalist,R.layout.layout_myhabit_gridview_item, new DataAdapter.InitViewData<Object>() {
      	  @Override
      	  public void initViewData(View _convertView, List<Object> _objList, final int _position, boolean _convertViewIsNull) {
      		  final TextView item_title=(TextView) _convertView.findViewById(R.id.HabitModuleActivity_grideview_item_title);
      		  item_img=(ImageView) _convertView.findViewById(R.id.HabitModuleActivity_grideview_item_img);
      		  final ImageView item_delete_img=(ImageView) _convertView.findViewById(R.id.HabitModuleActivity_grideview_item_delete_img);

      		  String url = null;
    			// url stays null for the add cell, so no icon is loaded there.
    			if (_position != habitList.size()) {
    				url = habitList.get(_position).habitIconUrl;
    			}
    			if (!Tools.isStrEmpty(url))
    				ImageLoader.getInstance().displayImage(
    						url, MyHabit_Adapter.this.item_img,
    						AppContext.options_img_default, null); 
    			
  			// A false isShow puts the grid in edit mode, with the shake animation and a visible
  			// delete button on every cell.
  			if (!isShow) {
      			final Animation shake = AnimationUtils.loadAnimation(context,
                      R.anim.anims);//加载动画资源文件
              shake.reset();
              shake.setFillAfter(true);//动画结束后保持最后状态
              
              shake.setAnimationListener(new AnimationListener() {

                  @Override
                  public void onAnimationStart(Animation animation) {

                  }

                  @Override
                  public void onAnimationRepeat(Animation animation) {

                  }

                  @Override
                  public void onAnimationEnd(Animation animation) {

                  }

              });
              
              item_delete_img.startAnimation(shake);
              item_delete_img.setOnClickListener(new OnClickListener()
                  {

                      @Override
                      public void onClick(View v) {
                      // Removes the habit from the caller's own list, then builds a whole new
                      // adapter from a new instance, so the positions and placeholder count match
                      // the shorter list.
                      habitList.remove(_position);
                      setMyhabitList(habitList);
                      DataAdapter<Object> myadpter=new MyHabit_Adapter().getMyHabit_Adapter(context, isShow, habitList, habit_gridview);
                      habit_gridview.setAdapter(myadpter);
                      }
                  });
                  
              item_img.startAnimation(shake);
              item_delete_img.setVisibility(View.VISIBLE);
          }
  			// The add cell clears any shake, shows the add icon as its background and hides the
  			// delete button, even in edit mode.
  			if(_position==habitList.size()){
  				item_img.clearAnimation();
  				item_img.setBackgroundResource(R.drawable.icon_habit_add);
  				item_img.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						   // The browser activity receives the page address under the "URL" extra,
						   // built from the host URL plus a fixed path.
						   context.startActivity(new Intent(context, CordovaBrowserActivity.class).putExtra("URL", Constants.FORMAL_HOST_URL()+"/CloudHealth/web/habitlist.html"));
					}
				});
  				item_delete_img.setVisibility(View.GONE);
  			}else{
  				// Only habit cells get a title. The add cell's title is left as inflated.
  				item_title.setText(habitList.get(_position).habitName);
  			}
            }   
        });
		return  MyHabit_Adapter;
	}

}

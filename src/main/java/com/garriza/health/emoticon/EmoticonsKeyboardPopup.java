/*
 * Shows an emoticon keyboard as a screen-wide popup at the bottom of the activity's root view. The
 * popup holds a paging emoticon area, a page indicator, a category toolbar and a switch button,
 * all inflated from one layout. The constructor sizes the window and calls bindViews. bindViews
 * wires small listener classes that keep a back-reference to this popup and read its
 * package-private fields: pager events drive indicatorView and toolBarView, and chosen emoticons
 * are written into editText. Callers supply content through setEmoticonsBuilder, the target field
 * through setEditText and an optional switch callback, then open or close the popup with toggle.
 */
package com.garriza.health.emoticon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.garriza.health.R;
import com.garriza.health.emoticon.util.EmoticonHelper;
import com.garriza.health.emoticon.utils.EmoticonsKeyboardBuilder;
import com.garriza.health.emoticon.view.EmoticonsEditText;
import com.garriza.health.emoticon.view.EmoticonsIndicatorView;
import com.garriza.health.emoticon.view.EmoticonsPageView;
import com.garriza.health.emoticon.view.EmoticonsToolBarView;
import com.garriza.healthSDK.util.StringUtils;

@SuppressLint("InflateParams")
public class EmoticonsKeyboardPopup extends PopupWindow {
    /**
     * Kept so toggle can reach the hosting activity; here and in the constructor it is cast to
     * Activity, so any other Context type throws ClassCastException.
     */
    private Context context;
    
    
    //切换按钮点击时回调
    EmoticonsSwitchListener switchListener;
    
    
    //表情显示区域
    private EmoticonsPageView pageView;
    
    
    
    //表情页指示器
    EmoticonsIndicatorView indicatorView;
    
    
    
    
    //表情工具区域
    EmoticonsToolBarView toolBarView;
    
    
    
    
    //表情输入的目标编辑框
    EditText editText;
    
    
    
    private ImageView switchButton;
    
    public EmoticonsKeyboardPopup(Context context) {
        super(context, null);
        
        this.context = context;
        
        
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        
        //拿到view
        View view = inflater.inflate(R.layout.view_keyboardpopwindow, null);
        
        
        
        //宽度取屏幕宽度
        Display display = ((Activity) context).getWindowManager()
				.getDefaultDisplay();
        Point size = new Point();
		display.getSize(size);
		int width = size.x;
        
        
        setContentView(view);
        setWidth(width);
        // The stored keyboard height goes through dipToPx because setHeight takes pixels.
        setHeight(StringUtils.dipToPx(context, EmoticonHelper.getKeyboardHeight(this.context)));
        setAnimationStyle(R.style.PopupAnimation);
        update();
        setOutsideTouchable(true);
        // A transparent background together with setOutsideTouchable lets a touch outside the
        // popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        
        
        
        //将view和控件绑定
        bindViews(view);
        
        
        
    }
    
  
    
    
    public void toggle(){
    	//如果未显示,显示
    	//如果已经显示,取消显示
    	View parent=EmoticonHelper.getRootView((Activity)context);
    	if (isShowing()) {
    		
    		this.dismiss();
		}else {
			EmoticonHelper.hideSoftKeyboard(context);
			this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		}
    	
    }
    
    
    
    
    //将view和控件绑定的方法
	public void bindViews(View view){
    	switchButton=(ImageView) view.findViewById(R.id.btn_switch);
    	
    	
    	
    	
    	// The findViewById results are used without null checks, so the layout must contain all
    	// four ids; if one is missing, the call on it throws NullPointerException.
    	switchButton.setOnClickListener(new PopupSwitchClickListener(this));
    			
    	
    	pageView=(EmoticonsPageView) view.findViewById(R.id.view_epv);
    	indicatorView=(EmoticonsIndicatorView) view.findViewById(R.id.view_eiv);
    	toolBarView=(EmoticonsToolBarView) view.findViewById(R.id.view_etv);
    	
    	
    	
    	
    	pageView.setOnIndicatorListener(new PopupIndicatorListener(this));
    	

    	
    	pageView.setIViewListener(new PopupActionListener(this));
    	
    	
    	
    	
    	toolBarView.setOnToolBarItemClickListener(new PopupToolBarListener(this));
    	
    	setOnDismissListener(new PopupDismissListener(this));
    	
    }
    
	public void setEmoticonsBuilder(EmoticonsKeyboardBuilder builder) {
        if (pageView != null) {
            pageView.setBuilder(builder);
        }

        if (toolBarView != null) {
            toolBarView.setBuilder(builder);
        }

    }

	public void setSwitchListener(EmoticonsSwitchListener switchListener) {
		this.switchListener = switchListener;
	}

	/**
	 * Until this is called, emoticon selections are dropped, because PopupActionListener returns
	 * early on a null editText.
	 */
	public void setEditText(EmoticonsEditText editText) {
		this.editText = editText;
	}
}

/*
 * A dialog for reporting an item. The user picks a reason from radio buttons spread over three
 * RadioGroups, and Submit sends a SaveTipsArg with the item type, item ID, user ID and reason code
 * through the app's request manager, with SaveTipsCallback handling the reply. The constructor
 * inflates the layout, wires the listeners, narrows the window to the display width minus 60 dp,
 * stores the IDs and calls show(), so creating an instance also displays it. Checking a button in
 * one group clears the other two, so only one reason is selected across all groups.
 */
package com.garriza.health.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.SaveTipsArg;
import com.garriza.healthSDK.util.StringUtils;

public class TipsDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * A RadioGroup keeps only one check within itself, so clearRadio clears the other groups to
     * keep a single reason across all three.
     */
    private RadioGroup radioGroup1, radioGroup2, radioGroup3;
    private RadioButton radioTipsSpam, radioTipsFilth, radioTipsSensitive, radioTipsIllegal, radioTipsOthers;
    private Button cancelButton, submitButton;

    // 用于此时清除其余两个RadioGroup的状态
    private boolean isClearing = false;

    // 举报的微博类型
    private int mWeiboType = 0;
    // 用户ID
    private long mUserId = 0;
    // 举报类型
    private int mInformType = 0;
    // 微博ID
    private int mId = 0;

    public TipsDialog(Context context, int weiboType, int id, long userId) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_tips);
        bindViews(); // 绑定视图
        // 设置背景框的宽度，指定了使用Dialog的配置信息，不是要Activity的配置
        DisplayMetrics d = new DisplayMetrics();;
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(d);
        int width = StringUtils.dp2px(context, 60.0F);
        getWindow().getAttributes().width = d.widthPixels - width;
        // 设置参数
        initData(weiboType, id, userId);
        // 显示
        show();
    }


    /**
     * 绑定视图
     */
    private void bindViews(){
        // Registering the dialog on all three groups sends every check change through
        // onCheckedChanged.
        radioGroup1 = (RadioGroup) findViewById(R.id.radio_group_tips_1);
        radioGroup1.setOnCheckedChangeListener(this);

        radioGroup2 = (RadioGroup) findViewById(R.id.radio_group_tips_2);
        radioGroup2.setOnCheckedChangeListener(this);

        radioGroup3 = (RadioGroup) findViewById(R.id.radio_group_tips_3);
        radioGroup3.setOnCheckedChangeListener(this);

        radioTipsSpam = (RadioButton) findViewById(R.id.radio_tips_spam);
        radioTipsFilth = (RadioButton) findViewById(R.id.radio_tips_filth);
        radioTipsSensitive = (RadioButton) findViewById(R.id.radio_tips_sensitive);
        radioTipsIllegal = (RadioButton) findViewById(R.id.radio_tips_illegal);
        radioTipsOthers = (RadioButton) findViewById(R.id.radio_tips_others);

        cancelButton = (Button) findViewById(R.id.dialog_tips_cancel);
        cancelButton.setOnClickListener(this);

        submitButton = (Button) findViewById(R.id.dialog_tips_submit);
        submitButton.setOnClickListener(this);
    }

    /**
     * 根据被选中的RadioButton，设置举报类型
     * @param checkedId 选中的RadioButton
     */
    private void updateInformType(int checkedId){
        // Maps the checked button to a reason code from 1 to 5. An id that matches none of them,
        // such as the -1 that RadioGroup reports when a group is cleared, leaves mInformType
        // unchanged.
        if(radioTipsSpam.getId() == checkedId){
            mInformType = 1;
        }else if(radioTipsFilth.getId() == checkedId){
            mInformType = 2;
        }else if(radioTipsSensitive.getId() == checkedId){
            mInformType = 3;
        }else if(radioTipsIllegal.getId() == checkedId){
            mInformType = 4;
        }else if(radioTipsOthers.getId() == checkedId){
            mInformType = 5;
        }
    }

    /**
     * 初始化微博ID和作者ID，即需要举报谁
     * @param weiboType 微博类型
     * @param weiboId  微博ID
     * @param userId 用户ID
     */
    private void initData(int weiboType, int weiboId, long userId){
        this.mWeiboType = weiboType;
        this.mId = weiboId;
        this.mUserId = userId;
    }

    private void clearRadio(RadioGroup group){
        // clearCheck on the other groups fires onCheckedChanged for them too. This flag stops
        // those nested calls from clearing groups in turn, which would wipe out the button the
        // user just checked.
        if(isClearing)return;
        isClearing = true;

        if(group == radioGroup1){
            radioGroup2.clearCheck();
            radioGroup3.clearCheck();
        }else if(group == radioGroup2){
            radioGroup1.clearCheck();
            radioGroup3.clearCheck();
        }else if(group == radioGroup3){
            radioGroup1.clearCheck();
            radioGroup2.clearCheck();
        }
        isClearing = false;
    }

    /**
     * 提交
     */
    private void submit(){
        SaveTipsArg arg = new SaveTipsArg();
        arg.setWeiboType(mWeiboType);
        arg.setWeiboId(mId);
        // Casting to int keeps only the low 32 bits of the long user ID.
        arg.setUserId((int)mUserId);
        arg.setInformType(mInformType);
        // The acknowledgement goes to SaveTipsCallback, which shows the result toast.
        BaseApp.getService().getRequestManager().saveTips(arg, new SaveTipsCallback(this));
    }



    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        clearRadio(group);
        updateInformType(checkedId);
    }

    @Override
    public void onClick(View v) {
        if(v == cancelButton){
            dismiss();
        }else if(v == submitButton){
            // While no reason is chosen (code 0), Submit sends nothing and the dialog stays open.
            if(mInformType == 0){
                return;
            }
            submit();
            dismiss();
        }

    }
}

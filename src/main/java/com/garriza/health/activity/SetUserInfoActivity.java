/*
 * Lets the user set a nickname and an avatar, then go on to MainActivity. onCreate reads the
 * "nickname" extra, binds views, prefills the input and walks the layout to attach touch
 * listeners. Next either shows a toast for empty input, leaves when the text is unchanged, or
 * validates the text and sends a modBaseInfo request. Tapping the avatar opens
 * ChoosePictureActivity under request 256; its result 4096 starts the camera (257) and 4097 starts
 * the gallery (258), and both paths end in CropImageActivity. imagePath carries the chosen file
 * across these activity results.
 */
package com.garriza.health.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garriza.health.AppContext;
import com.garriza.health.ChoosePictureActivity;
import com.garriza.health.CropImageActivity;
import com.garriza.health.R;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.emoticon.util.EmoticonHelper;
import com.garriza.health.util.FileUtils;
import com.garriza.health.widget.CircleImageView;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.ModBaseInfoArg;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.ImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrivex.mtk.log.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class SetUserInfoActivity extends BaseToolBarActivity implements View.OnClickListener {
    @Bind(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @Bind(R.id.et_nickname)
    EditText etNickname;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.tv_format_wrong)
    TextView tvFormatWrong;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    private InputMethodManager inputMethodManager;
    /**
     * Value passed to start; onNextClick compares the typed text against it to decide whether a
     * save is needed.
     */
    String nickname;
    String newNickname;
    /**
     * Set to the target camera file before capture, replaced by the compressed path or the
     * resolved gallery path, then sent to CropImageActivity as "filepath".
     */
    private String imagePath = null;


    /**
     * The "nickname" extra is read back in onCreate; a null value leaves the input empty and only
     * logs.
     */
    public static void start(Context context, String nickname) {

        Intent intent = new Intent(context, SetUserInfoActivity.class);
        intent.putExtra("nickname", nickname);
        context.startActivity(intent);

    }

    private void initToolBar() {
        initCustomToolbar();
    }

    private void initTitleBar() {

        initToolBar();
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.set_user_info);
        // The back arrow is routed through onClick, whose left_iv case finishes the activity.
        findViewById(R.id.left_iv).setOnClickListener(this);
    }

    private void initData() {

        String url = LoginManager.getInstance().getUserInfo().getAvatar();
        // With no stored avatar URL, the default drawable is set as the background; otherwise
        // ImageLoader loads the full URL built by getImageUrl.
        if (StringUtils.isEmpty(url)) {
            ivAvatar.setBackgroundResource(R.drawable.ic_avatar_default);
        } else {
            ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(url), ivAvatar, AppContext.imageOptions, null);
        }

        btnNext.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        EmoticonHelper.setup(this);
        etNickname.setInputType(InputType.TYPE_CLASS_TEXT);
        // The length filter stops input at 16 characters while typing, before any check in
        // saveNickname.
        etNickname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        etNickname.addTextChangedListener(new NicknameWatcher(this));
        String nickname = this.nickname;
        if (!StringUtils.isEmpty(nickname)) {
            etNickname.setText(nickname);
            int length;
            Editable etext = etNickname.getText();
            length = etext.length();
            // Puts the cursor after the prefilled text, so "Amy" gives selection 3.
            etNickname.setSelection(length);
        } else {
            Logger.beginInfo().p("LoginLogic.getIns().getUser().getNickName()= null").end();
        }
    }

    final void gotoMain() {

        final Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes this screen, so Back from MainActivity does not return here.
        finish();
    }

    private void onNextClick() {
        // The raw text is compared without trimming, so "Amy " differs from "Amy" and goes through
        // saveNickname.
        newNickname = etNickname.getEditableText().toString();
        if (StringUtils.isEmpty(newNickname)) {
            AppContext.getInstance().showToast(R.string.nick_name_null);
        } else if (newNickname.equals(this.nickname)) {
            gotoMain();
        } else {
            saveNickname();
        }
    }

    private void saveNickname() {
        // Both checks run on the trimmed text, and either failure shows the same nick_name_wrong
        // message. The request itself carries newNickname as typed.
        if (!StringUtils.hasIllegalChars(newNickname.trim())) {
            if (StringUtils.isValidNickname(newNickname.trim())) {
                ModBaseInfoArg arg = new ModBaseInfoArg();
                arg.setNickName(newNickname);
                // The request completes asynchronously; SetUserInfoCallback receives this activity
                // to handle the outcome.
                BaseApp.getService().getHttpApi().modBaseInfo(arg, new SetUserInfoCallback(this));
            } else {
                tvFormatWrong.setText(R.string.nick_name_wrong);
                tvFormatWrong.setVisibility(View.VISIBLE);
            }
        } else {
            tvFormatWrong.setText(R.string.nick_name_wrong);
            tvFormatWrong.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View view) {

        // Dispatches by view id; any view id not listed here is ignored.
        switch (view.getId()) {
            case R.id.btn_next://保存昵称
                MobclickAgent.onEvent(SetUserInfoActivity.this, "event_186");
                onNextClick();
                break;

            case R.id.iv_avatar://拍照或从图库选择
                MobclickAgent.onEvent(SetUserInfoActivity.this, "event_185");
                openPicturePicker();
                break;

            case R.id.left_iv:
                finish();
                break;
        }
    }


    private void openPicturePicker() {
        Intent intent = new Intent();
        intent.setClass(this, ChoosePictureActivity.class);
        // 256 is the request code onActivityResult matches to read the picker's choice.
        startActivityForResult(intent, 256);
    }

    private void cropImage() {
        Intent intent = new Intent();
        intent.setClass(this, CropImageActivity.class);
        intent.putExtra("filepath", imagePath);
        // Started without a request code, so this activity receives no result back from cropping.
        startActivity(intent);
    }


    @Override
    public void loadAvatar() {

        // The superclass runs first, then the avatar is reloaded. Unlike initData, an empty URL
        // leaves the view as it is.
        super.loadAvatar();

        String url = LoginManager.getInstance().getUserInfo().getAvatar();
        if (StringUtils.isEmpty(url)) {
        } else {
            ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(url), ivAvatar, AppContext.imageOptions, null);

        }
    }

    /**
     * Recursively walks the view tree from the given view. Every view that is not an EditText gets
     * a SetUserInfoTouchListener, containers included. Input fields are skipped, so their touches
     * never reach that listener.
     */
    public void handleSoftKeyboard(View view) {

        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new SetUserInfoTouchListener(this));
        }

        //如果是容器，则递归下寻设置监听器
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                handleSoftKeyboard(innerView);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 256 carries the picker's choice in its result code rather than in the data
        // intent.
        if (requestCode == 256) {
            // camera chosen in the picture picker
            if (resultCode == 4096) {
                // The camera writes to external storage, so capture is refused with a toast unless
                // storage is mounted.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    showToast("SD card is not avaiable/writeable right now.");
                    return;
                }

                DateFormat formatter = new DateFormat();
                // HH is the 24-hour clock, so a shot at 3:05:09 pm ends in "_150509.jpg".
                String name = formatter.format("yyyyMMdd_HHmmss",
                        Calendar.getInstance(Locale.CHINA)) + ".jpg";
                // Photos go into a "camera/" folder under the app storage path, which is created
                // on first use.
                String imagePathTemp = AppContext.getStoragePath() + "camera/";
                File f = new File(imagePathTemp);
                if (!f.exists()) {
                    try {
                        f.mkdirs();
                    } catch (Exception e) {
                        Logger.beginInfo().p(e).end();
                    }
                }
                // imagePath must be set before launching, because the 257 result only finds the
                // photo through this field.
                imagePath = imagePathTemp + name;

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // EXTRA_OUTPUT makes the camera save the full image at this file URI, which is why
                // the 257 result does not read data.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
                startActivityForResult(intent, 257);
                return;
            } else if (resultCode == 4097) {
                // gallery chosen in the picture picker
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, 258);
                return;
            }
        } else if (requestCode == 257) {
            if (resultCode == RESULT_OK) {
                // The compressed file's path replaces the original path. A media-scan broadcast,
                // restricted to receivers holding the AppConfig permission, then announces the
                // file before cropping.
                imagePath = ImageUtils.compressImage(imagePath);
                Uri tUri = Uri.parse("file://" + imagePath);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, tUri), AppConfig.broadcastReceiverName);
                cropImage();
            }
            // This returns for any result code. On cancel nothing is cropped, and imagePath still
            // names the intended camera file.
            return;
        } else if (requestCode == 258) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        // The gallery returns a content Uri, which FileUtils.getPath turns into a
                        // file path. Missing data or a missing Uri skips cropping.
                        imagePath = FileUtils.getPath(this, selectedImage);
                        cropImage();
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_user_info);
        ButterKnife.bind(this);
        // This must come before initData, which prefills the input from nickname.
        nickname = this.getIntent().getStringExtra("nickname");
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initTitleBar();
        initData();
        //隐藏键盘
        handleSoftKeyboard(llRoot);
    }

    @Override
    protected void onPause() {

        super.onPause();
        // onPause pairs with onResume to mark the start and end of this page for analytics.
        MobclickAgent.onPageEnd("SetUserInfoActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {

        super.onResume();
        MobclickAgent.onPageStart("SetUserInfoActivity");
        MobclickAgent.onResume(this);
    }

}

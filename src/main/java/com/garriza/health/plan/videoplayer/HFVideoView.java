/*
 * Embeds a video player with a controller bar and a round download-progress ring, and plays a
 * local copy of the video, downloading it first when that copy is missing or fails the size check.
 * Callers set the show* flags, call initView, and register getTopBar before using playback or
 * landscape controller toggles. Tapping the play image runs getPathFrom, which either plays the
 * local file or starts a DownloadThread. The thread's callbacks on this view move the ring and, in
 * onComplete, play the local path. Once the player is prepared, a handler loop refreshes the seek
 * bar and time labels every 100 ms, pausing while the view is detached.
 */
package com.garriza.health.plan.videoplayer;

import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.util.DownloadListener;
import com.garriza.health.util.DownloadThread;
import com.garriza.health.widget.RoundProgressBar;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.common.lib.dialog.ConfirmTitleDialog;
import com.garriza.healthSDK.tool.SharedPreferencesUtils;
import com.garriza.healthSDK.user.UserConfig;
import com.lorrivex.mtk.log.Logger;

import java.io.File;

/**
 * A layout that wraps MyVideoView and plays a local copy of the video, downloading it first when
 * the copy is missing or incomplete. It receives download callbacks as
 * DownloadListener.
 */
public class HFVideoView extends LinearLayout implements android.view.View.OnClickListener, MyVideoView.getProgress,
		DownloadListener, MyVideoView.getVideoState {

	/**
	 * Message codes for myHandler: PROGRESS_CHANGED drives the refresh loop, PLAY_VIDEO plays
	 * videoUrl, and HIDEWINDOWN hides the controller bar.
	 */
	private static final int PROGRESS_CHANGED = 0;
	private static final int HIDE_VIDEO_CONTROLER = 1;
	private static final int DELAY_HIDE = 2;
	private static final int PLAY_VIDEO = 3;
	private static final int HIDEWINDOWN = 4;
	private static final int TIME = 6868;
	private boolean comsumState = true;

	private Context mContext;

	private LinearLayout mControllerLayout;
	private SeekBar seekbar;
	private ImageView mFullScreenBtn;
	private RoundProgressBar mRoundProgressBar;
	private ImageView mVideoThumb;
	private ImageView mPlayBtn;
	private TextView fullScreanTime;

	private TextView hasPlayed;
	private TextView duration;
	private ImageView mStartBtn;
	private ImageView beginVideoImg;
	private MyVideoView mVideoView;
	private LinearLayout video_error;
	private LinearLayout videoTimeLinear;

	private Animation animation1;
	private Animation animation2;
	private FullScreenListener mFullScreenListener;
	private boolean showControllerBar = true;
	private boolean showStartBtn = true;
	private boolean showFullScreenBtn = true;
	private boolean showHasPlayed = true;
	private boolean showDuration = true;
	private boolean showSeekBar = true;

	private String videoUri;
	private String videoPath;
	public boolean isComsumState() {
		return comsumState;
	}

	public boolean isPaused() {
		return isPaused;
	}

	public ImageView getmFullScreenBtn() {
		return mFullScreenBtn;
	}

	/**
	 * Remote URL read from shared preferences in getPathFrom; localPath is derived from it and is
	 * where downloads are written and played from.
	 */
	private String videoUrl;
	/**
	 * Measured size of the local file; if Tools.getFileSize throws, the value from the previous
	 * check (initially 0) is kept.
	 */
	private int fileSize;
	private String localPath;
	/**
	 * When false, user drags on the seek bar seek the player directly and the buffered (secondary)
	 * progress is cleared on each refresh.
	 */
	private boolean isOnline = false;
	private View overTop;
	private boolean isPaused = false;
	private boolean isShowing = true;
	private showTopbar showTopbar;

	/**
	 * lastClickTime and timeValue hold the gap in ms between successive touch events of any
	 * action; they are only logged.
	 */
	private long lastClickTime;
	private long timeValue;
	/**
	 * Records whether the refresh loop was pending at detach, so onAttachedToWindow restarts it
	 * only in that case.
	 */
	private boolean progressStopped;

	public HFVideoView(Context context) {
		this(context, null);
	}

	public HFVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as root attaches the inflated children to this layout, so the findViewById
		// calls in initView resolve against them.
		mInflater.inflate(R.layout.hf_video_view, this);
	}

	/**
	 * These builder setters only change flags; they take effect only if called before initView,
	 * which reads them to set visibility.
	 */
	public HFVideoView showControllerBar(boolean isShow) {
		showControllerBar = isShow;
		return this;
	}

	public HFVideoView showStart(boolean isShow) {
		showStartBtn = isShow;
		return this;
	}

	public HFVideoView showFullScreen(boolean isShow) {
		showFullScreenBtn = isShow;
		return this;
	}

	public HFVideoView showHasplayedTime(boolean isShow) {
		showHasPlayed = isShow;
		return this;
	}

	public HFVideoView showDurationTime(boolean isShow) {
		showDuration = isShow;
		return this;
	}

	public HFVideoView showSeekbar(boolean isShow) {
		this.showSeekBar = isShow;
		return this;
	}

	/**
	 * Must run before setUri, startVideo, play or the click handlers, since it assigns mVideoView
	 * and every control they touch; logic fills in the thumbnail image.
	 */
	public HFVideoView initView(VideoDataLogic logic) {
		mVideoView = (MyVideoView) findViewById(R.id.video_body_zoomin);
		mVideoView.setOnClickListener(this);
		mVideoView.setPauseListener(this);
		mControllerLayout = (LinearLayout) findViewById(R.id.controler_linear);
		mControllerLayout.setVisibility(showControllerBar ? View.VISIBLE : View.GONE);
		mFullScreenBtn = (ImageView) findViewById(R.id.video_controller_full_screen);
		mFullScreenBtn.setVisibility(showFullScreenBtn ? View.VISIBLE : View.GONE);
		mRoundProgressBar = (RoundProgressBar) findViewById(R.id.roundProgressBar);
		mRoundProgressBar.setCricleColor(getResources().getColor(R.color.trans_black_54));
		mRoundProgressBar.setCricleProgressColor(getResources().getColor(R.color.skyblue));
		mVideoThumb = (ImageView) findViewById(R.id.videobackground_img);
		mPlayBtn = (ImageView) findViewById(R.id.begin_video_img);
		mPlayBtn.setOnClickListener(this);
		mStartBtn = (ImageView) findViewById(R.id.video_controller_start);
		mStartBtn.setVisibility(showStartBtn ? View.VISIBLE : View.GONE);
		hasPlayed = (TextView) findViewById(R.id.has_played);
		hasPlayed.setVisibility(showHasPlayed ? View.VISIBLE : View.GONE);
		duration = (TextView) findViewById(R.id.duration);
		duration.setVisibility(showDuration ? View.VISIBLE : View.GONE);
		seekbar = (SeekBar) findViewById(R.id.seekbar);
		seekbar.setVisibility(showSeekBar ? View.VISIBLE : View.GONE);
		animation1 = AnimationUtils.loadAnimation(mContext, R.anim.show_controler_out);
		animation2 = AnimationUtils.loadAnimation(mContext, R.anim.show_controler_in);
		beginVideoImg = (ImageView) findViewById(R.id.begin_video_img);
		video_error = (LinearLayout) findViewById(R.id.video_error);
		videoTimeLinear = (LinearLayout) findViewById(R.id.videoTimeLinear);
		fullScreanTime = (TextView) findViewById(R.id.fullScreanTime);

		// The error panel starts hidden here; onError makes it visible again.
		if (video_error.getVisibility() == View.VISIBLE) {
			video_error.setVisibility(View.GONE);
		}
		logic.initVideoThumb(mVideoThumb);
		setListener();
		setSeekBar();
		setVideoPrepare();
		return this;
	}

	private void setListener() {
		mFullScreenBtn.setOnClickListener(this);
		mStartBtn.setOnClickListener(this);
		// On finger-up, and only while the download ring is hidden, toggles the controller bar:
		// hiding goes through the handler as HIDEWINDOWN, showing is done directly.
		mVideoView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				long time = System.currentTimeMillis();
				timeValue = time - lastClickTime;
				lastClickTime = time;
				Logger.beginInfo().p("timeValue =====" + timeValue + "eventTime===" + event.getEventTime()
						+ "getaction==" + event.getAction()).end();
				if (event.getAction() == MotionEvent.ACTION_UP && mRoundProgressBar.getVisibility() != View.VISIBLE) {
					if (mControllerLayout.getVisibility() == View.VISIBLE) {

						Message mes = Message.obtain();

						mes.what = HIDEWINDOWN;

						myHandler.sendMessage(mes);
					} else
						showWindow();

				}
				// Returning false leaves the event unconsumed, so it also reaches the click
				// listener set on mVideoView.
				return false;
			}
		});
	}

	private void setSeekBar() {
		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			public void onStartTrackingTouch(SeekBar seekbar) {
			}

			public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
				// Only user drags seek; the refresh loop's own setProgress calls arrive with
				// fromUser false and so do not feed back into seekTo.
				if (fromUser && !isOnline) {
					mVideoView.seekTo(progress);
				}
			}
		});
	}

	private void setVideoPrepare() {
		mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				int totalTime = mVideoView.getDuration();
				Log.d("onCompletion", totalTime + "");
				// The seek bar works in milliseconds, so getCurrentPosition values can be passed
				// to setProgress unchanged.
				seekbar.setMax(totalTime);
				// Milliseconds are converted to minutes and seconds, and hours are folded back
				// into the minutes. For example, 3,725,000 ms becomes 3725 s, then 62 min 5 s,
				// which shows 62'05".
				totalTime /= 1000;
				int minute = totalTime / 60;
				int hour = minute / 60;

				int second = totalTime % 60;
				minute %= 60;
				duration.setText(String.format("%02d'%02d\"", hour * 60 + minute, second));
				// A fully transparent background lets the video surface show through the view.
				mVideoView.setBackgroundColor(0x00000000);
				// Removing first keeps a single refresh loop running if onPrepared fires again for
				// a new source.
				myHandler.removeMessages(PROGRESS_CHANGED);
				myHandler.sendEmptyMessage(PROGRESS_CHANGED);
			}
		});
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (progressStopped) {
			progressStopped = false;
			myHandler.sendEmptyMessage(PROGRESS_CHANGED);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Checked before removal so the flag reflects whether the loop was active.
		progressStopped = myHandler.hasMessages(PROGRESS_CHANGED);
		myHandler.removeMessages(PROGRESS_CHANGED);
		super.onDetachedFromWindow();
	}

	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case PROGRESS_CHANGED:
				int position = mVideoView.getCurrentPosition();
				seekbar.setProgress(position);

				if (isOnline) {
					int bufferPercent = mVideoView.getBufferPercentage();
					// Buffered progress scales the percentage onto the millisecond max: 40% of a
					// 200,000 max gives 80,000.
					seekbar.setSecondaryProgress(bufferPercent * seekbar.getMax() / 100);
				} else {
					seekbar.setSecondaryProgress(0);
				}

				position /= 1000;
				int minute = position / 60;
				int hour = minute / 60;

				int second = position % 60;
				minute %= 60;
				// Same format as the duration label: 65,000 ms gives 65 s, 1 min 5 s, shown as
				// 01'05".
				String playedTime = String.format("%02d'%02d\"", hour * 60 + minute, second);
				hasPlayed.setText(playedTime + "/");

				if (fullScreanTime.getVisibility() == View.VISIBLE) {
					fullScreanTime.setText(playedTime);
				}

				String durationTime = duration.getText().toString();

				// End of playback is detected by comparing formatted strings, so it matches once
				// elapsed time reaches the duration's whole second; it then shows the play image
				// and thumbnail again and sets the consume state in UserConfig.
				if (playedTime.equals(durationTime)) {
					beginVideoImg.setVisibility(View.VISIBLE);
					mVideoThumb.setVisibility(View.VISIBLE);
					UserConfig.getConfig().setConsumState(true);
				}
				// The loop reschedules itself every 100 ms; it stops only through removeMessages
				// in onDetachedFromWindow or onPrepared, and onPrepared re-sends at once.
				sendEmptyMessageDelayed(PROGRESS_CHANGED, 100);
				break;
			case PLAY_VIDEO:
				startVideo(videoUrl);
				break;

			case HIDEWINDOWN:
				hideWindow();
				break;

			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Host callback to show or hide its own top bar; isShowTopBar calls it without a null check in
	 * landscape, so it must be registered through getTopBar first.
	 */
	public interface showTopbar {
		void showTop();

		void hideTop();
	}

	/**
	 * 设置当前视频播放到指定某个时间点
	 */
	public void seekTo(int msec) {
		if (mVideoView != null) {
			mVideoView.seekTo(msec);
		}
	}

	/**
	 * 获取当前播放的位置点
	 */
	public int getCurrentPosition() {
		return mVideoView != null ? mVideoView.getCurrentPosition() : 0;
	}

	/**
	 * 设置全屏监听
	 */
	public void setOnFullScreenListener(FullScreenListener l) {
		mFullScreenListener = l;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.video_controller_start:

			// The stored button state equals the last isPaused value saved below, so true means
			// paused: this click resumes, and the state flips on each click.
			if (true == UserConfig.getConfig().getButtonState()) {
				start();
				mStartBtn.setImageResource(R.drawable.pause);
				isPaused = false;

			} else {
				toPause();
				mStartBtn.setImageResource(R.drawable.play_btn);
				isPaused = true;

			}
			UserConfig.getConfig().setButtonState(isPaused);
			break;
		case R.id.video_controller_full_screen:
			if (mFullScreenListener != null) {
				mFullScreenListener.onFullScreenClick();
			}

			break;
		case R.id.begin_video_img:
			// Resets the consume state, then plays or downloads; in landscape the controller bar
			// is shown as well.
			UserConfig.getConfig().setConsumState(false);
			getPathFrom();
			
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				showWindow();
			}
			break;
		default:
			break;
		}

	}

	/** 全屏回调 */
	public interface FullScreenListener {
		public void onFullScreenClick();
	}

	/**
	 * Works only with mounted external storage, otherwise it shows a toast. A missing file goes to
	 * the network check; an existing file is played only if it passes the size and completion
	 * checks, otherwise it is deleted and downloaded again.
	 */
	private void getPathFrom() {

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

			videoUrl = SharedPreferencesUtils.getVideoURL(mContext, UserConfig.getConfig().getVideoName());
			localPath = VideoDataLogic.getVideoLocalPath(videoUrl);
			Logger.beginInfo().p("exists netURL:").p(videoUrl + "local:=" + localPath).end();

			File f = new File(VideoDataLogic.getVideoLocalPath(videoUrl));

			if (!f.getParentFile().exists()) {
				// The download target's directory is created before any download can write into
				// it.
				f.getParentFile().mkdirs();
			}
			if (!f.exists()) {
				Logger.beginInfo().p("http file is =====" + VideoDataLogic.getVideoLocalPath(videoUrl)).end();
				judgeNetToDownLoad();
			} else {
				// Expected size is looked up by the video name in UserConfig, while the completed
				// flag is keyed by the name derived from the URL.
				int totalSize = UserConfig.getConfig().getTotalSize(UserConfig.getConfig().getVideoName());

				try {
					fileSize = Tools.getFileSize(f);
				} catch (Exception e) {
					e.printStackTrace();
					Logger.beginInfo().p("local size is error!").end();
				}
				int offset = totalSize - fileSize;
				Logger.beginInfo().p("offset =" + offset + "totalSize =" + totalSize + "fileSize =" + fileSize).end();
				boolean iscompleted = UserConfig.getConfig()
						.isCompleted(VideoDataLogic.getVideoName(videoUrl));

				// play the local copy only if it is complete and within 10% of the expected size
				if (Math.abs(offset) < Math.round(totalSize * 0.1) && iscompleted) {
					mRoundProgressBar.setVisibility(View.GONE);
					mPlayBtn.setVisibility(View.GONE);
					mVideoThumb.setVisibility(View.GONE);
					videoTimeLinear.setVisibility(View.GONE);
					startVideo(localPath);
					mStartBtn.setImageResource(R.drawable.pause);
					start();
				} else if (f.exists()) {
					f.delete();
					mRoundProgressBar.setVisibility(View.VISIBLE);

					judgeNetToDownLoad();
				}

			}
		} else
			BaseApp.getApp().showtoast("SD卡不存在！");

	}
	public boolean isPlaying() {
		return mVideoView.isPlaying();
	}
	/**
	 * No network gives a toast; Wi-Fi downloads at once with the play controls hidden and the ring
	 * shown; any other connection asks for confirmation first.
	 */
	private void judgeNetToDownLoad() {
		if (Tools.isNetworkAvailable(mContext)) {
			if (Tools.isWifi(mContext)) {
				mPlayBtn.setVisibility(View.GONE);
				mVideoThumb.setVisibility(View.GONE);
				videoTimeLinear.setVisibility(View.GONE);
				mRoundProgressBar.setVisibility(View.VISIBLE);
				mControllerLayout.setVisibility(View.GONE);
				downLoadMethod();
			} else
				showNoWifiDialog();
		} else

			BaseApp.getApp().showtoast("网络异常，请检查手机网络");
	}

	private DownloadThread downnLoad;

	/**
	 * Downloads videoUrl into localPath with this view as listener; the thread is kept so
	 * stopDownLoad can cancel it.
	 */
	private void downLoadMethod() {
		downnLoad = new DownloadThread(videoUrl, localPath);
		downnLoad.startDownload();
		downnLoad.setListener(this);
	}

	public void setVideoPath(String path) {
		this.videoPath = path;
	}

	/**
	 * Loads the path into the player without starting it; the button shows the pause icon when the
	 * stored state is false, meaning not paused.
	 */
	public void setUri(String videoUri) {
		this.videoUri = videoUri;
		mVideoView.setVideoPath(videoUri);

		if (false == UserConfig.getConfig().getButtonState()) {
			mStartBtn.setImageResource(R.drawable.pause);
		} else
			mStartBtn.setImageResource(R.drawable.play_btn);
	}

	private void start() {
		mVideoView.start();
	}
	/**
	 * 播放
	 */
	public void play() {
		start();
	}

	/**
	 * Pauses only if currently playing, so calling it before initView or while stopped does
	 * nothing.
	 */
	public void toPause() {
		if (mVideoView != null) {
			if (mVideoView.isPlaying())
				pause();
		}
	}

	/**
	 * 暂停播放
	 */
	private void pause() {
		mVideoView.pause();
	}

	/**
	 * INVISIBLE keeps the bar's space in the layout. Visibility is set before isShowTopBar because
	 * that method reads the bar's visibility rather than its flag argument.
	 */
	public void hideWindow() {
		mControllerLayout.setVisibility(View.INVISIBLE);
		mControllerLayout.startAnimation(animation2);
		isShowTopBar(false);
		isShowing = false;
	}

	public void showWindow() {

		mControllerLayout.setVisibility(View.VISIBLE);
		mControllerLayout.startAnimation(animation1);
		isShowTopBar(true);
		isShowing = true;
	}

	/**
	 * Acts only in landscape and follows the controller bar's current visibility, so showing the
	 * bar shows the host's top bar too.
	 */
	private void isShowTopBar(boolean flag) {
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (mControllerLayout.getVisibility() == VISIBLE) {
				showTopbar.showTop();
			} else
				showTopbar.hideTop();
		}
	}

	@Override
	public void getProgressData(final int progress) {
		// The ring update is posted to the app handler instead of running on the calling thread.
		AppContext.getAppContext().getAppHandler().post(new Runnable() {

			@Override
			public void run() {
				mRoundProgressBar.setProgress(progress);

			}
		});

	}

	/**
	 * Loads the source and starts it; onPrepared later sets the duration and starts the refresh
	 * loop.
	 */
	public void startVideo(String path) {
		setUri(path);
		play();
	}

	private void showNoWifiDialog() {// 是否使用流量对话框
		final ConfirmTitleDialog dialog = new ConfirmTitleDialog(mContext, R.string.video_title,
				mContext.getString(R.string.video_dialog_content), R.string.cancel, R.string.ok);
		// Confirming repeats the Wi-Fi branch's UI changes and starts the download; cancelling
		// only closes the dialog.
		dialog.setPositiveListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				mPlayBtn.setVisibility(View.GONE);
				mVideoThumb.setVisibility(View.GONE);
				videoTimeLinear.setVisibility(View.GONE);
				mRoundProgressBar.setVisibility(View.VISIBLE);
				mControllerLayout.setVisibility(View.GONE);
				downLoadMethod();
			}
		});
		dialog.setNegativeListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	private void clickToDownLoad() {
		mPlayBtn.setVisibility(View.GONE);
		mVideoThumb.setVisibility(View.GONE);
		videoTimeLinear.setVisibility(View.GONE);
		getPathFrom();

	}

	public void stopDownLoad() {

		if (null != downnLoad)
			downnLoad.cancel(true);

	}

	@Override
	public void onTotalSize(int maxLength) {

		// Download size callbacks set the ring's max and progress directly, without posting to a
		// handler.
		mRoundProgressBar.setMax(maxLength);
	}

	@Override
	public void onProgress(int changeValue) {

		mRoundProgressBar.setProgress(changeValue);
	}

	@Override
	public void onError() {

		// Shows the error panel through the app handler; errorListener from MyVideoView routes
		// here too.
		AppContext.getApp().getAppHandler().post(new Runnable() {

			@Override
			public void run() {
				video_error.setVisibility(View.VISIBLE);
			}
		});
	}

	public boolean isNetConnect() {
		return Tools.isNetworkAvailable(mContext);
	}

	@Override
	public boolean pauseState() {

		// Lets MyVideoView query whether the user paused playback through the start button.
		return isPaused;
	}

	@Override
	public void errorListener() {
		onError();

	}

	@Override
	public void onComplete() {
		// When the download finishes, the ring is hidden and playback starts from the downloaded
		// local file.
		mRoundProgressBar.setVisibility(View.GONE);
		startVideo(localPath);
	}

	public void getTopBar(showTopbar showTopbar) {
		this.showTopbar = showTopbar;
	}

	/**
	 * Shows the pause icon while started, otherwise the play drawable.
	 */
	public void setState(boolean isStart) {
		if (isStart) {
			mStartBtn.setImageResource(R.drawable.pause);
		} else
			mStartBtn.setImageResource(R.drawable.play);
	}

}

/*
 * Shows one guided workout: a SurfaceView for the exercise video, texts for the name, index, time,
 * count-down and preview, a circular progress bar and the control buttons, all bound in
 * onCreateView. The presenter has to be set before onActivityCreated, which hands it the plan data
 * from the arguments, a stage listener and the context. The first onResume starts playback, and
 * onPause pauses it while a file is playing. Clicks and surface events go to the presenter, which
 * calls the MediaPlayerView methods back to change the screen. onDestroyView stops queued handler
 * work, releases the player and unbinds the views, in that order.
 */
package com.garriza.health.mediaplayer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garriza.health.R;
import com.garriza.health.mediaplayer.widget.CircleProgressBar;
import com.garriza.health.widget.RiseNumberTextView;
import com.garriza.healthSDK.network.model.GetPlanDetailAck.PlanInfo;
import com.garriza.healthSDK.widget.dialog.CommonDialog;

import java.util.ArrayList;

/**
 * The guided workout screen: the exercise video, its name and count, the stage texts and the
 * controls. The presenter (see MediaPlayerInjector) drives it.
 */
public class MediaPlayerFragment extends Fragment implements MediaPlayerView, View.OnClickListener, SurfaceHolder.Callback {

    /**
     * Key under which newInstance stores the plan data and onActivityCreated reads it back, so the
     * data must be Serializable.
     */
    private static final String EXTRA_DATA = "extra_data";

    @Bind(R.id.video_player_view) SurfaceView mSurfaceView;
    @Bind(R.id.player_controller) View mControllerLayout;
    @Bind(R.id.player_content) TextView mContentTextView;
    @Bind(R.id.player_preview_layout) View mPreviewTextLayout;
    @Bind(R.id.player_preview_text) TextView mPreviewTextView;
    @Bind(R.id.player_static_layout) View mStaticViewLayout;
    @Bind(R.id.player_number) RiseNumberTextView mNumberTextView;
    @Bind(R.id.player_unit) TextView mUnitTextView;
    @Bind(R.id.player_circle_progress) CircleProgressBar mCircleProgress;
    @Bind(R.id.player_title) TextView mTitleView;
    @Bind(R.id.player_index) TextView mIndexView;
    @Bind(R.id.player_time) TextView mTimeView;
    @Bind(R.id.player_play) ImageView mPlayButton;
    @Bind(R.id.player_sound) ImageView mSoundButton;

    /**
     * All its queued callbacks and messages are removed in onDestroyView before the player is
     * released.
     */
    final PlayerHandler mHandler = new PlayerHandler(this);
    /**
     * Set by the PlanPlayerPresenter constructor; null until a presenter has been built for this
     * fragment.
     */
    PlaybackController mPlayerManager;
    private MediaPlayerPresenter presenter;
    private int selectedIndex;
    /**
     * Makes playback start only on the first onResume; since startPlayback goes back to the first
     * exercise, a later resume must not call it again.
     */
    private boolean started;

    public static MediaPlayerFragment newInstance(PlayerPlanData data) {
        MediaPlayerFragment fragment = new MediaPlayerFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(MediaPlayerPresenter presenter) {
        this.presenter = presenter;
    }

    public PlaybackController getController() {
        return mPlayerManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media_player, container, false);
        // Views are bound before the surface callback and touch listener are attached, because
        // mSurfaceView is null until binding.
        ButterKnife.bind(this, view);
        // The surface callbacks let the presenter attach the player's display when the surface
        // exists and detach it when it goes away.
        mSurfaceView.getHolder().addCallback(this);
        mSurfaceView.setOnTouchListener(new VideoPlayerTouchListener(this));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loadPlanData has to come before start, because start reads the plan's duration and sound
        // setting from that data.
        presenter.loadPlanData((PlayerPlanData) getArguments().getSerializable(EXTRA_DATA));
        presenter.setStageListener(new PlayStateViewUpdater(this));
        presenter.start(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause and resume this does nothing, so playback continues only when the play
        // button is pressed.
        if (!started) {
            started = true;
            presenter.startPlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a file that is actually playing is paused here; during the name, preview, ready and
        // count-down stages this check is false.
        if (presenter.isPlayingMedia()) {
            presenter.pausePlayback();
        }
    }

    @Override
    public void onDestroyView() {
        // Queued messages are dropped first so none of them reaches a released player or an
        // unbound view.
        mHandler.removeCallbacksAndMessages(null);
        presenter.releasePlayer();
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.player_play:
                // The play button goes by the plan data's playing flag, not by the player, so it
                // also works in stages where no file plays.
                if (getPresenterPlanData().isPlaying()) {
                    presenter.pausePlayback();
                } else {
                    presenter.resumePlayback();
                }
                break;
            case R.id.player_next:
                presenter.nextAction();
                break;
            case R.id.player_previous:
                presenter.previousAction();
                break;
            case R.id.player_restart:
                presenter.restartCurrentAction();
                break;
            case R.id.player_preview:
                presenter.showPreview();
                break;
            case R.id.player_sound:
                presenter.toggleSound();
                break;
            case R.id.player_close:
                // Closing does not stop the workout here; it only shows a dialog whose two button
                // listeners each receive the fragment and the dialog.
                CommonDialog dialog = new CommonDialog(getActivity(), getString(R.string.dialog_over_plan_video_content),
                        R.string.stage_over, R.string.btn_continue);
                dialog.setRightButtonListener(new FinishAndDismissListener(this, dialog));
                dialog.setSingleButtonListener(new DismissClickListener(this, dialog));
                dialog.show();
                break;
            default:
                break;
        }
    }

    private PlayerPlanData getPresenterPlanData() {
        return presenter.getPlanData();
    }

    /** Shows or hides the controls; hiding fades them out. */
    void showController(boolean show) {
        // A fade still running is cancelled first, so it cannot keep lowering alpha after show has
        // set it to 1.
        mControllerLayout.animate().cancel();
        if (show) {
            mControllerLayout.setAlpha(1f);
            mControllerLayout.setVisibility(View.VISIBLE);
        } else {
            // Hiding fades alpha from its current value to 0 over 300 ms, and
            // ControllerHideListener receives the animation's events.
            mControllerLayout.animate().alpha(0f).setDuration(300).setListener(new ControllerHideListener(this));
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        presenter.bindSurface(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        presenter.unbindSurface(holder);
    }

    /**
     * Formats seconds as minutes and seconds: 125 gives "02:05"; minutes do not wrap at 60, so
     * 3725 gives "62:05".
     */
    private static String clock(long seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void showTotalTime(int seconds) {
        mTimeView.setText(clock(seconds));
    }

    @Override
    public void showElapsedTime(boolean enabled, long seconds) {
        mTimeView.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        mTimeView.setText(clock(seconds));
    }

    @Override
    public void showProgress(int percent, float speed, long currentMills) {
        // Only the percentage is shown; speed and currentMills are not used here.
        mCircleProgress.setProgress(percent);
    }

    @Override
    public void showActionDetail(PlanInfo planInfo, int num) {
        mTitleView.setText(planInfo.getPlanVideoName());
        mPreviewTextView.setText(planInfo.getActionDesc());
        // num is one-based, as the presenter passes the current index plus 1: the third of eight
        // exercises shows "3/8".
        mIndexView.setText(num + "/" + presenter.getPlanData().getPlanInfoList().size());
    }

    @Override
    public void showHeartRate(int bpm, int historicHintRate, int operationHintRate, ConnectionState mConnectState) {
        // mUnitTextView is shared with showSpeed, so whichever of the two runs last decides its
        // text; when not connected it is cleared.
        mUnitTextView.setText(mConnectState == ConnectionState.CONNECTED ? bpm + " bpm" : "");
    }

    @Override
    public void showSummary(int duration_m, int duration, ArrayList<String> hrStatistics, ArrayList<String> totalCalories,
                            ArrayList<String> totalHeatIndex, ArrayList<String> distance) {
        // Only the duration in seconds is shown; duration_m and the statistic lists are not used.
        mContentTextView.setText(clock(duration));
    }

    @Override
    public void showConnectionState(ConnectionState state, boolean playing) {
        // Passing 0 as bpm means a connected state shows "0 bpm" until a real reading arrives.
        showHeartRate(0, 0, 0, state);
    }

    @Override
    public void showPlayButton(boolean showPlay) {
        mPlayButton.setImageResource(showPlay ? R.drawable.icon_download_start : R.drawable.icon_download_pause);
    }

    @Override
    public void showSoundButton(boolean showSound) {
        mSoundButton.setImageResource(showSound ? R.drawable.habit_switch_on : R.drawable.habit_switch_off);
    }

    @Override
    public void showSpeed(boolean showSpeed, float speed) {
        mUnitTextView.setText(showSpeed ? speed + "x" : "");
    }

    @Override
    public void showRestState(boolean showTime, int countDown) {
        // A hidden time passes 0, which showCountDown turns into an empty text.
        showCountDown(showTime ? countDown : 0);
    }

    @Override
    public void showNextAction(PlanInfo planInfo, int mediaCountDown) {
        mPreviewTextView.setText(planInfo.getPlanVideoName());
        showCountDown(mediaCountDown);
    }

    @Override
    public void showRepeatCount(int resultSpeed) {
        mNumberTextView.setNumber(resultSpeed).start();
    }

    @Override
    public void clearScreen() {
        mContentTextView.setText("");
        mPreviewTextView.setText("");
    }

    @Override
    public void showStageIndex(int stage) {
        // The progress circle is visible only while the stage's ordinal equals that of PLAY_MEDIA,
        // the ordinal the presenter passes in enterStage.
        mCircleProgress.setVisibility(stage == PlayStage.PLAY_MEDIA.ordinal() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void showSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public void dismissDialog() {
        showController(false);
    }

    @Override
    public void showReport(MediaFinishInfo infoBean) {
        // The host activity finishes after the summary opens, so going back does not return to the
        // player.
        MediaFinishActivity.start(getActivity(), infoBean);
        getActivity().finish();
    }

    @Override
    public void showWaitingIndicator() {
        mContentTextView.setText("…");
    }

    @Override
    public void finishView() {
        getActivity().finish();
    }

    @Override
    public void showCountDown(int seconds) {
        // Zero or a negative count clears the text instead of showing it.
        mContentTextView.setText(seconds > 0 ? Integer.toString(seconds) : "");
    }

    @Override
    public void showRestartButton() {
        showController(true);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        showWaitingIndicator();
    }

    @Override
    public void hideControls() {
        showController(false);
    }
}

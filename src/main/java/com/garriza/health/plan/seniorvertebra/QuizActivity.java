/*
 * Runs a five-question yes/no survey for a scheme and fetches each next question from the server.
 * onCreate reads the scheme id, builds the views, then requests with currentIndex -1 to load the
 * first question. Each answer stores 1 or 0 on the current QuizState and sends a new request with
 * the chain of question ids so far and the answer. applyQuestion caches or refreshes the entry at
 * currentIndex and redraws it. Going back only steps currentIndex and redraws from the cache, with
 * no request. With no network, a retry or quit dialog replaces the request.
 */
package com.garriza.health.plan.seniorvertebra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.plan.widget.DotProgress;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetQuizQuestionAgainAck;
import com.garriza.healthSDK.network.model.GetQuizQuestionAgainArg;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.garriza.healthSDK.widget.dialog.CommonDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题调查,总共 5个问题
 * 
 */
public class QuizActivity extends BaseToolBarActivity implements View.OnClickListener {
	private TextView titleText;
	private TextView rightText; // 退出

	private DotProgress dotProgress;
	private TextView quizText; // 问题
	private Button yesButton; // 是按钮
	private Button noButton; // 不是按钮
	private TextView previousText; // 上一题

	/**
	 * Read from the intent extra, defaulting to 0.
	 */
	int schemeId; // 方案id
	/**
	 * -1 means no question is shown yet, so the first request asks for index 0.
	 */
	int currentIndex = -1; // 当前答题的索引
	private QuizState currentQuestion; // 当前的问题

	/**
	 * Cached questions in quiz order with their answers, reused when stepping back.
	 */
	private List<QuizState> questions = new ArrayList<QuizState>(); // 问题列表

	/**
	 * Built once by showNetError and reused afterwards.
	 */
	CommonDialog netDialog;
	/**
	 * When true, finish adds the slide-up exit animation.
	 */
	boolean finishWithAnimation = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz);
		readIntent();
		initViews();
		requestQuestion(currentIndex);

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("QuizActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("QuizActivity");
		MobclickAgent.onPause(this);
	}

	/**
	 * The context is cast to Activity for the entry animation, so it must be an Activity.
	 */
	public static void start(Context context, int schemes) {
		Intent intent = new Intent(context, QuizActivity.class);
		intent.putExtra("extra_scheme_id", schemes);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.activity_in_from_down, 0);
	}

	/**
	 * 请求问题
	 */
	void requestQuestion(final int position) {
		// With no connection nothing is sent and the retry dialog is shown instead.
		if (!NetworkUtils.isNetworkConnected(this)) {
			showNetError();
			return;
		}

		// 总共5个问题,第5个为最后一题
		int index = position < 5 ? position + 1 : 5;
		// Worked case: position -1 gives index 0 and last 0, position 3 gives index 4, and
		// position 4 gives index 5 with last 1, marking the final question. Any position of 5 or
		// more stays at index 5.
		int last = (index == 5) ? 1 : 0;

		GetQuizQuestionAgainArg arg = new GetQuizQuestionAgainArg();
		arg.setSchemeId(schemeId);
		// index - 1 is the current slot, so the ids cover questions 0 through the current one. On
		// the first request it is -1, and the string is empty.
		arg.setQids(joinQuestionIds(index - 1));
		arg.setIsLast(last);
		// The first request, or a request with no current question, sends 0 as the answer.
		arg.setCurrentQueAns(index > 0 && currentQuestion != null ? currentQuestion.getProgress() : 0);

		showProgress();
		// The progress display is shown before the call, and last is passed on to the callback.
		BaseApp.getNetManager().getApi().getQuizQuestionAgain(arg, new QuizAgainCallback(this, last));
	}

	/**
	 * 角标和对应的问题
	 */
	void applyQuestion(GetQuizQuestionAgainAck.QuizQuestion qq) {
		QuizState quizState = null;
		// currentIndex must not exceed questions.size() here, or the list insert throws.
		if (currentIndex >= questions.size()) {
			quizState = new QuizState();
			quizState.setCount(currentIndex);
			quizState.setPosition(qq.getQuestionId());
			quizState.setTitle(qq.getContent());
			quizState.setLoaded(false);
			questions.add(currentIndex, quizState);
		} else {
			quizState = questions.get(currentIndex);
			// A cached entry keeps its answer highlight while the server returns the same id. A
			// different id replaces the title and clears loaded, so no answer is highlighted.
			if (qq.getQuestionId() != quizState.getPosition()) {
				quizState.setPosition(qq.getQuestionId());
				quizState.setTitle(qq.getContent());
				quizState.setLoaded(false);
			}
		}
		updateView(currentIndex);
	}

	/**
	 * 拼接当前问题的id 0-1-2-3 获得问题列表中当前之前答题的问题id
	 */
	private String joinQuestionIds(int count) {
		StringBuffer ids = new StringBuffer();
		// With cached ids 7, 9 and 12 and count 2, the result is "7-9-12".
		for (int i = 0; i <= count && i < questions.size(); i++) {
			if (i == count)
				ids.append(questions.get(i).getPosition()); // 表示当前问题的qid
			else
				ids.append(questions.get(i).getPosition() + "-"); // 表示之前问题的qid
		}
		return ids.toString();
	}

	/**
	 * 更新当前的问题
	 */
	private void updateView(int count) {
		// Re-enables the answer buttons that answerQuestion disabled while the request was
		// running.
		yesButton.setClickable(true);
		noButton.setClickable(true);
		if (currentIndex == 0) {
			previousText.setVisibility(View.INVISIBLE);
		} else {
			previousText.setVisibility(View.VISIBLE);
		}
		dotProgress.setCurrentDotNo(currentIndex);

		currentQuestion = questions.get(count);
		quizText.setText(currentQuestion.getTitle());
		// Only an answered question highlights a choice: the "over" selector marks no for 0 and
		// yes for 1. An unanswered one shows both buttons plain.
		if (currentQuestion.loaded) {
			if (currentQuestion.getProgress() == 0) {
				StringUtils.setBackground(noButton, getDrawableById(R.drawable.btn_quiz_reply_over_selector));
				StringUtils.setBackground(yesButton, getDrawableById(R.drawable.btn_quiz_reply_selector));
			} else if (currentQuestion.getProgress() == 1) {
				StringUtils.setBackground(yesButton, getDrawableById(R.drawable.btn_quiz_reply_over_selector));
				StringUtils.setBackground(noButton, getDrawableById(R.drawable.btn_quiz_reply_selector));
			}
		} else {
			StringUtils.setBackground(noButton, getDrawableById(R.drawable.btn_quiz_reply_selector));
			StringUtils.setBackground(yesButton, getDrawableById(R.drawable.btn_quiz_reply_selector));
		}
	}

	/**
	 * 选择答案
	 */
	private void answerQuestion(int progress) {
		// The buttons stay disabled until updateView runs again, which blocks a second answer
		// during the request.
		yesButton.setClickable(false);
		noButton.setClickable(false);
		currentQuestion.setProgress(progress);
		currentQuestion.setLoaded(true);
		requestQuestion(currentIndex);
	}

	private void initToolBar() {
		initCustomToolbar();
	}

	private Drawable getDrawableById(int id) {
		return getResources().getDrawable(id);
	}

	/**
	 * 初始化
	 */
	private void initViews() {
		initToolBar();
		// leftView, rightIcon and toolBar are inherited fields, touched only after initToolBar.
		leftView.setVisibility(View.GONE);
		rightIcon.setVisibility(View.GONE);
		titleText = (TextView) findViewById(R.id.title_tv);
		rightText = (TextView) findViewById(R.id.right_tv);
		rightText.setVisibility(View.VISIBLE);

		dotProgress = (DotProgress) findViewById(R.id.dot_progress);
		quizText = (TextView) findViewById(R.id.tv_quiz);
		yesButton = (Button) findViewById(R.id.btn_reply_yes);
		noButton = (Button) findViewById(R.id.btn_reply_no);
		previousText = (TextView) findViewById(R.id.tv_quiz_pre);

		titleText.setText(R.string.quiz_title);
		rightText.setText(R.string.quiz_result_quit);
		titleText.setTextColor(Color.WHITE);
		rightText.setTextColor(Color.WHITE);
		toolBar.setBackgroundColor(getResources().getColor(R.color.theme_color));

		rightText.setOnClickListener(this);
		yesButton.setOnClickListener(this);
		noButton.setOnClickListener(this);
		previousText.setOnClickListener(this);
		// Previous stays hidden and the answer buttons stay disabled until updateView shows the
		// first question.
		previousText.setVisibility(View.GONE);
		yesButton.setClickable(false);
		noButton.setClickable(false);
	}

	private void readIntent() {
		Intent data = getIntent();
		schemeId = data.getIntExtra("extra_scheme_id", 0);
		currentIndex = -1;
	}

	/**
	 * 前一个
	 */
	private void goPrevious() {
		// Clamped at 0. The earlier cached question is shown with its saved answer, and no request
		// is sent.
		currentIndex = currentIndex > 0 ? currentIndex - 1 : 0;
		if (currentIndex == 0) previousText.setVisibility(View.GONE);
		updateView(currentIndex);
	}

	/**
	 * 网络异常
	 */
	final void showNetError() {
		// Listeners are set on every call, and cancelling is off, so the user must pick retry or
		// quit.
		if (netDialog == null) {
			netDialog = new CommonDialog(this, R.string.quiz_net_hint, getString(R.string.quiz_net_error),
					R.string.quiz_net_quit, R.string.quiz_net_retry);
		}
		netDialog.setSingleButtonListener(new RetryQuizListener(this));
		netDialog.setRightButtonListener(new CloseQuizListener(this));
		netDialog.setCancelable(false);
		// Skipped while the activity is finishing, since a dialog cannot be shown on a closing
		// window.
		if(!isFinishing()) netDialog.show();
	}

	@Override
	public void finish() {
		super.finish();
		// Called after super.finish so the exit animation applies to this transition.
		if (finishWithAnimation) overridePendingTransition(0, R.anim.activity_out_to_up);
	}

	@Override
	public void onBackPressed() {
		// On the first question, or before one loads, back quits with the same analytics event as
		// the quit button. Later questions step back one instead.
		if (currentIndex <= 0) {
			MobclickAgent.onEvent(this, "click_185");
			finish();
		} else {
			goPrevious();
		}
	}

	@Override
	public void onClick(View v) {
		// Rapid repeated taps are ignored.
		if(StringUtils.isFastClick()) return;
		switch (v.getId()) {
		case R.id.btn_reply_yes:
			answerQuestion(1); // 1 表示是
			break;
		case R.id.btn_reply_no:
			answerQuestion(0); // 0 表示否
			break;
		case R.id.tv_quiz_pre:
			goPrevious();
			break;
		case R.id.right_tv:
			MobclickAgent.onEvent(this, "click_185");
			finish();
			break;
		}
	}
}

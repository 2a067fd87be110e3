package com.garriza.health.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garriza.health.R;
import com.garriza.healthSDK.user.UserConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 步数历史记录：
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link StepHistoryFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public abstract class StepHistoryFragment extends BaseFragment {

	private OnFragmentInteractionListener mListener;

	private ViewPager mViewPager;
	private ImageView mImageView;
	private FragmentStatePagerAdapter mFragmentAdapter;
	private Fragment mCurrentFragment;
	
	protected int mCurrentIndex;	// 当前Fragment索引
	protected String mCurrentTitle;	//标题
	protected List<Fragment> mFragmentList = new ArrayList<Fragment>(); //所有Fragment列表
	
	

	protected int mPrepareDataSize; // 准备数据的个数
	protected String[] mStartArray; // 开始时间的数组
	protected String[] mEndArray; // 结束时间的数组

	public StepHistoryFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// prepareForInitData must run first, because initStepHistoryData reads what it sets up.
		// Both run in onCreate, so mFragmentList is complete before onCreateView builds the pager
		// adapter.
		prepareForInitData();
		initStepHistoryData();
	}

	/**
	 * 准备初始化数据
	 */
	protected abstract void prepareForInitData();

	/**
	 * 初始化图表数据
	 */
	protected abstract void initStepHistoryData();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_step_history,
				container, false);
		mViewPager = (ViewPager) rootView.findViewById(R.id.vp_step_picker);
		mImageView = (ImageView) rootView.findViewById(R.id.iv_step_guide);
		initView();
		checkShowGuide();
		return rootView;
	}

	private void initView() {
		mFragmentAdapter = new FragmentStatePagerAdapter(
				getChildFragmentManager()) {

			@Override
			public int getCount() {
				return mFragmentList.size();
			}

			@Override
			public Fragment getItem(int position) {
				return mFragmentList.get(position);
			}
		};
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mCurrentIndex = position;
				// Replays the bar animation of the page that came into view, then reports its new
				// title to the activity.
				mCurrentFragment = mFragmentList.get(position);
				if (mCurrentFragment instanceof StepBarFragment)
					((StepBarFragment) mCurrentFragment).playBar();
				// 滑动后更改标题
				mCurrentTitle = calculateTitle(mCurrentIndex);
				onButtonPressed(mCurrentTitle);
				//首次滑动后去除引导图片
				if (position < mFragmentList.size() -1){
					hideGuide();
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		mViewPager.setAdapter(mFragmentAdapter);
		// ViewPager clamps an index past the end to the last page, so the pager opens on the
		// newest entry of mFragmentList.
		mViewPager.setCurrentItem(mFragmentList.size());
		mViewPager.setOffscreenPageLimit(2);
	}

	protected abstract String calculateTitle(int pos);

	public void onButtonPressed(String title) {
		// mListener is null after onDetach, so titles sent after that are dropped.
		if (mListener != null) {
			mListener.onFragmentInteraction(title);
		}
	}

	
	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);
		if (context instanceof OnFragmentInteractionListener) {
			mListener = (OnFragmentInteractionListener) context;
		} else {
			// Attaching to an activity that lacks the listener fails at once, rather than later
			// when a title is sent.
			throw new RuntimeException(context.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	
	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	
	public String getCurrentTitle() {
		return mCurrentTitle;
	}

	
	/**
	 * This interface must be implemented by activities that contain this
	 * fragment to allow an interaction in this fragment to be communicated to
	 * the activity and potentially other fragments contained in that activity.
	 * <p/>
	 * See the Android Training lesson <a href=
	 * "http://developer.android.com/training/basics/fragments/communicating.html"
	 * >Communicating with Other Fragments</a> for more information.
	 */
	public interface OnFragmentInteractionListener {
		// 用fragment滑动时的标题
		public void onFragmentInteraction(String title);
	}

	
	/**
	 * 检查是否显示引导图片
	 */
	private void checkShowGuide() {
		// The guide shows until hideGuide saves the flag.
		if (!UserConfig.getConfig().getStepHistoryGuide()){
			mImageView.setVisibility(View.VISIBLE);
		}else{
			mImageView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 隐藏引导图片，并置位
	 */
	private void hideGuide(){
		// Only the first hide writes the config flag; later calls do nothing.
		if (mImageView.getVisibility() == View.VISIBLE){
			mImageView.setVisibility(View.GONE);
			UserConfig.getConfig().setStepHistoryGuide(true);
		}
	}
}

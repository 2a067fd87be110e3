/*
 * Shows a two-level region picker that fills a text view with the chosen region's full path. On
 * creation it reads the Address.txt asset and parses it into LITSRegionInfoBean records. It builds
 * a parallel list of first-level items and of per-region child item lists, and hands both to an
 * ExtensiblePopupWindow. The popup's click callback writes the picked item's FullPath into
 * startTxt and remembers the first-level index. The next tap on startTxt reopens the popup at that
 * index.
 */
package com.garriza.health.widget.popview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garriza.health.BaseActivity;
import com.garriza.health.R;
import com.garriza.health.tool.FileUtils;

import java.util.ArrayList;
import java.util.List;

/*******************************************************************************
 * 扩展性的弹出框实现 Description: 使用json数据
 ******************************************************************************/
public class PopViewActivity extends BaseActivity implements View.OnClickListener {

	private TextView startTxt;

	/**
	 * Stays null when parsing fails, and onClick then does nothing.
	 */
	private ExtensiblePopupWindow<LITSRegionInfoBean> extensiblePop = null; // 扩展弹出窗
	/**
	 * Written by the popup's click callback and passed back when the popup is shown again, so it
	 * reopens on the last chosen first-level region; starts at the first region.
	 */
	private int extensibleSelectIndex = 0; // 扩展弹出窗选择的位置

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_pop);
		initView();
	}

	/*******************************************************************************
	 * Description: 初始化所有控件
	 ******************************************************************************/
	private void initView() {
		startTxt = (TextView) findViewById(R.id.search_start_txt);
		startTxt.setOnClickListener(this);

		/** 从assets目录下获取地址文件 */
		String data = FileUtils.getStringFromAssets(getApplicationContext(), "Address.txt");
		parseAddressJson(data);
	}

	/*******************************************************************************
	 * Description: 解析地址数据:约束类型为LITSRegionInfoBean
	 *
	 * @param data
	 *            json数据
	 ******************************************************************************/
	private void parseAddressJson(String data) {

		// 解析查询的结果
		JsonResponse<List<LITSRegionInfoBean>> jsonArray = ParseJsonUtils.getJSONArray(data, LITSRegionInfoBean.class);

		// An unsuccessful parse or a missing array stops here with a toast, before any popup is
		// built.
		if (!jsonArray.isSuccessful || jsonArray.jsonData == null) {
			Toast.makeText(getApplicationContext(), "获取数据失败!", Toast.LENGTH_SHORT).show();
			return;
		}

		/** 构造扩展器所对应的显示集合 */
		List<ExtensibleItemClass<LITSRegionInfoBean>> firstItemsList = new ArrayList<>();
		// Every region adds a sublist here, empty when it has no children, so this list stays
		// aligned with firstItemsList.
		List<List<ExtensibleItemClass<LITSRegionInfoBean>>> secondItemsList = new ArrayList<>();
		for (LITSRegionInfoBean litsRegionInfoBean : jsonArray.jsonData) {

			ExtensibleItemClass<LITSRegionInfoBean> bean = new ExtensibleItemClass<>();
			bean.setId(litsRegionInfoBean.Id);
			bean.setTitle(litsRegionInfoBean.RegionName);
			bean.setObj(litsRegionInfoBean);
			firstItemsList.add(bean);

			// A region needs both the HaveChild flag and a non-null Child list to get child items;
			// if either is missing it falls to the else branch and gets an empty sublist.
			if (litsRegionInfoBean.HaveChild && litsRegionInfoBean.Child != null) {
				List<ExtensibleItemClass<LITSRegionInfoBean>> tempList = new ArrayList<>();
				for (LITSRegionInfoBean childInfoBean : litsRegionInfoBean.Child) {
					ExtensibleItemClass<LITSRegionInfoBean> childBean = new ExtensibleItemClass<>();
					childBean.setId(childInfoBean.Id);
					childBean.setTitle(childInfoBean.RegionName);
					childBean.setObj(childInfoBean);
					tempList.add(childBean);
				}
				secondItemsList.add(tempList);
			} else {
				secondItemsList.add(new ArrayList<ExtensibleItemClass<LITSRegionInfoBean>>());
			}
		}

		/** 初始化扩展器 **/
		if (extensiblePop == null && firstItemsList != null && secondItemsList != null) {

			extensiblePop = new ExtensiblePopupWindow<>(firstItemsList, secondItemsList,
			                                            getApplicationContext());

			extensiblePop.setOnExtensibleItemClickListener(new ExtensiblePopupWindow.OnExtensibleItemClickListener() {

				@Override
				public void itemClick(View v, int firstIndex, int secondIndex) {

					// Stored before the lookups below, so the index is kept even if reading the
					// item throws.
					extensibleSelectIndex = firstIndex;

					try {

						if (v == null)
							return;

						// -1 表示只点击了一级条目
						if (secondIndex == -1) {
							switch (v.getId()) {
								case R.id.search_start_txt:
									// Reads the item back from the popup's first-level list, so
									// firstIndex must be a position in firstItemsList.
									startTxt.setText(extensiblePop.getFirstLevelList().get(firstIndex).getObj().FullPath);
									break;
								default:
									break;
							}
						} else {
							switch (v.getId()) {
								case R.id.search_start_txt:
									// The second-level lists share their outer index with the
									// first-level list, so the same firstIndex picks the parent's
									// child list and secondIndex the child within it.
									startTxt.setText(extensiblePop.getSecondLevelList().get(firstIndex).get(secondIndex).getObj().FullPath);
									break;
								default:
									break;
							}
						}

					} catch (Exception e) {
						// Any exception thrown while looking up the item is printed, and the text
						// is left as it was.
						e.printStackTrace();
					}

				}
			});
		} else {
			Toast.makeText(getApplicationContext(), "解析数据出错!", Toast.LENGTH_SHORT).show();
		}
	}


	@Override
	public void onClick(View v) {
		if (v == startTxt && extensiblePop != null) {
			extensiblePop.showPopupWindow(startTxt, extensibleSelectIndex);
		}
	}
}

/*
 * Region record forming a tree through Child; toString returns RegionName, so anything printing
 * the object shows the name.
 */
package com.garriza.health.widget.popview;

import java.util.List;

/**
 * 地区信息对象
 */
public class LITSRegionInfoBean {
	public String Id;
	public int Level;
	public String RegionCode;
	public String FullPath;
	public String RegionName;
	public int Sort;
	public boolean HaveChild;
	public List<LITSRegionInfoBean> Child;

	@Override
	public String toString() {
		return RegionName;
	}
}

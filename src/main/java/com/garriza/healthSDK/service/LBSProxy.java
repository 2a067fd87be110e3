/*
 * Wraps Baidu map and location SDK calls for an activity that owns the BaiduMap and
 * LocationClient. The map helpers add markers, a polygon, text labels and an info window, and draw
 * a transit route from a search result. The location helpers configure, start and stop a
 * LocationClient. Fields keep state between calls: optionsDraggable stores the draggable marker
 * and its icon bdA, anim later reuses bdA, and the route handler keeps the drawn route.
 */
package com.garriza.healthSDK.service;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.garriza.healthSDK.R;

import java.util.ArrayList;
import java.util.List;

public class LBSProxy {

	/**
	 * Set by optionsDraggable to the marker it adds.
	 */
	private Marker marker;
	private BitmapDescriptor bdA;
	private BitmapDescriptor bdB;
	private BitmapDescriptor bdC;
	private LatLng pt;

	/**
	 * The first route line of the last result without errors.
	 */
	private TransitRouteLine route;

	/**
	 * 添加marker
	 */
	public void marker(BaiduMap mBaiduMap, double lat, double lon) {
		// A new icon descriptor is built on every call and not stored, unlike optionsDraggable.
		LatLng point = new LatLng(lat, lon);
		BitmapDescriptor bitmap = BitmapDescriptorFactory
				.fromResource(R.drawable.icon_marka);
		OverlayOptions option = new MarkerOptions().position(point).icon(
				bitmap);
		mBaiduMap.addOverlay(option);
	}

	/**
	 * 可拖动覆盖物
	 */

	public void optionsDraggable(BaiduMap mBaiduMap,
			BDLocation bdLocation) {
		// 定义Maker坐标点
		LatLng pointA = new LatLng(bdLocation.getLatitude(),
				bdLocation.getLongitude());
		// 构建MarkerOption，用于在地图上添加Marker
		bdA = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
		// zIndex 9 draws this marker above the animated one added by anim, which uses zIndex 0.
		OverlayOptions option = new MarkerOptions().position(pointA)
				.icon(bdA).zIndex(9).draggable(true);
		// 在地图上添加Marker，并显示
		marker = (Marker) mBaiduMap.addOverlay(option);
	}

	/**
	 * 覆盖物监听
	 */

	public void listener(BaiduMap mBaiduMap) {
		// Each handler is empty. The marker can still be dragged, but nothing here reads its new
		// position.
		mBaiduMap.setOnMarkerDragListener(new BaiduMap.OnMarkerDragListener() {
			public void onMarkerDrag(Marker marker) {
				// 拖动中
			}

			public void onMarkerDragEnd(Marker marker) {
				// 拖动结束
			}

			public void onMarkerDragStart(Marker marker) {
				// 开始拖动

			}
		});
	}

	/**
	 * marker动画
	 */

	public void anim(BaiduMap mBaiduMap) {
		// 添加多个Marker的Icon,构建循环使用的图标
		ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();
		// bdA is only assigned in optionsDraggable, so that method must run before this one.
		giflist.add(bdA);
		giflist.add(bdB);
		giflist.add(bdC);
		// 构建MarkerOption，用于在地图上添加动画Marker
		OverlayOptions ooD = new MarkerOptions().position(pt).icons(giflist)
				.zIndex(0).period(10);
		// 添加该Marker到地图
		Marker m_gifmarker = (Marker) mBaiduMap.addOverlay(ooD);

	}

	/**
	 * 添加多边形
	 */
	public void addIcon(BaiduMap mBaiduMap) {
		// 定义多边形的五个顶点
		LatLng pt1 = new LatLng(39.93923, 116.357428);
		// The fixed vertices are joined in list order, and the polygon is closed from pt5 back to
		// pt1.
		LatLng pt2 = new LatLng(39.91923, 116.327428);
		LatLng pt3 = new LatLng(39.89923, 116.347428);
		LatLng pt4 = new LatLng(39.89923, 116.367428);
		LatLng pt5 = new LatLng(39.91923, 116.387428);
		// 点的集合
		List<LatLng> pts = new ArrayList<LatLng>();
		// 添加点到点的集合
		pts.add(pt1);
		pts.add(pt2);
		pts.add(pt3);
		pts.add(pt4);
		pts.add(pt5);
		// 构建用户绘制多边形的Option对象
		OverlayOptions polygonOption = new PolygonOptions().points(pts)
				.stroke(new Stroke(5, 0xAA00FF00)).fillColor(0xAAFFFF00);
		// 在地图上添加多边形Option，用于显示
		mBaiduMap.addOverlay(polygonOption);

	}

	/**
	 * 添加文字
	 */
	public void addText(BaiduMap mBaiduMap) {
		// Always places the same label at fixed coordinates; the overload below places caller text
		// at a location.
		LatLng llText = new LatLng(30.286316, 120.024636);
		OverlayOptions textOption = new TextOptions().bgColor(0xAAFFFF00)
				.fontSize(50).fontColor(0xFFFF00FF).text("示例地点").rotate(0)
				.position(llText);
		mBaiduMap.addOverlay(textOption);
	}

	/**
	 * 添加文字
	 */
	public void addText(BaiduMap mBaiduMap, BDLocation bdLocation,
			String addText) {
		LatLng llText = new LatLng(bdLocation.getLatitude(),
				bdLocation.getLongitude());
		OverlayOptions textOption = new TextOptions().bgColor(0xAAFFFF00)
				.fontSize(50).fontColor(0xFFFF00FF).text(addText).rotate(0)
				.position(llText);
		mBaiduMap.addOverlay(textOption);
	}

	/**
	 * 弹出窗
	 */
	public void popInfo(BaiduMap mBaiduMap, final Context context,
			final BDLocation bdLocation) {

		// 创建InfoWindow展示的view
		TextView button = new TextView(context);
		// The Toast text is built when the view is tapped, so it shows the bdLocation values as
		// they are then.
		button.setTextSize(20);
		// 为弹出的InfoWindow添加点击事件
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Button的onClick事件

				android.widget.Toast.makeText(
						context,
						"详细地址："
								+ bdLocation.getAddrStr() + "\n当前时间："
								+ bdLocation.getTime() + "\n所在城市："
								+ bdLocation.getCity() + "\n所在街道："
								+ bdLocation.getStreet() + "\n当前楼层："
								+ bdLocation.getFloor(),
						android.widget.Toast.LENGTH_SHORT).show();
			}
		});
		// 创建InfoWindow的坐标点
		final LatLng pt = new LatLng(bdLocation.getLatitude(),
				bdLocation.getLongitude());
		button.setText("我的位置");

		// 创建InfoWindow的类
		InfoWindow mInfoWindow = new InfoWindow(button, pt, -47);
		// 显示InfoWindow
		mBaiduMap.showInfoWindow(mInfoWindow);
	}

	/**
	 * 搜索实现事件
	 * 
	 * @param result
	 */
	public void onGetTransitRouteResult(BaiduMap mBaiduMap,
			TransitRouteResult result) {
		// Any error code, including no result, ends the method here without drawing anything.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			return;
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点或途经点地址有岐义
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			// Only the first returned route line is kept and drawn. zoomToSpan then moves the map
			// so the whole route is visible.
			route = result.getRouteLines().get(0);
			TransitRouteOverlay overlay = new TransitRouteOverlay(mBaiduMap);
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();
			overlay.zoomToSpan();
		}
	}

	/**
	 * 设置地图定位初始状态
	 */
	public void setLocalOption(LocationClient mLocationClient) {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
		// Lets GPS take part in high-accuracy positioning.
		option.setOpenGps(true);

		option.setCoorType("bd09ll"); // 可选，默认gcj02，设置返回的定位结果坐标系

		int span = 1000;
		// At 1000 ms the client keeps delivering a new fix about once a second after start,
		// instead of locating once.
		option.setScanSpan(span);// 可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
		option.setIsNeedAddress(true);// 可选，设置是否需要地址信息，默认不需要
		option.setNeedDeviceDirect(true);// 可选，设置是否需要设备方向结果
		// Options take effect when applied to the client, so call this before start.
		mLocationClient.setLocOption(option);
	}

	/**
	 * 百度地图，启动采集。
	 * 
	 * @param mLocationClient
	 */
	public void start(LocationClient mLocationClient) {
		mLocationClient.start();
		// Asks for a fix right after starting instead of waiting for the first scan interval.
		mLocationClient.requestLocation();
	}

	/**
	 * 百度地图，停止采集。
	 * 
	 * @param mLocationClient
	 */
	public void stop(LocationClient mLocationClient) {
		// Ends the periodic location requests begun by start.
		mLocationClient.stop();
	}
}

/*
 * Shows a popup with three region wheels: province, city and district. The constructor puts each
 * wheel on the region with the given id, or on the first one, and records that selection in the id
 * and name fields. Wheel listeners then call onRegionChanged, which starts a RegionLoadTask
 * thread. The loaded list comes back through the caller's Handler; setCities and setDistricts
 * replace the stored lists and setSelectedCity and setSelectedDistrict update the chosen ids and
 * names. RegionPopupClickListener handles the confirm, reset and close buttons and passes the
 * current selection to the OnAddressSelectedListener.
 */
package com.dortevel.daojia.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dortevel.daojia.R;
import com.dortevel.daojia.base.RegionBean;
import com.dortevel.daojia.widget.wheel.WheelAdapter;
import com.dortevel.daojia.widget.wheel.WheelView;

import java.util.ArrayList;

/**
 * Region picker with province, city and district wheels. Turning a wheel loads the next level
 * through RegionLoadTask, which posts the list to the given handler (1 cities, 2 districts);
 * confirm reports the picked ids and names to the OnAddressSelectedListener.
 */
public class CustomRegionPopupWindow extends PopupWindow {
	/**
	 * The region lists currently behind the wheels, one per level.
	 */
	ArrayList<RegionBean> provinces;
	ArrayList<RegionBean> cities;
	ArrayList<RegionBean> districts;
	/**
	 * The current selection, which starts from the constructor's ids and changes as the wheels
	 * turn.
	 */
	String provinceId, provinceName;
	String cityId, cityName;
	String districtId, districtName;
	/**
	 * Caller-owned handler that receives the lists loaded by RegionLoadTask.
	 */
	Handler handler;
	OnAddressSelectedListener addressSelectedListener;
	public WheelView provinceWheel;
	public WheelView cityWheel;
	public WheelView districtWheel;

	/**
	 * Each wheel starts on the region with the given id, or on its first region.
	 */
	public CustomRegionPopupWindow(Context context, ArrayList<RegionBean> provinces, ArrayList<RegionBean> cities,
			ArrayList<RegionBean> districts, String provinceId, String cityId, String districtId, Handler handler) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.view_wheel_region, null);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable and outside-touchable, together with a background drawable, let a tap outside
		// the popup dismiss it.
		setFocusable(true);
		setOutsideTouchable(true);
		// The background is fully transparent, so only the inflated layout is visible.
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		this.provinces = provinces;
		this.cities = cities;
		this.districts = districts;
		this.handler = handler;
		this.provinceId = provinceId;
		this.cityId = cityId;
		this.districtId = districtId;

		provinceWheel = (WheelView) view.findViewById(R.id.view_wheel_province);
		cityWheel = (WheelView) view.findViewById(R.id.view_wheel_city);
		districtWheel = (WheelView) view.findViewById(R.id.view_wheel_region);
		// An id missing from the list gives index 0, so the wheel starts on the first province.
		int index = indexOf(provinces, provinceId);
		provinceWheel.setAdapter(false, index, null, new WheelAdapter(provinces));
		// This guards an empty list, where index 0 does not exist and no selection is recorded.
		if (index < provinces.size()) {
			// The stored id is replaced by the shown region's id, so an unmatched id becomes the
			// first province's id.
			this.provinceId = provinces.get(index).getId();
			provinceName = provinces.get(index).getCityName();
		}
		index = indexOf(cities, cityId);
		cityWheel.setAdapter(false, index, null, new WheelAdapter(cities));
		if (index < cities.size()) {
			// The city selection goes through the same setter the wheel listeners use later.
			setSelectedCity(cities.get(index).getId(), cities.get(index).getCityName());
		}
		index = indexOf(districts, districtId);
		districtWheel.setAdapter(false, index, null, new WheelAdapter(districts));
		if (index < districts.size()) {
			setSelectedDistrict(districts.get(index).getId(), districts.get(index).getCityName());
		}
		// The listeners are attached only after all three wheels have their adapters and starting
		// positions.
		provinceWheel.addChangingListener(new ProvinceWheelListener(this));
		cityWheel.addChangingListener(new CityWheelListener(this));
		districtWheel.addChangingListener(new DistrictWheelListener(this));

		// A single listener instance serves the confirm, reset and close buttons.
		RegionPopupClickListener clickListener = new RegionPopupClickListener(this);
		view.findViewById(R.id.bottom_popupwindow_over).setOnClickListener(clickListener);
		view.findViewById(R.id.bottom_popupwindow_reset).setOnClickListener(clickListener);
		view.findViewById(R.id.bottom_popupwindow_close).setOnClickListener(clickListener);
	}

	private static int indexOf(ArrayList<RegionBean> regions, String id) {
		for (int i = 0; i < regions.size(); i++) {
			if (regions.get(i).getId().equals(id)) {
				return i;
			}
		}
		// A missing id falls back to the first position rather than signalling an error.
		return 0;
	}

	/**
	 * Loads the regions under id on a new thread; the handler gets them as message level.
	 */
	static void onRegionChanged(CustomRegionPopupWindow window, int level, String id) {
		// Every change starts its own thread, so quick turns can start several loads at once.
		new Thread(new RegionLoadTask(window, id, level)).start();
	}

	public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
		addressSelectedListener = listener;
	}

	public void setCities(ArrayList<RegionBean> cities) {
		// Only the stored list is replaced here; the city wheel's adapter is not touched.
		this.cities = cities;
	}

	public void setDistricts(ArrayList<RegionBean> districts) {
		// Only the stored list is replaced here; the district wheel's adapter is not touched.
		this.districts = districts;
	}

	public void setSelectedCity(String id, String name) {
		cityId = id;
		cityName = name;
	}

	public void setSelectedDistrict(String id, String name) {
		districtId = id;
		districtName = name;
	}
}

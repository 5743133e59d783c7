/*
 * Drives a form for a receiver name, a mobile number, a three-level region, a detail address and a
 * default-address flag, in either add or edit mode. BaseActivity.onCreate calls findViews,
 * initData, bindListeners and setupViews in that order, so the mode read from the intent extras is
 * known before the title and the title-bar button are chosen. setupViews requests the top-level
 * region list and, in edit mode, the details for the passed address's id. fillAddress copies
 * address into the widgets and the region ids. checkInput builds draftAddress from the widgets,
 * and the save, update and delete methods each hand a task to TaskExecutor.
 */
package com.dortevel.daojia.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.base.AddressBean;
import com.dortevel.daojia.base.RegionBean;
import com.dortevel.daojia.executor.TaskExecutor;
import com.dortevel.daojia.utils.ToastUtils;
import com.dortevel.daojia.widget.CustomRegionPopupWindow;
import com.dortevel.daojia.widget.FullScreenPopupWindow;
import com.dortevel.daojia.widget.TitleView;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class AddAddressActivity extends BaseActivity {

    private TextView deleteText;

    /**
     * 收货人
     */
    private EditText nameEdit;

    /**
     * 手机号
     */
    private EditText phoneEdit;

    /**
     * 地区
     */
    TextView regionText;

    /**
     * 详细地址
     */
    private EditText detailEdit;

    /**
     * 默认地址
     */
    private CheckBox defaultCheck;
    TitleView titleView;
    CustomRegionPopupWindow regionPopup;
    /**
     * fillAddress sets the three region ids from the saved address. checkInput sends districtId
     * when it is non-empty and otherwise falls back to cityId. provinceId is only used to request
     * the list under the province.
     */
    String provinceId;
    String cityId;
    String districtId;
    AddressBean address;
    /**
     * Read from the intent extras, defaulting to false. It picks Save or Next on the title bar.
     * Together with a non-null address, it turns on the detail loading, the delete link and the
     * popup.
     */
    boolean editMode;
    /**
     * Rebuilt from scratch on every checkInput call, so it holds the widget values from the last
     * validation even when that validation failed.
     */
    AddressBean draftAddress;
    /**
     * Built only by initRegionPopup, which runs only in edit mode, the one mode where deleteText
     * is visible.
     */
    FullScreenPopupWindow dialog;
    ArrayList<RegionBean> provinces = new ArrayList<RegionBean>();
    ArrayList<RegionBean> cities = new ArrayList<RegionBean>();
    ArrayList<RegionBean> districts = new ArrayList<RegionBean>();
    boolean fromOrder = false;

    Handler handler = new AddAddressHandler(this);

    private void loadAddress(String id) {
        TaskExecutor.executeTask(new AddressDetailLoadTask(this, id));
    }

    /**
     * Runs LoadListRunnable on a new plain thread rather than through TaskExecutor, so no loading
     * hint is passed.
     */
    final void loadRegionAsync(int type, String id) {
        LoadListRunnable runnable = new LoadListRunnable(this, id, type);
        new Thread(runnable).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    /**
     * Expects address to be loaded and, whenever its region list is non-empty, to hold the
     * province, city and district at indexes 0, 1 and 2. If the list is empty, the ids keep their
     * earlier values. An isDefault of "1" checks the box; any other value clears it. Once the ids
     * are set, it requests the list of type 1 under the province and the list of type 2 under the
     * city.
     */
    final void fillAddress() {
        nameEdit.setText(address.getReceiverName());
        phoneEdit.setText(address.getReceiverMobile());
        if ((address.getCitys() != null) && (address.getCitys().size() > 0)) {
            RegionBean province = (RegionBean) address.getCitys().get(0);
            RegionBean city = (RegionBean) address.getCitys().get(1);
            RegionBean district = (RegionBean) address.getCitys().get(2);
            regionText.setText(province.getCityName() + " "
                    + city.getCityName() + " " + district.getCityName());
            provinceId = province.getId();
            cityId = city.getId();
            districtId = district.getId();
        }
        detailEdit.setText(address.getAddress());
        if (address.getIsDefault().equals("1")) {
            defaultCheck.setChecked(true);
        } else {
            defaultCheck.setChecked(false);
        }
        loadRegion(1, provinceId);
        loadRegion(2, cityId);
    }

    /**
     * Must run after initData has set editMode, which the call order in BaseActivity.onCreate
     * guarantees.
     */
    private void setupRightButton() {
        if (editMode) {
            titleView.setRightTextButton(getString(R.string.label_save),
                    new AddAddressSaveClickListener(this));
        } else {
            titleView.setRightTextButton(getString(R.string.label_next),
                    new AddAddressNextClickListener(this));
        }
    }

    /**
     * 加载地区列表
     */
    public void loadRegion(int type, String id) {
        // type is paired with a parent id. setupViews passes 0 with "0" for the top level, and
        // fillAddress passes 1 with the province id and 2 with the city id.
        AddressRegionLoadTask task = new AddressRegionLoadTask(this, this,
                getString(R.string.hint_loading), true, id, type);
        TaskExecutor.executeTask(task);
    }

    /**
     * Reuses the dialog_datepicker layout with its title replaced by the choose-region hint, and
     * gives confirm and cancel their own listeners.
     */
    private void initRegionPopup() {
        View view = getLayoutInflater().inflate(R.layout.dialog_datepicker,
                null);
        TextView titleText = (TextView) view.findViewById(R.id.text_title);
        TextView cancelText = (TextView) view.findViewById(R.id.text_cancel);
        TextView confirmText = (TextView) view.findViewById(R.id.text_confirm);
        titleText.setText(getString(R.string.hint_choose_region));
        confirmText.setOnClickListener(new AddAddressPopupConfirmListener(this));
        cancelText.setOnClickListener(new AddAddressPopupDismissListener(this));
        dialog = new FullScreenPopupWindow(this, view);
    }

    @Override
    protected void findViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        nameEdit = (EditText) findViewById(R.id.edit_name);
        phoneEdit = (EditText) findViewById(R.id.edit_phone);
        regionText = (TextView) findViewById(R.id.text_region);
        detailEdit = (EditText) findViewById(R.id.edit_detail);
        defaultCheck = (CheckBox) findViewById(R.id.check_default);
        deleteText = (TextView) findViewById(R.id.text_delete);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras, editMode and fromOrder stay false and address stays null, which
            // setupViews and checkInput treat as add mode.
            editMode = extras.getBoolean(getString(R.string.key_editMode), false);
            fromOrder = extras.getBoolean(getString(R.string.key_orderFlag), false);
            address = (AddressBean) extras.getSerializable(getString(R.string.key_address));
        }
    }

    @Override
    protected void setupViews() {
        // The top-level list is requested in both modes, before any request that depends on the
        // address.
        loadRegion(0, "0");
        if (editMode && (address != null)) {
            loadAddress(address.getId());
            titleView.setTitle(getString(R.string.label_edit_address));
            deleteText.setVisibility(View.VISIBLE);
            initRegionPopup();
        } else {
            titleView.setTitle(getString(R.string.label_add_address));
            deleteText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindListeners() {
        titleView.showLeftButton();
        setupRightButton();
        regionText.setOnClickListener(new AddAddressRegionClickListener(this));
        deleteText.setOnClickListener(new AddAddressPopupShowListener(this));
    }

    /**
     * 验证输入的信息是否正确
     */
    final boolean checkInput() {
        boolean result = false;
        draftAddress = new AddressBean();
        draftAddress.setReceiverName(nameEdit.getText().toString());
        draftAddress.setReceiverMobile(phoneEdit.getText().toString());
        draftAddress.setAddress(detailEdit.getText().toString());
        // With districtId "" and cityId set, the city id is sent. If both are empty, the region
        // check below fails.
        if (!TextUtils.isEmpty(districtId)) {
            draftAddress.setCityId(districtId);
        } else {
            draftAddress.setCityId(cityId);
        }
        if (defaultCheck.isChecked()) {
            draftAddress.setIsDefault("1");
        } else {
            draftAddress.setIsDefault("0");
        }
        // Carrying the existing id is the only thing in the draft that marks it as an edit.
        if (editMode && (address != null)) {
            draftAddress.setId(address.getId());
        }
        // Checks run in the order name, mobile, region, detail. Only the first empty field gets a
        // toast, and the method returns true only when all four are non-empty. Example: with the
        // name filled, the mobile empty and no region, only the mobile hint shows.
        if (TextUtils.isEmpty(draftAddress.getReceiverName())) {
            ToastUtils.showToast(this, getString(R.string.hint_input_name));
        } else if (TextUtils.isEmpty(draftAddress.getReceiverMobile())) {
            ToastUtils.showToast(this, getString(R.string.hint_input_mobile));
        } else if (TextUtils.isEmpty(draftAddress.getCityId())) {
            ToastUtils.showToast(this, getString(R.string.hint_input_region));
        } else if (TextUtils.isEmpty(draftAddress.getAddress())) {
            ToastUtils.showToast(this, getString(R.string.hint_input_detail));
        } else {
            result = true;
        }
        return result;
    }

    final void saveAddress() {
        TaskExecutor
                .executeTask(new AddAddressTask(this, this,
                        getString(R.string.hint_loading), false));
    }

    final void updateAddress() {
        TaskExecutor
                .executeTask(new AddAddressEditTask(this, this,
                        getString(R.string.hint_loading), false));
    }

    final void deleteAddress() {
        TaskExecutor
                .executeTask(new AddAddressDeleteTask(this, this,
                        getString(R.string.hint_loading), false));
    }
}

/*
 * Collects an after-sale request for an order: a reason chosen from a list, a contact phone and a
 * remark. initData reads the order id from the extras. setupViews creates reasonList and starts
 * SaleReturnExpressTask to fill it. Tapping the reason row opens a popup list. One shared watcher
 * follows all three inputs. checkInput builds returnRequest for SaleReturnSubmitTask, which
 * submitReturn starts.
 */
package com.dortevel.daojia.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.adapter.SimpleTextAdapter;
import com.dortevel.daojia.base.CategoryBean;
import com.dortevel.daojia.executor.TaskExecutor;
import com.dortevel.daojia.utils.ToastUtils;
import com.dortevel.daojia.widget.FullScreenPopupWindow;
import com.dortevel.daojia.widget.TitleView;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class SaleReturnActivity extends BaseActivity {
    private TitleView titleView;
    private View reasonLayout;
    TextView reasonText;
    EditText phoneEdit;
    EditText remarkEdit;
    TextView submitButton;

    String orderId;
    /**
     * Sent as the request's id next to orderId.
     */
    String itemId;
    /**
     * Reuses CategoryBean's fields: code holds the order id, name the reason, id the item, icon
     * the phone and sort the remark.
     */
    CategoryBean returnRequest;
    ArrayList<CategoryBean> reasonList;
    FullScreenPopupWindow reasonPopup;

    private TextWatcher inputWatcher = new SaleReturnInputWatcher(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aftersale;
    }

    @Override
    protected void findViews() {
        titleView = (TitleView) findViewById(R.id.title_bar);
        reasonLayout = findViewById(R.id.return_reason_layout);
        reasonText = (TextView) findViewById(R.id.reason);
        phoneEdit = (EditText) findViewById(R.id.help_phone);
        remarkEdit = (EditText) findViewById(R.id.edit_mail_company);
        submitButton = (TextView) findViewById(R.id.submit_button);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString(getString(R.string.orderId));
        }
    }

    @Override
    protected void setupViews() {
        titleView.setTitle(getString(R.string.title_service));
        // Created before the load task so that the task and the popup's adapter work on the same
        // list.
        reasonList = new ArrayList();
        loadReasonList();
    }

    @Override
    protected void bindListeners() {
        titleView.showLeftButton();
        reasonLayout.setOnClickListener(new SaleReturnReasonClickListener(this));
        submitButton.setOnClickListener(new SaleReturnSubmitListener(this));

        reasonText.addTextChangedListener(inputWatcher);
        phoneEdit.addTextChangedListener(inputWatcher);
        remarkEdit.addTextChangedListener(inputWatcher);
    }

    final void submitReturn() {
        TaskExecutor.executeTask(new SaleReturnSubmitTask(this));
    }

    final boolean checkInput() {
        boolean checked = true;

        // A new request on each call, filled even when validation fails.
        returnRequest = new CategoryBean();
        returnRequest.setCode(orderId);
        returnRequest.setName(reasonText.getText().toString());
        returnRequest.setId(itemId);
        returnRequest.setIcon(phoneEdit.getText().toString());
        returnRequest.setSort(remarkEdit.getText().toString());
        // Checks reason, then phone, then remark, and shows only the first failure. The phone is
        // checked only for being non-empty, not for its format.
        if (TextUtils.isEmpty(returnRequest.getName())) {
            checked = false;
            ToastUtils.showToast(this, getString(R.string.hint_aftersale_reason));
        } else if (TextUtils.isEmpty(returnRequest.getIcon())) {
            checked = false;
            ToastUtils.showToast(this, getString(R.string.hint_aftersale_mobile));
        } else if (TextUtils.isEmpty(returnRequest.getSort())) {
            checked = false;
            ToastUtils.showToast(this, getString(R.string.hint_aftersale_explain));
        }
        return checked;
    }

    private void loadReasonList() {
        TaskExecutor.executeTask(new SaleReturnExpressTask(this, this, getString(R.string.msgLoading), true));
    }

    final void showReasonPopup() {
        View contentView = getLayoutInflater().inflate(R.layout.include_simple_listview, null);
        ListView reasonListView = (ListView) contentView.findViewById(R.id.listview);
        reasonListView.setAdapter(new SimpleTextAdapter(this, reasonList));

        // Each call builds a new popup and replaces the one kept in reasonPopup. The popup shows
        // under the reason text with a fully transparent background.
        reasonPopup = new FullScreenPopupWindow(this, contentView);
        reasonPopup.getBackground().setAlpha(0);
        reasonPopup.showAsDropDown(reasonText, 0, 0);

        reasonListView.setOnItemClickListener(new ExpressItemClickListener(this));
    }
}

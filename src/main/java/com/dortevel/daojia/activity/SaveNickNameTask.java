/*
 * BaseTask that saves the nickname typed in EditNickNameActivity through UserApi.editUserInfo. It
 * then copies the returned nickname into TApplication.currentUser and closes the screen.
 */
package com.dortevel.daojia.activity;

import android.content.Context;
import android.text.TextUtils;

import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.api.UserApi;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ActivityNavigator;
import com.dortevel.daojia.utils.ToastUtils;

import org.json.JSONObject;

class SaveNickNameTask extends BaseTask {

    private final EditNickNameActivity activity;

    SaveNickNameTask(EditNickNameActivity activity, Context context, String message, boolean cancelable) {
        super(context, message, cancelable);
        this.activity = activity;
    }

    @Override
    public ResponseBean load() {
        UserApi userApi = new UserApi();
        // The field's text is read again here, untrimmed, at load time; the other two arguments
        // are empty strings.
        return userApi.editUserInfo(activity.nickNameEdit.getText().toString(),"","");
    }

    @Override
    public void onSuccess(final ResponseBean responseBean) {
        ToastUtils.showToast(activity,responseBean.getInfo());
        try{
            // The response object is taken as a JSON string. If the cast or the parse throws, the
            // stack trace is printed and the screen stays open after the toast.
            JSONObject jsonObject = new JSONObject((String)responseBean.getObject());
            String nickname = jsonObject.optString("nickname","");
            // An empty or missing nickname leaves currentUser as it was.
            if (!TextUtils.isEmpty(nickname)) {
                TApplication.currentUser.setNickname(nickname);
            }
            ActivityNavigator.finishWithAnimation(activity);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(final ResponseBean responseBean) {
        ToastUtils.showToast(activity,responseBean.getInfo());
    }
}

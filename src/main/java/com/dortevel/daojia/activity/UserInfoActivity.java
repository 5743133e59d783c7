/*
 * Shows the current user's avatar, nickname, gender and phone from TApplication.currentUser, and
 * wires rows and views to listeners that edit them or log out. Three FullScreenPopupWindow dialogs
 * (photo, gender and logout sheet) are built in setupViews and kept in package-visible fields for
 * those listeners. A camera shot or picked image comes back through onActivityResult and is sent
 * to ClipPictureActivity. The cropped file is then shown and followed by updateUserInfo. onResume
 * rewrites the nickname so that a change made on another screen shows on return.
 */
package com.dortevel.daojia.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.base.PageParams;
import com.dortevel.daojia.constants.StoragePaths;
import com.dortevel.daojia.executor.TaskExecutor;
import com.dortevel.daojia.utils.ActivityNavigator;
import com.dortevel.daojia.utils.image.BitmapUtils;
import com.dortevel.daojia.utils.image.ImageDisplayUtils;
import com.dortevel.daojia.utils.image.UriUtils;
import com.dortevel.daojia.widget.FullScreenPopupWindow;
import com.dortevel.daojia.widget.TitleView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息
 */
@SuppressLint("InflateParams")
public class UserInfoActivity extends BaseActivity {

    /**
     * Holds the view with id avatar_layout; clicks on it go to NickNameEditListener.
     */
    private LinearLayout nicknameRow;
    private LinearLayout genderRow;
    ImageView avatarView;
    TextView nicknameView;
    TextView genderView;
    private TextView phoneView;
    TextView logoutView;

    private TitleView titleView;

    /*
     * 性别弹窗
     */
    FullScreenPopupWindow genderDialog;

    /**
     * Built from the dialog_gender layout in createPhotoDialog, while the gender dialog uses
     * dialog_photo.
     */
    FullScreenPopupWindow photoDialog;

    //注销弹出框
    FullScreenPopupWindow sheetDialog;

    String sex = "";

    /**
     * One listener instance serves the camera, album and cancel buttons and the root container of
     * the photo dialog.
     */
    private View.OnClickListener photoOptionListener = new AvatarPickListener(this);

    /**
     * One instance serves the male, female and cancel buttons and the root container of the gender
     * dialog.
     */
    private View.OnClickListener genderOptionListener = new GenderPickListener(this);

    /**
     * Request codes told apart in onActivityResult; REQUEST_CROP_PICTURE is the one
     * startClipActivity uses.
     */
    private static final int REQUEST_SHOOTING = 10;
    private static final int REQUEST_LOCAL_PICTURE = 11;
    private static final int REQUEST_CROP_PICTURE = 12;

    //图片路径
    String imagePath = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void findViews() {
        this.titleView = (TitleView) findViewById(R.id.title_view);
        avatarView = (ImageView) findViewById(R.id.user_avatar);
        nicknameView = (TextView) findViewById(R.id.user_nick_name);
        genderView = (TextView) findViewById(R.id.user_gender);
        phoneView = (TextView) findViewById(R.id.user_phone);

        nicknameRow = (LinearLayout) findViewById(R.id.avatar_layout);
        genderRow = (LinearLayout) findViewById(R.id.gender_layout);
        logoutView = (TextView) findViewById(R.id.tv_logout);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setupViews() {
        titleView.setTitle(getString(R.string.user_info));
        createPhotoDialog(this);
        createGenderDialog(this);
        createSheetDialog(this);
        // Fills the views from TApplication.currentUser.
        showUserInfo();
    }

    @Override
    protected void bindListeners() {
        titleView.showLeftButton();

        // 编辑昵称
        nicknameRow.setOnClickListener(new NickNameEditListener(this));

        // 头像弹窗
        avatarView.setOnClickListener(new AvatarPopupListener(this));

        // 修改性别
        genderRow.setOnClickListener(new GenderPopupListener(this));

        // 注销
        logoutView.setOnClickListener(new LogoutPopupListener(this));
    }

    //注销
    protected void logout() {
        TaskExecutor.executeTask(new UserInfoLogoutTask(this, this, getString(R.string.loading), true));
    }

    public void createGenderDialog(Context context) {
        // Inflates dialog_photo and wires its male, female and cancel buttons and its root
        // container to genderOptionListener, so taps on the root container also reach that
        // listener.
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_photo, null);
        genderDialog = new FullScreenPopupWindow(context, dialogLayout);

        View dialogView = dialogLayout.findViewById(R.id.root_container);

        Button maleOptionButton = (Button) dialogLayout.findViewById(R.id.gender_male);
        Button femaleOptionButton = (Button) dialogLayout.findViewById(R.id.gender_female);
        Button cancelOptionButton = (Button) dialogLayout.findViewById(R.id.photo_choose_cancel);

        maleOptionButton.setOnClickListener(genderOptionListener);
        femaleOptionButton.setOnClickListener(genderOptionListener);
        cancelOptionButton.setOnClickListener(genderOptionListener);
        dialogView.setOnClickListener(genderOptionListener);
    }

    public void createPhotoDialog(Context context) {
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_gender, null);
        photoDialog = new FullScreenPopupWindow(context, dialogLayout);

        View dialogView = dialogLayout.findViewById(R.id.root_container);

        Button photographButton = (Button) dialogLayout.findViewById(R.id.photo_from_camera);
        Button pickupPhotoButton = (Button) dialogLayout.findViewById(R.id.photo_from_album);
        Button cancelButton = (Button) dialogLayout.findViewById(R.id.photo_choose_cancel);

        photographButton.setOnClickListener(photoOptionListener);
        pickupPhotoButton.setOnClickListener(photoOptionListener);
        cancelButton.setOnClickListener(photoOptionListener);
        // The root container shares the listener with the buttons, as in the gender dialog.
        dialogView.setOnClickListener(photoOptionListener);
    }

    private void startClipActivity(String path) {

        // The crop arguments travel in a PageParams under the argument key: the path in token, 600
        // and 600 in page and rows, and 1 and 1 in width and height.
        Bundle arguments = new Bundle();
        PageParams pageParams = new PageParams();
        pageParams.setToken(path);
        pageParams.setPage(600);
        pageParams.setRows(600);
        pageParams.setWidth(1);
        pageParams.setHeight(1);
        arguments.putSerializable(getString(R.string.argument), pageParams);
        // The result returns to onActivityResult with REQUEST_CROP_PICTURE.
        ActivityNavigator.startActivityForResult(this, ClipPictureActivity.class, arguments, REQUEST_CROP_PICTURE);
    }

    /**
     * 注销弹出框
     */
    private void createSheetDialog(Context context){
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_sheet, null);

        // The cancel action is the view with id camera, and the logout action is the view with id
        // photo.
        TextView cancelText = (TextView) dialogLayout.findViewById(R.id.camera);
        TextView logoutText = (TextView) dialogLayout.findViewById(R.id.photo);

        //注销
        logoutText.setOnClickListener(new UserInfoLogoutListener(this));

        //取消
        cancelText.setOnClickListener(new UserInfoDialogDismissListener(this));

        // The popup is created after the listeners are attached to views inside its layout.
        sheetDialog = new FullScreenPopupWindow(context,dialogLayout);
    }

    //更新数据
    private void showUserInfo() {
        // Every field comes from TApplication.currentUser, which must be set, and getSex must not
        // return null.
        ImageDisplayUtils.displayImage(TApplication.currentUser.getAvatar(),avatarView, R.drawable.default_avatar);
        nicknameView.setText(TApplication.currentUser.getNickname());
        // "0" shows male and "1" shows female. Any other value leaves the gender text as it was.
        if(TApplication.currentUser.getSex().equals("0")){
            genderView.setText(getString(R.string.male));
        }else if(TApplication.currentUser.getSex().equals("1")){
            genderView.setText(getString(R.string.female));
        }
        phoneView.setText(TApplication.currentUser.getMobile());
    }

    final void updateUserInfo() {
        // Not cancelable, unlike the logout task.
        TaskExecutor.executeTask(new UserInfoUpdateTask(this, this, getString(R.string.loading),false));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CROP_PICTURE && resultCode == RESULT_OK) {
            // Nothing happens if the cropped result file is missing.
            if(new File(StoragePaths.tempImageFile).exists()){
                Map<String, File> files = new HashMap<String, File>();

                files.put("c_user_portrait", new File(StoragePaths.tempImageFile));
                imagePath = StoragePaths.tempImageFile;
                Bitmap bitmap = BitmapFactory.decodeFile(StoragePaths.tempImageFile);
                // The decoded file is passed through BitmapUtils.compressBitmap with 10000 before
                // it is shown, and then updateUserInfo runs.
                bitmap = BitmapUtils.compressBitmap(bitmap, 10000);
                avatarView.setImageBitmap(bitmap);
                updateUserInfo();
            }

        } else if (requestCode == REQUEST_SHOOTING && resultCode == RESULT_OK) {
            // The shot is expected at StoragePaths.tempImageFile, the same path checked for the
            // cropped result.
            imagePath = StoragePaths.tempImageFile;
            startClipActivity(StoragePaths.tempImageFile);

        } else if (requestCode == REQUEST_LOCAL_PICTURE && resultCode == RESULT_OK) {
            // A null intent skips the crop.
            if (data != null) {
                Uri uri = data.getData();
                if (uri.toString().indexOf("file://") != -1){
                    imagePath = uri.toString().replaceAll("file://", "");
                }else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                        imagePath = UriUtils.getPathFromUri(this,uri);
                    }else {
                        imagePath = UriUtils.getDataColumn(this,uri,null,null);
                    }
                }
                startClipActivity(imagePath);
            }
        }
        // super runs for every request code, after this class's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        // Rewrites the nickname from currentUser each time the screen returns, which picks up the
        // value SaveNickNameTask stores before it closes the nickname screen.
        nicknameView.setText(TApplication.currentUser.getNickname());
        super.onResume();
    }
}

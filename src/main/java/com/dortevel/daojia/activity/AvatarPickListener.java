/*
 * Handles the buttons of the avatar photo dialog on the user info screen. Cancel or a tap on the
 * root container only closes the dialog, while the camera and album buttons launch another
 * activity for a result and then close it. The result comes back to UserInfoActivity's
 * onActivityResult with request code 10 for the camera and 11 for the album.
 */
package com.dortevel.daojia.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import com.dortevel.daojia.R;
import com.dortevel.daojia.constants.StoragePaths;

import java.io.File;

class AvatarPickListener implements OnClickListener {

	final UserInfoActivity activity;

	AvatarPickListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		int vid = view.getId();
		switch (vid) {
		case R.id.photo_choose_cancel:
		case R.id.root_container:
			if (activity.photoDialog != null && activity.photoDialog.isShowing()) {
				activity.photoDialog.dismiss();
			}
			break;
		// 拍照
		case R.id.photo_from_camera:
			// With EXTRA_OUTPUT set, the camera writes its full image to this file rather than
			// returning it in the result intent.
			Uri tempImageUri = Uri.fromFile(new File(StoragePaths.tempImageFile));
			Intent imageCaptureIntent = new Intent(
					"android.media.action.IMAGE_CAPTURE");
			imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempImageUri);
			activity.startActivityForResult(imageCaptureIntent, 10);
			activity.photoDialog.dismiss();
			break;
		// 从相册中选择
		case R.id.photo_from_album:
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("image/*");
			activity.startActivityForResult(i, 11);
			activity.photoDialog.dismiss();
			break;
		default:
			break;
		}
	}
}

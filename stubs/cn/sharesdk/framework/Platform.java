// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (not served): a share runs on a worker
// thread, as the SDK's does, and hands its result to the listener, onComplete with ACTION_SHARE.
package cn.sharesdk.framework;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_GETTING_FRIEND_LIST = 2;
    public static final int ACTION_SENDING_DIRECT_MESSAGE = 5;
    public static final int ACTION_FOLLOWING_USER = 6;
    public static final int ACTION_TIMELINE = 7;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    protected final Context context;
    private PlatformActionListener listener;

    protected Platform(Context context) {
        this.context = context;
    }

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(final ShareParams params) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (params == null) {
                    listener.onError(Platform.this, ACTION_SHARE, new IllegalArgumentException("no share params"));
                    return;
                }
                // A share with params always reports success with an empty result map and sends
                // nothing. ShareSDK posts the content to the platform and can report an error or a
                // cancel.
                listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
            }
        }).start();
    }

    /** What to share. */
    public static class ShareParams {
        String text;
        String title;
        String titleUrl;
        String url;
        String imagePath;
        String imageUrl;
        Bitmap imageData;
        int shareType;

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}

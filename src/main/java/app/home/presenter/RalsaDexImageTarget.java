/*
 * Glide target that receives a downloaded image file and shows it in the activity's subsampling
 * iv_detail view, then dismisses the loading dialog. A failed load only dismisses the dialog.
 */
package app.home.presenter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;

import com.share.kouxiaoer.ui.main.home.RalsaDexActivity;

import java.io.File;

public class RalsaDexImageTarget extends CustomViewTarget<View, File> {

   public final RalsaDexActivity activity;


   public RalsaDexImageTarget(RalsaDexActivity activity, View view) {
      super(view);
      this.activity = activity;
   }

   @Override
   public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
      activity.iv_detail.setMaxScale(5);
      activity.iv_detail.setImage(ImageSource.uri(Uri.fromFile(resource)));
      activity.iv_detail.setZoomEnabled(false);
      activity.dismissLoadingDialog();
   }

   @Override
   protected void onResourceCleared(@Nullable Drawable errorDrawable) {
   }

   @Override
   public void onLoadFailed(@Nullable Drawable errorDrawable) {
      activity.dismissLoadingDialog();
   }
}

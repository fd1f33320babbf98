package app.home.presenter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.share.kouxiaoer.ui.main.home.RalsaDexActivity;

import java.io.File;

/**
 * Receives a downloaded image file and shows it in the child-health detail image view.
 */
public class RalsaDexImageTarget extends Tb.c_2<View, File> {

   public final RalsaDexActivity activity;


   public RalsaDexImageTarget(RalsaDexActivity activity, View view) {
      super(view);
      this.activity = activity;
   }

   @Override
   public void onResourceReady(@NonNull File resource, @Nullable Ub.d_2<? super File> transition) {
      // Zoom is turned off after the image is set, so this max scale matters only if zoom is
      // enabled again.
      activity.iv_detail.setMaxScale(5);
      activity.iv_detail.setImage(_b.a_2.a(Uri.fromFile(resource)));
      activity.iv_detail.setZoomEnabled(false);
      activity.dismissLoadingDialog();
   }

   @Override
   public void a(@Nullable Drawable errorDrawable) {
   }

   @Override
   public void onLoadFailed(@Nullable Drawable errorDrawable) {
      // The loading dialog is dismissed on failure as well as on success.
      activity.dismissLoadingDialog();
   }
}

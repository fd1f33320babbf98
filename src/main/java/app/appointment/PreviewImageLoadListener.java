/*
 * Glide listener for a single preview page that hides the progress bar it was given whether the
 * image loads or fails.
 */
package app.appointment;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class PreviewImageLoadListener implements RequestListener<Drawable>{
    public final PreviewBannerAdapter adapter;
    public final ProgressBar progressBar;

    public PreviewImageLoadListener(PreviewBannerAdapter adapter, ProgressBar progressBar){
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource){
        // Returning false leaves Glide's default handling in place, so the target still receives
        // the loaded drawable.
        if(progressBar != null) progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource){
        // The progress bar is hidden on failure too, so it never stays visible. Returning false
        // lets the target apply its normal error handling, such as an error placeholder.
        if(progressBar != null) progressBar.setVisibility(View.GONE);
        return false;
    }
}

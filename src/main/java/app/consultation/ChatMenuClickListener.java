/*
 * Handles chat menu picks. While muted, every pick only shows the mute toast; otherwise type 1
 * opens the album picker and type 2 opens the camera.
 */
package app.consultation;

import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;
import com.share.kouxiaoer.view.ChatInputMenu;

public class ChatMenuClickListener implements ChatInputMenu.OnMenuListener {

    public final ChatActivity activity;

    public ChatMenuClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int type) {
        if (activity.muted) {
            activity.showToast(activity.muteMessage);
            return;
        }
        // Any other type matches no case and does nothing.
        switch (type) {
            case 1:
                ChatActivity.getImagePicker(activity).pickFromAlbum();
                break;
            case 2:
                ChatActivity.getImagePicker(activity).takePhoto();
                break;
        }
    }
}

/*
 * Bottom chat input bar that switches between typing, hold-to-talk voice, a paged emoji panel and
 * a paged menu panel. Construction inflates the layout into itself, binds views, sets up both
 * banners, fills the emoji pages and attaches text listeners; menu pages arrive later through
 * setMenus. Each show path closes the other panel and the soft keyboard through hideEmojicon,
 * hideMenuIfVisible and KeyboardUtils. Sending goes through trySendInput, which stores the text in
 * inputText and clears the field, after which OnChatInputMenuListener.onSendText receives it.
 */
package com.share.kouxiaoer.view;

import chat.input.listeners.BannerItemClickHandler;
import chat.input.listeners.BannerItemClickLogger;
import chat.input.listeners.EditorActionHandler;
import chat.input.listeners.EmojiconBannerAdapter;
import chat.input.listeners.InputTextWatcher;
import chat.input.listeners.MenuBannerAdapter;
import chat.input.listeners.ScrollEndDelayTask;
import chat.input.listeners.ScrollEndPostTask;
import chat.input.listeners.ScrollEndTask;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.peldevex.lib_common.view.NotScrollGridView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.ChatEmojiconAdapter;
import com.share.kouxiaoer.adapter.home.ChatMenuAdapter;
import com.share.kouxiaoer.entity.resp.emojicon.Emojicon;
import com.share.kouxiaoer.entity.resp.emojicon.EmojiconDatas;
import com.share.kouxiaoer.entity.resp.main.home.ChatMenu;
import com.share.kouxiaoer.entity.resp.main.home.ChatPageEmojicon;
import com.share.kouxiaoer.entity.resp.main.home.ChatPageMenu;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.KeyboardUtils;

/**
 * 聊天输入菜单
 */
public class ChatInputMenu extends LinearLayout {
    @BindView(R.id.iv_voice) public ImageView iv_voice; // 语音
    @BindView(R.id.iv_keyboard) public ImageView iv_keyboard; // 键盘
    @BindView(R.id.btn_to_speek) public Button btn_to_speek; // 按住说话
    @BindView(R.id.et_input) public EditText et_input; // 输入框
    @BindView(R.id.iv_face_normal) public ImageView iv_face_normal; // 表情
    @BindView(R.id.iv_face_checked) public ImageView iv_face_checked; // 键盘
    @BindView(R.id.iv_more) public ImageView iv_more;
    @BindView(R.id.btn_send) public Button btn_send; // 发送按钮
    @BindView(R.id.xbanner_emojicon) public XBanner xbanner_emojicon;
    @BindView(R.id.xbanner_menum) public XBanner xbanner_menum;
    public Activity activity;
    public List<ChatPageEmojicon> emojiconPages; // 表情包页面
    /**
     * Slots per emoji page, including the trailing delete entry; loadEmojicons divides by one less
     * when counting pages.
     */
    public final int emojiconPageSize = 24;
    public List<ChatPageMenu> menuPages; // Menu包页面
    /**
     * Menu items per page; setMenus closes a page when the index modulo 8 reaches 7.
     */
    public final int menuPageSize = 8;
    /**
     * Text read by the last trySendInput call, kept even when empty, so the send path can pass it
     * on after the field is cleared.
     */
    public String inputText;
    public LayoutInflater inflater;
    public View rootView;

    public OnChatInputMenuListener chatInputMenuListener;

    public ChatInputMenu(Context context) {
        this(context, null);
    }

    /**
     * Returns the send/scroll listener, which stays null until setOnChatInputMenuListener is
     * called.
     */
    public static OnChatInputMenuListener getChatInputMenuListener(ChatInputMenu chatInputMenu) {
        return chatInputMenu.chatInputMenuListener;
    }

    public static boolean trySendInputStatic(ChatInputMenu menu) {
        return menu.trySendInput();
    }

    public static String getInputText(ChatInputMenu menu) {
        return menu.inputText;
    }

    /**
     * Returns the field's list itself, so callers see later clear and add calls made by
     * loadEmojicons.
     */
    public static List getEmojiconPages(ChatInputMenu menu) {
        return menu.emojiconPages;
    }

    public static Activity getActivity(ChatInputMenu menu) {
        return menu.activity;
    }

    public static List getMenuPages(ChatInputMenu menu) {
        return menu.menuPages;
    }

    @Nullable
    public static OnMenuListener getMenuListener(ChatInputMenu menu) {
        return menu.menuListener;
    }

    public ChatInputMenu(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnMenuListener menuListener;

    public ChatInputMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Lollipop-only constructor; it calls initView itself since it cannot chain to the
     * three-argument constructor while passing defStyleRes.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ChatInputMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Precondition: context must be an Activity, otherwise the cast throws ClassCastException; the
     * activity is later used to hide the soft keyboard. Binding must come before the banner setup
     * because those steps use the bound XBanner and EditText fields.
     */
    public final void initView(Context context, AttributeSet attrs) {
        this.activity = (Activity) context;
        this.inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout as children of this LinearLayout, and
        // the returned rootView is this view itself.
        this.rootView = inflater.inflate(R.layout.view_chatting_bottom, this);
        ButterKnife.bind(this, rootView);

        initEmojiconBanner();
        initMenuBanner();
        initInputListeners();
    }

    /**
     * Creates a fresh page list and installs the click and item-rendering adapters before filling
     * the pages, since loadEmojicons needs both the list and the banner in place.
     */
    public void initEmojiconBanner() {
        emojiconPages = new ArrayList<>();

        xbanner_emojicon.setPageTransformer(Transformer.Default);
        xbanner_emojicon.setOnItemClickListener(new BannerItemClickHandler(this));
        xbanner_emojicon.loadImage(new EmojiconBannerAdapter(this));
        loadEmojicons();
    }

    public void initInputListeners() {
        et_input.addTextChangedListener(new InputTextWatcher(this));
        // 软键盘"发送"、"GO"、"前往"
        et_input.setOnEditorActionListener(new EditorActionHandler(this));
    }

    /**
     * Unlike the emoji banner, no pages are loaded here; the list stays empty until setMenus fills
     * it.
     */
    public void initMenuBanner() {
        menuPages = new ArrayList<>();

        xbanner_menum.setPageTransformer(Transformer.Default);
        xbanner_menum.setOnItemClickListener(new BannerItemClickLogger(this));
        xbanner_menum.loadImage(new MenuBannerAdapter(this));
    }

    /**
     * Single handler for all six clickable controls; both face icons route to one toggle because
     * showEmojicon and hideEmojicon always give them opposite visibility.
     */
    @OnClick({R.id.iv_voice, R.id.iv_keyboard, R.id.iv_face_normal, R.id.iv_face_checked, R.id.iv_more,
            R.id.btn_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_voice:
                showVoiceInput();
                break;
            case R.id.iv_keyboard:
                showKeyboard();
                break;
            case R.id.iv_face_normal:
            case R.id.iv_face_checked:
                toggleEmojicon();
                break;
            case R.id.iv_more:
                toggleMenu();
                break;
            case R.id.btn_send:
                // The send callback fires only when trySendInput found non-empty text; inputText
                // still holds that text after the field is cleared.
                if (trySendInput()) {
                    chatInputMenuListener.onSendText(inputText);
                }
                break;
        }
    }

    /**
     * Touching the text field closes both panels and notifies the listener if one is set;
     * returning false leaves the event unconsumed, so the field still handles the touch itself.
     */
    @OnTouch({R.id.btn_to_speek, R.id.et_input})
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.btn_to_speek:
                break;
            case R.id.et_input:
                hideEmojicon();
                hideMenuIfVisible();
                if (chatInputMenuListener != null) {
                    chatInputMenuListener.onScrollEnd();
                }
                break;
        }
        return false;
    }

    /**
     * Switches from voice mode back to typing and chooses between the send button and the more
     * icon from the field's current content, which was kept while in voice mode.
     */
    public void showKeyboard() {
        iv_keyboard.setVisibility(GONE);
        iv_voice.setVisibility(VISIBLE);

        et_input.setVisibility(View.VISIBLE);
        btn_to_speek.setVisibility(GONE);
        et_input.requestFocus();

        // 如果内容不为空，则显示 发送按钮
        String content = et_input.getText().toString();
        if (TextUtils.isEmpty(content)) {
            iv_more.setVisibility(VISIBLE);
            btn_send.setVisibility(GONE);
        } else {
            iv_more.setVisibility(GONE);
            btn_send.setVisibility(VISIBLE);
        }
        hideEmojicon();
    }

    /**
     * Enters voice mode: the keyboard and both panels close, and the more icon replaces the send
     * button whatever the field holds. The scroll task is posted to run later on the UI thread
     * rather than immediately.
     */
    public void showVoiceInput() {
        KeyboardUtils.hideKeyboard(activity);

        iv_keyboard.setVisibility(VISIBLE);
        iv_voice.setVisibility(GONE);

        btn_to_speek.setVisibility(VISIBLE);
        et_input.setVisibility(View.GONE);
        iv_more.setVisibility(VISIBLE);
        btn_send.setVisibility(GONE);
        hideEmojicon(); // 按下语音录制按钮时隐藏表情栏
        hideMenuIfVisible();
        iv_keyboard.post(new ScrollEndPostTask(this));
    }

    /**
     * Opens the emoji panel; the icons swap so iv_face_checked marks it open, and the scroll task
     * runs 50 ms later.
     */
    public final void showEmojicon() {
        iv_face_normal.setVisibility(GONE);
        iv_face_checked.setVisibility(VISIBLE);
        KeyboardUtils.hideKeyboard(activity);
        hideMenuIfVisible();
        if (xbanner_emojicon.getVisibility() == View.GONE) {
            xbanner_emojicon.setVisibility(View.VISIBLE);
        }
        xbanner_emojicon.postDelayed(new ScrollEndTask(this), 50);
    }

    /**
     * The null check covers calls made after unbind has cleared the banner field.
     */
    public void startMenuAutoPlay() {
        if (xbanner_menum != null) {
            xbanner_menum.startAutoPlay();
        }
    }

    public void stopMenuAutoPlay() {
        if (xbanner_menum != null) {
            xbanner_menum.stopAutoPlay();
        }
    }

    /**
     * Uses iv_face_normal's visibility as the open/closed flag: visible means the panel is closed.
     */
    public void toggleEmojicon() {
        if (iv_face_normal.getVisibility() == VISIBLE) {
            showEmojicon();
        } else {
            hideEmojicon();
        }
    }

    /**
     * A banner in the INVISIBLE state matches neither branch and is left unchanged. Opening first
     * closes the emoji panel, then hides the keyboard.
     */
    public void toggleMenu() {
        if (xbanner_menum.getVisibility() == View.VISIBLE) {
            xbanner_menum.setVisibility(View.GONE);
        } else if (xbanner_menum.getVisibility() == View.GONE) {
            hideEmojicon();
            xbanner_menum.setVisibility(View.VISIBLE);
            KeyboardUtils.hideKeyboard(activity);
            xbanner_menum.post(new ScrollEndDelayTask(this));
        }
    }

    /**
     * Splits the emoji set into pages of up to 23 emoji plus a delete entry. pageCount is ceil(n /
     * 23), so 50 emoji give ceil(2.17) = 3 pages. Each page's scan starts at curPage * 24, and a
     * page after the first begins by re-adding the item just before that index; page 0 takes items
     * 0 to 22, stopping where i % 24 == 22, then appends the delete entry.
     */
    public void loadEmojicons() {
        // 获取输数据
        List<Emojicon> emojicons = Arrays.asList(EmojiconDatas.getData());
        //  清空表情数据
        if (emojiconPages != null) {
            // Clearing first makes a reload replace the pages rather than append to them.
            emojiconPages.clear();
        }

        if (emojicons != null && emojicons.size() > 0) {
            int pageCount = (int) Math.ceil(Double.valueOf(emojicons.size()) / (emojiconPageSize - 1));

            for (int curPage = 0; curPage < pageCount; curPage++) {
                ChatPageEmojicon pageEmojicon = new ChatPageEmojicon();
                pageEmojicon.setPage(curPage);
                List<Emojicon> pageEmojiconList = new ArrayList<>();
                for (int i = curPage * emojiconPageSize; i < emojicons.size(); i++) {
                    if (pageEmojiconList.size() == 0 && i > 0) {
                        pageEmojiconList.add(emojicons.get(i - 1));
                    }
                    pageEmojiconList.add(emojicons.get(i));
                    // 添加DELETE图标
                    if (i % emojiconPageSize == 22 || i == emojicons.size() - 1) {
                        // The delete entry is a plain Emojicon marked only by its emoji text.
                        Emojicon emojicon = new Emojicon();
                        emojicon.setEmojiText("em_delete_delete_expression");

                        pageEmojiconList.add(emojicon);
                        break;
                    }
                }

                pageEmojicon.setEmojiconList(pageEmojiconList);
                emojiconPages.add(pageEmojicon);
            }
        }
        xbanner_emojicon.setBannerData(2131493064, emojiconPages);
        if (emojiconPages != null && emojiconPages.size() > 0) {
            // Auto-play is turned off, and the off-screen limit equals the page count, so every
            // page stays attached while swiping.
            xbanner_emojicon.setAutoPlayAble(false);
            xbanner_emojicon.getViewPager().setOffscreenPageLimit(emojiconPages.size());
        }
    }

    /**
     * Always resets the face icons to the closed state. Returns false when it hid a visible panel
     * and true when the panel was already not visible.
     */
    public boolean hideEmojicon() {
        iv_face_normal.setVisibility(VISIBLE);
        iv_face_checked.setVisibility(GONE);
        if (xbanner_emojicon.getVisibility() == View.VISIBLE) {
            xbanner_emojicon.setVisibility(View.GONE);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same return rule as hideEmojicon: false means the menu was visible and is now hidden.
     */
    public boolean hideMenuIfVisible() {
        if (xbanner_menum.getVisibility() == View.VISIBLE) {
            xbanner_menum.setVisibility(View.GONE);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Closes both panels, records the field text in inputText, and clears the field only when it
     * held text. Returns true exactly when there is something to send; empty input leaves
     * inputText as the empty string.
     */
    public final boolean trySendInput() {
        hideEmojicon(); // 隐藏表情面板
        hideMenuIfVisible(); // 如果有更多面板，则隐藏
        inputText = et_input.getText().toString();
        if (TextUtils.isEmpty(et_input.getText().toString())) {
            return false;
        } else { // 发送后输入框值设为空
            et_input.setText("");
            return true;
        }
    }

    /**
     * Holder for one emoji page's grid and adapter; the grid is filled in by
     * ChatInputMenu$EmojiconViewHolder_ViewBinding.
     */
    public class EmojiconViewHolder {
        @BindView(R.id.gv_emojicon)
        public NotScrollGridView gv_emojicon;
        public ChatEmojiconAdapter adapter;
    }

    public class ViewHolder {
        @BindView(R.id.gv_menu)
        public NotScrollGridView gv_menu;
        public ChatMenuAdapter adapter;
    }

    public void setOnChatInputMenuListener(OnChatInputMenuListener listener) {
        this.chatInputMenuListener = listener;
    }


    /**
     * Rebuilds menuPages in pages of eight: pageCount is ceil(n / 8), and each page's loop runs
     * from curPage * 8 until the index modulo 8 is 7 or the list ends. For 10 menus, page 0 holds
     * items 0 to 7 and page 1 holds items 8 and 9. menuPages must already exist, which
     * initMenuBanner ensures during construction; null or empty input leaves no pages.
     */
    public void setMenus(List<ChatMenu> menus) {
        menuPages.clear();
        if (menus != null && menus.size() > 0) {
            int pageCount = (int) Math.ceil(Double.valueOf(menus.size()) / menuPageSize);

            for (int curPage = 0; curPage < pageCount; curPage++) {
                ChatPageMenu pageMenu = new ChatPageMenu();
                pageMenu.setPage(curPage);
                List<ChatMenu> pageMenuList = new ArrayList<>();
                for (int i = curPage * menuPageSize; i < menus.size(); i++) {
                    pageMenuList.add(menus.get(i));
                    if (i % menuPageSize == 7) {
                        break;
                    }
                }

                pageMenu.setMenuList(pageMenuList);
                menuPages.add(pageMenu);
            }
        }
        xbanner_menum.setBannerData(R.layout.item_banner_chat_menu, menuPages);
        if (menuPages != null && menuPages.size() > 0) {
            xbanner_menum.setAutoPlayAble(false);
            xbanner_menum.getViewPager().setOffscreenPageLimit(menuPages.size());
        }
    }

    /**
     * Host callbacks: onSendText gets the sent text, and onScrollEnd is called directly when the
     * text field is touched.
     */
    public interface OnChatInputMenuListener {
        void onSendText(String inputText);
        void onScrollEnd();
    }

    public void setOnMenuListener(OnMenuListener listener) {
        this.menuListener = listener;
    }

    public interface OnMenuListener {
        void onMenuItemClick(int position);
    }
}

/*
 * Keeps its own list of chat messages, filled by setMessages, appendMessages and refreshMessages,
 * and each of them skips a message whose id is already held. appendMessages adds at the end in the
 * given order, while refreshMessages inserts each message after the last one whose creation time,
 * compared as text, is not later. Each row shows a sender name above the message text. The name
 * comes from the message, else from the doctor list, else from the single doctor id and name. Both
 * lines align to the end when the sender's IM id equals the user's.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.share.kouxiaoer.model.ChatMessageBean;
import com.share.kouxiaoer.model.DoctorBaseInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of an older consultation chat, oldest first: the sender and the text a row, the
 * user's own on the right. A message already shown (same id) is not added twice.
 */
public class ChatMessageAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final String myImid;
    /**
     * Owned by the adapter: the lists passed in are only read, so later changes to them are not
     * shown.
     */
    private final ArrayList<ChatMessageBean> messages = new ArrayList<>();
    private String doctorName;
    private String doctorId;
    private List<DoctorBaseInfoBean> doctorList;

    public ChatMessageAdapter(Context context, String myImid) {
        inflater = LayoutInflater.from(context);
        this.myImid = myImid;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    /**
     * Refreshes at once because sender names depend on this list; setDoctorName and setDoctorId do
     * not refresh.
     */
    public void setDoctorList(List<DoctorBaseInfoBean> doctorList) {
        this.doctorList = doctorList;
        notifyDataSetChanged();
    }

    public void setMessages(List<ChatMessageBean> list) {
        // Clearing first means the id check in appendMessages only removes duplicates within the
        // new list.
        messages.clear();
        appendMessages(list);
    }

    /** Adds newer messages after the shown ones. */
    public void appendMessages(List<ChatMessageBean> list) {
        for (ChatMessageBean message : list) {
            // The check also drops repeats inside the same list, keeping the first one; a null id
            // matches a held null id.
            if (indexOf(message.getId()) < 0) {
                messages.add(message);
            }
        }
        notifyDataSetChanged();
    }

    /** Adds messages older or newer than the shown ones, each in its place by time. */
    public void refreshMessages(List<ChatMessageBean> list) {
        for (ChatMessageBean message : list) {
            if (indexOf(message.getId()) < 0) {
                int at = messages.size();
                // Walks back from the end past each held message whose time text sorts after the
                // new one, so equal times keep arrival order. With "08:00" and "10:00" held,
                // "09:00" stops after "08:00" and lands between them. The comparison is textual,
                // so "900" sorts after "1000", and a null time becomes the text "null".
                while (at > 0 && String.valueOf(messages.get(at - 1).getCreatetime())
                        .compareTo(String.valueOf(message.getCreatetime())) > 0) {
                    at--;
                }
                messages.add(at, message);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Linear scan, so merging m messages into n held ones costs about n·m comparisons.
     */
    private int indexOf(String id) {
        for (int i = 0; i < messages.size(); i++) {
            if (TextUtils.equals(messages.get(i).getId(), id)) {
                return i;
            }
        }
        return -1;
    }

    /** The sender's name: given with the message, else the doctor's of that IM id. */
    private String sender(ChatMessageBean message) {
        // A null or empty fromname falls through to the doctor lookups.
        if (!TextUtils.isEmpty(message.getFromname())) {
            return message.getFromname();
        }
        if (doctorList != null) {
            for (DoctorBaseInfoBean doctor : doctorList) {
                if (TextUtils.equals(doctor.getImid(), message.getFromimid())) {
                    return doctor.getDoctorname();
                }
            }
        }
        // With no match the name is empty; a null doctorId equals a null fromimid here and yields
        // doctorName.
        return TextUtils.equals(doctorId, message.getFromimid()) ? doctorName : "";
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public ChatMessageBean getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // The built-in two-line layout supplies the text1 and text2 views found below.
            view = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ChatMessageBean message = messages.get(position);
        // A null myImid matches only messages whose sender IM id is also null.
        int gravity = TextUtils.equals(myImid, message.getFromimid()) ? Gravity.END : Gravity.START;
        TextView name = (TextView) view.findViewById(android.R.id.text1);
        TextView text = (TextView) view.findViewById(android.R.id.text2);
        name.setGravity(gravity);
        text.setGravity(gravity);
        name.setText(sender(message));
        text.setText(message.getContents());
        return view;
    }
}

/*
 * Lists saved accounts held in three lists kept aligned by index: numbers, names and passwords.
 * Each row shows a name and a number with a delete icon. Delete asks for confirmation, then
 * removes the same index from all three lists, saves each list through PrefUtil under its own
 * preference name and key, and refreshes. getCount follows the number list, so the three lists
 * must stay the same length or the name or password lookups go out of range.
 */
package com.share.kouxiaoer.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.util.PrefUtil;

import java.util.ArrayList;

public class SaveUserAdapter extends BaseAdapter {

    /**
     * Each pair gives the preference file name and the key under which one of the three lists is
     * saved.
     */
    private static final String PREF_NUMBER = "user_number_pref";
    private static final String PREF_NUMBER_KEY = "user_number_key";
    private static final String PREF_NAME = "user_name_pref";
    private static final String PREF_NAME_KEY = "user_name_key";
    private static final String PREF_PWD = "user_password_pref";
    private static final String PREF_PWD_KEY = "user_password_key";

    private ArrayList<String> numberList;
    private ArrayList<String> nameList;
    private ArrayList<String> userPwds;
    private LayoutInflater inflater;
    private Context mContext;

    public SaveUserAdapter(Context context, ArrayList<String> numberList, ArrayList<String> nameList, ArrayList<String> userPwds) {
        inflater = LayoutInflater.from(context);
        mContext = context;
        this.numberList = numberList;
        this.nameList = nameList;
        this.userPwds = userPwds;
    }

    @Override
    public int getCount() {
        return numberList.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the account number at the position, not a composite record.
        return numberList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            // Inflated with a null root, so the layout_ attributes on the layout's root are
            // ignored.
            convertView = inflater.inflate(R.layout.item_save_user, null);
            vh = new ViewHolder();
            vh.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            vh.tvNumber = (TextView) convertView
                    .findViewById(R.id.tv_number);
            vh.imgDelete = (ImageView) convertView
                    .findViewById(R.id.img_delete);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // A final copy of the position, used by the delete listener for this bind.
        final int index = position;
        // A null or empty entry is shown as "".
        vh.tvName
                .setText(TextUtils.isEmpty(nameList.get(position)) ? "" : nameList
                        .get(position));
        vh.tvNumber.setText(TextUtils.isEmpty(numberList.get(position)) ? ""
                : numberList.get(position));
        // The listener is replaced on every bind, so a recycled row deletes the index it shows
        // now, not the one it was first built for.
        vh.imgDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                dialog.setMessage("确定要删除该账号吗");
                dialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The same index is removed from all three lists to keep them
                                // aligned. remove(int) shifts later entries down: deleting index 1
                                // of 3 moves the old index 2 to index 1.
                                nameList.remove(index);
                                numberList.remove(index);
                                userPwds.remove(index);
                                // Each shortened list is saved right after removal, so stored data
                                // matches what the list shows.
                                PrefUtil.saveList(mContext,
                                        PREF_NUMBER, PREF_NUMBER_KEY, numberList);
                                PrefUtil.saveList(mContext,
                                        PREF_PWD, PREF_PWD_KEY, userPwds);
                                PrefUtil.saveList(mContext,
                                        PREF_NAME, PREF_NAME_KEY, nameList);
                                // Refreshing rebinds every row, which gives each listener its new
                                // index after the shift.
                                notifyDataSetChanged();
                            }
                        });
                dialog.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel only closes the dialog and leaves the lists and
                                // preferences unchanged.
                                dialog.dismiss();
                            }
                        });
                dialog.show();
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvNumber;
        ImageView imgDelete;
    }
}

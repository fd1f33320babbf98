/*
 * Shows the organization list held by ShareApplication, narrows it as the user types in the search
 * box, and opens OrgAppointment for a tapped entry. onCreate fetches the list before initViews, so
 * the adapter can be built from it. The adapter is created only when that list is non-empty, and
 * both filterOrgs and the item click read that same adapter. The switch text opens
 * SelectDocActivity with a slide animation.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.OrganizationListAdapter;
import com.share.kouxiaoer.model.OrganizationBean;

import java.util.ArrayList;

/**
 * 选择机构
 * 
 */
public class SelectOrgActivity extends ShareBaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Shared list from the application object; it may be null or empty, in which case no adapter
     * is ever attached.
     */
    private ArrayList<OrganizationBean> orgs = null;
    /**
     * Stays null when orgs is null or empty, which is why filterOrgs checks it before use.
     */
    private OrganizationListAdapter orgAdapter = null;

    private ListView orgListView = null;
    private ImageView backImage = null;
    private EditText searchEdit = null;
    private TextView switchText = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_org_doctor);

        // Must run before initViews, which decides from this list whether to build the adapter.
        orgs = ShareApplication.getInstance().getOrganizations();

        initViews();
    }

    private void initViews() {
        backImage = (ImageView)findViewById(R.id.title_left_img);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        searchEdit = (EditText)findViewById(R.id.edt_search);
        searchEdit.setHint("请输入医院名称");
        // Only afterTextChanged does work, so filtering runs once per edit and always sees the
        // complete text in the box.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                filterOrgs();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2,
                                          int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2,
                                      int i3) {

            }
        });

        orgListView = (ListView)findViewById(R.id.listview);
        // The activity itself receives taps; see onItemClick.
        orgListView.setOnItemClickListener(this);
        // With this guard an empty list shows nothing, and every later use of orgAdapter has to
        // allow for null.
        if (orgs != null && orgs.size() > 0) {
            orgAdapter = new OrganizationListAdapter(this, orgs);
            orgListView.setAdapter(orgAdapter);
        }

        switchText = (TextView)findViewById(R.id.tv_switch);
        switchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectOrgActivity.this, SelectDocActivity.class);
                SelectOrgActivity.this.startActivity(intent);
                SelectOrgActivity.this.overridePendingTransition(
                        R.anim.push_right_in,
                        R.anim.push_left_out);
            }
        });
    }

    /**
     * Passes the whole current text to the adapter's own filter; with no adapter (no
     * organizations) typing has no effect.
     */
    private void filterOrgs(){
        String keyword = searchEdit.getText().toString();
        if(orgAdapter != null){
            orgAdapter.filter(keyword);
        }
    }

    /* ---------------------------interfaces (AdapterView.OnItemClickListener)---------------------------------------*/
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        // The organization is looked up through the adapter by the tapped position and sent to
        // OrgAppointment under the "Org" extra key.
        Intent intent = new Intent(this, OrgAppointment.class);
        intent.putExtra("Org", (OrganizationBean) orgAdapter.getItem(pos));
        startActivity(intent);
    }
}

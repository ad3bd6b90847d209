/*
 * Lists the organisations returned by the server in a two-column grid. onCreate sets up the
 * header, the back button and the grid. Every onResume with a network connection clears the list
 * and requests it again, then builds a fresh adapter from the response. An empty response shows a
 * blocking dialog whose OK button leaves the screen. A failed status code shows a toast, and a
 * network failure only hides the progress dialog.
 */
package com.obrazo.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrazo.R;
import com.obrazo.adapter.OrgAdapter;
import com.obrazo.base.BaseActivity;
import com.obrazo.models.response.ResponseOrg;
import com.obrazo.retro.ApiClient;
import com.obrazo.retro.ApiInterface;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChannelsActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvOrg)
    RecyclerView rvOrg;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    /**
     * Cleared at the start of each request so that reloads on resume do not duplicate entries.
     */
    ArrayList<ResponseOrg> arrayListOrg = new ArrayList<>();
    /**
     * Stays 0 until a non-empty response arrives, then holds the organisation id of the last item:
     * for ids 4, 7 and 9 it ends as 9.
     */
    int orgID = 0;
    private Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channels);
        ButterKnife.bind(this);
        this.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChannelsActivity.this.onBackClicked(view);
            }
        });
        this.tvHeader.setText("Ministry Channels");
        this.rvOrg.setHasFixedSize(false);
        this.rvOrg.setNestedScrollingEnabled(false);
        // Two items per row; the size is not fixed because the count can change between responses.
        this.rvOrg.setLayoutManager(new GridLayoutManager(this.mContext, 2));
    }

    public void onBackClicked(View v) {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no connection nothing is requested, and the grid keeps whatever it showed.
        if (isNetworkConnected()) {
            apiOrg();
        }
    }

    private void apiOrg() {
        this.arrayListOrg.clear();
        showPDialog(getString(R.string.loading));
        ApiClient.getClient().create(ApiInterface.class).apiGETOrg().enqueue(new Callback<ArrayList<ResponseOrg>>() {
            @Override
            public void onResponse(Call<ArrayList<ResponseOrg>> call, Response<ArrayList<ResponseOrg>> response) {
                ChannelsActivity.this.hidePDialog();
                Log.e("GetORG-->", "" + response.code());
                if (!ChannelsActivity.this.isApiSuccess(response.code())) {
                    ChannelsActivity.this.showToast("Something went wrong.");
                } else if (response.body().size() > 0) {
                    ChannelsActivity.this.arrayListOrg.addAll(response.body());
                    OrgAdapter orgAdapter = new OrgAdapter(ChannelsActivity.this.mContext, ChannelsActivity.this.arrayListOrg);
                    ChannelsActivity.this.rvOrg.setAdapter(orgAdapter);
                    orgAdapter.notifyDataSetChanged();
                    // Each pass overwrites orgID, so only the last item's id remains.
                    for (int i = 0; i < response.body().size(); i++) {
                        ChannelsActivity.this.orgID = response.body().get(i).getOrganisationId();
                    }
                } else {
                    // The shared alert layout is used with its message replaced by the no-channels
                    // notice; only OK closes it.
                    final Dialog dialog = new Dialog(ChannelsActivity.this.mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.layout_alert_dialog);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ((TextView) dialog.findViewById(R.id.tvQuantity)).setText("No channels at the moment.");
                    dialog.findViewById(R.id.tvOK).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            onEmptyDialogOkClicked(dialog, view);
                        }
                    });
                    if (!ChannelsActivity.this.isFinishing()) {
                        dialog.show();
                    }
                }
            }

            // Dismisses the dialog, then runs the back handling, which leaves the channel screen.
            public void onEmptyDialogOkClicked(Dialog dialog, View v) {
                dialog.dismiss();
                ChannelsActivity.this.onBackPressed();
            }

            // No toast here, unlike a failed status code; the user only sees the progress dialog
            // disappear.
            @Override
            public void onFailure(Call<ArrayList<ResponseOrg>> call, Throwable t) {
                Log.e("onFailure-->", "" + t.getLocalizedMessage());
                ChannelsActivity.this.hidePDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

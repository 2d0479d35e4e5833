/*
 * Shows one bar's name, address, distance and a longitude/latitude line. handIntentArgs stores the
 * "netbar" extra in barEntity, and setupView copies it into the four bound views.
 */
package com.melmebex.pandaking.ui.internetbar;

import android.widget.TextView;

import butterknife.Bind;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.model.NetBarListModel;

/**
 * Where a bar is: its name, address, distance and coordinates, from the "netbar" item that the
 * detail screen passes.
 */
public class InternetBarMapActivity extends PandaActivity {

    @Bind(R.id.txt_netbar_name)
    TextView txtNetbarName;
    @Bind(R.id.txt_netbar_address)
    TextView txtNetbarAddress;
    @Bind(R.id.txt_netbar_distance)
    TextView txtNetbarDistance;
    @Bind(R.id.txt_location)
    TextView txtLocation;

    /**
     * Null when the extra is missing; setupView then leaves every view with its layout text.
     */
    NetBarListModel.ItemsEntity barEntity;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_internet_bar_map);
    }

    @Override
    public boolean handIntentArgs() {
        barEntity = getSerializableParam("netbar", NetBarListModel.ItemsEntity.class);
        return super.handIntentArgs();
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        setTitle("网吧位置");
    }

    @Override
    public void setupView() {
        super.setupView();
        if (barEntity != null) {
            // Assumes getBar() is non-null whenever barEntity is.
            txtNetbarName.setText(barEntity.getBar().getName());
            txtNetbarAddress.setText(barEntity.getBar().getAddress());
            txtNetbarDistance.setText(barEntity.getDistance());
            // Longitude 116.4 and latitude 39.9 give "经度 116.4  纬度 39.9", with two spaces between
            // the parts.
            txtLocation.setText("经度 " + barEntity.getLongtitude() + "  纬度 " + barEntity.getLatitude());
        }
    }
}

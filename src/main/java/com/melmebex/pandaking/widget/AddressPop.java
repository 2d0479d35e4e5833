/*
 * Builds a full-screen popup with three linked wheels over the province list parsed once from a
 * raw JSON resource. Each wheel's list is taken from the entry selected in the wheel to its left:
 * province() and city() read the selected indexes, and showCities and showDistricts refill the
 * wheels in that order. On confirm, the codes and names of the three selections go to one of two
 * known activity types. Every click, including confirm, ends by dismissing the popup.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.CityModel;
import com.melmebex.pandaking.ui.selfinfo.MyInfoActivity;
import com.melmebex.pandaking.ui.selfinfo.receiverinfo.FillReceiverInfoActivity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Province / city / district picker. The regions come from res/raw/city.json; turning the province
 * or city wheel refills the wheels to its right. "确定" hands the choice to the activity that opened
 * the popup, like SinglePickerPop does.
 */
public class AddressPop extends PopupWindow implements View.OnClickListener {

    private final Activity activity;
    private final PickerView provincePicker;
    private final PickerView cityPicker;
    private final PickerView districtPicker;
    private final List<CityModel.ProvinceEntity> provinces;

    public AddressPop(Activity activity) {
        super(activity);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_address, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Full-screen size, focus and a transparent background together let the popup cover the
        // screen and take input, with the layout's outside_view standing in for the area outside
        // the panel.
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(true);
        view.findViewById(R.id.outside_view).setOnClickListener(this);
        view.findViewById(R.id.cancel_txt).setOnClickListener(this);
        view.findViewById(R.id.confirm_txt).setOnClickListener(this);
        provincePicker = (PickerView) view.findViewById(R.id.province_picker);
        cityPicker = (PickerView) view.findViewById(R.id.city_picker);
        districtPicker = (PickerView) view.findViewById(R.id.district_picker);

        // The reader is closed in the finally block even if Gson throws; that exception then
        // leaves the constructor, while an IOException from close is ignored.
        InputStreamReader reader = new InputStreamReader(activity.getResources().openRawResource(R.raw.city));
        try {
            provinces = new Gson().fromJson(reader, CityModel.class).getProvince();
        } finally {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
        // The city wheel is filled from the selected province before the listeners are set, so the
        // three wheels start out consistent.
        provincePicker.setList(provinces, 0);
        showCities();
        provincePicker.setOnSelectListener(new PickerView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(PickerView picker, String text, int index) {
                showCities();
            }
        });
        cityPicker.setOnSelectListener(new PickerView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(PickerView picker, String text, int index) {
                showDistricts();
            }
        });
    }

    /**
     * The selected index is used directly, so the province wheel must hold the same list, in the
     * same order, as provinces.
     */
    private CityModel.ProvinceEntity province() {
        return provinces.get(provincePicker.getSelectedIndex());
    }

    private CityModel.ProvinceEntity.CitiesEntity city() {
        return province().getCities().get(cityPicker.getSelectedIndex());
    }

    /**
     * Must run before showDistricts: city() indexes the current province's cities with the city
     * wheel's selection, so the city wheel has to be refilled first.
     */
    private void showCities() {
        cityPicker.setList(province().getCities(), 0);
        showDistricts();
    }

    /**
     * Runs after any province or city change, so the districts always belong to the city shown.
     */
    private void showDistricts() {
        districtPicker.setList(city().getDistricts(), 0);
    }

    @Override
    public void onClick(View v) {
        // Cancel and outside_view do nothing here and only reach dismiss; confirm with any other
        // activity type reports nothing but still dismisses.
        if (v.getId() == R.id.confirm_txt) {
            CityModel.ProvinceEntity province = province();
            CityModel.ProvinceEntity.CitiesEntity city = city();
            CityModel.ProvinceEntity.CitiesEntity.DistrictsEntity district = city.getDistricts().get(districtPicker.getSelectedIndex());
            // MyInfoActivity saves codes and names; the receiver form shows the names as one text.
            if (activity instanceof MyInfoActivity) {
                ((MyInfoActivity) activity).updateAddress(province.code, province.name, city.code, city.name, district.code, district.name);
            } else if (activity instanceof FillReceiverInfoActivity) {
                ((FillReceiverInfoActivity) activity).setAddressTxt(province.name + city.name + district.name);
            }
        }
        // Reached on every click path, so the popup closes whether or not a choice was reported.
        dismiss();
    }
}

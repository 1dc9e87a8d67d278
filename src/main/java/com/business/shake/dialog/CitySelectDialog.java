/*
 * Bottom dialog with three cascading number pickers for province, city and area, filled from the
 * CityRepository singleton. The constructor stores the preselected names and calls refreshPickers.
 * refreshPickers resolves each name to an index in its list, using index 0 when a name is empty or
 * missing from the list, and sets each picker's range and formatter. Picker values are list
 * indices, and onPickerChanged keeps the three name fields in step as the user scrolls, reloading
 * the lower lists and resetting them to their first entry. Complete passes the names to the
 * optional listener and closes the dialog, while cancel only closes it.
 */
package com.business.shake.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.util.CityRepository;
import com.leqtech.musicCustomer.R;
import com.melvonex.NumberPicker;
import com.melvonex.b.BottomDialog;

import java.util.ArrayList;
import java.util.List;

public class CitySelectDialog extends BottomDialog implements NumberPicker.OnValueChangedListener {

    @Bind(R.id.pro)
    NumberPicker mPro;
    @Bind(R.id.city)
    NumberPicker mCity;
    @Bind(R.id.area)
    NumberPicker mArea;

    /**
     * Current selection names, passed to the listener on complete; area becomes null when the
     * chosen city has no areas.
     */
    String province;
    String city;
    String area;

    /**
     * Backing lists for the three pickers: a picker value is an index into its list.
     */
    List<String> provinces;
    List<String> cities;
    List<String> areas;

    private OnCitySelectedListener listener;

    public CitySelectDialog(Context context, String province, String city, String area) {
        super(context);
        this.province = province;
        this.city = city;
        this.area = area;
        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        areas = new ArrayList<>();
        setupViews();
    }

    public void setListener(OnCitySelectedListener listener) {
        this.listener = listener;
    }

    private void setupViews() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.city_select_dialog_layout, null),
                new ViewGroup.LayoutParams(getWindow().getAttributes().width, ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this);
        refreshPickers();
    }

    private void refreshPickers() {
        provinces = CityRepository.getInstance().getProvinces();
        // Without province data the dialog closes at once and the pickers are left unconfigured.
        if (provinces == null) {
            dismiss();
            return;
        }

        int provinceIndex = 0;
        int cityIndex = 0;
        int areaIndex = 0;

        if (!TextUtils.isEmpty(province)) {
            for (int i = 0; i < provinces.size(); i++) {
                if (provinces.get(i).equals(province)) {
                    provinceIndex = i;
                    break;
                }
            }
        } else {
            province = provinces.get(0);
        }

        // Cities and areas are looked up by name. When the repository has no cities for the chosen
        // province, the cities of the first province are used and the city resets to their first
        // entry, while the province picker keeps the index found above.
        cities = CityRepository.getInstance().getCities(province);
        if (cities == null) {
            cities = CityRepository.getInstance().getCities(provinces.get(0));
            city = cities.get(0);
        } else if (!TextUtils.isEmpty(city)) {
            boolean has = false;
            for (int i = 0; i < cities.size(); i++) {
                if (cities.get(i).equals(city)) {
                    has = true;
                    cityIndex = i;
                    break;
                }
            }
            if (!has) {
                city = cities.get(0);
            }
        } else {
            city = cities.get(0);
        }

        areas = CityRepository.getInstance().getAreas(city);
        // A null area list for the city falls back to the first city's areas; an empty list
        // instead means the city has no areas, so area is cleared.
        if (areas == null) {
            areas = CityRepository.getInstance().getAreas(cities.get(0));
            if (areas != null && areas.size() > 0) {
                area = areas.get(0);
            }
        } else if (areas.isEmpty()) {
            area = null;
        } else if (!TextUtils.isEmpty(area)) {
            boolean has = false;
            for (int i = 0; i < areas.size(); i++) {
                if (areas.get(i).equals(area)) {
                    has = true;
                    areaIndex = i;
                    break;
                }
            }
            if (!has) {
                area = areas.get(0);
            }
        } else {
            area = areas.get(0);
        }

        mPro.setMinValue(0);
        mPro.setMaxValue(provinces.size() - 1);
        mPro.setValue(provinceIndex);
        mPro.setFormatter(CityNameFormatter.of(this));
        mPro.setOnValueChangedListener(this);

        mCity.setMinValue(0);
        mCity.setMaxValue(cities.size() - 1);
        mCity.setValue(cityIndex);
        mCity.setFormatter(CityIndexFormatter.of(this));
        mCity.setOnValueChangedListener(this);

        mArea.setMinValue(0);
        mArea.setFormatter(CityTitleFormatter.of(this));
        mArea.setOnValueChangedListener(this);
        // An empty area list hides the area picker; its maximum is then not set here.
        if (areas == null || areas.size() == 0) {
            mArea.setVisibility(View.GONE);
        } else {
            mArea.setMaxValue(areas.size() - 1);
            mArea.setValue(areaIndex);
        }
    }

    final String getProvince(int value) {
        return provinces.get(value);
    }

    final String getCity(int value) {
        return cities.get(value);
    }

    String getArea(int value) {
        // Missing or out-of-range areas yield an empty label instead of an exception, which covers
        // an area list shorter than the picker's range.
        if (areas == null || areas.size() <= value) {
            return "";
        } else {
            return areas.get(value);
        }
    }

    @OnClick(R.id.cancel)
    public void onClickCancel() {
        dismiss();
    }

    @Override
    public void onValueChange(NumberPicker np, int oldValue, int newValue) {
        onPickerChanged(np);
    }

    @OnClick(R.id.complete)
    public void onClickComplete() {
        if (listener != null) {
            listener.onCitySelected(province, city, area);
        }
        dismiss();
    }

    public interface OnCitySelectedListener {
        void onCitySelected(String pro, String city, String area);
    }

    /**
     * Changes cascade downward: a new province reloads the cities and selects the first, which in
     * turn reloads the areas; a new city reloads only the areas; an area change only records the
     * name. Example: scrolling the province picker to index 2 sets province to provinces[2], city
     * to that province's first city, and area to that city's first area or null.
     */
    private void onPickerChanged(NumberPicker picker) {
        if (picker == mPro) {
            province = provinces.get(picker.getValue());
            cities = CityRepository.getInstance().getCities(province);
            city = cities.get(0);
            mCity.setMaxValue(cities.size() - 1);
            mCity.setValue(0);
            mCity.refresh();

            areas = CityRepository.getInstance().getAreas(city);
            // The area picker is hidden when the new city has no areas and shown again when it has
            // some, since an earlier step may have hidden it.
            if (areas == null || areas.size() <= 0) {
                area = null;
                mArea.setVisibility(View.GONE);
            } else {
                mArea.setVisibility(View.VISIBLE);
                area = areas.get(0);
                mArea.setMaxValue(areas.size() - 1);
                mArea.setValue(0);
                mArea.refresh();
            }
        } else if (picker == mCity) {
            city = cities.get(mCity.getValue());
            areas = CityRepository.getInstance().getAreas(city);
            if (areas == null || areas.size() <= 0) {
                area = null;
                mArea.setVisibility(View.GONE);
            } else {
                mArea.setVisibility(View.VISIBLE);
                area = areas.get(0);
                mArea.setMaxValue(areas.size() - 1);
                mArea.setValue(0);
                mArea.refresh();
            }
        } else {
            // Only the area picker reaches this branch.
            area = areas.get(mArea.getValue());
        }
    }
}

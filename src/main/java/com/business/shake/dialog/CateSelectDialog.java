/*
 * Bottom dialog that lets the user pick one category with a number picker whose values are list
 * indices, each shown as its category name. The constructor stores the list and starting index
 * before building the view. The complete button reports the chosen index and category to an
 * optional listener, then closes.
 */
package com.business.shake.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.network.model.Categorys;
import com.leqtech.musicCustomer.R;
import com.melvonex.NumberPicker;
import com.melvonex.b.BottomDialog;

import java.util.List;

public class CateSelectDialog extends BottomDialog {
    @Bind(R.id.number)
    NumberPicker mPicker;

    public interface OnCateSelectListener {
        void onCategorySelected(int index, Categorys o);
    }

    private OnCateSelectListener listener;

    public void setListener(OnCateSelectListener listener) {
        this.listener = listener;
    }

    private List<Categorys> categories;
    private int selectedIndex;

    public CateSelectDialog(Context context, List<Categorys> list, int index) {
        super(context);
        categories = list;
        selectedIndex = index;
        // Must run after both fields are set, since it reads the list and the starting index.
        setupPicker();
    }

    private void setupPicker() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.auth_tag_dialog_layout, null);
        final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(getWindow().getAttributes().width, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(view, lp);
        // Binds after setContentView so the picker lookup finds the inflated views.
        ButterKnife.bind(this);

        mPicker.setMinValue(0);
        // Values run from 0 to size-1, so a list of five categories gives picker values 0 through
        // 4.
        mPicker.setMaxValue(categories.size() - 1);
        mPicker.setValue(selectedIndex);
        // show each picker index as the matching category name
        mPicker.setFormatter((value) -> CateSelectDialog.this.getCategoryName(value));
    }

    private String getCategoryName(int index) {
        return categories.get(index).name;
    }

    @OnClick(R.id.cancel)
    public void onClickCancel() {
        dismiss();
    }

    @OnClick(R.id.complete)
    public void onClickComplete() {
        // With no listener set, the dialog just closes.
        if (listener != null)
            listener.onCategorySelected(mPicker.getValue(), categories.get(mPicker.getValue()));
        dismiss();
    }
}

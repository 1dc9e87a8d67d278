/*
 * Bottom dialog that lets the user pick one TypeMode from a list with a number picker whose values
 * are list indices. The constructor inflates the layout, binds the views, and sets the picker
 * range, starting index and formatter. On complete, the chosen index and its TypeMode go to the
 * optional listener before the dialog closes, while cancel only closes it.
 */
package com.business.shake.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.network.model.TypeMode;
import com.leqtech.musicCustomer.R;
import com.melvonex.NumberPicker;
import com.melvonex.b.BottomDialog;

import java.util.List;

public class AuthTagDialog extends BottomDialog {

    @Bind(R.id.number)
    NumberPicker mPicker;

    private List<TypeMode> types;
    private int selectedIndex;

    private OnTagSelectedListener listener;

    public void setListener(OnTagSelectedListener listener) {
        this.listener = listener;
    }

    public AuthTagDialog(Context context, List<TypeMode> list, int selectedIndex) {
        super(context);
        this.types = list;
        this.selectedIndex = selectedIndex;
        setupPicker();
    }

    private void setupPicker() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.auth_tag_dialog_layout, null),
                new ViewGroup.LayoutParams(getWindow().getAttributes().width, ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this);

        mPicker.setMinValue(0);
        // The range is 0 to size minus 1, so an empty list gives a maximum of -1, and
        // selectedIndex has to fall inside the range.
        mPicker.setMaxValue(types.size() - 1);
        mPicker.setValue(selectedIndex);
        mPicker.setFormatter(AuthTagFormatter.of(this));
    }

    String getTagName(int value) {
        return types.get(value).name;
    }

    @OnClick(R.id.cancel)
    public void onClickCancel() {
        dismiss();
    }

    @OnClick(R.id.complete)
    public void onClickComplete() {
        if (listener != null) {
            // The index and the TypeMode come from the same picker value, so the listener always
            // gets a matching pair.
            listener.onTagSelected(mPicker.getValue(), types.get(mPicker.getValue()));
        }
        dismiss();
    }

    public interface OnTagSelectedListener {
        void onTagSelected(int i, TypeMode tagName);
    }
}

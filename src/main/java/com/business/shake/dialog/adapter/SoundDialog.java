/*
 * Bottom sheet that lets the user pick one string from a list with a NumberPicker. The constructor
 * stores the list and the starting index before calling setUp, because setUp sizes the picker and
 * sets its value from them. Complete reports the chosen index and string to the optional listener
 * and closes the dialog, while cancel only closes it.
 */
package com.business.shake.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leqtech.musicCustomer.R;
import com.melvonex.NumberPicker;
import com.melvonex.b.BottomDialog;

import java.util.List;

public class SoundDialog extends BottomDialog {

    public interface SoundSelectListener {
        void onSelected(int index, String  item);
    }
    @Bind(R.id.number)
    NumberPicker mPicker;

    private List<String> items;
    /**
     * The index preselected in the picker; it is read only once, in setUp.
     */
    private int initialIndex;

    private SoundSelectListener listener;

    public void setListener(SoundSelectListener listener) {
        this.listener = listener;
    }

    public SoundDialog(Context context, List<String> items, int initialIndex) {
        super(context);
        this.items = items;
        this.initialIndex = initialIndex;
        setUp();
    }


    private void setUp() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.sounud_dialog_layout, null), new ViewGroup.LayoutParams(getWindow().getAttributes().width, -1));
        ButterKnife.bind(this);

        // Values run from 0 to size-1, one per list entry; for example, three items give the range
        // 0..2.
        mPicker.setMinValue(0);
        // The picker covers every index of items, so initialIndex must be a valid index into
        // items.
        mPicker.setMaxValue(items.size() - 1);
        mPicker.setValue(initialIndex);
        // The formatter shows each index as its list string instead of the number.
        mPicker.setFormatter(this::getItem);
    }

    private String getItem(int index) {
        return items.get(index);
    }

    @OnClick(R.id.cancel)
    public void onClickCancel() {
        dismiss();
    }

    @OnClick(R.id.complete)
    public void onClickComplete() {
        if (listener != null) {
            // Passes both the index and the string at that index, so listeners do not need to keep
            // their own copy of the list.
            listener.onSelected(mPicker.getValue(), items.get(mPicker.getValue()));
        }
        dismiss();
    }


}

/*
 * Bottom sheet that shows a grid of gifts from a GiftsResponse and lets the user pick one and send
 * it, or go to the recharge screen. The GifAdapter keeps the current selection. sendGif reads that
 * selection and reports the gift id through the optional listener set with setListener. Both
 * buttons close the dialog.
 */
package com.business.shake.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.dialog.adapter.GifAdapter;
import com.business.shake.network.model.GifMode;
import com.business.shake.network.respone.GiftsResponse;
import com.business.shake.recharge.RechargeActivity;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;
import com.melvonex.b.BottomDialog;

import java.util.ArrayList;
import java.util.List;

public class GifDialog extends BottomDialog {

    @Bind(R.id.grid_view)
    GridView mGridView;
    @Bind(R.id.nb_value)
    TextView  mNBValue;

    public interface GifDialogListener{
        void onGiftSend(String giftId);
        void onIncomeClick();
    }

    private GifDialogListener listener;
    /**
     * Holds a copy of the response's gift list, and this list is what gets handed to the adapter.
     */
    private List<GifMode> gifts = new ArrayList<>();
    GifAdapter adapter;

    public GifDialog(Context context, GiftsResponse response) {
        super(context);
        // Must run before the adapter setup, because mGridView is assigned only by
        // ButterKnife.bind inside setUp.
        setUp();

        gifts.addAll(response.gifts);
        adapter = new GifAdapter(context);
        mGridView.setAdapter(adapter);

        adapter.setItems(gifts);
    }

    public void setNbValue(String value) {
          mNBValue.setText(value);
    }

    private GifMode createGift(int i){
        GifMode gif = new GifMode();
        gif.pic = null;
        gif.id = String.valueOf(i);
        gif.name = "礼物";
        gif.price = "10";
        return gif;
    }


    @OnClick(R.id.send)
    public void sendGif () {
        // With no listener, no selection check is made and the dialog just closes.
        if (listener != null ) {
            GifMode gif = adapter.getSelectedGift();
            if (gif == null) {
                ToastUtil.show(getContext(), "请选择礼物");
                // Returns without dismissing, so the dialog stays open for the user to pick a
                // gift.
                return;
            }
            listener.onGiftSend(gif.id);
        }
        dismiss();
    }


    @OnClick(R.id.income)
    public void onClickIncome() {
        if (listener != null) {
            listener.onIncomeClick();
        }
        // The recharge screen opens whether or not a listener is set, after any listener has been
        // notified.
        getContext().startActivity(new Intent(getContext(), RechargeActivity.class));
        dismiss();
    }

    public  GifDialog setListener(GifDialogListener listener) {
        this.listener = listener;
        return this;
    }

    private void setUp() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Height -1 is ViewGroup.LayoutParams.MATCH_PARENT, and the width copies the window's
        // current attribute width.
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.gif_dialog_layout, null), new ViewGroup.LayoutParams(getWindow().getAttributes().width, -1));
        ButterKnife.bind(this);
    }
}

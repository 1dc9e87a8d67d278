/*
 * Shows a cancelable bottom dialog that lists menu entries in a ListMenuButtonLayout and relays
 * the tapped index to a listener, closing afterwards by default. Each constructor funnels into
 * populate, which inflates the menu only when texts are given; show then closes any dialog that
 * got none.
 */
package com.melvonex.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvonex.b.BottomDialog;
import com.melvonex.R2;

import java.util.List;

/**
 * 底部菜单
 */
public class BottomMenuDialog extends BottomDialog implements ListMenuButtonLayout.MenuClickListener{

    private ListMenuButtonLayout.MenuClickListener listener;
    private ListMenuButtonLayout menuLayout;
    /**
     * When true, each tap dismisses the dialog after the listener has run; the constructor taking
     * only texts passes true.
     */
    private boolean dismissOnClick = false;

    public BottomMenuDialog(Context context, boolean dismissOnClick, List<String> menuText) {
        super(context);
        this.dismissOnClick = dismissOnClick;
        populate(menuText.toArray(new String[menuText.size()]));
    }

    public BottomMenuDialog(Context context,  boolean dismissOnClick, String... menuText) {
        super(context);
        this.dismissOnClick = dismissOnClick;
        populate(menuText);
    }

    public BottomMenuDialog(Context context,  String... menuText) {
        this(context, true, menuText);
    }

    private void populate(String[] menuText){
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        if (menuText != null) {
            View view = LayoutInflater.from(getContext()).inflate(R2.Layout.bottom_menu_list_dialog_layout, null);
            // The content view takes the window's current width and fills the available height.
            setContentView(view, new ViewGroup.LayoutParams(getWindow().getAttributes().width, ViewGroup.LayoutParams.MATCH_PARENT));
            menuLayout = (ListMenuButtonLayout) findViewById(R2.Id.list_view);
            menuLayout.setButton(menuText);
        }
    }

    @Override
    public void show() {
        super.show();
        if(menuLayout == null){
            dismiss();
        }
    }

    /**
     * Also registers this dialog with the menu layout so taps reach onMenuItemClick; the menu
     * layout exists only when menu texts were given to a constructor.
     */
    public void setListener3(ListMenuButtonLayout.MenuClickListener listener) {
        this.listener = listener;
        menuLayout.setListener(this);
    }

    @Override
    public void onMenuItemClick(int index) {
        if(listener != null) {
            listener.onMenuItemClick(index);
        }
        if(dismissOnClick){
            dismiss();
        }
    }
}

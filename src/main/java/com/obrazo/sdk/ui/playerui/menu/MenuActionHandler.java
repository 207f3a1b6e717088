package com.obrazo.sdk.ui.playerui.menu;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

/**
 * The player's menu: one entry per control of the player UI, named by its content description;
 * choosing an entry clicks that control.
 */
public class MenuActionHandler {

    private final View[] actions;

    public MenuActionHandler(View... actions) {
        this.actions = actions;
    }

    public void showMenu(View anchor) {
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        for (int i = 0; i < actions.length; i++) {
            menu.getMenu().add(Menu.NONE, i, i, actions[i].getContentDescription());
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return actions[item.getItemId()].performClick();
            }
        });
        menu.show();
    }
}

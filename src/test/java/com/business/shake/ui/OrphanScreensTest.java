/*
 * Builds each screen directly with Robolectric and the extras it reads, then checks what it shows
 * once AppServer's data arrives. The profile is read-only and looked up by the id of a seeded
 * phone number; the category screen lists one voice for category "1", and a category row opens
 * another CateActivity. User search goes through a SearchUserResultFragment swapped into the
 * search screen by hand.
 */
package com.business.shake.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.business.shake.AppTestBase;
import com.business.shake.mine.MineActivity;
import com.business.shake.mine.MineLookActivity;
import com.business.shake.models.selected.CateAdapter;
import com.business.shake.search.SearchUserResultFragment;
import com.leqtech.musicCustomer.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import stub.server.AppServer;

/** Screens nothing in the app starts, started as a host would, with the extras they read. */
public class OrphanScreensTest extends AppTestBase {

    @Test
    public void readOnlyProfile() {
        MineLookActivity look = Robolectric.buildActivity(MineLookActivity.class,
                new Intent().putExtra("id", AppServer.userIdByPhone("13800000001"))).setup().get();
        // The profile loads asynchronously, so the name is awaited before the other fields are
        // read.
        waitUntil(() -> "Alto".equals(text(look, R.id.user_name_text)));
        assertEquals("声价值", text(look, R.id.money_title));
        assertEquals("贡献值:0", text(look, R.id.share_count));
        assertEquals("Zhejiang Hangzhou Xihu", text(look, R.id.address_group_text));
    }

    @Test
    public void categoryList() {
        CateActivity cate = Robolectric.buildActivity(CateActivity.class,
                new Intent().putExtra("cate_id", "1").putExtra("item_title", "唱歌")).setup().get();
        assertEquals("唱歌", text(cate, R.id.nav_title));
        CateListFragment list = (CateListFragment) cate.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        // Category "1" is expected to list exactly one voice.
        waitUntil(() -> list.adapter.getCount() == 1);

        // A separate adapter filled with the first category page stands in for the list, so a row
        // view can be built and clicked without a ListView; position 1 is the category 配音.
        CateAdapter cells = new CateAdapter(cate);
        cells.setItems(await(netApi().categorysList(1, 10)).categorys);
        click(cells.getView(1, null, null).findViewById(R.id.content_group));
        assertEquals("配音", next(cate, CateActivity.class).getStringExtra("item_title"));
    }

    @Test
    public void userSearchInSearchScreen() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText edit = (EditText) search.findViewById(R.id.edit_text);
        edit.setText("Bass");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchUserResultFragment users = new SearchUserResultFragment();
        // commitNow attaches the fragment before updateKeyword is called.
        search.getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, users).commitNow();
        // The fragment is expected to take the keyword typed above and find one matching user.
        users.updateKeyword();
        waitUntil(() -> users.mAutoListView.getAdapter().getCount() == 1);
        users.mAutoListView.getChildAt(0).findViewById(R.id.item_view).performClick();
        Intent profile = shadowOf(search).getNextStartedActivity();
        assertEquals(MineActivity.class.getName(), profile.getComponent().getClassName());
        // The row opens MineActivity with the id of the user that the seeded phone number maps to.
        assertEquals(AppServer.userIdByPhone("13800000002"), profile.getStringExtra("id"));
    }
}

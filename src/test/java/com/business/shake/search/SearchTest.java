/*
 * Seeds twelve voices named "Echo 0" to "Echo 11" and one search, then logs out and drives
 * SearchActivity as a guest. It checks the hot-word tags, that an empty search shows nothing, that
 * a hot word finds one voice, and that a keyword search loads a page of 10 and then the last 2
 * when scrolled to the end.
 */
package com.business.shake.search;

import static org.junit.Assert.*;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.view.ViewGroup;

import com.business.shake.AppTestBase;
import com.business.shake.MainActivity;
import com.business.shake.ui.SearchActivity;
import com.business.shake.user.UserManager;
import com.leqtech.musicCustomer.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

public class SearchTest extends AppTestBase {

    @Test
    public void hotWordsKeywordSearchAndLoadMoreWithoutLogin() throws Exception {
        File voice = File.createTempFile("echo", ".mp3");
        Files.write(voice.toPath(), new byte[]{1, 2, 3});
        loginNewUser("13911110201");
        // Twelve uploads are two more than one page of 10, so loading more can be seen.
        for (int i = 0; i < 12; i++) {
            await(netApi().sendVoice("Echo " + i, "", "1", "", voice.getPath(), "audio/mp3", 1));
        }
        // A search is run while logged in before the screen opens, and the tag view is then
        // expected to hold exactly one hot word.
        await(netApi().search("Morning", 1, 10));
        // Clearing the saved login makes the rest run without a user.
        UserManager.getInstance().saveLoginResponse(null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.search);
        SearchActivity search = open(main, SearchActivity.class);
        ViewGroup tags = (ViewGroup) search.findViewById(R.id.tag_view);
        waitUntil(() -> tags.getChildCount() == 1);

        EditText edit = (EditText) search.findViewById(R.id.edit_text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching with an empty box leaves the result area hidden.
        assertEquals(android.view.View.GONE, search.findViewById(R.id.content_layout).getVisibility());

        tags.getChildAt(0).performClick();
        ListView list = (ListView) search.findViewById(R.id.list_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        edit.setText("Echo");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list.getAdapter().getCount() == 10);
        // Selecting row 9, the last of the first page, triggers the next page and brings the count
        // from 10 to 12.
        list.setSelection(9);
        waitUntil(() -> list.getAdapter().getCount() == 12);
    }
}

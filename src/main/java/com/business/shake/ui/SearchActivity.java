/*
 * Search screen: tapping a hot word or pressing the keyboard's search action runs search. That
 * hides the tag group, reveals the result container and passes the keyword to the
 * SearchResultFragment placed there in onCreate. Hot words are requested once from onCreate and at
 * most 20 are shown; the last searched keyword stays in keyword for getKeyword.
 */
package com.business.shake.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.network.respone.WorkResponse;
import com.business.shake.search.SearchResultFragment;
import com.leqtech.musicCustomer.R;
import com.melvonex.TagView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements TagView.OnItemClickListener {

    private SearchResultFragment resultFragment;
    private String keyword;

    @Bind(R.id.tag_view)
    TagView mTagView;
    @Bind(R.id.edit_text)
    EditText mEditText;
    @Bind(R.id.content_layout)
    View mSearchContent;
    @Bind(R.id.tag_group)
    View mTagGroup;

    List<String> hotWords = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity_layout);
        ButterKnife.bind(this);

        mTagView.setOnItemClickListener(this);

        resultFragment = new SearchResultFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_layout, resultFragment)
                .commit();

        // Results stay hidden until the first search.
        mSearchContent.setVisibility(View.GONE);

        setupSearchInput();

        loadHotWords();
    }

    /**
     * onErrorResumeNext turns a failure into an empty completion, so after the error handler runs
     * nothing reaches the success handler; delivery is moved to the main thread because results
     * touch views.
     */
    private void loadHotWords() {
        // 加载热搜词数据
        compositeSubscription.add(netApi.getSearchKeyword()
                .doOnError(SearchErrorCallback.create(this))
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchWorkCallback.create(this)));
    }

    void onNetworkError(Throwable e) {
        showResponseMessage(null, "网络异常");
        dismissLoading();
    }

    void onHotWordsLoaded(WorkResponse response) {
        dismissLoading();
        if (response != null && response.words != null) {
            // Caps the list at 20: 35 words add only the first 20, 8 words add all 8.
            int count = response.words.size() > 20 ? 20 : response.words.size();
            for (int i = 0; i < count; i++) {
                hotWords.add(response.words.get(i).name);
            }

            mTagView.setHot(hotWords);
        }
    }

    private void setupSearchInput() {
        mEditText.setOnEditorActionListener(SearchEditorActionListener.create(this));
    }

    final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search action is consumed even with an empty box, which searches nothing; other
        // actions return false for default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String text = v.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                search(text);
            }
            return true;
        }
        return false;
    }

    private void search(String keyword) {
        this.keyword = keyword;
        mSearchContent.setVisibility(View.VISIBLE);
        mTagGroup.setVisibility(View.GONE);
        resultFragment.setKeyword(keyword);
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public void onItemClick(int position, View view) {
        // position indexes hotWords, the list given to setHot, so it maps to the tapped tag.
        search(hotWords.get(position));
    }

    @OnClick(R.id.cancel)
    public void onClickCancel() {
        finish();
    }
}

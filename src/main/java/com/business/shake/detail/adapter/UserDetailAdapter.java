/*
 * Merges three child list adapters, for voices, evaluations and answers, into one ListView
 * adapter. The constructor builds all three from the same Activity and gives the answer and
 * evaluation adapters a reference to this outer adapter. updateUserInfo pushes one UserInfo to
 * every child and then refreshes the list. A position maps to a child by subtracting the counts of
 * the sections before it, and getView hands convertView straight to the chosen child.
 */
package com.business.shake.detail.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.business.shake.network.model.UserInfo;

public class UserDetailAdapter extends BaseAdapter {

    private Activity activity;
    private UserAnswerAdapter answerAdapter;
    private UserEvaluateAdapter evaluateAdapter;
    private UserVoiceAdapter voiceAdapter;

    public UserDetailAdapter(Activity activity) {
        this.activity = activity;
        answerAdapter = new UserAnswerAdapter(activity);
        evaluateAdapter = new UserEvaluateAdapter(activity);
        voiceAdapter = new UserVoiceAdapter(activity);

        answerAdapter.setRootView(this);
        evaluateAdapter.setListView(this);
    }

    public void updateUserInfo(UserInfo info) {
        answerAdapter.setUserInfo(info);
        evaluateAdapter.setUserInfo(info);
        voiceAdapter.setUserInfo(info);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int answerCount = answerAdapter.getCount();
        int evalCount = evaluateAdapter.getCount();
        int voiceCount = voiceAdapter.getCount();
        return answerCount + evalCount + voiceCount;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Android requires every getItemViewType result to lie in 0 to count minus 1; with section
        // offsets of 0, 10 and 20 this fixed value leaves room, and sections stay distinct only
        // while each child returns types below 10.
        return 100;
    }

    // Sections in order: voices, evaluations, answers; each section's view types are offset into its own range
    @Override
    public int getItemViewType(int position) {
        if (position < voiceAdapter.getCount()) {
            return voiceAdapter.getItemViewType(position);
        } else if (position < voiceAdapter.getCount() + evaluateAdapter.getCount()) {
            return evaluateAdapter.getItemViewType(position - voiceAdapter.getCount()) + 10;
        } else {
            return answerAdapter.getItemViewType(position - voiceAdapter.getCount() - evaluateAdapter.getCount()) + 20;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Example: with 3 voices and 2 evaluations, position 4 becomes evaluation 1 and position 6
        // becomes answer 1.
        if (position < voiceAdapter.getCount()) {
            return voiceAdapter.getView(position, convertView, parent);
        } else if (position < voiceAdapter.getCount() + evaluateAdapter.getCount()) {
            return evaluateAdapter.getView(position - voiceAdapter.getCount(), convertView, parent);
        } else {
            return answerAdapter.getView(position - voiceAdapter.getCount() - evaluateAdapter.getCount(), convertView, parent);
        }
    }
}

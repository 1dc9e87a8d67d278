// Stand-in for the RongCloud IM SDK's io.rong.imkit.fragment.ConversationListFragment: the list of the connected
// user's private conversations that the app's conversation_list_layout holds; a tap opens that chat. Conversations
// live with the IM stand-in (stub.im.ImServer).
package io.rong.imkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import io.rong.imlib.model.Message;
import stub.im.ImClient;
import stub.im.ImServer;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private ArrayAdapter<String> adapter;
    private final List<String> targets = new ArrayList<>();

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            showConversations();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String targetId = targets.get(position);
                ImClient.startConversation(getActivity(), targetId, ImClient.displayName(targetId));
            }
        });
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        ImServer.addObserver(refresh);
        showConversations();
    }

    @Override
    public void onStop() {
        ImServer.removeObserver(refresh);
        super.onStop();
    }

    private void showConversations() {
        if (adapter == null) {
            return;
        }
        adapter.clear();
        targets.clear();
        String userId = ImServer.getConnectedUserId();
        if (userId != null) {
            for (String targetId : ImServer.getConversationTargets(userId)) {
                List<Message> messages = ImServer.getMessages(userId, targetId);
                String last = messages.isEmpty() ? "" : messages.get(messages.size() - 1).getContent().getContent();
                targets.add(targetId);
                // Each row holds only the display name and the last message text. The SDK's list
                // also shows avatars, the time of the last message and unread counts.
                adapter.add(ImClient.displayName(targetId) + "\n" + last);
            }
        }
        adapter.notifyDataSetChanged();
    }
}

// Stand-in for the RongCloud IM SDK's io.rong.imkit.fragment.ConversationFragment: the private chat that the app's
// conversation_activity_layout holds. It shows the text messages with the target named in the hosting activity's data
// Uri (targetId), with an input and a send button; messages live with the IM stand-in (stub.im.ImServer).
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import io.rong.imlib.model.Message;
import stub.im.ImClient;
import stub.im.ImServer;

import java.util.List;

/**
 * This stub draws the chat from plain Android views. RongCloud's fragment has a richer input area,
 * with emoji and voice input besides text.
 */
public class ConversationFragment extends Fragment {
    private ListView messageList;
    private EditText input;
    private ArrayAdapter<String> adapter;
    private String targetId;

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            showMessages();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        Uri data = getActivity() == null ? null : getActivity().getIntent().getData();
        targetId = data == null ? null : data.getQueryParameter("targetId");

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        messageList = new ListView(context);
        messageList.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        messageList.setStackFromBottom(true);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        messageList.setAdapter(adapter);
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        input = new EditText(context);
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        inputBar.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        ImServer.addObserver(refresh);
        showMessages();
    }

    @Override
    public void onStop() {
        ImServer.removeObserver(refresh);
        super.onStop();
    }

    private void send() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || targetId == null) {
            return;
        }
        String userId = ImServer.getConnectedUserId();
        if (userId == null) {
            Toast.makeText(getActivity(), "未连接", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ImServer.deliver(userId, targetId, text)) {
            input.setText("");
        } else {
            Toast.makeText(getActivity(), "发送失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void showMessages() {
        if (adapter == null) {
            return;
        }
        adapter.clear();
        String userId = ImServer.getConnectedUserId();
        if (userId != null && targetId != null) {
            List<Message> messages = ImServer.getMessages(userId, targetId);
            // Each message becomes one plain text row: the sender's display name, then the text.
            // RongCloud's fragment draws bubbles with avatars and also shows other message kinds,
            // such as images and voice.
            for (Message message : messages) {
                adapter.add(ImClient.displayName(message.getSenderUserId()) + ": " + message.getContent().getContent());
            }
        }
        adapter.notifyDataSetChanged();
    }
}

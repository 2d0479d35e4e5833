/*
 * handIntentArgs reads a message's title, text and time from the intent. setupView then writes
 * them into the three bound views, formatting the time with StringUtils.getDateTimeString.
 */
package com.melmebex.pandaking.ui.message;

import android.widget.TextView;

import butterknife.Bind;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.utils.StringUtils;

/**
 * Shows one message that has no screen of its own: its title, time and text. The message lists
 * pass "title", "content" and "msgTime" (milliseconds).
 */
public class MessageActivity extends PandaActivity {

    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_time)
    TextView txtTime;
    @Bind(R.id.txt_content)
    TextView txtContent;

    String title;
    String content;
    long msgTime;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_message);
    }

    @Override
    public boolean handIntentArgs() {
        title = getStringParam("title");
        content = getStringParam("content");
        // Read with getLongExtra, so the extra must be put as a long; a missing extra, or one put
        // as an int, yields 0, which is still formatted and shown.
        msgTime = getIntent().getLongExtra("msgTime", 0);
        return super.handIntentArgs();
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        setTitle("消息详情");
    }

    @Override
    public void setupView() {
        super.setupView();
        // title and content are null if their extras are missing, and setText then shows nothing.
        txtTitle.setText(title);
        txtTime.setText(StringUtils.getDateTimeString(msgTime));
        txtContent.setText(content);
    }
}

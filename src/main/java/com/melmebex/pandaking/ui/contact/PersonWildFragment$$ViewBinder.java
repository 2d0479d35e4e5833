/*
 * Looks up the views of the personal wild page layout, stores them in the matching fields of a
 * PersonWildFragment, and attaches click handling to four of them. Every click listener forwards
 * to the fragment's single onClick, which tells the views apart by id. Fields are filled only
 * after bind has run, and unbind empties them again once the view is gone.
 */
package com.melmebex.pandaking.ui.contact;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.CycleImageView;

public class PersonWildFragment$$ViewBinder<T extends PersonWildFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup fails with the quoted description when the layout lacks the id, so a
        // renamed view id shows up at bind time.
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        // The debouncing listener drops a click that follows another too closely. This keeps a
        // double tap from running onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.message_image, "field 'messageImage' and method 'onClick'");
        target.messageImage = finder.castView(view, R.id.message_image, "field 'messageImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.unread_image, "field 'unreadImage'");
        target.unreadImage = finder.castView(view, R.id.unread_image, "field 'unreadImage'");
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.btn_post, "field 'btnPost' and method 'onClick'");
        // btnPost is declared as a plain View, so it is assigned without a cast.
        target.btnPost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // ivBack is also a plain View and is assigned directly.
        target.ivBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the field references are cleared here; the listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.webview = null;
        target.ivAvatar = null;
        target.messageImage = null;
        target.unreadImage = null;
        target.txtTitle = null;
        target.btnPost = null;
        target.ivBack = null;
    }
}

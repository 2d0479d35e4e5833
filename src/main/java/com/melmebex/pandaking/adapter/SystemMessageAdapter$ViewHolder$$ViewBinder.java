/*
 * Binds the four views of a message row to the holder's fields by id: title, content, time and the
 * unread icon. Each lookup uses findRequiredView, which throws if the row lacks that id, and
 * castView then returns the view as the field's type. unbind sets every field back to null so the
 * holder stops keeping the row's views.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class SystemMessageAdapter$ViewHolder$$ViewBinder<T extends SystemMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.datetime_tv, "field 'datetimeTv'");
    target.datetimeTv = finder.castView(view, R.id.datetime_tv, "field 'datetimeTv'");
    view = finder.findRequiredView(source, R.id.icon_is_read, "field 'iconIsRead'");
    target.iconIsRead = finder.castView(view, R.id.icon_is_read, "field 'iconIsRead'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.contentTv = null;
    target.datetimeTv = null;
    target.iconIsRead = null;
  }
}

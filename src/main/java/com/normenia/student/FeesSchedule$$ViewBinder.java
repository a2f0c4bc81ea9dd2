/*
 * Wires the four views that FeesSchedule marks for binding: bind finds each by id in the source
 * through the finder, which fails if one is missing, and casts it into the matching field. unbind
 * nulls all four. FeesSchedule calls unbind from onDestroyView, which is why its network callbacks
 * check getView() before touching swipeContainer.
 */
package com.normenia.student;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garladex.futuristicschools.R;

public class FeesSchedule$$ViewBinder<T extends FeesSchedule> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.lvFeesList, "field 'lvFeesList'");
    target.lvFeesList = finder.castView(view, R.id.lvFeesList, "field 'lvFeesList'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
  }

  @Override public void unbind(T target) {
    target.textView1 = null;
    target.lvFeesList = null;
    target.swipeContainer = null;
    target.loading = null;
  }
}

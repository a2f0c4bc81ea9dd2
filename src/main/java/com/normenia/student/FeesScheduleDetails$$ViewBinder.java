/*
 * Looks up detailsLayout by id in the source when bound, failing if it is missing, and clears the
 * field on unbind; FeesScheduleDetails adds all its rows to that layout.
 */
package com.normenia.student;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garladex.futuristicschools.R;

public class FeesScheduleDetails$$ViewBinder<T extends FeesScheduleDetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detailsLayout, "field 'detailsLayout'");
    target.detailsLayout = finder.castView(view, R.id.detailsLayout, "field 'detailsLayout'");
  }

  @Override public void unbind(T target) {
    target.detailsLayout = null;
  }
}

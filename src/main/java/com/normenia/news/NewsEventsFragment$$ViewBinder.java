/*
 * Binds the four widget fields of a NewsEventsFragment to views looked up by id in the given
 * source, and clears them again on unbind.
 */
package com.normenia.news;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.garladex.futuristicschools.R;

public class NewsEventsFragment$$ViewBinder<T extends NewsEventsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is fetched as a required view and then cast to its declared type; the quoted field
   * name is the label ButterKnife uses in its error if the view is absent or of the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.btAddNewNotice, "field 'btAddNewNotice'");
    target.btAddNewNotice = finder.castView(view, R.id.btAddNewNotice, "field 'btAddNewNotice'");
    view = finder.findRequiredView(source, R.id.spNoticeTypes, "field 'spNoticeTypes'");
    target.spNoticeTypes = finder.castView(view, R.id.spNoticeTypes, "field 'spNoticeTypes'");
    view = finder.findRequiredView(source, R.id.rlNoticeTypes, "field 'rlNoticeTypes'");
    target.rlNoticeTypes = finder.castView(view, R.id.rlNoticeTypes, "field 'rlNoticeTypes'");
  }

  /**
   * After this the four fields are null, so the fragment must not use them until bind runs again.
   */
  @Override public void unbind(T target) {
    target.loading = null;
    target.btAddNewNotice = null;
    target.spNoticeTypes = null;
    target.rlNoticeTypes = null;
  }
}

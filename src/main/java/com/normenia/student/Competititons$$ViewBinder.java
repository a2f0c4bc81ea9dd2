/*
 * Finds the list, empty-text and progress views of a Competititons layout by id, casts them to the
 * field types and assigns them. unbind sets the same three fields back to null.
 */
package com.normenia.student;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garladex.futuristicschools.R;

public class Competititons$$ViewBinder<T extends com.normenia.student.Competititons> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so binding fails with the quoted field text when an id is absent.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvEmpty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tvEmpty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tvEmpty = null;
    target.loading = null;
  }
}

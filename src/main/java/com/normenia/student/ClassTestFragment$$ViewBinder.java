/*
 * Looks up the six views of a ClassTestFragment layout by id, casts each to the type of its field
 * and stores it on the fragment. unbind clears the same six fields, so the fragment holds no views
 * after release.
 */
package com.normenia.student;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garladex.futuristicschools.R;

public class ClassTestFragment$$ViewBinder<T extends com.normenia.student.ClassTestFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * finder searches the view tree passed as source. Every lookup is required, so a missing id or a
   * view of the wrong type stops binding with an error that quotes the field text given here.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tblMarks, "field 'tblMarks'");
    target.tblMarks = finder.castView(view, R.id.tblMarks, "field 'tblMarks'");
    view = finder.findRequiredView(source, R.id.tblMarksHeading, "field 'tblMarksHeading'");
    target.tblMarksHeading = finder.castView(view, R.id.tblMarksHeading, "field 'tblMarksHeading'");
    view = finder.findRequiredView(source, R.id.spTerms, "field 'spTerms'");
    target.spTerms = finder.castView(view, R.id.spTerms, "field 'spTerms'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.btReportCard, "field 'btReportCard'");
    target.btReportCard = finder.castView(view, R.id.btReportCard, "field 'btReportCard'");
    view = finder.findRequiredView(source, R.id.tvEmpty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tvEmpty, "field 'tvEmpty'");
  }

  /**
   * Each field that bind sets is nulled here, in the same order.
   */
  @Override public void unbind(T target) {
    target.tblMarks = null;
    target.tblMarksHeading = null;
    target.spTerms = null;
    target.loading = null;
    target.btReportCard = null;
    target.tvEmpty = null;
  }
}

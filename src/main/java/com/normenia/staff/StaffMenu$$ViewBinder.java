/*
 * Copies each view that StaffMenu needs out of an inflated layout into the fragment's fields, and
 * later drops those references again. bind takes the root view passed to ButterKnife.bind and
 * finds each id in turn. It casts each match to the type of the field it goes into and assigns it,
 * and unbind sets the same fields back to null. StaffMenu calls bind from onCreateView and unbind
 * from onDestroyView, so the fields hold views only between those two calls, and code that runs
 * outside that window, such as a network callback, has to expect nulls.
 */
package com.normenia.staff;

import android.view.View;

import com.garladex.futuristicschools.R;

/**
 * The bound on StaffMenu lets the same binder fill a subclass, whose inherited fields are assigned
 * the same way.
 */
public class StaffMenu$$ViewBinder<T extends com.normenia.staff.StaffMenu> implements butterknife.ButterKnife.ViewBinder<T> {

  /**
   * Lookups run in a fixed order and stop at the first failure. If one id is missing from the
   * layout, the fields before it are already set and those after it stay unset. The exception
   * names the field through the description string passed with each lookup.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it holds only the latest found view between a find and
    // its cast.
    View view;
    // The finder searches below source, the root view given to bind; the quoted field name is used
    // only in the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.tvStaffName, "field 'tvStaffName'");
    // The cast target comes from the type of tvStaffName, so a layout that puts a different widget
    // class under this id fails on this line at bind time rather than on first use.
    target.tvStaffName = finder.castView(view, R.id.tvStaffName, "field 'tvStaffName'");
    // The slider that StaffMenu later fills with one slide per banner title and stops cycling
    // before unbind.
    view = finder.findRequiredView(source, R.id.mDemoSlider, "field 'mDemoSlider'");
    target.mDemoSlider = finder.castView(view, R.id.mDemoSlider, "field 'mDemoSlider'");
    // Menu tiles come as a row and an icon button with separate ids; both are bound because
    // StaffMenu's onClick treats the two ids of a tile as the same case.
    view = finder.findRequiredView(source, R.id.llAttendance, "field 'llAttendance'");
    target.llAttendance = finder.castView(view, R.id.llAttendance, "field 'llAttendance'");
    view = finder.findRequiredView(source, R.id.llBusTracker, "field 'llBusTracker'");
    target.llBusTracker = finder.castView(view, R.id.llBusTracker, "field 'llBusTracker'");
    // Badge views such as this one are shown or hidden by StaffMenu.setCounters from a count kept
    // in shared preferences.
    view = finder.findRequiredView(source, R.id.tvAttendanceNotif, "field 'tvAttendanceNotif'");
    target.tvAttendanceNotif = finder.castView(view, R.id.tvAttendanceNotif, "field 'tvAttendanceNotif'");
    view = finder.findRequiredView(source, R.id.llHomeWork, "field 'llHomeWork'");
    target.llHomeWork = finder.castView(view, R.id.llHomeWork, "field 'llHomeWork'");
    view = finder.findRequiredView(source, R.id.llArticles, "field 'llArticles'");
    target.llArticles = finder.castView(view, R.id.llArticles, "field 'llArticles'");
    view = finder.findRequiredView(source, R.id.llNoticeBoard, "field 'llNoticeBoard'");
    target.llNoticeBoard = finder.castView(view, R.id.llNoticeBoard, "field 'llNoticeBoard'");
    view = finder.findRequiredView(source, R.id.llViewEvents, "field 'llViewEvents'");
    target.llViewEvents = finder.castView(view, R.id.llViewEvents, "field 'llViewEvents'");
    view = finder.findRequiredView(source, R.id.llViewCalendar, "field 'llViewCalendar'");
    target.llViewCalendar = finder.castView(view, R.id.llViewCalendar, "field 'llViewCalendar'");
    view = finder.findRequiredView(source, R.id.llGallery, "field 'llGallery'");
    target.llGallery = finder.castView(view, R.id.llGallery, "field 'llGallery'");
    view = finder.findRequiredView(source, R.id.llThoughtsOfDay, "field 'llThoughtsOfDay'");
    target.llThoughtsOfDay = finder.castView(view, R.id.llThoughtsOfDay, "field 'llThoughtsOfDay'");
    view = finder.findRequiredView(source, R.id.llVideo, "field 'llVideo'");
    target.llVideo = finder.castView(view, R.id.llVideo, "field 'llVideo'");
    view = finder.findRequiredView(source, R.id.llSettings, "field 'llSettings'");
    target.llSettings = finder.castView(view, R.id.llSettings, "field 'llSettings'");
    view = finder.findRequiredView(source, R.id.llInbox, "field 'llInbox'");
    target.llInbox = finder.castView(view, R.id.llInbox, "field 'llInbox'");
    // Names are used exactly as spelled, llCompetiton and btCopmpetiton included; renaming one
    // means changing the field in StaffMenu, the id in the layout and both lines here together.
    view = finder.findRequiredView(source, R.id.llCompetiton, "field 'llCompetiton'");
    target.llCompetiton = finder.castView(view, R.id.llCompetiton, "field 'llCompetiton'");
    view = finder.findRequiredView(source, R.id.llHolidayList, "field 'llHolidayList'");
    target.llHolidayList = finder.castView(view, R.id.llHolidayList, "field 'llHolidayList'");
    view = finder.findRequiredView(source, R.id.btHolidayList, "field 'btHolidayList'");
    target.btHolidayList = finder.castView(view, R.id.btHolidayList, "field 'btHolidayList'");
    view = finder.findRequiredView(source, R.id.btVideo, "field 'btVideo'");
    target.btVideo = finder.castView(view, R.id.btVideo, "field 'btVideo'");
    view = finder.findRequiredView(source, R.id.tvVideoNotif, "field 'tvVideoNotif'");
    target.tvVideoNotif = finder.castView(view, R.id.tvVideoNotif, "field 'tvVideoNotif'");
    view = finder.findRequiredView(source, R.id.tvHomeworkNotif, "field 'tvHomeworkNotif'");
    target.tvHomeworkNotif = finder.castView(view, R.id.tvHomeworkNotif, "field 'tvHomeworkNotif'");
    view = finder.findRequiredView(source, R.id.tvArticleNotif, "field 'tvArticleNotif'");
    target.tvArticleNotif = finder.castView(view, R.id.tvArticleNotif, "field 'tvArticleNotif'");
    view = finder.findRequiredView(source, R.id.llClassReport, "field 'llClassReport'");
    target.llClassReport = finder.castView(view, R.id.llClassReport, "field 'llClassReport'");
    view = finder.findRequiredView(source, R.id.btClassReport, "field 'btClassReport'");
    target.btClassReport = finder.castView(view, R.id.btClassReport, "field 'btClassReport'");
    view = finder.findRequiredView(source, R.id.btAttendance, "field 'btAttendance'");
    target.btAttendance = finder.castView(view, R.id.btAttendance, "field 'btAttendance'");
    view = finder.findRequiredView(source, R.id.btGallery, "field 'btGallery'");
    target.btGallery = finder.castView(view, R.id.btGallery, "field 'btGallery'");
    view = finder.findRequiredView(source, R.id.btBusTracker, "field 'btBusTracker'");
    target.btBusTracker = finder.castView(view, R.id.btBusTracker, "field 'btBusTracker'");
    view = finder.findRequiredView(source, R.id.tvBusNotif, "field 'tvBusNotif'");
    target.tvBusNotif = finder.castView(view, R.id.tvBusNotif, "field 'tvBusNotif'");
    view = finder.findRequiredView(source, R.id.btArticles, "field 'btArticles'");
    target.btArticles = finder.castView(view, R.id.btArticles, "field 'btArticles'");
    view = finder.findRequiredView(source, R.id.btNoticeBoard, "field 'btNoticeBoard'");
    target.btNoticeBoard = finder.castView(view, R.id.btNoticeBoard, "field 'btNoticeBoard'");
    view = finder.findRequiredView(source, R.id.btHomeWork, "field 'btHomeWork'");
    target.btHomeWork = finder.castView(view, R.id.btHomeWork, "field 'btHomeWork'");
    view = finder.findRequiredView(source, R.id.btViewCalendar, "field 'btViewCalendar'");
    target.btViewCalendar = finder.castView(view, R.id.btViewCalendar, "field 'btViewCalendar'");
    view = finder.findRequiredView(source, R.id.btThoughtsOfDay, "field 'btThoughtsOfDay'");
    target.btThoughtsOfDay = finder.castView(view, R.id.btThoughtsOfDay, "field 'btThoughtsOfDay'");
    view = finder.findRequiredView(source, R.id.btSettings, "field 'btSettings'");
    target.btSettings = finder.castView(view, R.id.btSettings, "field 'btSettings'");
    // btMark and llMark, bound further down, open the same screen from the same case in
    // StaffMenu.onClick.
    view = finder.findRequiredView(source, R.id.btMark, "field 'btMark'");
    target.btMark = finder.castView(view, R.id.btMark, "field 'btMark'");
    view = finder.findRequiredView(source, R.id.btInbox, "field 'btInbox'");
    target.btInbox = finder.castView(view, R.id.btInbox, "field 'btInbox'");
    view = finder.findRequiredView(source, R.id.btCopmpetiton, "field 'btCopmpetiton'");
    target.btCopmpetiton = finder.castView(view, R.id.btCopmpetiton, "field 'btCopmpetiton'");
    view = finder.findRequiredView(source, R.id.btViewEvents, "field 'btViewEvents'");
    target.btViewEvents = finder.castView(view, R.id.btViewEvents, "field 'btViewEvents'");
    // tvNewsNotif shows the "news" counter, which StaffMenu clears from the events tile rather
    // than from the notice board tile.
    view = finder.findRequiredView(source, R.id.tvNewsNotif, "field 'tvNewsNotif'");
    target.tvNewsNotif = finder.castView(view, R.id.tvNewsNotif, "field 'tvNewsNotif'");
    view = finder.findRequiredView(source, R.id.tvCalendarNotif, "field 'tvCalendarNotif'");
    target.tvCalendarNotif = finder.castView(view, R.id.tvCalendarNotif, "field 'tvCalendarNotif'");
    view = finder.findRequiredView(source, R.id.tvThoughtsOfDayNotif, "field 'tvThoughtsOfDayNotif'");
    target.tvThoughtsOfDayNotif = finder.castView(view, R.id.tvThoughtsOfDayNotif, "field 'tvThoughtsOfDayNotif'");
    view = finder.findRequiredView(source, R.id.tvNoticeBoardNotif, "field 'tvNoticeBoardNotif'");
    target.tvNoticeBoardNotif = finder.castView(view, R.id.tvNoticeBoardNotif, "field 'tvNoticeBoardNotif'");
    view = finder.findRequiredView(source, R.id.tvGalleryNotif, "field 'tvGalleryNotif'");
    target.tvGalleryNotif = finder.castView(view, R.id.tvGalleryNotif, "field 'tvGalleryNotif'");
    view = finder.findRequiredView(source, R.id.tvHolidayListNotif, "field 'tvHolidayListNotif'");
    target.tvHolidayListNotif = finder.castView(view, R.id.tvHolidayListNotif, "field 'tvHolidayListNotif'");
    view = finder.findRequiredView(source, R.id.tvSettingsNotif, "field 'tvSettingsNotif'");
    target.tvSettingsNotif = finder.castView(view, R.id.tvSettingsNotif, "field 'tvSettingsNotif'");
    view = finder.findRequiredView(source, R.id.tvInboxNotif, "field 'tvInboxNotif'");
    target.tvInboxNotif = finder.castView(view, R.id.tvInboxNotif, "field 'tvInboxNotif'");
    view = finder.findRequiredView(source, R.id.tvCompetitionNotif, "field 'tvCompetitionNotif'");
    target.tvCompetitionNotif = finder.castView(view, R.id.tvCompetitionNotif, "field 'tvCompetitionNotif'");
    // The footer row is a single clickable view with no icon partner, unlike the tiles.
    view = finder.findRequiredView(source, R.id.llFooter, "field 'llFooter'");
    target.llFooter = finder.castView(view, R.id.llFooter, "field 'llFooter'");
    view = finder.findRequiredView(source, R.id.llMark, "field 'llMark'");
    target.llMark = finder.castView(view, R.id.llMark, "field 'llMark'");
    view = finder.findRequiredView(source, R.id.llStudetntsList, "field 'llStudetntsList'");
    target.llStudetntsList = finder.castView(view, R.id.llStudetntsList, "field 'llStudetntsList'");
    view = finder.findRequiredView(source, R.id.btStudents, "field 'btStudents'");
    target.btStudents = finder.castView(view, R.id.btStudents, "field 'btStudents'");
    // The Facebook pair opens a link only once StaffMenu has loaded one from the server; the views
    // are bound regardless.
    view = finder.findRequiredView(source, R.id.llFacebook, "field 'llFacebook'");
    target.llFacebook = finder.castView(view, R.id.llFacebook, "field 'llFacebook'");
    view = finder.findRequiredView(source, R.id.btFacebook, "field 'btFacebook'");
    target.btFacebook = finder.castView(view, R.id.btFacebook, "field 'btFacebook'");
  }

  /**
   * Drops every reference that bind set, in the same order, without touching the views themselves,
   * so the old view tree is no longer held by the fragment. After this, any of these fields read
   * in StaffMenu yields null until bind runs again for a new view.
   */
  @Override public void unbind(T target) {
    target.tvStaffName = null;
    // StaffMenu stops the slider's auto cycling before calling unbind, because once this line runs
    // it has no reference left to stop it with.
    target.mDemoSlider = null;
    target.llAttendance = null;
    target.llBusTracker = null;
    target.tvAttendanceNotif = null;
    target.llHomeWork = null;
    target.llArticles = null;
    target.llNoticeBoard = null;
    target.llViewEvents = null;
    target.llViewCalendar = null;
    target.llGallery = null;
    target.llThoughtsOfDay = null;
    target.llVideo = null;
    target.llSettings = null;
    target.llInbox = null;
    target.llCompetiton = null;
    target.llHolidayList = null;
    target.btHolidayList = null;
    target.btVideo = null;
    target.tvVideoNotif = null;
    target.tvHomeworkNotif = null;
    target.tvArticleNotif = null;
    target.llClassReport = null;
    target.btClassReport = null;
    target.btAttendance = null;
    target.btGallery = null;
    target.btBusTracker = null;
    target.tvBusNotif = null;
    target.btArticles = null;
    target.btNoticeBoard = null;
    target.btHomeWork = null;
    target.btViewCalendar = null;
    target.btThoughtsOfDay = null;
    target.btSettings = null;
    target.btMark = null;
    target.btInbox = null;
    target.btCopmpetiton = null;
    target.btViewEvents = null;
    target.tvNewsNotif = null;
    target.tvCalendarNotif = null;
    target.tvThoughtsOfDayNotif = null;
    target.tvNoticeBoardNotif = null;
    target.tvGalleryNotif = null;
    target.tvHolidayListNotif = null;
    target.tvSettingsNotif = null;
    target.tvInboxNotif = null;
    target.tvCompetitionNotif = null;
    // A field added to StaffMenu needs a line here as well as in bind, or its view stays
    // referenced after the view is destroyed.
    target.llFooter = null;
    target.llMark = null;
    target.llStudetntsList = null;
    target.btStudents = null;
    target.llFacebook = null;
    target.btFacebook = null;
  }
}

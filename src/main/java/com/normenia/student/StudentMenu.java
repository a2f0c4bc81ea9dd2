package com.normenia.student;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.normenia.data.BannerImagesResponse;
import com.normenia.data.GetSchoolFbUrlResponse;
import com.normenia.events.Articles;
import com.normenia.events.News;
import com.normenia.gallery.AlbumsList;
import com.normenia.gallery.VideoGallery;
import com.normenia.global.ChildAnimationExample;
import com.normenia.global.MyFunctions;
import com.normenia.main.FirstActivity;
import com.normenia.main.Inbox;
import com.normenia.main.Settings;
import com.normenia.news.NewsEventsFragment;
import com.normenia.todaysthoughts.ThoughtsOfTheDay;
import com.garladex.futuristicschools.R;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentMenu extends Fragment implements View.OnClickListener, View.OnKeyListener, BaseSliderView.OnSliderClickListener {
    @Bind(R.id.tvStudentName)
    TextView tvStudentName;
    @Bind(R.id.llProject)
    LinearLayout llProject;
    @Bind(R.id.llVideo)
    LinearLayout llVideo;
    @Bind(R.id.llGallery)
    LinearLayout llGallery;
    @Bind(R.id.llSettings)
    LinearLayout llSettings;
    @Bind(R.id.llInbox)
    LinearLayout llInbox;
    @Bind(R.id.llCompetiton)
    LinearLayout llCompetiton;
    @Bind(R.id.llBusTracker)
    LinearLayout llBusTracker;
    @Bind(R.id.llMark)
    LinearLayout llMark;
    @Bind(R.id.llAttendance)
    LinearLayout llAttendance;
    @Bind(R.id.llHomeWork)
    LinearLayout llHomeWork;
    @Bind(R.id.llViewStudFees)
    LinearLayout llViewStudFees;
    @Bind(R.id.llViewEvents)
    LinearLayout llViewEvents;
    @Bind(R.id.llViewCalendar)
    LinearLayout llViewCalendar;

    @Bind(R.id.btInbox)
    ImageButton btInbox;
    @Bind(R.id.btCopmpetiton)
    ImageButton btCopmpetiton;
    @Bind(R.id.btBusTracker)
    ImageButton btBusTracker;
    @Bind(R.id.btGallery)
    ImageButton btGallery;
    @Bind(R.id.btAttendance)
    ImageButton btAttendance;
    @Bind(R.id.btMark)
    ImageButton btMark;
    @Bind(R.id.btHomeWork)
    ImageButton btHomeWork;
    @Bind(R.id.btViewStudFees)
    ImageButton btViewStudFees;
    @Bind(R.id.btViewEvents)
    ImageButton btViewEvents;
    @Bind(R.id.btViewCalendar)
    ImageButton btViewCalendar;
    @Bind(R.id.btSettings)
    ImageButton btSettings;
    @Bind(R.id.btVideo)
    ImageButton btVideo;

    FragmentTransaction ft;
    FragmentManager fm;

    @Bind(R.id.btFacebook)
    ImageButton btFacebook;

    @Bind(R.id.llFooter)
    LinearLayout llFooter;
    @Bind(R.id.llNoticeBoard)
    LinearLayout llNoticeBoard;
    @Bind(R.id.llClassReport)
    LinearLayout llClassReport;
    @Bind(R.id.btHolidayList)
    ImageButton btHolidayList;
    @Bind(R.id.btThoughtsOfDay)
    ImageButton btThoughtsOfDay;
    @Bind(R.id.btClassReport)
    ImageButton btClassReport;
    @Bind(R.id.btProject)
    ImageButton btProject;
    @Bind(R.id.btContactUs)
    ImageButton btContactUs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MyFunctions.setActionBarTitleSecondActivity(getActivity(), "Student's Menu");
        View v = inflater.inflate(R.layout.student__menu, container, false);

        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean b = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent(getActivity(), FirstActivity.class).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
            // One press sends a down and an up event: both are taken, the screen opens once.
            if (event.getAction() == KeyEvent.ACTION_DOWN)
                startActivity(i);
            b = true;
        }

        return b;
    }

    String fbUrl = "";
    String school_mail_id = "contact@brightfield.example";
    String standard = "";
    String section = "";

    @Override
    public void onResume() {
        super.onResume();
        setCounters();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        intialize();
        fm = getFragmentManager();
        ft = fm.beginTransaction();

        llFooter.setOnClickListener(this);
        btAttendance.setOnClickListener(this);
        btMark.setOnClickListener(this);
        btHomeWork.setOnClickListener(this);
        btViewEvents.setOnClickListener(this);
        btViewCalendar.setOnClickListener(this);
        btViewStudFees.setOnClickListener(this);
        btGallery.setOnClickListener(this);
        btHolidayList.setOnClickListener(this);
        btThoughtsOfDay.setOnClickListener(this);
        btClassReport.setOnClickListener(this);
        btBusTracker.setOnClickListener(this);
        btInbox.setOnClickListener(this);
        btSettings.setOnClickListener(this);
        btVideo.setOnClickListener(this);
        btCopmpetiton.setOnClickListener(this);
        btFacebook.setOnClickListener(this);
        btContactUs.setOnClickListener(this);
        btProject.setOnClickListener(this);


        llGallery.setOnClickListener(this);
        llAttendance.setOnClickListener(this);
        llMark.setOnClickListener(this);
        llHomeWork.setOnClickListener(this);
        llViewEvents.setOnClickListener(this);
        llViewCalendar.setOnClickListener(this);
        llViewStudFees.setOnClickListener(this);

        btArticles.setOnClickListener(this);
        llArticles.setOnClickListener(this);
        btNoticeBoard.setOnClickListener(this);
        llNoticeBoard.setOnClickListener(this);

        llHolidayList.setOnClickListener(this);
        llThoughtsOfDay.setOnClickListener(this);
        llClassReport.setOnClickListener(this);
        llBusTracker.setOnClickListener(this);
        llProject.setOnClickListener(this);
        llFacebook.setOnClickListener(this);
        llContactUs.setOnClickListener(this);
        llVideo.setOnClickListener(this);
        llSettings.setOnClickListener(this);
        llInbox.setOnClickListener(this);
        llCompetiton.setOnClickListener(this);

        tvStudentName.setText("Welcome, " + MyFunctions.getSharedPrefs(getActivity(), "name", "Student"));
        getView().setOnKeyListener(this);
        // Open the screen belonging to a pending notification, then clear it
        String selected = MyFunctions.getSharedPrefs(getActivity(), "notifType", "");
        MyFunctions.sop("Selected Notif: " + selected);
        MyFunctions.setSharedPrefs(getActivity(), "notifType", "");
        if (selected.equals("homework")) {
            if (MyFunctions.isNetworkAvailable(getActivity()))
                MyFunctions.setSharedPrefs(getActivity(), "homework", 0);
            ViewHomeWorkFragment viewHomeWorkFragment = new ViewHomeWorkFragment();
            ft.replace(R.id.container_second, viewHomeWorkFragment);
            ft.addToBackStack("StudentLogin");
            ft.commit();
        } else if (selected.equals("todaysthought")) {
            if (MyFunctions.isNetworkAvailable(getActivity()))
                MyFunctions.setSharedPrefs(getActivity(), "todaysthought", 0);
            ThoughtsOfTheDay thoughtsOfTheDayFragment = new ThoughtsOfTheDay();
            ft.replace(R.id.container_second, thoughtsOfTheDayFragment);
            ft.addToBackStack("StudentLogin");
            ft.commit();
        } else if (selected.equals("holidays")) {
            if (MyFunctions.isNetworkAvailable(getActivity()))
                MyFunctions.setSharedPrefs(getActivity(), "holidays", 0);
            HolidayList noticeBoardFragment = new HolidayList();
            ft.replace(R.id.container_second, noticeBoardFragment);
            ft.addToBackStack("StudentLogin");
            ft.commit();
        } else if (selected.equals("noticeboard")) {
            if (MyFunctions.isNetworkAvailable(getActivity()))
                MyFunctions.setSharedPrefs(getActivity(), "noticeboard", 0);
            NewsEventsFragment nFragment = new NewsEventsFragment();
            ft.replace(R.id.container_second, nFragment);
            ft.addToBackStack("StudentLogin");
            ft.commit();
        } else if (selected.equals("articles")) {
            if (MyFunctions.isNetworkAvailable(getActivity()))
                MyFunctions.setSharedPrefs(getActivity(), "articles", 0);
            Articles articlesFragment = new Articles();
            ft.replace(R.id.container_second, articlesFragment);
            ft.addToBackStack("StudentLogin");
            ft.commit();
        } else if (selected.equals("gallery")) {
            if (MyFunctions.isNetworkAvailable(getActivity()))
                MyFunctions.setSharedPrefs(getActivity(), "gallery", 0);
            AlbumsList albumsList = new AlbumsList();
            ft.replace(R.id.container_second, albumsList);
            ft.addToBackStack("StudentLogin");
            ft.commit();
        } else if (selected.equals("attendance")) {
            if (MyFunctions.isNetworkAvailable(getActivity()))
                MyFunctions.setSharedPrefs(getActivity(), "attendance", 0);
            AttendanceViewFragment attendanceViewFragment = new AttendanceViewFragment();
            ft.replace(R.id.container_second, attendanceViewFragment);
            ft.addToBackStack("StudentLogin");
            ft.commit();
        } else if (selected.equals("assesment")) {
            if (MyFunctions.isNetworkAvailable(getActivity()))
                MyFunctions.setSharedPrefs(getActivity(), "assesment", 0);
            MarkListSubjects markListFragment = new MarkListSubjects();
            ft.replace(R.id.container_second, markListFragment);
            ft.addToBackStack("StudentLogin");
            ft.commit();
        } else if (selected.equals("homework")) {
            if (MyFunctions.isNetworkAvailable(getActivity()))
                MyFunctions.setSharedPrefs(getActivity(), "homework", 0);
            ViewHomeWorkFragment viewHomeWorkFragment = new ViewHomeWorkFragment();
            ft.replace(R.id.container_second, viewHomeWorkFragment);
            ft.addToBackStack("StudentLogin");
            ft.commit();
        } else if (selected.equals("fees")) {
            if (MyFunctions.isNetworkAvailable(getActivity()))
                MyFunctions.setSharedPrefs(getActivity(), "fees", 0);
            FeesSchedule feesSchedule = new FeesSchedule();
            ft.replace(R.id.container_second, feesSchedule);
            ft.addToBackStack("StudentLogin");
            ft.commit();
        } else if (selected.equals("news")) {
            if (MyFunctions.isNetworkAvailable(getActivity()))
                MyFunctions.setSharedPrefs(getActivity(), "news", 0);
            News newsFragment = new News();
            ft.replace(R.id.container_second, newsFragment);
            ft.addToBackStack("StudentLogin");
            ft.commit();
        } else if (selected.equals("calendar")) {
            if (MyFunctions.isNetworkAvailable(getActivity()))
                MyFunctions.setSharedPrefs(getActivity(), "calendar", 0);
            MyCalendar myCalendar = new MyCalendar();
            ft.replace(R.id.container_second, myCalendar);
            ft.addToBackStack("StudentLogin");
            ft.commit();
        } else if (selected.equals("classtest")) {
            if (MyFunctions.isNetworkAvailable(getActivity()))
                MyFunctions.setSharedPrefs(getActivity(), "classtest", 0);
            ClassTestFragment classTestFragment = new ClassTestFragment();
            ft.replace(R.id.container_second, classTestFragment);
            ft.addToBackStack("StudentLogin");
            ft.commit();
        } else if (selected.equals("Inbox")) {
            Inbox inbox = new Inbox();
            ft.replace(R.id.container_second, inbox);
            ft.addToBackStack("StudentLogin");
            ft.commit();
        } else if (selected.equals("competition")) {
            if (MyFunctions.isNetworkAvailable(getActivity()))
                MyFunctions.setSharedPrefs(getActivity(), "competition", 0);
            Competititons competitionList = new Competititons();
            ft.replace(R.id.container_second, competitionList);
            ft.addToBackStack("StudentLogin");
            ft.commit();
        }

        getSliderImages();

    }

    private void getSchoolFbUrl() {
        Call<GetSchoolFbUrlResponse> call = MyFunctions.getApi(getActivity())
                .getSchoolFbUrl(
                        MyFunctions.getSharedPrefs(getActivity(),
                                "from_user_id", ""));

        call.enqueue(new Callback<GetSchoolFbUrlResponse>() {

            @Override
            public void onResponse(Call<GetSchoolFbUrlResponse> call, Response<GetSchoolFbUrlResponse> response) {

                GetSchoolFbUrlResponse fbUrlResponse = response.body();

                if (fbUrlResponse != null && fbUrlResponse.getSuccess()) {
                    GetSchoolFbUrlResponse.Parameter parameter = fbUrlResponse.getParameters().get(0);
                    fbUrl = parameter.getFacebookUrl();
                    if (parameter.getEmail_id() != null && !parameter.getEmail_id().equals(""))
                        school_mail_id = parameter.getEmail_id();
                    if (parameter.getStd_name() != null)
                        standard = parameter.getStd_name();
                    if (parameter.getSec_name() != null)
                        section = parameter.getSec_name();
                }
            }

            @Override
            public void onFailure(Call<GetSchoolFbUrlResponse> call, Throwable t) {

                t.printStackTrace();
            }
        });
    }

    private void getSliderImages() {
        Call<BannerImagesResponse> call = MyFunctions.getApi(getActivity())
                .getBannerImages();

        call.enqueue(new Callback<BannerImagesResponse>() {

            @Override
            public void onResponse(Call<BannerImagesResponse> call, Response<BannerImagesResponse> response) {

                BannerImagesResponse bImages = response.body();

                if (bImages != null && bImages.getSuccess()) {
                    List<BannerImagesResponse.Parameter> bImagesList = bImages.getParameters();
                    if (bImagesList != null) {
                        try {
                            if (getActivity() != null && mDemoSlider != null)
                                sliderInit(bImagesList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
                if (MyFunctions.isNetworkAvailable(getActivity()))
                    getSchoolFbUrl();
            }

            @Override
            public void onFailure(Call<BannerImagesResponse> call, Throwable t) {
                if (MyFunctions.isNetworkAvailable(getActivity()))
                    getSchoolFbUrl();
                t.printStackTrace();
            }
        });
    }

    @Bind(R.id.mDemoSlider)
    SliderLayout mDemoSlider;

    HashMap<String, String> file_maps = new HashMap<String, String>();

    private void sliderInit(List<BannerImagesResponse.Parameter> bImages) throws Exception {

        // Only this answer's banners: the map outlives the view that an earlier answer filled.
        file_maps.clear();
        for (int i = 0; i < bImages.size(); i++) {
            file_maps.put(bImages.get(i).getBannerTitle(), bImages.get(i).getBannerImage());
        }

        for (String name : file_maps.keySet()) {
            TextSliderView textSliderView = new TextSliderView(getActivity());
            textSliderView
                    .description(name)
                    .image(file_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);


            if (mDemoSlider != null)
                mDemoSlider.addSlider(textSliderView);
        }

        if (mDemoSlider != null) {
            mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
            mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            mDemoSlider.setCustomAnimation(new DescriptionAnimation());
            mDemoSlider.setDuration(4000);
            mDemoSlider.setCustomAnimation(new ChildAnimationExample());
        }

    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    @Bind(R.id.tvProjectNotif)
    TextView tvProjectNotif;
    @Bind(R.id.tvCompetitionNotif)
    TextView tvCompetitionNotif;
    @Bind(R.id.tvInboxNotif)
    TextView tvInboxNotif;
    @Bind(R.id.tvBusNotif)
    TextView tvBusNotif;
    @Bind(R.id.tvProgressReportNotif)
    TextView tvProgressReportNotif;
    @Bind(R.id.tvThoughtsOfDayNotif)
    TextView tvThoughtsOfDayNotif;
    @Bind(R.id.tvHolidayListNotif)
    TextView tvHolidayListNotif;

    @Bind(R.id.tvVideoNotif)
    TextView tvVideoNotif;
    @Bind(R.id.tvSettingsNotif)
    TextView tvSettingsNotif;
    @Bind(R.id.tvGalleryNotif)
    TextView tvGalleryNotif;
    @Bind(R.id.tvAttendanceNotif)
    TextView tvAttendanceNotif;
    @Bind(R.id.tvMarksNotif)
    TextView tvMarksNotif;
    @Bind(R.id.tvHomeworkNotif)
    TextView tvHomeworkNotif;
    @Bind(R.id.tvFeesNotif)
    TextView tvFeesNotif;
    @Bind(R.id.tvNewsNotif)
    TextView tvNewsNotif;
    @Bind(R.id.tvCalendarNotif)
    TextView tvCalendarNotif;


    private void setCounters() {
        int project = MyFunctions.getSharedPrefs(getActivity(), "project", 0);
        if (project > 0) {
            tvProjectNotif.setText(" " + project + " ");
            tvProjectNotif.setVisibility(View.VISIBLE);
        } else {
            tvProjectNotif.setVisibility(View.GONE);
        }

        int comp = MyFunctions.getSharedPrefs(getActivity(), "competition", 0);
        if (comp > 0) {
            tvCompetitionNotif.setText(" " + comp + " ");
            tvCompetitionNotif.setVisibility(View.VISIBLE);
        } else {
            tvCompetitionNotif.setVisibility(View.GONE);
        }

        int inbox = MyFunctions.getSharedPrefs(getActivity(), "Inbox", 0);
        if (inbox > 0) {
            tvInboxNotif.setText(" " + inbox + " ");
            tvInboxNotif.setVisibility(View.VISIBLE);
        } else {
            tvInboxNotif.setVisibility(View.GONE);
        }

        int bus = MyFunctions.getSharedPrefs(getActivity(), "bus", 0);
        if (bus > 0) {
            tvBusNotif.setText(" " + bus + " ");
            tvBusNotif.setVisibility(View.VISIBLE);
        } else {
            tvBusNotif.setVisibility(View.GONE);
        }

        int class_test = MyFunctions.getSharedPrefs(getActivity(), "classtest", 0);
        if (class_test > 0) {
            tvProgressReportNotif.setText(" " + class_test + " ");
            tvProgressReportNotif.setVisibility(View.VISIBLE);
        } else {
            tvProgressReportNotif.setVisibility(View.GONE);
        }

        int thought_count = MyFunctions.getSharedPrefs(getActivity(), "todaysthought", 0);
        if (thought_count > 0) {
            tvThoughtsOfDayNotif.setText(" " + thought_count + " ");
            tvThoughtsOfDayNotif.setVisibility(View.VISIBLE);
        } else {
            tvThoughtsOfDayNotif.setVisibility(View.GONE);
        }

        int holidays_count = MyFunctions.getSharedPrefs(getActivity(), "holidays", 0);
        if (holidays_count > 0) {
            tvHolidayListNotif.setText(" " + holidays_count + " ");
            tvHolidayListNotif.setVisibility(View.VISIBLE);
        } else {
            tvHolidayListNotif.setVisibility(View.GONE);
        }

        int gallery_count = MyFunctions.getSharedPrefs(getActivity(), "gallery", 0);
        if (gallery_count > 0) {
            tvGalleryNotif.setText(" " + gallery_count + " ");
            tvGalleryNotif.setVisibility(View.VISIBLE);
        } else {
            tvGalleryNotif.setVisibility(View.GONE);
        }

        int attendance_count = MyFunctions.getSharedPrefs(getActivity(), "attendance", 0);
        if (attendance_count > 0) {
            tvAttendanceNotif.setText(" " + attendance_count + " ");
            tvAttendanceNotif.setVisibility(View.VISIBLE);
        } else {
            tvAttendanceNotif.setVisibility(View.GONE);
        }

        int marks_count = MyFunctions.getSharedPrefs(getActivity(), "assesment", 0);
        if (marks_count > 0) {
            tvMarksNotif.setText(" " + marks_count + " ");
            tvMarksNotif.setVisibility(View.VISIBLE);
        } else {
            tvMarksNotif.setVisibility(View.GONE);
        }

        int homework_count = MyFunctions.getSharedPrefs(getActivity(), "homework", 0);
        if (homework_count > 0) {
            tvHomeworkNotif.setText(" " + homework_count + " ");
            tvHomeworkNotif.setVisibility(View.VISIBLE);
        } else {
            tvHomeworkNotif.setVisibility(View.GONE);
        }

        int fees_count = MyFunctions.getSharedPrefs(getActivity(), "fees", 0);
        if (fees_count > 0) {
            tvFeesNotif.setText(" " + fees_count + " ");
            tvFeesNotif.setVisibility(View.VISIBLE);
        } else {
            tvFeesNotif.setVisibility(View.GONE);
        }

        int news_count = MyFunctions.getSharedPrefs(getActivity(), "news", 0);
        if (news_count > 0) {
            tvNewsNotif.setText(" " + news_count + " ");
            tvNewsNotif.setVisibility(View.VISIBLE);
        } else {
            tvNewsNotif.setVisibility(View.GONE);
        }

        int calendar_count = MyFunctions.getSharedPrefs(getActivity(), "calendar", 0);
        if (calendar_count > 0) {
            tvCalendarNotif.setText(" " + calendar_count + " ");
            tvCalendarNotif.setVisibility(View.VISIBLE);
        } else {
            tvCalendarNotif.setVisibility(View.GONE);
        }

        int articles_count = MyFunctions.getSharedPrefs(getActivity(), "articles", 0);
        if (articles_count > 0) {
            tvArticleNotif.setText(" " + articles_count + " ");
            tvArticleNotif.setVisibility(View.VISIBLE);
        } else {
            tvArticleNotif.setVisibility(View.GONE);
        }

        int noticeboard_count = MyFunctions.getSharedPrefs(getActivity(), "noticeboard", 0);
        if (noticeboard_count > 0) {
            tvNoticeBoardNotif.setText(" " + noticeboard_count + " ");
            tvNoticeBoardNotif.setVisibility(View.VISIBLE);
        } else {
            tvNoticeBoardNotif.setVisibility(View.GONE);
        }
    }

    private void intialize() {
        btAttendance = (ImageButton) getView().findViewById(R.id.btAttendance);
        btMark = (ImageButton) getView().findViewById(R.id.btMark);
        btHomeWork = (ImageButton) getView().findViewById(R.id.btHomeWork);
        btViewEvents = (ImageButton) getView().findViewById(R.id.btViewEvents);
        btViewCalendar = (ImageButton) getView().findViewById(R.id.btViewCalendar);
        btViewStudFees = (ImageButton) getView().findViewById(R.id.btViewStudFees);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btInbox:
            case R.id.llInbox:
                if (MyFunctions.isNetworkAvailable(getActivity()))
                    MyFunctions.setSharedPrefs(getActivity(), "Inbox", 0);
                MyFunctions.openFragment(getActivity(), new Inbox());
                break;
            case R.id.llBusTracker:
            case R.id.btBusTracker:
                if (MyFunctions.isNetworkAvailable(getActivity()))
                    MyFunctions.setSharedPrefs(getActivity(), "bus", 0);
                MyFunctions.openFragment(getActivity(), new BusTracker());
                break;
            case R.id.llAttendance:
            case R.id.btAttendance:
                if (MyFunctions.isNetworkAvailable(getActivity()))
                    MyFunctions.setSharedPrefs(getActivity(), "attendance", 0);
                MyFunctions.openFragment(getActivity(), new AttendanceViewFragment());
                break;
            case R.id.llHomeWork:
            case R.id.btHomeWork:
                if (MyFunctions.isNetworkAvailable(getActivity()))
                    MyFunctions.setSharedPrefs(getActivity(), "homework", 0);
                MyFunctions.openFragment(getActivity(), new ViewHomeWorkFragment());
                break;
            case R.id.llHolidayList:
            case R.id.btHolidayList:
                if (MyFunctions.isNetworkAvailable(getActivity()))
                    MyFunctions.setSharedPrefs(getActivity(), "holidays", 0);
                MyFunctions.openFragment(getActivity(), new HolidayList());
                break;
            case R.id.llClassReport:
            case R.id.btClassReport:
                if (MyFunctions.isNetworkAvailable(getActivity()))
                    MyFunctions.setSharedPrefs(getActivity(), "classtest", 0);
                MyFunctions.openFragment(getActivity(), new ClassTestFragment());
                break;
            case R.id.llArticles:
            case R.id.btArticles:
                if (MyFunctions.isNetworkAvailable(getActivity()))
                    MyFunctions.setSharedPrefs(getActivity(), "articles", 0);
                MyFunctions.openFragment(getActivity(), new Articles());
                break;
            case R.id.llNoticeBoard:
            case R.id.btNoticeBoard:
                if (MyFunctions.isNetworkAvailable(getActivity()))
                    MyFunctions.setSharedPrefs(getActivity(), "noticeboard", 0);
                MyFunctions.openFragment(getActivity(), new NewsEventsFragment());
                break;
            case R.id.llViewEvents:
            case R.id.btViewEvents:
                if (MyFunctions.isNetworkAvailable(getActivity()))
                    MyFunctions.setSharedPrefs(getActivity(), "news", 0);
                MyFunctions.openFragment(getActivity(), new News());
                break;
            case R.id.llViewCalendar:
            case R.id.btViewCalendar:
                if (MyFunctions.isNetworkAvailable(getActivity()))
                    MyFunctions.setSharedPrefs(getActivity(), "calendar", 0);
                MyFunctions.openFragment(getActivity(), new MyCalendar());
                break;
            case R.id.llGallery:
            case R.id.btGallery:
                if (MyFunctions.isNetworkAvailable(getActivity()))
                    MyFunctions.setSharedPrefs(getActivity(), "gallery", 0);
                MyFunctions.openFragment(getActivity(), new AlbumsList());
                break;
            case R.id.llThoughtsOfDay:
            case R.id.btThoughtsOfDay:
                if (MyFunctions.isNetworkAvailable(getActivity()))
                    MyFunctions.setSharedPrefs(getActivity(), "todaysthought", 0);
                MyFunctions.openFragment(getActivity(), new ThoughtsOfTheDay());
                break;

            case R.id.llCompetiton:
            case R.id.btCopmpetiton:
                if (MyFunctions.isNetworkAvailable(getActivity()))
                    MyFunctions.setSharedPrefs(getActivity(), "competition", 0);
                MyFunctions.openFragment(getActivity(), new Competititons());
                break;
            case R.id.llVideo:
            case R.id.btVideo:
                MyFunctions.openFragment(getActivity(), new VideoGallery());
                break;

            case R.id.llSettings:
            case R.id.btSettings:
                MyFunctions.openFragment(getActivity(), new Settings());
                break;
            case R.id.llFooter:
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.brightfield.example"));
                startActivity(browserIntent);
                break;
            case R.id.llMark:
            case R.id.btMark:
                if (MyFunctions.isNetworkAvailable(getActivity()))
                    MyFunctions.setSharedPrefs(getActivity(), "assesment", 0);
                MyFunctions.openFragment(getActivity(), new MarkListSubjects());
                break;
            case R.id.llFacebook:
            case R.id.btFacebook:
                if (fbUrl != null && !fbUrl.equals("")) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(fbUrl));
                    startActivity(i);
                } else {
                    MyFunctions.toastShort(getActivity(), "Facebook Link not available");
                }
                break;
            case R.id.llViewStudFees:
            case R.id.btViewStudFees:
                if (MyFunctions.isNetworkAvailable(getActivity()))
                    MyFunctions.setSharedPrefs(getActivity(), "fees", 0);
                MyFunctions.openFragment(getActivity(), new FeesSchedule());
                break;
            case R.id.llProject:
            case R.id.btProject:
                if (MyFunctions.isNetworkAvailable(getActivity()))
                    MyFunctions.setSharedPrefs(getActivity(), "project", 0);
                MyFunctions.openFragment(getActivity(), new ProjectWorkFragment());
                break;
            case R.id.llContactUs:
            case R.id.btContactUs:
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setType("vnd.android.cursor.item/email");
                    intent.putExtra(Intent.EXTRA_EMAIL,
                            new String[]{school_mail_id});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Message/query from " + MyFunctions.getSharedPrefs(getActivity(), "name", "Student") + ","
                            + standard + "- " + section + " via Brightfield Academy Mobile App");
                    startActivity(Intent.createChooser(intent, "Send mail using..."));
                } catch (Exception e) {
                    MyFunctions.toastShort(getActivity(), "No application available to send Email");
                    e.printStackTrace();
                }
                break;
        }
    }

    @Bind(R.id.btArticles)
    ImageButton btArticles;
    @Bind(R.id.btNoticeBoard)
    ImageButton btNoticeBoard;
    @Bind(R.id.llArticles)
    LinearLayout llArticles;
    @Bind(R.id.llHolidayList)
    LinearLayout llHolidayList;
    @Bind(R.id.llThoughtsOfDay)
    LinearLayout llThoughtsOfDay;
    @Bind(R.id.llFacebook)
    LinearLayout llFacebook;

    @Bind(R.id.tvArticleNotif)
    TextView tvArticleNotif;
    @Bind(R.id.tvNoticeBoardNotif)
    TextView tvNoticeBoardNotif;

    @Bind(R.id.tvFBNotif)
    TextView tvFBNotif;

    @Bind(R.id.llContactUs)
    LinearLayout llContactUs;
    @Bind(R.id.tvContactUs)
    TextView tvContactUs;



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The slider's timer would keep cycling the view that goes here.
        mDemoSlider.stopAutoCycle();
        ButterKnife.unbind(this);
    }
}

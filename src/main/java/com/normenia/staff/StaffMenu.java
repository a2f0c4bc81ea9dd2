/*
 * Serves as the staff home screen: a grid of menu tiles with count badges, a banner slider and a
 * footer. onCreateView inflates and binds the layout. onActivityCreated wires the tiles to one
 * click handler, greets the stored name and, when online, starts two asynchronous requests: one
 * for banner slides and one for the school's Facebook address. onResume refreshes badges from
 * counters in shared preferences, and a tile tap clears its counter when online and opens that
 * feature through MyFunctions.openFragment. Callbacks may arrive after onDestroyView has cleared
 * the bindings, so the slider path checks for nulls first.
 */
package com.normenia.staff;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.normenia.main.Inbox;
import com.normenia.main.Settings;
import com.normenia.management.AllStudentsList;
import com.normenia.news.NewsEventsFragment;
import com.normenia.student.BusTracker;
import com.normenia.student.Competititons;
import com.normenia.student.HolidayList;
import com.normenia.student.MyCalendar;
import com.normenia.todaysthoughts.ThoughtsOfTheDay;
import com.garladex.futuristicschools.R;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own click listener for the tiles and its own slider click listener, so menu
 * taps all go through the single switch in onClick.
 */
public class StaffMenu extends Fragment implements View.OnClickListener, BaseSliderView.OnSliderClickListener {
	
	@Bind(value = R.id.tvStaffName)
	TextView tvStaffName;
	@Bind(value = R.id.mDemoSlider)
	SliderLayout mDemoSlider;
	FragmentManager fm;
	FragmentTransaction ft;
	@Bind(value = R.id.llAttendance)
	LinearLayout llAttendance;
	@Bind(value = R.id.llBusTracker)
	LinearLayout llBusTracker;
	@Bind(value = R.id.tvAttendanceNotif)
	TextView tvAttendanceNotif;
	@Bind(value = R.id.llHomeWork)
	LinearLayout llHomeWork;
	@Bind(value = R.id.llArticles)
	LinearLayout llArticles;
	@Bind(value = R.id.llNoticeBoard)
	LinearLayout llNoticeBoard;
	@Bind(value = R.id.llViewEvents)
	LinearLayout llViewEvents;
	@Bind(value = R.id.llViewCalendar)
	LinearLayout llViewCalendar;
	@Bind(value = R.id.llGallery)
	LinearLayout llGallery;
	@Bind(value = R.id.llThoughtsOfDay)
	LinearLayout llThoughtsOfDay;
	@Bind(value = R.id.llVideo)
	LinearLayout llVideo;
	@Bind(value = R.id.llSettings)
	LinearLayout llSettings;
	@Bind(value = R.id.llInbox)
	LinearLayout llInbox;
	@Bind(value = R.id.llCompetiton)
	LinearLayout llCompetiton;
	@Bind(value = R.id.llHolidayList)
	LinearLayout llHolidayList;
	@Bind(value = R.id.btHolidayList)
	ImageButton btHolidayList;
	@Bind(value = R.id.btVideo)
	ImageButton btVideo;
	@Bind(value = R.id.tvVideoNotif)
	TextView tvVideoNotif;
	@Bind(value = R.id.tvHomeworkNotif)
	TextView tvHomeworkNotif;
	@Bind(value = R.id.tvArticleNotif)
	TextView tvArticleNotif;
	@Bind(value = R.id.llClassReport)
	LinearLayout llClassReport;
	@Bind(value = R.id.btClassReport)
	ImageButton btClassReport;
	@Bind(value = R.id.btAttendance)
	ImageButton btAttendance;
	@Bind(value = R.id.btGallery)
	ImageButton btGallery;
	@Bind(value = R.id.btBusTracker)
	ImageButton btBusTracker;
	@Bind(value = R.id.tvBusNotif)
	TextView tvBusNotif;
	@Bind(value = R.id.btArticles)
	ImageButton btArticles;
	@Bind(value = R.id.btNoticeBoard)
	ImageButton btNoticeBoard;
	@Bind(value = R.id.btHomeWork)
	ImageButton btHomeWork;
	@Bind(value = R.id.btViewCalendar)
	ImageButton btViewCalendar;
	@Bind(value = R.id.btThoughtsOfDay)
	ImageButton btThoughtsOfDay;
	@Bind(value = R.id.btSettings)
	ImageButton btSettings;
	@Bind(value = R.id.btMark)
	ImageButton btMark;
	@Bind(value = R.id.btInbox)
	ImageButton btInbox;
	@Bind(value = R.id.btCopmpetiton)
	ImageButton btCopmpetiton;
	@Bind(value = R.id.btViewEvents)
	ImageButton btViewEvents;
	@Bind(value = R.id.tvNewsNotif)
	TextView tvNewsNotif;
	@Bind(value = R.id.tvCalendarNotif)
	TextView tvCalendarNotif;
	@Bind(value = R.id.tvThoughtsOfDayNotif)
	TextView tvThoughtsOfDayNotif;
	@Bind(value = R.id.tvNoticeBoardNotif)
	TextView tvNoticeBoardNotif;
	@Bind(value = R.id.tvGalleryNotif)
	TextView tvGalleryNotif;
	@Bind(value = R.id.tvHolidayListNotif)
	TextView tvHolidayListNotif;
	@Bind(value = R.id.tvSettingsNotif)
	TextView tvSettingsNotif;
	@Bind(value = R.id.tvInboxNotif)
	TextView tvInboxNotif;
	@Bind(value = R.id.tvCompetitionNotif)
	TextView tvCompetitionNotif;
	@Bind(value = R.id.llFooter)
	LinearLayout llFooter;
	/**
	 * Banner title to image address. Because it is keyed by title, two banners with the same title
	 * collapse into one slide that keeps the image listed later; for example, two "Sports" entries
	 * yield one "Sports" slide with the second image.
	 */
	HashMap<String, String> file_maps = new HashMap<>();
	@Bind(value = R.id.llMark)
	LinearLayout llMark;
	@Bind(value = R.id.llStudetntsList)
	LinearLayout llStudetntsList;
	@Bind(value = R.id.btStudents)
	ImageButton btStudents;
	@Bind(value = R.id.llFacebook)
	LinearLayout llFacebook;
	@Bind(value = R.id.btFacebook)
	ImageButton btFacebook;
	/**
	 * Empty until getSchoolFbUrl gets a usable answer; a Facebook tap before then, or when
	 * offline, shows a toast instead of opening a link.
	 */
	String fbUrl = "";
	
	
	/**
	 * Runs each time the fragment comes to the front, including on return from a feature screen,
	 * so badges reflect counters that onClick zeroed before leaving.
	 */
	@Override
	public void onResume() {
		super.onResume();
		setCounters();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.staff__menu, container, false);
		// Must run before onActivityCreated, which reads the bound fields; the unbind in
		// onDestroyView undoes it.
		ButterKnife.bind(this, view);
		return view;
	}

	/**
	 * The menu's view goes while a feature screen is shown: its slider stops cycling and the
	 * bindings are cleared, and onCreateView makes both anew on the way back.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mDemoSlider.stopAutoCycle();
		ButterKnife.unbind(this);
	}
	
	
	/**
	 * Runs after onCreateView, so the bound fields are set by the time the listeners are attached.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		llMark.setOnClickListener(this);
		btMark.setOnClickListener(this);
		llFooter.setOnClickListener(this);
		btAttendance.setOnClickListener(this);
		btViewCalendar.setOnClickListener(this);
		btGallery.setOnClickListener(this);
		btHolidayList.setOnClickListener(this);
		llHolidayList.setOnClickListener(this);
		btThoughtsOfDay.setOnClickListener(this);
		btViewEvents.setOnClickListener(this);
		llGallery.setOnClickListener(this);
		llAttendance.setOnClickListener(this);
		llHomeWork.setOnClickListener(this);
		llViewEvents.setOnClickListener(this);
		llViewCalendar.setOnClickListener(this);
		btArticles.setOnClickListener(this);
		llArticles.setOnClickListener(this);
		btBusTracker.setOnClickListener(this);
		btNoticeBoard.setOnClickListener(this);
		llNoticeBoard.setOnClickListener(this);
		llThoughtsOfDay.setOnClickListener(this);
		llViewEvents.setOnClickListener(this);
		btHomeWork.setOnClickListener(this);
		llClassReport.setOnClickListener(this);
		btClassReport.setOnClickListener(this);
		llBusTracker.setOnClickListener(this);
		btInbox.setOnClickListener(this);
		btSettings.setOnClickListener(this);
		btVideo.setOnClickListener(this);
		btCopmpetiton.setOnClickListener(this);
		llStudetntsList.setOnClickListener(this);
		btStudents.setOnClickListener(this);
		llVideo.setOnClickListener(this);
		llSettings.setOnClickListener(this);
		llInbox.setOnClickListener(this);
		llCompetiton.setOnClickListener(this);
		llFacebook.setOnClickListener(this);
		btFacebook.setOnClickListener(this);
		// With no stored name the greeting reads "Welcome, Staff".
		tvStaffName.setText("Welcome, " + MyFunctions.getSharedPrefs(getActivity(), "name", "Staff"));
		// Offline, neither request is made: the slider stays empty, fbUrl stays empty, and no code
		// in this fragment repeats the requests for this view.
		if (MyFunctions.isNetworkAvailable(getActivity())) {
			getSliderImages();
			getSchoolFbUrl();
		}
	}
	
	/**
	 * Enqueued on Retrofit's background queue; on Android the callback runs on the main thread, so
	 * writing fbUrl there does not race with onClick. A null body, a false success flag or an
	 * empty list leaves fbUrl as it was.
	 */
	private void getSchoolFbUrl() {
		Call<GetSchoolFbUrlResponse> call = MyFunctions.getApi(getActivity()).getSchoolFbUrl("");
		call.enqueue(new Callback<GetSchoolFbUrlResponse>() {
			@Override
			public void onResponse(Call<GetSchoolFbUrlResponse> call, retrofit2.Response<GetSchoolFbUrlResponse> response) {
				if (response.body() != null && response.body().getSuccess()
						&& response.body().getParameters() != null && !response.body().getParameters().isEmpty()) {
					// The emptiness check above ensures an entry at index 0; any later entries are
					// ignored.
					fbUrl = response.body().getParameters().get(0).getFacebookUrl();
				}
			}
			
			@Override
			public void onFailure(Call<GetSchoolFbUrlResponse> call, Throwable t) {
				// A failed request is logged and leaves fbUrl unchanged, so the Facebook tile
				// falls back to its toast.
				t.printStackTrace();
			}
		});
	}

	/**
	 * Each badge follows one counter in shared preferences, read with default 0. A positive count
	 * is shown with a space on each side, so 3 becomes " 3 ". Zero or a negative value hides the
	 * badge with GONE, which also frees its layout space. The keys must match those onClick
	 * zeroes, letter case included, or a badge would never clear.
	 */
	private void setCounters() {
		int comp = MyFunctions.getSharedPrefs(getActivity(), "competition", 0);
		if (comp > 0) {
			tvCompetitionNotif.setText(" " + comp + " ");
			tvCompetitionNotif.setVisibility(View.VISIBLE);
		} else
			tvCompetitionNotif.setVisibility(View.GONE);
		int inbox = MyFunctions.getSharedPrefs(getActivity(), "Inbox", 0);
		if (inbox > 0) {
			tvInboxNotif.setText(" " + inbox + " ");
			tvInboxNotif.setVisibility(View.VISIBLE);
		} else
			tvInboxNotif.setVisibility(View.GONE);
		int bus = MyFunctions.getSharedPrefs(getActivity(), "bus", 0);
		if (bus > 0) {
			tvBusNotif.setText(" " + bus + " ");
			tvBusNotif.setVisibility(View.VISIBLE);
		} else
			tvBusNotif.setVisibility(View.GONE);
		int thought_count = MyFunctions.getSharedPrefs(getActivity(), "todaysthought", 0);
		if (thought_count > 0) {
			tvThoughtsOfDayNotif.setText(" " + thought_count + " ");
			tvThoughtsOfDayNotif.setVisibility(View.VISIBLE);
		} else
			tvThoughtsOfDayNotif.setVisibility(View.GONE);
		int holidays_count = MyFunctions.getSharedPrefs(getActivity(), "holidays", 0);
		if (holidays_count > 0) {
			tvHolidayListNotif.setText(" " + holidays_count + " ");
			tvHolidayListNotif.setVisibility(View.VISIBLE);
		} else
			tvHolidayListNotif.setVisibility(View.GONE);
		int gallery_count = MyFunctions.getSharedPrefs(getActivity(), "gallery", 0);
		if (gallery_count > 0) {
			tvGalleryNotif.setText(" " + gallery_count + " ");
			tvGalleryNotif.setVisibility(View.VISIBLE);
		} else
			tvGalleryNotif.setVisibility(View.GONE);
		int attendance_count = MyFunctions.getSharedPrefs(getActivity(), "attendance", 0);
		if (attendance_count > 0) {
			tvAttendanceNotif.setText(" " + attendance_count + " ");
			tvAttendanceNotif.setVisibility(View.VISIBLE);
		} else
			tvAttendanceNotif.setVisibility(View.GONE);
		int homework_count = MyFunctions.getSharedPrefs(getActivity(), "homework", 0);
		if (homework_count > 0) {
			tvHomeworkNotif.setText(" " + homework_count + " ");
			tvHomeworkNotif.setVisibility(View.VISIBLE);
		} else
			tvHomeworkNotif.setVisibility(View.GONE);
		// The "news" counter drives tvNewsNotif and is zeroed by the events tile in onClick, not
		// by the notice board tile, which uses "noticeboard".
		int news_count = MyFunctions.getSharedPrefs(getActivity(), "news", 0);
		if (news_count > 0) {
			tvNewsNotif.setText(" " + news_count + " ");
			tvNewsNotif.setVisibility(View.VISIBLE);
		} else
			tvNewsNotif.setVisibility(View.GONE);
		int calendar_count = MyFunctions.getSharedPrefs(getActivity(), "calendar", 0);
		if (calendar_count > 0) {
			tvCalendarNotif.setText(" " + calendar_count + " ");
			tvCalendarNotif.setVisibility(View.VISIBLE);
		} else
			tvCalendarNotif.setVisibility(View.GONE);
		int articles_count = MyFunctions.getSharedPrefs(getActivity(), "articles", 0);
		if (articles_count > 0) {
			tvArticleNotif.setText(" " + articles_count + " ");
			tvArticleNotif.setVisibility(View.VISIBLE);
		} else
			tvArticleNotif.setVisibility(View.GONE);
		int noticeboard_count = MyFunctions.getSharedPrefs(getActivity(), "noticeboard", 0);
		if (noticeboard_count > 0) {
			tvNoticeBoardNotif.setText(" " + noticeboard_count + " ");
			tvNoticeBoardNotif.setVisibility(View.VISIBLE);
		} else
			tvNoticeBoardNotif.setVisibility(View.GONE);
	}
	
	/**
	 * Runs asynchronously, so by the time the answer arrives the fragment may be detached or its
	 * view unbound; the checks for the activity and for mDemoSlider skip building slides in either
	 * case. Any exception from sliderInit is caught and logged, leaving the slider as it was.
	 */
	private void getSliderImages() {
		Call<BannerImagesResponse> call = MyFunctions.getApi(getActivity()).getBannerImages();
		call.enqueue(new Callback<BannerImagesResponse>() {
			@Override
			public void onResponse(Call<BannerImagesResponse> call, retrofit2.Response<BannerImagesResponse> response) {
				if (response.body() != null && response.body().getSuccess() && response.body().getParameters() != null)
					try {
						if (getActivity() != null) {
							if (mDemoSlider != null) {
								sliderInit(response.body().getParameters());
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
			}
			
			@Override
			public void onFailure(Call<BannerImagesResponse> call, Throwable t) {
				t.printStackTrace();
			}
		});
	}
	
	/**
	 * Builds one text slide per distinct banner title. Slides follow HashMap iteration order, not
	 * the order of the server's list. The map is cleared first, so a later call, for a new view,
	 * shows only the banners of its own answer.
	 */
	private void sliderInit(List<BannerImagesResponse.Parameter> par) throws Exception {
		file_maps.clear();
		for (int i = 0; i < par.size(); i++) {
			file_maps.put(par.get(i).getBannerTitle(), par.get(i).getBannerImage());
		}
		for (String name : file_maps.keySet()) {
			// Each slide shows the banner title as its caption over the loaded image, and taps on
			// it go to onSliderClick.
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
			// The slider moves to the next slide every 4000 milliseconds, that is every four
			// seconds.
			mDemoSlider.setDuration(4000);
			mDemoSlider.setCustomAnimation(new ChildAnimationExample());
		}
	}
	
	@Override
	public void onSliderClick(BaseSliderView slider) {
	}
	
	/**
	 * Each case lists a tile's row id and its icon id, so both views act alike. Where a counter
	 * exists it is zeroed in shared preferences before the feature opens, but only when a network
	 * is available. Offline, the feature still opens and the badge keeps its count for the next
	 * online visit.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.llInbox:
			case R.id.btInbox:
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
				MyFunctions.openFragment(getActivity(), new AttendanceWelcomeScreen());
				break;
			case R.id.llHomeWork:
			case R.id.btHomeWork:
				if (MyFunctions.isNetworkAvailable(getActivity()))
					MyFunctions.setSharedPrefs(getActivity(), "homework", 0);
				MyFunctions.openFragment(getActivity(), new NewHomework());
				break;
			// No counter belongs to this tile, so it opens directly; the class report, video,
			// settings and marks tiles work the same way.
			case R.id.llStudetntsList:
			case R.id.btStudents:
				MyFunctions.openFragment(getActivity(), new AllStudentsList());
				break;
			case R.id.llHolidayList:
			case R.id.btHolidayList:
				if (MyFunctions.isNetworkAvailable(getActivity()))
					MyFunctions.setSharedPrefs(getActivity(), "holidays", 0);
				MyFunctions.openFragment(getActivity(), new HolidayList());
				break;
			case R.id.llClassReport:
			case R.id.btClassReport:
				MyFunctions.openFragment(getActivity(), new MarkEntryList());
				break;
			case R.id.llArticles:
			case R.id.btArticles:
				if (MyFunctions.isNetworkAvailable(getActivity()))
					MyFunctions.setSharedPrefs(getActivity(), "articles", 0);
				MyFunctions.openFragment(getActivity(), new Articles());
				break;
			// The notice board tile zeroes "noticeboard", the counter behind tvNoticeBoardNotif.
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
			// The footer opens a fixed web address in whichever app handles ACTION_VIEW for it.
			case R.id.llFooter:
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.academy.example"));
				startActivity(browserIntent);
				break;
			case R.id.llMark:
			case R.id.btMark:
				MyFunctions.openFragment(getActivity(), new HandlingStudentsList());
				break;
			case R.id.llFacebook:
			case R.id.btFacebook:
				// Null or empty means no address arrived from getSchoolFbUrl, so the user gets a
				// short toast instead of a browser.
				if (fbUrl != null && !fbUrl.equals("")) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(fbUrl));
					startActivity(i);
				}else
					MyFunctions.toastShort(getActivity(), "Facebook Link not available");
				break;
		}
	}
}

/*
 * Declares the typed Retrofit calls. MyFunctions.getApi builds the implementation against
 * base_url, each method's path is resolved against that base, and each Query value is added to the
 * URL under its name. Gson parses the answers into the data classes.
 */
package com.normenia.global;

import com.normenia.data.BannerImagesResponse;
import com.normenia.data.CompetitionsResponse;
import com.normenia.data.GetSchoolFbUrlResponse;
import com.normenia.data.MessagesByCategoryResponse;
import com.normenia.data.PaymentScheduleDetailsResponse;
import com.normenia.data.PaymentScheduleResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The school server's calls made through Retrofit (MyFunctions.getApi).
 */
public interface ApiService {

	@GET("getSchoolFbUrl.php")
	Call<GetSchoolFbUrlResponse> getSchoolFbUrl(@Query("user_id") String userId);

	@GET("getBannerImages.php")
	Call<BannerImagesResponse> getBannerImages();

	/**
	 * A null argument leaves that query parameter out of the URL.
	 */
	@GET("getCompetitions.php")
	Call<CompetitionsResponse> getCompetitions(@Query("academic_id") String academicId, @Query("stu_id") String studentId);

	@GET("getPaymentSchedule.php")
	Call<PaymentScheduleResponse> getPaymentSchedule(@Query("stu_id") String studentId);

	/**
	 * schedule_id takes the feesPaymentScheduleId of an entry from getPaymentSchedule.
	 */
	@GET("getPaymentScheduleDetails.php")
	Call<PaymentScheduleDetailsResponse> getPaymentScheduleDetails(@Query("stu_id") String studentId, @Query("schedule_id") int scheduleId);

	@GET("getMessagesByCategory.php")
	Call<MessagesByCategoryResponse> getMessagesByCategory(@Query("user_id") String userId, @Query("category") String category);
}

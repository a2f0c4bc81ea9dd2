/*
 * Gson target for ApiService.getSchoolFbUrl, queried by user_id. Only facebook_url needs
 * SerializedName; email_id, std_name and sec_name are matched by their field names as they stand,
 * which is why their getters keep the underscores.
 */
package com.normenia.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * getSchoolFbUrl: the school's links and, for a student, the mail id, standard and section.
 */
public class GetSchoolFbUrlResponse {
	private boolean success;
	private List<Parameter> parameters;

	public boolean getSuccess() {
		return success;
	}

	public List<Parameter> getParameters() {
		return parameters;
	}

	public static class Parameter {
		@SerializedName("facebook_url")
		private String facebookUrl;
		private String email_id;
		private String std_name;
		private String sec_name;

		public String getFacebookUrl() {
			return facebookUrl;
		}

		public String getEmail_id() {
			return email_id;
		}

		public String getStd_name() {
			return std_name;
		}

		public String getSec_name() {
			return sec_name;
		}
	}
}

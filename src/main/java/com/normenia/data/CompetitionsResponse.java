/*
 * Gson target for ApiService.getCompetitions; CompetitionsAdapter reads each Parameter to fill one
 * row.
 */
package com.normenia.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * getCompetitions: the competitions of the academic year for a student.
 */
public class CompetitionsResponse {
	private boolean success;
	private List<Parameter> parameters;

	public boolean getSuccess() {
		return success;
	}

	public List<Parameter> getParameters() {
		return parameters;
	}

	public static class Parameter {
		/**
		 * SerializedName maps the snake-case keys, while venue and description match their keys as
		 * named; competitionDate stays as the server's text and is formatted only when shown.
		 */
		@SerializedName("competition_name")
		private String competitionName;
		@SerializedName("competition_date")
		private String competitionDate;
		private String venue;
		private String description;

		public String getCompetitionName() {
			return competitionName;
		}

		public String getCompetitionDate() {
			return competitionDate;
		}

		public String getVenue() {
			return venue;
		}

		public String getDescription() {
			return description;
		}
	}
}

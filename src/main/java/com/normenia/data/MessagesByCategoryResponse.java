/*
 * Gson target for ApiService.getMessagesByCategory: message carries the server's text about the
 * call, and each Parameter holds one message with its date as given.
 */
package com.normenia.data;

import java.util.List;

/**
 * getMessagesByCategory: the user's messages of one category.
 */
public class MessagesByCategoryResponse {
	private boolean success;
	private String message;
	private List<Parameter> parameters;

	public boolean getSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public List<Parameter> getParameters() {
		return parameters;
	}

	public static class Parameter {
		private String message;
		private String date;

		public String getMessage() {
			return message;
		}

		public String getDate() {
			return date;
		}
	}
}

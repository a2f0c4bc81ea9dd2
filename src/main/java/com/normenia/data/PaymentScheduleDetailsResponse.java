/*
 * Gson target for ApiService.getPaymentScheduleDetails. Unlike the other responses, parameters is
 * one object rather than a list, and it groups four parts: the fee components, the concessions,
 * the fine and the payments made.
 */
package com.normenia.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * getPaymentScheduleDetails: one schedule's components, concessions, fine and payments.
 */
public class PaymentScheduleDetailsResponse {
	private boolean success;
	private Parameters parameters;

	public boolean getSuccess() {
		return success;
	}

	public Parameters getParameters() {
		return parameters;
	}

	public static class Parameters {
		private List<Component> components;
		private List<Concession> concessions;
		/**
		 * Integer rather than int, so a missing or null fine stays null instead of becoming 0;
		 * check for null before unboxing it.
		 */
		private Integer fine;
		private List<Payment> payment;

		public List<Component> getComponents() {
			return components;
		}

		public List<Concession> getConcessions() {
			return concessions;
		}

		public Integer getFine() {
			return fine;
		}

		public List<Payment> getPayment() {
			return payment;
		}
	}

	public static class Component {
		@SerializedName("fees_category_name")
		private String feesCategoryName;
		/**
		 * A primitive int, so Gson leaves it at 0 when the key is missing and an absent amount
		 * reads as zero; the same holds for the Concession and Payment amounts.
		 */
		private int amount;

		public String getFeesCategoryName() {
			return feesCategoryName;
		}

		public int getAmount() {
			return amount;
		}
	}

	public static class Concession {
		@SerializedName("concession_name")
		private String concessionName;
		private int amount;

		public String getConcessionName() {
			return concessionName;
		}

		public int getAmount() {
			return amount;
		}
	}

	public static class Payment {
		private String date;
		private String type;
		private int amount;
		/**
		 * Like the schedule's fine, this is an Integer that stays null when the server does not
		 * send it.
		 */
		private Integer fine;

		public String getDate() {
			return date;
		}

		public String getType() {
			return type;
		}

		public int getAmount() {
			return amount;
		}

		public Integer getFine() {
			return fine;
		}
	}
}

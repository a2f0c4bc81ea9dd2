/*
 * Gson target for ApiService.getPaymentSchedule. Each entry is one schedule, and its id is the
 * value getPaymentScheduleDetails takes as schedule_id. The success getter here is isSuccess,
 * unlike the getSuccess of the other responses.
 */
package com.normenia.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * getPaymentSchedule: the student's fee schedules with their status.
 */
public class PaymentScheduleResponse {
	private boolean success;
	private String message;
	private List<ParametersEntity> parameters;

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public List<ParametersEntity> getParameters() {
		return parameters;
	}

	public static class ParametersEntity {
		/**
		 * The id is an int and stays 0 when the key is missing; status, amount and date stay as
		 * text.
		 */
		@SerializedName("fees_payment_schedule_id")
		private int feesPaymentScheduleId;
		@SerializedName("payment_schedule_title")
		private String paymentScheduleTitle;
		private String status;
		private String amount;
		private String date;

		public int getFeesPaymentScheduleId() {
			return feesPaymentScheduleId;
		}

		public String getPaymentScheduleTitle() {
			return paymentScheduleTitle;
		}

		public String getStatus() {
			return status;
		}

		public String getAmount() {
			return amount;
		}

		public String getDate() {
			return date;
		}
	}
}

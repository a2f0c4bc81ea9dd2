/*
 * Gson target for the banner call: success says whether parameters hold banners, and each
 * Parameter maps the banner_title and banner_image keys onto camel-case fields through
 * SerializedName.
 */
package com.normenia.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * getBannerImages: the banners of the home menus' slider.
 */
public class BannerImagesResponse {
	private boolean success;
	private List<Parameter> parameters;

	public boolean getSuccess() {
		return success;
	}

	public List<Parameter> getParameters() {
		return parameters;
	}

	public static class Parameter {
		@SerializedName("banner_title")
		private String bannerTitle;
		@SerializedName("banner_image")
		private String bannerImage;

		public String getBannerTitle() {
			return bannerTitle;
		}

		public String getBannerImage() {
			return bannerImage;
		}
	}
}

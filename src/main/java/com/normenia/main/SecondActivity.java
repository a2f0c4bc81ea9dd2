/*
 * Picks the signed-in user's first screen from the stored loginType: StudentMenu for "4", and
 * StaffMenu for any other value, including an empty one.
 */
package com.normenia.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.garladex.futuristicschools.R;
import com.normenia.global.MyFunctions;
import com.normenia.staff.StaffMenu;
import com.normenia.student.StudentMenu;

/**
 * The signed-in user's screens: the student's menu for login type "4", else the staff menu.
 */
public class SecondActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_second);
		// Runs only on a fresh start; after re-creation, the fragment manager restores the menu
		// that was already placed.
		if (savedInstanceState == null) {
			Fragment menu = MyFunctions.getSharedPrefs(this, "loginType", "").equals("4")
					? new StudentMenu() : new StaffMenu();
			getSupportFragmentManager().beginTransaction().replace(R.id.container_second, menu).commit();
		}
	}
}

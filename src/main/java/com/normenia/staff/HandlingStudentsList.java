package com.normenia.staff;

import com.normenia.management.AllStudentsList;

/**
 * The students whom the signed-in staff member handles, in AllStudentsList's rows.
 */
public class HandlingStudentsList extends AllStudentsList {

	@Override
	protected String title() {
		return "My Students";
	}

	@Override
	protected String relativeUrl() {
		return "getHandlingStudents.php?staff_id=" + userId();
	}
}

/*
 * Binds one editable row per class-test entry, showing the student name, a mark field and "/max".
 * getView reuses inflated rows through ViewHolder, swaps the mark field's watcher for one tied to
 * the current row, and caps typed marks at that row's maximum. A typed mark reaches the backing
 * list only when the field loses focus. The focus listener finds the row by reading back the view
 * id set at the end of getView, so it relies on that setId running on every bind.
 */
package com.normenia.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.normenia.data.ClassTestData;
import com.normenia.global.MyFunctions;
import com.garladex.futuristicschools.R;

import java.util.ArrayList;

public class ClassTestMarkEntryAdapter extends ArrayAdapter<ClassTestData> {
	Context context;
	ArrayList<ClassTestData> testLists;

	public ClassTestMarkEntryAdapter(Context context,
			ArrayList<ClassTestData> objects) {
		super(context, 0, objects);
		this.context = context;
		this.testLists = objects;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					R.layout.single_row_enter_marks, parent, false);
			holder = new ViewHolder();

			holder.tvExamName = (TextView) convertView
					.findViewById(R.id.tvExamName);
			holder.etExamMarks = (EditText) convertView
					.findViewById(R.id.etExamMarks);
			holder.tvMaxMarks = (TextView) convertView
					.findViewById(R.id.tvMaxMarks);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ClassTestData obj = getItem(position);
		holder.tvExamName.setText(obj.getStudent_names());
		// The slash is added so the text reads after the mark field; a maximum of "20" shows as
		// "/20".
		holder.tvMaxMarks.setText("/" + obj.getMax_marks());
		MyFunctions.sop("Mark "+obj.getMarks());
		// The watcher of the row this reused view showed before goes first, so it neither caps
		// this row's mark with that row's maximum nor stays on the field beside the new one.
		holder.etExamMarks.removeTextChangedListener(holder.watcher);
		// setText runs while no watcher is attached, so loading a stored mark is never capped or
		// parsed.
		holder.etExamMarks.setText(obj.getMarks());
		holder.etExamMarks.addTextChangedListener(holder.watcher = new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
				
			}
			
			@Override
			public void afterTextChanged(Editable edit) {
				// Empty text is skipped so the field can be cleared without a parse error.
				if (!edit.toString().equals("")) {
					try {
						double mark = Double.parseDouble(edit.toString());
						ClassTestData obj = getItem(position);
						// Example: with a maximum of "20", typing "25" gives 25 > 20.0, so the
						// text becomes "20.0". That replace calls this method again, and 20.0 is
						// not above 20.0, so the second call stops. Text that fails to parse,
						// whether the mark or the maximum, is logged and left as typed.
						double max_mark = Double.parseDouble(obj.getMax_marks());
						if (mark > max_mark) {
							edit.replace(0, edit.length(), "" + max_mark);
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
			}
		});
		holder.etExamMarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					// the row position is stored as the EditText's id
					final int position = v.getId();
					final EditText Caption = (EditText) v;
					testLists.get(position).setMarks(Caption.getText().toString());

				}
			
				
			}
		});
		// This must be redone on every bind, because the focus listener writes to whichever list
		// index the id holds when focus leaves.
		holder.etExamMarks.setId(position);

		return convertView;
	}

	static class ViewHolder {
		private TextView tvExamName;
		 private EditText etExamMarks;
		 private TextView tvMaxMarks;
		 /**
		  * The watcher currently attached to etExamMarks, kept so the next bind can remove it
		  * first.
		  */
		 private TextWatcher watcher;

		
	}

	

}

// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView), which no registry
// serves: a dialog listing the options; confirming answers the chosen index.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private List<String> items = new ArrayList<>();
    private ListView listView;

    public OptionsPickerView(PickerOptions options, OnOptionsSelectListener listener) {
        super(options);
        this.listener = listener;
    }

    public void setPicker(List<String> options1Items) {
        this.items = options1Items == null ? new ArrayList<>() : options1Items;
    }

    @Override
    protected View createContent(Context context) {
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter(context));
        // like a wheel, the first option is chosen until another one is
        listView.setItemChecked(0, !items.isEmpty());
        int rows = Math.min(options.itemVisibleCount, items.size());
        if (rows > 0) {
            View row = listView.getAdapter().getView(0, null, listView);
            row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    row.getMeasuredHeight() * rows));
        }
        return listView;
    }

    private ArrayAdapter<String> adapter(Context context) {
        return new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize);
                return tv;
            }
        };
    }

    @Override
    protected void onSubmit(View v) {
        int position = listView.getCheckedItemPosition();
        if (listener != null && position != ListView.INVALID_POSITION) {
            listener.onOptionsSelect(position, 0, 0, v);
        }
    }
}

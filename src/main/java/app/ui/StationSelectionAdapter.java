/*
 * ArrayAdapter that shows each string of the list in the listTextView of the
 * station_selection_list row layout. Rows are recycled: a row is inflated only when the list
 * offers none to reuse, and its text is then set for the new position.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.branerel.pointinmape.R;

import java.util.List;

public final class StationSelectionAdapter extends ArrayAdapter {

    public final Context context;
    public final int layoutResourceId;
    public final List<String> items;

    public StationSelectionAdapter(Context context, List<String> items) {
        super(context, R.layout.station_selection_list, items);
        this.context = context;
        this.layoutResourceId = R.layout.station_selection_list;
        this.items = items;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent drops the parent's layout params, so the row root's
            // layout attributes are not applied.
            convertView = inflater.inflate(this.layoutResourceId, null);
        }
        TextView stationNameTextView
                = convertView.findViewById(R.id.listTextView);

        // A null item leaves whatever text the recycled row held before.
        if (items.get(position) != null) {
            stationNameTextView.setText(items.get(position));
        }

        return convertView;
    }
}

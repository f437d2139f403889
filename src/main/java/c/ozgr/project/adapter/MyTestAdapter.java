/*
 * Shows six string fields of each MyDataModel as text in a test_row row, recycling rows through a
 * ViewHolder kept in the view's tag. On the first use of a row, the layout is inflated and its six
 * TextViews are looked up once. Rows the list hands back reuse that holder. Each bind reads the
 * item from the list given to the constructor and overwrites all six texts. A recycled row
 * therefore never keeps text from its previous item.
 */
package c.ozgr.project.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.ozgr.project.R;
import c.ozgr.project.model.MyDataModel;

import java.util.List;

public class MyTestAdapter extends ArrayAdapter<MyDataModel> {

    /**
     * Built once from the constructor's context and used for every inflation in getView.
     */
    private LayoutInflater mInflater;

    Context context;

    /**
     * The same list object passed to the superclass, so getItem reads the constructor's list.
     */
    List<MyDataModel> modelList;

    public MyTestAdapter(Context context, List<MyDataModel> users) {
        // Resource id 0 is passed because getView inflates test_row itself instead of relying on
        // the superclass's row creation.
        super(context, 0, users);

        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.modelList = users;
    }

    @NonNull
    @Override
    public MyDataModel getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException from List.get.
        return modelList.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.test_row, parent, false);
            // The cast requires test_row's root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            holder = ViewHolder.create((RelativeLayout) convertView);
            convertView.setTag(holder);
        }
        else {
            // Rows given back by the list were created in the branch above, so their tag holds
            // that holder.
            holder = (ViewHolder) convertView.getTag();
        }

        MyDataModel myDataModel = getItem(position);

        holder.textViewName.setText(myDataModel.getName());

        holder.textViewCountry.setText(myDataModel.getCountry());

        // The image value is shown as plain text in textViewCountry2 and is not loaded as a
        // picture.
        holder.textViewCountry2.setText(myDataModel.getImage());

        // The values of getC, getD and getE go to textViewCountry3, textViewCountry4 and
        // textViewCountry5 in that order.
        holder.textViewCountry3.setText(myDataModel.getC());

        holder.textViewCountry4.setText(myDataModel.getD());

        holder.textViewCountry5.setText(myDataModel.getE());

        return holder.rootView;
    }

    private static class ViewHolder {
        public final RelativeLayout rootView;
        public final TextView textViewName;
        public final TextView textViewCountry;
        public final TextView textViewCountry2;
        public final TextView textViewCountry3;
        public final TextView textViewCountry4;
        public final TextView textViewCountry5;

        private ViewHolder(RelativeLayout rootView, TextView textViewName, TextView textViewCountry, TextView textViewCountry2, TextView textViewCountry3, TextView textViewCountry4, TextView textViewCountry5) {
            this.rootView = rootView;
            this.textViewName = textViewName;
            this.textViewCountry = textViewCountry;
            this.textViewCountry2 = textViewCountry2;
            this.textViewCountry3 = textViewCountry3;
            this.textViewCountry4 = textViewCountry4;
            this.textViewCountry5 = textViewCountry5;
        }

        /**
         * Every view is looked up once per inflated row. An id missing from test_row yields null,
         * which fails at the first setText.
         */
        public static ViewHolder create(@NonNull RelativeLayout rootView) {
            TextView textViewName = rootView.findViewById(R.id.textViewName);
            TextView textViewCountry = rootView.findViewById(R.id.textViewCountry);
            TextView textViewCountry2 = rootView.findViewById(R.id.textViewCountry2);
            TextView textViewCountry3 = rootView.findViewById(R.id.textViewCountry3);
            TextView textViewCountry4 = rootView.findViewById(R.id.textViewCountry4);
            TextView textViewCountry5 = rootView.findViewById(R.id.textViewCountry5);

            return new ViewHolder(rootView, textViewName, textViewCountry, textViewCountry2, textViewCountry3, textViewCountry4, textViewCountry5);
        }
    }
}

/*
 * Turns each MyDataModel into a list row and reuses rows the list hands back. A row is inflated
 * only when no recycled view arrives. Its child views are looked up once, kept in a ViewHolder and
 * stored as the view's tag. Each later bind reads the holder from the tag, so findViewById runs
 * once per row rather than once per bind.
 */
package c.ozgr.project.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import c.ozgr.project.R;
import c.ozgr.project.model.MyDataModel;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter showing each MyDataModel in a layout_row_view row: the name as text and the image
 * value loaded as a picture.
 */
public class MyArrayAdapter extends ArrayAdapter<MyDataModel> {

    /**
     * The same list object passed to the superclass, so getItem reads the list that the adapter
     * was built with.
     */
    List<MyDataModel> modelList;
    Context context;
    private LayoutInflater mInflater;

    public MyArrayAdapter(Context context, List<MyDataModel> users) {
        // Resource id 0 is passed because getView is overridden and inflates its own layout, so
        // the superclass never builds rows itself.
        super(context, 0, users);

        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.modelList = users;
    }

    @NonNull
    @Override
    public MyDataModel getItem(int position) {
        // A position outside the list makes List.get throw IndexOutOfBoundsException.
        return modelList.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        final ViewHolder holder;

        // A null convertView means there is no row to recycle. Inflating with attachToRoot false
        // applies the parent's layout params, and the list adds the view itself.
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.layout_row_view, parent, false);
            // The cast requires the root of layout_row_view to be a ConstraintLayout, otherwise a
            // ClassCastException is thrown.
            holder = ViewHolder.create((ConstraintLayout) convertView);
            convertView.setTag(holder);
        }
        else {
            // A recycled row was made by the branch above, so its tag is the holder stored there.
            holder = (ViewHolder) convertView.getTag();
        }

        MyDataModel myDataModel = getItem(position);

        holder.textViewName.setText(myDataModel.getName());

        String image = myDataModel.getImage();

        // Picasso loads the image string asynchronously, so the row is returned before the picture
        // appears.
        Picasso.with(getContext())
                .load(image)
                .into(holder.imageView);

        // rootView is the same object as convertView, so the recycled or newly inflated row is
        // what the list receives.
        return holder.rootView;
    }

    private static class ViewHolder {
        public final ConstraintLayout rootView;
        public final TextView textViewName;
        public final ImageView imageView;

        private ViewHolder(ConstraintLayout rootView, TextView textViewName, ImageView imageView) {
            this.rootView = rootView;
            this.textViewName = textViewName;
            this.imageView = imageView;
        }

        @NonNull
        public static ViewHolder create(@NonNull ConstraintLayout rootView) {
            // findViewById returns null if the layout lacks the id, and setText or into() would
            // then fail during binding.
            TextView textViewName = rootView.findViewById(R.id.textViewName);
            ImageView imageView = rootView.findViewById(R.id.imageView);

            return new ViewHolder(rootView, textViewName, imageView);
        }
    }
}

/*
 * Binds a list of promo apps to RecyclerView rows: each row is inflated as a single TextView,
 * filled with the name of the app at its position, and given a click listener that starts an
 * ACTION_VIEW intent for that app's link.
 */
package lib.promote.core.apps;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratatia.testcharactermod.R;

import java.util.List;

/**
 * Shows one row per app with its name; a tap on a row opens the app's store link.
 */
public class PromoAppAdapter extends RecyclerView.Adapter<PromoAppAdapter.RowHolder> {
    /**
     * The caller's list itself, not a copy; its size is the row count.
     */
    public List<PromoApp> apps;

    public PromoAppAdapter(List<PromoApp> apps) {
        this.apps = apps;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving RecyclerView to attach it.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.promo_app_row, parent, false);
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        final PromoApp app = apps.get(position);
        holder.name.setText(app.name);
        // The listener is set again on every bind, so a recycled row opens the link of the app it
        // now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.link)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /** The row: a single TextView holding the app's name. */
    public static class RowHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public RowHolder(View itemView) {
            super(itemView);
            // The layout's root view must be a TextView, or this cast throws ClassCastException.
            name = (TextView) itemView;
        }
    }
}

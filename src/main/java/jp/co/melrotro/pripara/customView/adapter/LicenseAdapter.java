/*
 * Adapter that lists LicenseSource titles and turns row taps into a stream: each bind attaches a
 * click listener that pushes the bound license into a PublishSubject, and observeClicks hands that
 * stream to subscribers on the Android main thread. The item list is copied in at construction and
 * never changed by this class.
 */
package jp.co.melrotro.pripara.customView.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import jp.co.melrotro.pripara.R;
import jp.co.melrotro.pripara.license.LicenseSource;

public class LicenseAdapter extends RecyclerView.Adapter {

    private final List<LicenseSource> items = new ArrayList<>();
    /**
     * A PublishSubject delivers only clicks made after a subscriber attaches; earlier taps are
     * dropped.
     */
    private final io.reactivex.subjects.PublishSubject<LicenseSource> itemClicks = io.reactivex.subjects.PublishSubject.create();

    public LicenseAdapter() {
    }

    public LicenseAdapter(List<LicenseSource> items) {
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLicenseViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always builds a LicenseViewHolder.
        bindLicense((LicenseViewHolder) holder, position);
    }

    public void bindLicense(final LicenseViewHolder holder, int position) {
        final LicenseSource license = items.get(position);
        holder.titleView.setText(license.getTitle());
        // Setting the listener on every bind makes a recycled row emit the license it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClicks.onNext(license);
            }
        });
    }

    public Observable<LicenseSource> observeClicks() {
        return itemClicks.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public LicenseViewHolder createLicenseViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_license_recycler, parent, false);
        return new LicenseViewHolder(view);
    }

    public static class LicenseViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public LicenseViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.text_title);
        }
    }
}

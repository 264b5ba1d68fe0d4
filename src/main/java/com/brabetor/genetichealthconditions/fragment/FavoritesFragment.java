/*
 * Lists the saved Result rows from the local database and opens a summary screen for the row
 * tapped. onViewCreated binds the views, starts an interstitial load and wires the adapter to the
 * list. It then queries the database off the main thread, and the query's results replace the
 * adapter's contents. Selecting a row pushes a SummaryFragment onto the back stack and shows the
 * interstitial only if it has finished loading.
 */
package com.brabetor.genetichealthconditions.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.activeandroid.query.Select;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.brabetor.genetichealthconditions.BuildConfig;
import com.brabetor.genetichealthconditions.R;
import com.brabetor.genetichealthconditions.adapter.ResultsAdapter;
import com.brabetor.genetichealthconditions.model.Result;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment to display the favorites.
 */

public class FavoritesFragment extends Fragment implements ResultsAdapter.OnResultSelectedListener{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    LinearLayoutManager layoutManager;

    ResultsAdapter adapter;
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorites, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before loadData, because the task's callbacks touch progressBar.
        ButterKnife.bind(this, view);
        loadAd();

        adapter = new ResultsAdapter(getContext(), new ArrayList<Result>());
        adapter.setOnResultSelectedListener(this);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        loadData();
    }


    private void loadAd(){
        interstitialAd  = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getString(R.string.interestitial_ad));
        // Only the freeversion flavor requests an ad. In other flavors the interstitial never
        // loads, so isLoaded stays false and onResultSelected never shows one.
        if(BuildConfig.FLAVOR.equalsIgnoreCase("freeversion")) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("CA6CA4DBAB647D5F48A0FADEB88F3864")
                    .build();
            interstitialAd.loadAd(adRequest);
        }
    }

    private void loadData(){
        new AsyncTask<Void, Void, List<Result>>(){
            @Override
            protected void onPreExecute() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected List<Result> doInBackground(Void... params) {
                // Reads every Result row, with no filter or order, on the background thread.
                return new Select().from(Result.class).execute();
            }

            @Override
            protected void onPostExecute(List<Result> results) {
                progressBar.setVisibility(View.GONE);
                // The results replace the contents rather than being appended, so the list matches
                // the database at the time of the query.
                adapter.removeAll();
                adapter.addAll(results);
            }
        }.execute();
    }

    @Override
    public void onResultSelected(Result result) {
        // The summary fills R.id.content, and addToBackStack lets Back return to this list, which
        // reloads from the database when its view is rebuilt.
        Fragment summaryFragment = SummaryFragment.createInstance(result);
        getFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(R.id.content, summaryFragment)
                .commit();

        if(interstitialAd.isLoaded())interstitialAd.show();
    }
}

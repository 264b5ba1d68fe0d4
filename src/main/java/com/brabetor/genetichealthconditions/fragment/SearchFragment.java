/*
 * Searches conditions on the remote service, loads results into a list page by page as the user
 * scrolls, and opens a summary for a tapped row. Pressing the search key stores the query text and
 * starts a request at offset zero. The endless scroll listener then asks for the next page at the
 * current item count. The last response is kept in searchResults, and its count limits further
 * paging. The pending call is kept so that a newer request can cancel it. Builds of the free
 * flavor also show a banner and an interstitial.
 */
package com.brabetor.genetichealthconditions.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.brabetor.genetichealthconditions.BuildConfig;
import com.brabetor.genetichealthconditions.R;
import com.brabetor.genetichealthconditions.adapter.ResultsAdapter;
import com.brabetor.genetichealthconditions.api.GHAdapter;
import com.brabetor.genetichealthconditions.api.GHApi;
import com.brabetor.genetichealthconditions.model.Result;
import com.brabetor.genetichealthconditions.model.SearchResults;
import com.brabetor.genetichealthconditions.utils.EndlessListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchFragment extends Fragment implements ResultsAdapter.OnResultSelectedListener{
    /**
     * Page size sent as count on every search request.
     */
    private static final int ITEMS_PER_PAGE = 20;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.adView)
    AdView adView;
    LinearLayoutManager layoutManager;
    InterstitialAd interstitialAd;
    ResultsAdapter adapter;
    /**
     * The most recent request, or null before the first search. loadData cancels it before it
     * issues another.
     */
    Call<SearchResults> call;

    /**
     * Holds the last successful page, and its count field caps the offsets that loadData will
     * request.
     */
    SearchResults searchResults;
    String query = "";

    private void initBannerAd(){
        if(BuildConfig.FLAVOR.equalsIgnoreCase("freeversion")) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("CA6CA4DBAB647D5F48A0FADEB88F3864")
                    .build();
            adView.loadAd(adRequest);
        }else {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    private void loadAd(){
        interstitialAd  = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getString(R.string.interestitial_ad));
        if(BuildConfig.FLAVOR.equalsIgnoreCase("freeversion")){
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("CA6CA4DBAB647D5F48A0FADEB88F3864")
                    .build();

            interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        loadAd();
        initBannerAd();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions do nothing, but returning true still marks them as handled.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    query = etSearch.getText().toString();
                    if(!query.isEmpty()){
                        // An empty query starts nothing. For a new query, offset 0 passes
                        // loadData's check even before any results exist, and the list is cleared
                        // right after the request is queued. The callback runs later on the main
                        // thread, so the new page is added to the cleared list.
                        loadData(0);
                        adapter.removeAll();
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
                return true;
            }
        });

        this.adapter = new ResultsAdapter(getContext(), new ArrayList<Result>());
        this.adapter.setOnResultSelectedListener(this);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        // The start is zero-based, so each further page starts at the current item count; for
        // example, after 20 items the next request starts at 20.
        recyclerView.addOnScrollListener(new EndlessListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                progressBar.setVisibility(View.VISIBLE);
                loadData(adapter.getItemCount());
            }
        });

        // Hidden until a search begins.
        progressBar.setVisibility(View.GONE);
    }

    private void loadData(int offset){
        // Offset 0 always goes through, and a later page is fetched only while the offset is below
        // the last response's count. For example, with count 45, pages start at 20 and 40, and
        // once 45 items are shown nothing more is requested.
        if(offset == 0 || (offset < searchResults.count)) {
            GHApi api = GHAdapter.createApi(null);
            // A newer request replaces one still pending, so an old query's page is never added.
            if(call != null){
                call.cancel();
            }
            call = api.searchResults(query, offset, ITEMS_PER_PAGE);
            call.enqueue(new Callback<SearchResults>() {
                @Override
                public void onResponse(Call<SearchResults> call, Response<SearchResults> response) {
                    progressBar.setVisibility(View.GONE);
                    // A response with no parsed body, such as one with an error status, shows a
                    // toast and leaves the list unchanged.
                    if(response.body() == null){
                        Toast.makeText(getContext(), "Error Occured", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    SearchFragment.this.searchResults = response.body();
                    // The new page is appended rather than swapped in, because every page after
                    // the first extends the existing list.
                    adapter.addAll(searchResults.resultList);
                }

                @Override
                public void onFailure(Call<SearchResults> call, Throwable t) {
                    // A cancelled call was replaced by a newer request, whose own callback hides
                    // the progress bar, so no error toast is shown.
                    if(call.isCanceled()){
                        return;
                    }
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getContext(), "Error Occured", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onResultSelected(Result result) {
        Fragment summaryFragment = SummaryFragment.createInstance(result);
        getFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(R.id.content, summaryFragment)
                .commit();

        // The interstitial is shown only in the free flavor and only once it has loaded. Otherwise
        // the summary opens without one.
        if(BuildConfig.FLAVOR.equalsIgnoreCase("freeversion")){
            if(interstitialAd.isLoaded()){
                interstitialAd.show();
            }
        }
    }
}

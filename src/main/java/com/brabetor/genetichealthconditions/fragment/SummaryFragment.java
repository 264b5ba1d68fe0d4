/*
 * Shows the description, synonyms and inheritance pattern of one condition, fetched from the
 * remote service, and lets the user favorite or share it. The Result comes in through the
 * arguments Bundle and is read in onViewCreated. That method then builds a non-cancelable progress
 * dialog and starts loadSummary. The parsed summary is kept for the share action, and the pending
 * call is kept so that onDestroyView can cancel it. The options menu reads and flips the favorite
 * state through Result.
 */
package com.brabetor.genetichealthconditions.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.ShareCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetor.genetichealthconditions.R;
import com.brabetor.genetichealthconditions.api.GHAdapter;
import com.brabetor.genetichealthconditions.api.GHApi;
import com.brabetor.genetichealthconditions.model.HealthConditionSummary;
import com.brabetor.genetichealthconditions.model.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SummaryFragment extends Fragment {
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.txtSynonyms)
    TextView txtSynonyms;
    @BindView(R.id.txtInheritance)
    TextView txtInheritance;

    /**
     * Null until onViewCreated reads it from the arguments, and loadSummary does nothing while it
     * stays null.
     */
    Result result = null;
    /**
     * Stays null until a summary arrives, which keeps the share action from doing anything before
     * then.
     */
    HealthConditionSummary summary;
    ProgressDialog progressDialog;
    Call<HealthConditionSummary> call;

    public SummaryFragment() {
    }

    /**
     * The result goes into the arguments Bundle, so a fragment rebuilt by the system has it too.
     */
    public static SummaryFragment createInstance(Result result){
        SummaryFragment summaryFragment = new SummaryFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("result", result);
        summaryFragment.setArguments(arguments);
        return summaryFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_summary, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        result = (Result) getArguments().getSerializable("result");
        setHasOptionsMenu(true);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading Summary...");
        // Not cancelable, so the user cannot close it by tapping outside it or pressing Back. Only
        // the callbacks or onDestroyView close it.
        progressDialog.setCancelable(false);

        loadSummary();
    }


    public void loadSummary(){
        if(result != null){
            progressDialog.show();

            GHApi ghApi = GHAdapter.createApi(null);
            // The result's URL gets ?report=xml appended so that the service returns XML for the
            // converter. Because the path comes through @Url, an absolute result.url replaces the
            // base address.
            call = ghApi.getHealthConditionSummary(result.url + "?report=xml");
            call.enqueue(new Callback<HealthConditionSummary>() {
                @Override
                public void onResponse(Call<HealthConditionSummary> call, Response<HealthConditionSummary> response) {
                    progressDialog.dismiss();

                    // An empty body, such as one from an error status, leaves the fields blank and
                    // shows no toast. The three strings are parsed as HTML markup.
                    if(response.body() != null) {
                        summary = response.body();
                        txtDescription.setText(Html.fromHtml(summary.getDescription()));
                        txtInheritance.setText(Html.fromHtml(summary.getInheritancePatternString()));
                        txtSynonyms.setText(Html.fromHtml(summary.getSynonymsString()));
                    }
                }

                @Override
                public void onFailure(Call<HealthConditionSummary> call, Throwable t) {
                    progressDialog.dismiss();
                    t.printStackTrace();
                    // The dialog is dismissed for cancelled calls too, but the toast is skipped
                    // when onDestroyView cancelled the call.
                    if(!call.isCanceled()){
                        Toast.makeText(getContext(), "Error Occured", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Closing or rotating the screen while the summary loads drops its dialog and call; a new view
     * loads it again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        progressDialog.dismiss();
        if(call != null){
            call.cancel();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.summary_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.mnuFavorite);
        // The favorite icon comes from Result.isFavorite, looked up by this result's condition
        // name.
        if(Result.isFavorite(result.conditionName)){
            menuItem.setIcon(R.drawable.ic_fav_white);
        }else {
            menuItem.setIcon(R.drawable.ic_unfavorite);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.mnuFavorite){
            // The value that toggle returns picks the icon, and true shows the filled favorite
            // icon.
            boolean isFav = result.toggle();
            if(isFav){
                item.setIcon(R.drawable.ic_fav_white);
            }else {
                item.setIcon(R.drawable.ic_unfavorite);
            }
            return true;
        }else if(item.getItemId() == R.id.mnuShare){
            // Share does nothing until the summary has loaded. The three summary strings fill the
            // share_content_message format in this order: description, synonyms, inheritance.
            if(summary != null){
                Intent shareIntent = ShareCompat.IntentBuilder.from(getActivity())
                        .setSubject(getString(R.string.app_name))
                        .setText(String.format(getString(R.string.share_content_message), summary.getDescription(), summary.getSynonymsString(), summary.getInheritancePatternString()))
                        .setType("text/plain")
                        .setChooserTitle("Share Using")
                        .createChooserIntent();

                startActivity(shareIntent);
            }
        }
        // Share and unknown items return false, which leaves further handling to the system.
        return false;
    }
}

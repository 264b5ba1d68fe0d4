/*
 * Declares the remote calls: a paged condition search built from a query, a start and a count, and
 * three summary fetches whose full path the caller supplies.
 */
package com.brabetor.genetichealthconditions.api;

import com.brabetor.genetichealthconditions.model.ChromosomeSummary;
import com.brabetor.genetichealthconditions.model.GeneSummary;
import com.brabetor.genetichealthconditions.model.HealthConditionSummary;
import com.brabetor.genetichealthconditions.model.SearchResults;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofits Api Definitions
 */

public interface GHApi {

    @GET("search?show=xml&tab=condition")
    Call<SearchResults> searchResults(@Query("query")String query, @Query("start") int start, @Query("count") int count);

    @GET
    Call<HealthConditionSummary> getHealthConditionSummary(@Url String url);

    @GET
    Call<GeneSummary> getGeneSummary(@Url String url);

    @GET
    Call<ChromosomeSummary> getChromosomeSummary(@Url String url);
}

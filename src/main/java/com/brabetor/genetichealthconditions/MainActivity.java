/*
 * Hosts the app's screens in R.id.content: a fresh start adds a SearchFragment, and the favorites
 * menu item replaces the current screen with a FavoritesFragment on the back stack, so Back
 * returns to the screen before it.
 */
package com.brabetor.genetichealthconditions;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.brabetor.genetichealthconditions.fragment.FavoritesFragment;
import com.brabetor.genetichealthconditions.fragment.SearchFragment;

/**
 * Start screen: holds the fragments in R.id.content, search first.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Skipped on recreation, when the fragment manager restores the fragment already there;
        // adding again would stack a second SearchFragment over it.
        if(savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, new SearchFragment())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.mnuFavorites) {
            getSupportFragmentManager().beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.content, new FavoritesFragment())
                    .commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

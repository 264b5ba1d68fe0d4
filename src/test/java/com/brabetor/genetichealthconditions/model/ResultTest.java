/*
 * Checks Result's favorite rules on the database the application opens at startup: one row per
 * condition name, isFavorite(null) false, and toggle() flipping the stored state.
 */
package com.brabetor.genetichealthconditions.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.activeandroid.query.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The favorites table's rules, on the table that App.onCreate sets up.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    @Test
    public void favoriteRules() {
        named("Noonan syndrome").save();
        named("Noonan syndrome").save();
        // The second save of the same name must not add a row.
        assertEquals(1, new Select().from(Result.class).where("conditionName=?", "Noonan syndrome").count());

        assertFalse(Result.isFavorite(null));

        Result result = named("Gilbert syndrome");
        // toggle() answers the new state: true once stored as a favorite, false once removed, as
        // isFavorite then confirms.
        assertTrue(result.toggle());
        assertFalse(result.toggle());
        assertFalse(Result.isFavorite("Gilbert syndrome"));
        assertTrue(result.toggle());
        assertTrue(Result.isFavorite("Gilbert syndrome"));
    }

    private static Result named(String conditionName) {
        Result result = new Result();
        result.conditionName = conditionName;
        return result;
    }
}

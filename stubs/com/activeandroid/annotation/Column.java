// Stand-in for ActiveAndroid's @Column: marks a stored field, optionally unique.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /**
     * No name(): columns take the field's name, unlike ActiveAndroid.
     */
    boolean unique() default false;

    ConflictAction onUniqueConflict() default ConflictAction.ABORT;

    enum ConflictAction {
        ABORT, IGNORE
    }
}

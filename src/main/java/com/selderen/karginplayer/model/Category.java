/*
 * Data holder for a category name, exposed read-only through getName.
 */
package com.selderen.karginplayer.model;

public class Category {

    private String name;

    public String getName() {
        return name;
    }
}

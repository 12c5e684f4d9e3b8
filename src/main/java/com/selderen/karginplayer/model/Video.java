/*
 * Read-only data holder for a video's name, type and link; no field has a setter.
 */
package com.selderen.karginplayer.model;

public class Video {

    private String name;
    private String type;
    private String link;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }
}

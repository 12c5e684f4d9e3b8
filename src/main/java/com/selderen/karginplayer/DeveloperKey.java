package com.selderen.karginplayer;

/**
 * Holds the developer key as a compile-time constant, read through KEY.
 */
public class DeveloperKey {
  // IMPORTANT: Set this constant to your developer key.
  public static final String KEY = "YOUR_API_KEY";
}

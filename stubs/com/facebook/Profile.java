package com.facebook;

/**
 * Stand-in for the Facebook SDK (a sign-in and share service, not rebuilt here). Setting the current profile tells every tracking ProfileTracker.
 */
public class Profile {
    private static Profile currentProfile;
    private final String id;
    private final String firstName;
    private final String name;

    public Profile(String id, String firstName, String name) {
        this.id = id;
        this.firstName = firstName;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getName() {
        return name;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void setCurrentProfile(Profile profile) {
        Profile oldProfile = currentProfile;
        currentProfile = profile;
        // Notifies even when the profile is unchanged, unlike the real SDK.
        ProfileTracker.notifyTrackers(oldProfile, profile);
    }
}

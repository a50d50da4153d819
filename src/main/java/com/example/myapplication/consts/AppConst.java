package com.example.myapplication.consts;

/**
 * Values shared by the app's requests.
 */
public class AppConst {
    /**
     * Page size sent as "limit" with paged list requests; the follow list reads pages of 20.
     */
    public static String defaultLimit = "20";
}

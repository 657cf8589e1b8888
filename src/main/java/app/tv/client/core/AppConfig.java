/*
 * A mutable static: every reader sees the value that was assigned last.
 */
package app.tv.client.core;

/**
 * The app's key that BillingPresenter sends with every billing request.
 */
public class AppConfig {
    public static String appKey = "";
}

package app.ads.client;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.cast.media.TaggedLogger;
import app.media.route.ActionCallback;
import app.service.connection.Preconditions;
import app.strings.StringDecoder;

/**
 * Media route helper.
 */
public final class MediaRouteHelper {
    private static final String[] strings;

    // Encoded strings, decoded once when the class is loaded.
    static {
        String[] encoded =
                {
                        "ScKit-3ee3b62bd2ef64a963e34a18fe7b1b7254539b81fc2c4faf60e6281303e95bc2",
                        "ScKit-c6512ae2d8524a8bd981c4d83b670efa2e86bfee9e83b7798de77b3f3a850937c2b2439e5a265ba5f6dabb5566b4d04b",
                        "ScKit-0623b063a52b9d6e795ad95818fa79edb86edf9096d63c3274e5cee117f27a409341d51767d8dda71bbad01d99b3ecb3622028725f3c9e866eead4fcf91c1356",
                        "ScKit-8ed56ac01e7e3038d6a6739d56316877428103cdcbe98a68f643fe3404be4cd8837b8856c4d77be88d8a549e07d0ba187cf41b734b71cc317c3a369c286f74df"
                };
        String[] decoded = new String[4];
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        strings = decoded;
    }

    /**
     * Static initializers run in textual order, so the static block above must stay before this
     * line or strings is still null here.
     */
    public static final TaggedLogger logger = new TaggedLogger(strings[0]);

    /**
     * Weak references let menu items and buttons be collected; cleared references stay in these
     * lists until something removes them.
     */
    public static final List<WeakReference<MenuItem>> menuItemRefs = new ArrayList<>();
    /**
     * Plain ArrayList with no locking; the adds below happen only after the main-thread check.
     */
    public static final List<WeakReference<MediaRouteButton>> routeButtonRefs = new ArrayList<>();

    /**
     * Attaches media route menu item.
     *
     * @param context The context.
     * @param menu    The menu containing a media route menu item.
     * @param menuId  The menu item id.
     * @return The menu item.
     */
    public static MenuItem attachMenuItem(Context context, Menu menu, int menuId) {
        // Delegates with a null callback.
        return attachMenuItemWithCallback(context, menu, menuId, null);
    }

    /**
     * Attaches media route button.
     *
     * @param context     The context.
     * @param routeButton Media route button.
     */
    public static void attachRouteButton(Context context, MediaRouteButton routeButton) {
        Preconditions.checkMainThread(strings[1]);
        // A null button is ignored silently, but only after the main-thread check has passed.
        if (routeButton == null) {
            return;
        }

        setButtonRouteSelector(context, routeButton, null);
        routeButtonRefs.add(new WeakReference<>(routeButton));
    }

    /**
     * Attaches media route menu item.
     *
     * @param context           The context.
     * @param menu              The menu containing a media route menu item.
     * @param menuId            The menu item id.
     * @param activityLauncher  Callback handed on to the route selector setup; may be null.
     * @return The menu item.
     */
    @SuppressWarnings("SameParameterValue")
    public static MenuItem attachMenuItemWithCallback(Context context,
                                          Menu menu,
                                          int menuId,
                                          ActionCallback activityLauncher) {
        Preconditions.checkMainThread(strings[1]);
        Preconditions.checkNotNull(menu);
        MenuItem menuItem = menu.findItem(menuId);
        if (menuItem == null) {
            // An id missing from the menu fails here, before any route selector is set or
            // reference recorded.
            throw new IllegalArgumentException(String.format(Locale.ROOT, strings[3], menuId));
        }

        // An IllegalArgumentException from the setup is replaced by one naming the menu id, and
        // the original cause is dropped. A ClassCastException from an action provider of another
        // type is not caught here.
        try {
            setMenuItemRouteSelector(context, menuItem, activityLauncher);
            // Recorded only after the selector setup returns without throwing.
            menuItemRefs.add(new WeakReference<>(menuItem));
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException(String.format(Locale.ROOT, strings[2], menuId));
        }
        return menuItem;
    }

    public static void setMenuItemRouteSelector(Context context,
                                                MenuItem menuItem,
                                                ActionCallback activityLauncher) {
        Preconditions.checkMainThread(strings[1]);
        MediaRouteActionProvider mediaRouteActionProvider =
                (MediaRouteActionProvider) MenuItemCompat.getActionProvider(menuItem);
        if (mediaRouteActionProvider == null) {
            throw new IllegalArgumentException();
        }
        // With no client instance the provider is left without a route selector, and no error is
        // raised.
        AdsClient adsClient = AdsClient.tryGetInstance(context);
        if (adsClient != null) {
            mediaRouteActionProvider.setRouteSelector(adsClient.getSession());
        }
    }

    public static void setButtonRouteSelector(Context context,
                                              MediaRouteButton routeButton,
                                              ActionCallback activityLauncher) {
        Preconditions.checkMainThread(strings[1]);
        // With no client instance the button is left unchanged and no error is raised.
        AdsClient adsClient = AdsClient.tryGetInstance(context);
        if (adsClient != null) {
            routeButton.setRouteSelector(adsClient.getSession());
        }
    }
}

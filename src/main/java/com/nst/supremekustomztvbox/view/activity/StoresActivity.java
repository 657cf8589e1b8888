/*
 * Each runX method creates one store helper, builds sample objects where a store needs one, and
 * passes every call through show, which never lets an Exception escape, so a failing call becomes
 * one line of output and the later calls still run. Calls within a method run in order, so later
 * reads see the inserts and updates made before them, and most methods end with a delete or remove
 * call. All lines collect in one StringBuilder that becomes the scrolling text only after the last
 * run method returns, all of it on the main thread inside onCreate.
 */
package com.nst.supremekustomztvbox.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nst.supremekustomztvbox.model.callback.GetEpisdoeDetailsCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.cache.CacheItem;
import app.cache.store.ChannelDatabaseHelper;
import app.cache.store.EpisodeDbHelper;
import app.cache.store.PlaylistDbHelper;
import app.cache.store.RecordDatabaseHelper;
import app.cache.store.TableDbHelper;
import app.cache.store.UserPreferences;
import app.database.DatabaseHelper;
import app.model.ConfigHolder;

/**
 * Runs the local stores on a sample of data and shows, line by line, what each call gave: a
 * list's row count, a value, "done" for a call without result, or the exception it threw.
 */
public class StoresActivity extends Activity {
    /**
     * Shared output of all runs: one line per show call, appended in call order.
     */
    private final StringBuilder out = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order of these calls fixes the order of the output sections.
        runChannels();
        runEpisodes();
        runPlayers();
        runRecords();
        runWebRecords();
        TextView text = new TextView(this);
        text.setText(out.toString());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }

    private void runChannels() {
        ChannelDatabaseHelper store = new ChannelDatabaseHelper(this);
        CacheItem channel = new CacheItem();
        channel.setNumber("1");
        channel.setName("Sample channel");
        channel.setChannelId("101");
        channel.setCategoryId("5");
        // The user id comes from the stored preferences, so the sample channel belongs to
        // whichever user is saved there.
        channel.setUserId(UserPreferences.getUserId(this));
        ArrayList<CacheItem> channels = new ArrayList<>();
        channels.add(channel);
        // The same channel goes in twice, first alone and then inside a one-element list; the row
        // counts below show how the store handled the repeat.
        show("Channel insert", () -> { store.insertChannel(channel); return "done"; });
        show("Channel insert list", () -> { store.insertChannels(channels); return "done"; });
        show("Channels by type", () -> store.getChannelsByType("live", "5"));
        show("Channels by category", () -> store.getChannelsByCategory(5));
        show("Channels by key", () -> store.getChannelsByKey("101", 1));
        show("Channels all", store::getAllChannels);
        show("Channel count", () -> store.queryCount("101", 1));
        show("Channel update", () -> store.updateByKey("101"));
        // Void calls return "done" so they fit Callable, and show prints that fixed marker for
        // them.
        show("Channel delete", () -> { store.deleteByCode("101"); return "done"; });
    }

    private void runEpisodes() {
        EpisodeDbHelper store = new EpisodeDbHelper(this);
        GetEpisdoeDetailsCallback episode = new GetEpisdoeDetailsCallback();
        episode.setEpisodeId("7");
        episode.setTitle("Sample episode");
        episode.setSeriesId("3");
        episode.setElapsedTime("120");
        episode.setSeasonNumber(1);
        episode.setEpisodeNumber(2);
        show("Episode add", () -> { store.addEpisode(episode); return "done"; });
        // Status and elapsed time change before the reads below, so getElapsedTime reflects the
        // 240 written here if that update succeeded.
        show("Episode status", () -> store.updateStatus("7"));
        show("Episode elapsed time", () -> store.updateElapsedTime("7", 240L));
        show("Episodes", () -> store.getEpisodes("all"));
        show("Episodes found", () -> store.findEpisodes("3"));
        show("Episode time", () -> store.getElapsedTime("7"));
        show("Episode count", store::countByStatus);
        show("Episode delete", () -> { store.deleteEpisode("7"); return "done"; });
    }

    private void runPlayers() {
        PlaylistDbHelper store = new PlaylistDbHelper(this);
        show("Player save", () -> { store.saveEntry("Sample player", "org.sample.player"); return "done"; });
        show("Player known", () -> store.hasEntries("org.sample.player"));
        show("Players", store::getAllEntries);
        show("Player remove", () -> store.removeEntry("Sample player"));
    }

    private void runRecords() {
        RecordDatabaseHelper store = new RecordDatabaseHelper(this);
        show("Record insert", () -> { store.insertRecord("12.50", "Sample", "4006381333931", "2024-01-01", "1"); return "done"; });
        show("Record exists", () -> store.exists("12.50", "Sample", "4006381333931", "2024-01-01", "1", "12.50"));
        show("Record id", () -> store.findId("12.50", "Sample", "4006381333931", "2024-01-01", "1", "12.50"));
        show("Records", store::getAllRecords);
        show("Records of kind", () -> store.getRecordsByKind(1));
        show("Record delete", () -> { store.deleteById(1); return "done"; });
        // Only the database version is printed; the helper is created just for this one call.
        show("Record table", () -> new TableDbHelper(this).getWritableDatabase().getVersion());
    }

    private void runWebRecords() {
        DatabaseHelper store = new DatabaseHelper(this);
        ConfigHolder record = new ConfigHolder();
        record.setTitle("Sample page");
        record.setStartUrl("file:///sample/index.html");
        ArrayList<ConfigHolder> records = new ArrayList<>();
        records.add(record);
        show("Web records save", () -> { store.saveRecords(records); return "done"; });
        show("Web records", store::getAllRecords);
        show("Web record exists", () -> store.exists("Sample page", "file:///sample/index.html", "sample"));
        show("Web record titles", () -> store.updateTitles(record));
        show("Web records delete", () -> { store.deleteAll(); return "done"; });
    }

    /**
     * Lists are reduced to their size, so query results print as a row count. Any other value,
     * null included, prints through String.valueOf. A thrown exception prints only its simple
     * class name, without its message.
     */
    private void show(String label, Callable<?> job) {
        String result;
        try {
            Object value = job.call();
            if (value instanceof List) {
                result = ((List<?>) value).size() + " rows";
            } else {
                result = String.valueOf(value);
            }
        } catch (Exception e) {
            // Catching Exception rather than Throwable keeps the run going after a failed call;
            // Errors still propagate out of onCreate.
            result = e.getClass().getSimpleName();
        }
        out.append(label).append(": ").append(result).append('\n');
    }
}

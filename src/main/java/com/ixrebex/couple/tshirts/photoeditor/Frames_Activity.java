/*
 * Shows the frames at once when a previous load already filled Landscape_Fragment's static fields;
 * otherwise it registers a load trigger with a connection source, notifies it only when an active
 * network is connected, and else shows a message. The pager gets its adapter only in showFrames,
 * so the pages appear once loading ends. Back asks before finishing.
 */
package com.ixrebex.couple.tshirts.photoeditor;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixrebex.couple.tshirts.photoeditor.Fragments.Landscape_Fragment;

import app.editor.listeners.CancelDialogListener;
import app.editor.listeners.FramesLoadTrigger;
import app.editor.listeners.FramesPageChangeListener;
import app.editor.listeners.NoopDialogListener;
import connection.AsyncTaskListener;
import connection.ConnectionNotifier;
import connection.ConnectionSource;

/**
 * Lists the frames on a Portrait page and a Landscape page; they are loaded once the device is
 * connected.
 */
public class Frames_Activity extends FragmentActivity {
    public ViewPager viewPager;
    private int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frames);
        viewPager = findViewById(R.id.viewPager);
        viewPager.addOnPageChangeListener(new FramesPageChangeListener(this));
        if (Landscape_Fragment.hasLoaded) {
            showFrames();
            // return skips the network check, so a finished load is not repeated.
            return;
        }
        ConnectionSource<AsyncTaskListener> source = new ConnectionSource<>();
        source.listeners.add(new FramesLoadTrigger(this));
        // getActiveNetworkInfo is null when no network is active, so it is tested before
        // isConnected.
        NetworkInfo network = getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            new ConnectionNotifier(source).notifyConnected();
        } else {
            new AlertDialog.Builder(this)
                .setMessage(R.string.no_connection)
                .setPositiveButton(R.string.ok, new NoopDialogListener(this))
                .show();
        }
    }

    /** Puts the loaded frames on the two pages. */
    public void showFrames() {
        // Each call sets a new adapter in place of any earlier one.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The page title is the fragment's argument; it is the same string the loader
                // stamps on each FrameItem as its orientation.
                return Landscape_Fragment.newInstance(getPageTitle(position).toString());
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Position 0 is the portrait page and 1 the landscape page, the only two getCount
                // allows.
                return getString(position == 0 ? R.string.portrait : R.string.landscape);
            }
        });
    }

    public static void setCurrentPage(Frames_Activity activity, int page) {
        activity.currentPage = page;
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
            .setMessage(R.string.exit_message)
            .setPositiveButton(R.string.yes, (dialog, which) -> finish())
            .setNegativeButton(R.string.no, new CancelDialogListener(this))
            .show();
    }
}

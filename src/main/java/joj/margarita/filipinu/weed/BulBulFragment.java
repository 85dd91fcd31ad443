/*
 * Shows a subscription screen with a looping video from a raw resource, price and terms text, and
 * three clickable views. onViewCreated starts the video, fills the texts, then wires the clicks.
 * Two clicks open URLs stored as string resources through one reused view intent, and the third
 * hands billing to the host activity as a SuccessAcknowledgeListener.
 */
package joj.margarita.filipinu.weed;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import joj.margarita.filipinu.R;

public class BulBulFragment extends Fragment implements MediaPlayer.OnPreparedListener{
    /**
     * Shared by both links: each click overwrites its data URI before starting it, so one instance
     * serves either URL.
     */
    private Intent openBrowserIntent = new Intent(Intent.ACTION_VIEW);
    private View fragView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because every helper below finds child views through it, so none may run
        // before this inflation.
        fragView = inflater.inflate(R.layout.bul_bul, container, false);
        return fragView;
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showVideo();
        // Fills the texts from a resource string before any price is known; setPriceTexts is
        // public so they can be rewritten with another price.
        setPriceTexts(getString(R.string.price_by_me));
        setButtonClicks();
    }

    private void setButtonClicks() {
        fragView.findViewById(R.id.pt).setOnClickListener(v -> startActivity(openInBrowserIntent(R.string.privacy_inbrowser)));
        fragView.findViewById(R.id.tt).setOnClickListener(v -> startActivity(openInBrowserIntent(R.string.termsofuse_inbrowserr)));
        // The host activity must implement SuccessAcknowledgeListener, or this cast throws
        // ClassCastException on click.
        fragView.findViewById(R.id.bulgif).setOnClickListener(v -> ((SuccessAcknowledgeListener) getActivity()).handleBillingButtonClick());
    }

    public void setPriceTexts(String price) {
        StringBuilder priceStringBuilder = new StringBuilder();
        String weeklyText = getString(R.string.weekly_subscription) + price + ".";
        ((TextView)fragView.findViewById(R.id.txtwpr1)).setText(weeklyText);
        priceStringBuilder
                .append(getString(R.string.this_app_dont))
                .append(price)
                .append(getString(R.string.you_will_charged))
                .append(price)
                .append(getString(R.string.payment_will_only))
                .append(getString(R.string.http_inside))
                .append(getString(R.string.personal_data_are));
        ((TextView)fragView.findViewById(R.id.txtwpr2)).setText(priceStringBuilder.toString());
    }

    private void showVideo() {
        VideoView videoView = fragView.findViewById(R.id.superBowl);
        Uri videoUri = getVideoUri();
        videoView.setVideoURI(videoUri);
        videoView.setOnPreparedListener(this);
    }

    private Uri getVideoUri() {
        // The android.resource scheme addresses a packaged resource by package name and numeric
        // id.
        return Uri.parse("android.resource://" + getContext().getPackageName() + "/" + R.raw.superbow);
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        // Runs once VideoView finishes preparing the URI set in showVideo, so playback restarts
        // endlessly.
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }

    private Intent openInBrowserIntent(int url) {
        openBrowserIntent.setData(Uri.parse(getString(url)));
        openBrowserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return openBrowserIntent;
    }
}

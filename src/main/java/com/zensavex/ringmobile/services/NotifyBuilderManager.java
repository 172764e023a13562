/*
 * Maintains one media-style notification for a service that plays audio. The constructor creates
 * the channel on API 26 and above, plus an active MediaSession wired to the given callback. Each
 * updateNotification call does the following: registers the button receiver once, rebuilds the
 * session if cancelNotification released it, and pushes the title, artist and play or pause state.
 * It then posts the notification, as the service's foreground notification while playing and as an
 * ordinary one when paused. A tap on the button sends a broadcast within the package, and the
 * receiver turns it into onPlay or onPause on the same callback. cancelNotification removes the
 * notification, the session and the receiver together.
 */
package com.zensavex.ringmobile.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Icon;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Build;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.bean.PlayAudioBean;

/**
 * The media notification of the relax audio player: the playing item's name and type with a
 * play/pause button, on a media session whose controls reach the service's callback. The service
 * runs in the foreground while the notification shows.
 */
public class NotifyBuilderManager {

    private static final String CHANNEL_ID = "relax_audio_play";
    /**
     * The same id is used for startForeground, notify and cancel, so each update replaces the
     * shown notification instead of adding another.
     */
    private static final int NOTIFY_ID = 103;
    private static final String ACTION_PLAY_PAUSE = "com.zensavex.ringmobile.relax_play_pause";

    private final Service service;
    private MediaSession mediaSession;
    private final MediaSession.Callback callback;
    private final NotificationManager notificationManager;
    /**
     * Holds the state passed to the last updateNotification call, not the player's own state. The
     * receiver reads it to decide between pause and play.
     */
    private boolean isPlaying;
    /**
     * Prevents a second registration, and prevents unregisterReceiver being called when nothing is
     * registered, which throws IllegalArgumentException.
     */
    private boolean receiverRegistered;

    //通知栏的播放/暂停按钮
    private final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // isPlaying changes only in updateNotification. Until the service calls it again, a
            // second tap repeats the same action; for example, two taps while true both call
            // onPause.
            if (isPlaying) {
                callback.onPause();
            } else {
                callback.onPlay();
            }
        }
    };

    public NotifyBuilderManager(Service service, MediaSession.Callback callback) {
        this.service = service;
        this.callback = callback;
        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Older versions use the channel-less
        // builder further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW posts without sound, so the frequent refreshes of this notification
            // stay silent.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.string_relax_audio), NotificationManager.IMPORTANCE_LOW));
        }
        mediaSession = new MediaSession(service, "RelaxAudio");
        mediaSession.setCallback(callback);
        mediaSession.setActive(true);
    }

    public void updateNotification(boolean playing, PlayAudioBean playAudioBean) {
        isPlaying = playing;
        registerReceiver();
        // cancelNotification sets the session to null. Rebuilding it here lets an update that
        // follows a cancel work again.
        if (mediaSession == null) {
            mediaSession = new MediaSession(service, "RelaxAudio");
            mediaSession.setCallback(callback);
            mediaSession.setActive(true);
        }
        String name = playAudioBean.getAudioName();
        String type = playAudioBean.getNameForType(service);
        mediaSession.setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, name)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, type)
                .build());
        // The listed actions let system media controls and headsets send play, pause and toggle to
        // the callback. The position is unknown and the speed is 1.
        mediaSession.setPlaybackState(new PlaybackState.Builder()
                .setActions(PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PAUSE | PlaybackState.ACTION_PLAY_PAUSE)
                .setState(playing ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED,
                        PlaybackState.PLAYBACK_POSITION_UNKNOWN, 1f)
                .build());

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across updates.
        // FLAG_IMMUTABLE is required for apps targeting API 31 and above. setPackage keeps the
        // broadcast within this app, which matches the not-exported receiver.
        PendingIntent playPause = PendingIntent.getBroadcast(service, 0,
                new Intent(ACTION_PLAY_PAUSE).setPackage(service.getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(service, CHANNEL_ID) : new Notification.Builder(service);
        // The notification is ongoing only while playing, so a paused one can be swiped away. The
        // single action has index 0, and setShowActionsInCompactView(0) shows it in the collapsed
        // view.
        builder.setSmallIcon(R.mipmap.ic_logo_img)
                .setContentTitle(name)
                .setContentText(type)
                .setOngoing(playing)
                .setShowWhen(false)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .addAction(new Notification.Action.Builder(Icon.createWithResource(service,
                        playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play), "", playPause).build())
                .setStyle(new Notification.MediaStyle()
                        .setMediaSession(mediaSession.getSessionToken())
                        .setShowActionsInCompactView(0));
        // This can be null when the package has no launcher activity; the notification is then
        // posted without a tap target.
        Intent launch = service.getPackageManager().getLaunchIntentForPackage(service.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(service, 0, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        Notification notification = builder.build();
        // While playing, the service runs in the foreground with this notification. On pause,
        // stopForeground(false) drops foreground status but keeps the notification, and notify
        // then posts the paused version under the same id.
        if (playing) {
            service.startForeground(NOTIFY_ID, notification);
        } else {
            service.stopForeground(false);
            notificationManager.notify(NOTIFY_ID, notification);
        }
    }

    public void cancelNotification() {
        // stopForeground(true) removes the notification shown for foreground use. cancel also
        // removes a notification that was posted only through notify after a pause.
        service.stopForeground(true);
        notificationManager.cancel(NOTIFY_ID);
        if (mediaSession != null) {
            mediaSession.release();
            mediaSession = null;
        }
        if (receiverRegistered) {
            service.unregisterReceiver(actionReceiver);
            receiverRegistered = false;
        }
    }

    private void registerReceiver() {
        if (receiverRegistered) {
            return;
        }
        IntentFilter filter = new IntentFilter(ACTION_PLAY_PAUSE);
        // From API 33 the flag form of registration is available. RECEIVER_NOT_EXPORTED stops
        // other apps from delivering this action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            service.registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            service.registerReceiver(actionReceiver, filter);
        }
        receiverRegistered = true;
    }
}

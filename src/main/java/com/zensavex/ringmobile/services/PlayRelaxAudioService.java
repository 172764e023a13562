/*
 * Plays either one main audio track on a single MediaPlayer or a mix of up to three looping
 * white-noise sounds, each on its own slot player, and hands the service instance to bound clients
 * through PlayBinder. playWhiteNoiseList maps slot keys -1, -2 and -3 to an inner map: a negative
 * inner key marks the slot free, and a positive one is the id of the sound it holds.
 * whiteNoiseItemBeanList keeps the added beans in order. Starting the main track clears the
 * white-noise mix, and adding a white noise clears the main track. A one-second progress runnable
 * reports the track position, a separate countdown ticker pauses everything when it reaches zero,
 * and state changes refresh a media notification whose session callbacks toggle play and pause.
 */
package com.zensavex.ringmobile.services;

import android.Manifest;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.media.session.MediaSession;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.bean.PlayAudioBean;
import com.zensavex.ringmobile.bean.WhiteNoiseItemBean;
import com.zensavex.ringmobile.interfaces.OnCountDownListener;
import com.zensavex.ringmobile.interfaces.OnPlayCountDownListener;
import com.zensavex.ringmobile.interfaces.OnWhiteNoisePlayStateListener;
import com.zensavex.ringmobile.interfaces.PlayRelaxAudioListener;
import com.zensavex.ringmobile.utils.MMkvUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class PlayRelaxAudioService extends Service {

    private PlayAudioBean playAudioBean;
    private final String CHANNEL_ID = "Sleepring";
    private static final String TAG = "PlayRelaxAudioService";
    private static final int NOTIFY_ID = 123;
    public static final String AUDIO_CHECKED_ACTION = "audio_checked";//音频播放
    public static final String AUDIO_PARENT_ACTION = "audio_parent";   //回调父类页面
    public static final String PLAY_COUNT_DOWN_ACTION = "com.zensavex.hahawatch.countdown";   //播放倒计时
    public IBinder binder = new PlayBinder();
    private PlayRelaxAudioListener playRelaxAudioListener;
    private OnPlayCountDownListener onPlayCountDownListener;
    private OnCountDownListener onCountDownListener;
    private OnWhiteNoisePlayStateListener onWhiteNoisePlayStateListener;
    private Uri imgUri;
    private NotifyBuilderManager notifyBuilderManager;
    private int allDuration = 0;
    private boolean isPlayed = false;
    /**
     * Set true by the completion listener. While it is set, the progress runnable reports the full
     * duration instead of the position, and the next resume seeks back before starting.
     */
    private static boolean isComplete = false;
    /**
     * Reused holder for the record passed to MMkvUtils.savePlayAudioRecord. Key 0 holds the main
     * bean's JSON and key 1 the white-noise list's JSON. It is cleared before each save, so only
     * one kind is passed at a time.
     */
    private Map<Integer, Object> recordMap = new HashMap<>();

    //普通白噪音播放
    private int whiteNoiseCountTime;
    /**
     * mediaPlayer carries the main track; whiteMPlay1, whiteMPlay2 and whiteMPlay3 belong to slots
     * -1, -2 and -3.
     */
    private MediaPlayer mediaPlayer, whiteMPlay1, whiteMPlay2, whiteMPlay3;
    /**
     * A LinkedHashMap keeps insertion order -1, -2, -3, so the free-slot search in addWhiteNoise
     * fills slot -1 first.
     */
    private LinkedHashMap<Integer, Map<Integer, String>> playWhiteNoiseList = new LinkedHashMap<>();
    private List<WhiteNoiseItemBean> whiteNoiseItemBeanList = new ArrayList<>();
    /**
     * Records the last requested white-noise state, not what the players report.
     */
    private boolean isWhitePlaying = false;

    /**
     * getServices returns the outer service object itself, so clients call its methods directly
     * instead of through IPC.
     */
    public class PlayBinder extends Binder {

        public PlayRelaxAudioService getServices() {
            return PlayRelaxAudioService.this;
        }

    }

    /**
     * 设置白噪音播放状态监听
     *
     * @param onWhiteNoisePlayStateListener
     */
    public void setOnWhiteNoisePlayStateListener(OnWhiteNoisePlayStateListener onWhiteNoisePlayStateListener) {
        this.onWhiteNoisePlayStateListener = onWhiteNoisePlayStateListener;
    }

    /**
     * 解除白噪音播放监听
     */
    public void unRegisterPlayStateListener() {
        if (onWhiteNoisePlayStateListener != null) {
            onWhiteNoisePlayStateListener = null;
        }
    }

    /**
     * 设置倒计时监听
     *
     * @param onCountDownListener
     */
    public void setOnCountDownListener(OnCountDownListener onCountDownListener) {
        this.onCountDownListener = onCountDownListener;
    }

    /**
     * 设置播放倒计时监听
     *
     * @param onPlayCountDownListener
     */
    public void setOnPlayCountDownListener(OnPlayCountDownListener onPlayCountDownListener) {
        this.onPlayCountDownListener = onPlayCountDownListener;
    }

    /**
     * 释放倒计时监听
     */
    public void unCountDownListener() {
        if (onCountDownListener != null) {
            onCountDownListener = null;
        }
    }

    /**
     * 注册播放服务音乐监听
     *
     * @param playRelaxAudioListener
     */
    public void setPlayRelaxAudioListener(PlayRelaxAudioListener playRelaxAudioListener) {
        this.playRelaxAudioListener = playRelaxAudioListener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * 初始化多媒体播放
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initData();
    }

    /**
     * Wires the main player to the shared listener and registers the receiver for the three
     * actions. On API 26 and later it uses the flags overload with RECEIVER_EXPORTED. It then
     * creates the slot players, resets the slots and builds the notification manager.
     */
    private void initData() {
        mediaPlayer = new MediaPlayer();
        MediaService mediaService = new MediaService();
        mediaPlayer.setOnCompletionListener(mediaService);
        mediaPlayer.setOnPreparedListener(mediaService);
        mediaPlayer.setOnSeekCompleteListener(mediaService);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AUDIO_CHECKED_ACTION);
        intentFilter.addAction(AUDIO_PARENT_ACTION);
        intentFilter.addAction("click");
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }

        //普通白噪音播放
        whiteMPlay1 = new MediaPlayer();
        whiteMPlay2 = new MediaPlayer();
        whiteMPlay3 = new MediaPlayer();
        initPlayMap();
        initNotify();
    }

    /**
     * Marks all three slots free. Each inner map holds its own slot key with an empty URL as a
     * placeholder; for example, slot -2 becomes {-2: ""}.
     */
    private void initPlayMap() {
        //普通白噪音
        playWhiteNoiseList.clear();
        Map<Integer, String> item1 = new HashMap<>();
        Map<Integer, String> item2 = new HashMap<>();
        Map<Integer, String> item3 = new HashMap<>();
        item1.put(-1, "");
        item2.put(-2, "");
        item3.put(-3, "");
        playWhiteNoiseList.put(-1, item1);
        playWhiteNoiseList.put(-2, item2);
        playWhiteNoiseList.put(-3, item3);
    }

    /**
     * Shared listener for the main player. It mirrors play and completion state into
     * playRelaxAudioListener and into playAudioBean, whichever are set.
     */
    private final class MediaService implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            Timber.e("------onCompletion------=" + mp.isPlaying() + " " + mp.getCurrentPosition());
            // With this flag set, the progress runnable shows the end of the track, and
            // pauseOrReplayMediaPlay seeks back before resuming.
            isComplete = true;
            if (playRelaxAudioListener != null) {
                playRelaxAudioListener.onPlayState(false);
            }
            if (playAudioBean != null) {
                playAudioBean.setPlaying(false);
            }
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            Timber.e("-------onPrepared-----" + mp.isPlaying());
            if (playRelaxAudioListener != null) {
                playRelaxAudioListener.onPlayState(mp.isPlaying());
            }
            if (playAudioBean != null) {
                playAudioBean.setPlaying(mp.isPlaying());
            }

        }

        @Override
        public void onSeekComplete(MediaPlayer mediaPlayer) {
            Timber.e("-----onSeekCompolse=" + mediaPlayer.getCurrentPosition());

        }
    }

    public PlayAudioBean getPlayAudioBean() {
        return playAudioBean;
    }

    /**
     * Stores the bean, serializes it under key 0 and passes the record to
     * MMkvUtils.savePlayAudioRecord. A bean with audio type 2 also stops any running countdown.
     */
    public void setPlayAudioBean(PlayAudioBean playAudioBean) {
        this.playAudioBean = playAudioBean;
        recordMap.clear();
        String json = new Gson().toJson(playAudioBean);
        recordMap.put(0, json);
        MMkvUtils.savePlayAudioRecord(recordMap);
        // The bean is dereferenced here, so a null argument throws after the field has already
        // been set.
        if (playAudioBean.getAudioType() == 2) {
            stopCountDown();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 开始播放
     */
    public void startMediaPlay(String path, boolean isLooping) {
        try {
            recyclerWhiteNoise();
            isComplete = false;
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            MediaService mediaService = new MediaService();
            mediaPlayer.setOnCompletionListener(mediaService);
            mediaPlayer.setOnPreparedListener(mediaService);
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.setLooping(isLooping);
            mediaPlayer.start();
            // The first progress tick runs 100 ms after start; the runnable then repeats itself
            // every second.
            handler.postDelayed(runnable, 100);
            isPlayed = true;
            int duration = mediaPlayer.getDuration();
            Timber.e("----111---时长=" + duration + " " + (playRelaxAudioListener == null));
            // Duration arrives in milliseconds and is kept in whole seconds: 185,400 ms becomes
            // 185.
            allDuration = duration / 1000;

            if (playAudioBean != null) {
                playAudioBean.setPlayed(true);
                playAudioBean.setPlaying(true);
                playAudioBean.setAudioTimeCount(allDuration);
                playAudioBean.setAudioSourceUrl(path);
                if (playRelaxAudioListener != null) {
                    playRelaxAudioListener.onMaxValue(allDuration);
                }
            }
            startNotify();
        } catch (IOException e) {
            e.printStackTrace();
            if (playRelaxAudioListener != null) {
                playRelaxAudioListener.onPlayState(false);
            }
            if (playAudioBean != null) {
                playAudioBean.setPlaying(false);
            }
        }
    }

    /**
     * 服务获取播放状态
     *
     * @return
     */
    public boolean getIsPlayed() {
        return isPlayed;
    }

    /**
     * 获取总时长
     *
     * @return
     */
    public int getAllDuration() {
        // When no duration has been stored yet, it reads the live player duration and converts it
        // to seconds.
        if (allDuration == 0 && mediaPlayer != null) {
            return mediaPlayer.getDuration() / 1000;
        }
        Timber.e("---222---时长getAllDuration()=" + allDuration);
        return allDuration;
    }

    /**
     * 获取播放状态
     *
     * @return
     */
    public boolean getPlayState() {
        // Any exception from isPlaying, such as one raised in an invalid player state, is reported
        // as not playing.
        boolean isPlaing = false;
        try {
            if (mediaPlayer != null) {
                isPlaing = mediaPlayer.isPlaying();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isPlaing;
    }

    /**
     * 播放进度
     *
     * @param msec
     */
    public void setPlayMsec(int msec) {
        Timber.e("---setPlayMsec--=" + msec);
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(msec);
        }
    }

    /**
     * 播放重播
     *
     * @param isPlay
     */
    public void pauseOrReplayMediaPlay(boolean isPlay) {
        try {
            if (mediaPlayer == null) {
                return;
            }
            if (isPlay) {
                if (mediaPlayer.getCurrentPosition() != 0) {
                    if (isComplete) {
                        isComplete = false;
                        // After completion, it seeks to the sync frame at or before 1000 ms, but
                        // only on API 26 and later; older versions resume from where the player
                        // stands.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            mediaPlayer.seekTo(1000, MediaPlayer.SEEK_PREVIOUS_SYNC);
                        }
                    }
                    int position = mediaPlayer.getCurrentPosition();
                    int sec = position / 1000;
                    mediaPlayer.start();
                } else {
                    // This restart goes through startMediaPlay, so it also clears any white-noise
                    // mix.
                    startMediaPlay(playAudioBean.getAudioSourceUrl(), true);
                }
            }
            if (!isPlay && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }

            if (playRelaxAudioListener != null) {
                playRelaxAudioListener.onPlayState(mediaPlayer.isPlaying());
            }
            if (playAudioBean != null) {
                playAudioBean.setPlaying(mediaPlayer.isPlaying());
            }
            startNotify();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The handler is created while the service is constructed, so it posts to that thread's
     * looper.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Reports whole seconds to the listener and reschedules itself every 1000 ms until it is
     * removed. It reads mediaPlayer, so it must be removed before the player is nulled, as
     * recyclerAudio and removeAllAudioSource do.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int currentPosition = 0;
            if (isComplete) {
                currentPosition = mediaPlayer.getDuration();
            } else {
                currentPosition = mediaPlayer.getCurrentPosition();
            }
            if (playRelaxAudioListener != null) {
                playRelaxAudioListener.onProgressChanged(currentPosition / 1000);
            }
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Stops both scheduled runnables before releasing the players, so no tick reads a released
     * player. It then unregisters the receiver registered in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        runnable = null;
        mCalHandler.removeCallbacks(mTicker);
        cancelNotify();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        releaseWhiteNoisePlayers();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Only logs the received action.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Timber.e("-----action=" + action);
            action.equals(AUDIO_CHECKED_ACTION);
        }
    };

    /**
     * Drops the main bean, the main player and the progress runnable. White-noise state and the
     * notification are left as they are.
     */
    public void recyclerAudio() {
        if (playAudioBean != null) {
            playAudioBean = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        handler.removeCallbacks(runnable);
    }

    /**
     * Clears the list and calls MMkvUtils.clearPlayRecord only when sounds were listed. It always
     * frees all slots and releases the slot players, leaving them null. setWhiteNoiseUrl then
     * creates new players, and playOrPauseItemWhiteNoise skips the null ones.
     */
    public void recyclerWhiteNoise() {
        if (whiteNoiseItemBeanList.size() > 0) {
            whiteNoiseItemBeanList.clear();
            MMkvUtils.clearPlayRecord();
        }
        initPlayMap();
        releaseWhiteNoisePlayers();
    }

    private void releaseWhiteNoisePlayers() {
        if (whiteMPlay1 != null) {
            whiteMPlay1.release();
            whiteMPlay1 = null;
        }
        if (whiteMPlay2 != null) {
            whiteMPlay2.release();
            whiteMPlay2 = null;
        }
        if (whiteMPlay3 != null) {
            whiteMPlay3.release();
            whiteMPlay3 = null;
        }
    }

    /**
     * Releases the main player and its progress runnable, drops the bean, then clears the whole
     * white-noise mix.
     */
    public void removeAllAudioSource() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            handler.removeCallbacks(runnable);
        }
        if (playAudioBean != null) {
            playAudioBean = null;
        }
        recyclerWhiteNoise();
    }

    /**
     * 添加普通白噪音进列表
     *
     * @param whiteNoiseItemBean
     */
    public void addWhiteNoise(WhiteNoiseItemBean whiteNoiseItemBean) {
        // Puts the sound into the first free slot, whose inner key is negative, replacing the
        // placeholder with id → URL. Ids are expected to be positive, since a negative key means
        // free and 0 means no slot was found. Example: with slot -1 holding {7: a} and the others
        // free, adding id 9 sets tempKeyId to -2, and slot -2 becomes {9: b}.
        int tempKeyId = 0;
        for (Map.Entry<Integer, Map<Integer, String>> entry : playWhiteNoiseList.entrySet()) {
            int keyItem = entry.getKey();
            Map<Integer, String> itemChild = entry.getValue();
            for (Map.Entry<Integer, String> entryChild : itemChild.entrySet()) {
                Timber.e("-----遍历=" + keyItem + " " + entryChild.getKey() + " value=" + entryChild.getValue());
                if (entryChild.getKey() < 0) {
                    tempKeyId = entryChild.getKey();
                    // The inner map changes during its own iteration, so the break right after it
                    // is needed to avoid a ConcurrentModificationException.
                    itemChild.remove(entryChild.getKey());
                    itemChild.put(whiteNoiseItemBean.getAudioId(), whiteNoiseItemBean.getAudioUrl());
                    playWhiteNoiseList.put(keyItem, itemChild);
                    break;
                }
            }
            Timber.e("---11---=" + tempKeyId);
            // A negative tempKeyId means a slot was taken, so the outer search stops at the first
            // free slot.
            if (tempKeyId < 0) {
                break;
            }
        }
        // With all three slots taken, the new id is added beside the one already in slot -1. That
        // slot then holds two entries, and the setWhiteNoiseUrl call below replaces the slot's
        // player with the new sound's.
        if (tempKeyId == 0) {
            Map<Integer, String> tempMap = playWhiteNoiseList.get(-1);
            tempMap.put(whiteNoiseItemBean.getAudioId(), whiteNoiseItemBean.getAudioUrl());
            playWhiteNoiseList.put(-1, tempMap);
        }
        Timber.e("-----tempKeyId=%s", tempKeyId);
        Timber.e("-----结果=" + new Gson().toJson(playWhiteNoiseList));
        // Only the new sound's slot gets its player rebuilt here; the other taken slots are
        // resumed with their current players and volumes.
        for (Map.Entry<Integer, Map<Integer, String>> entry : playWhiteNoiseList.entrySet()) {
            int keyItem = entry.getKey();
            Map<Integer, String> itemChild = entry.getValue();
            for (Map.Entry<Integer, String> entryChild : itemChild.entrySet()) {
                if (entryChild.getKey() == whiteNoiseItemBean.getAudioId()) {
                    setWhiteNoiseUrl(keyItem, entryChild.getValue());
                } else if (entryChild.getKey() > 0) {
                    playOrPauseItemWhiteNoise(keyItem, true);
                }
            }
        }
        //记录保存
        recordMap.clear();
        recordMap.put(1, new Gson().toJson(whiteNoiseItemBeanList));
        MMkvUtils.savePlayAudioRecord(recordMap);
        startNotify();
    }

    /**
     * 删除普通白噪音播放
     *
     * @param wb
     */
    public void removePlayWhiteNoise(WhiteNoiseItemBean wb) {
        int id = 0;
        for (Map.Entry<Integer, Map<Integer, String>> entry : playWhiteNoiseList.entrySet()) {
            int keyItem = entry.getKey();
            Map<Integer, String> itemChild = entry.getValue();
            for (Map.Entry<Integer, String> entryChild : itemChild.entrySet()) {
                int itemId = entryChild.getKey();
                if (itemId == wb.getAudioId()) {
                    // The edit happens mid-iteration; the break below leaves the inner loop before
                    // it can advance.
                    itemChild.remove(wb.getAudioId());
                    itemChild.put(entry.getKey(), "");
                    id = wb.getAudioId();
                    playOrPauseItemWhiteNoise(entry.getKey(), false);
                    break;
                }
            }
        }
        if (whiteNoiseItemBeanList.size() > 0) {
            int leng = -1;
            for (int i = 0; i < whiteNoiseItemBeanList.size(); i++) {
                WhiteNoiseItemBean item = whiteNoiseItemBeanList.get(i);
                if (wb.getAudioId() == item.getAudioId()) {
                    leng = i;
                    break;
                }
            }
            if (leng >= 0) {
                whiteNoiseItemBeanList.remove(leng);
            }
            recordMap.clear();
            recordMap.put(1, new Gson().toJson(whiteNoiseItemBeanList));
        } else {
            // With nothing listed, an empty record is passed to the save call.
            recordMap.clear();
        }
        MMkvUtils.savePlayAudioRecord(recordMap);
        if (whiteNoiseItemBeanList.size() == 0) {
            isWhitePlaying = false;
            stopCountDown();
        }
    }

    /**
     * 白噪音播放或暂停
     */
    public void playOrPauseAllWhiteNoise(boolean isPlay) {
        // Slot -1 is filled first, so a zero duration there while sounds are listed is taken to
        // mean the players hold no prepared source. The list is cleared before re-adding because
        // addAudioSource appends each item again. This path is only taken when isPlay is true.
        if (isPlay && whiteNoiseItemBeanList.size() > 0 && whiteMPlay1 != null&&(whiteMPlay1.getDuration()==0)) {
            //播放器已失效时,重新添加音源,让音源重新播放一遍
            List<WhiteNoiseItemBean> tempWhiteNoiseItemBeanList = new ArrayList<>(whiteNoiseItemBeanList);
            whiteNoiseItemBeanList.clear();
            for (WhiteNoiseItemBean item : tempWhiteNoiseItemBeanList) {
                addAudioSource(item);
            }
            return;
        }

        Timber.e("-----whiteNoiseItemBeanList=" + new Gson().toJson(whiteNoiseItemBeanList) + "\n" + new Gson().toJson(playWhiteNoiseList));
        // Each occupied slot, marked by a positive inner key, is started or paused. A slot holding
        // two entries is handled twice, and the play and pause guards make the repeat harmless.
        for (Map.Entry<Integer, Map<Integer, String>> entry : playWhiteNoiseList.entrySet()) {
            int keyItem = entry.getKey();
            Map<Integer, String> itemChild = entry.getValue();
            for (Map.Entry<Integer, String> entryChild : itemChild.entrySet()) {
                if (entryChild.getKey() > 0) {
                    playOrPauseItemWhiteNoise(keyItem, isPlay);
                }
            }
        }
        startNotify();
    }

    /**
     * id is a slot key, not a sound id. Play resumes only a player whose position is nonzero, so a
     * player that never started stays silent. Pause acts only on a playing player. Null players
     * and unknown keys are skipped.
     */
    private void playOrPauseItemWhiteNoise(int id, boolean isPlay) {
        if (id == -1 && whiteMPlay1 != null) {
            if (isPlay) {
                if (whiteMPlay1.getCurrentPosition() != 0) {
                    whiteMPlay1.start();
                }
            } else {
                if (whiteMPlay1.isPlaying()) {
                    whiteMPlay1.pause();
                }
            }
        }
        if (id == -2 && whiteMPlay2 != null) {
            if (isPlay) {
                if (whiteMPlay2.getCurrentPosition() != 0) {
                    whiteMPlay2.start();
                }
            } else {
                if (whiteMPlay2.isPlaying()) {
                    whiteMPlay2.pause();
                }
            }
        }
        if (id == -3 && whiteMPlay3 != null) {
            if (isPlay) {
                if (whiteMPlay3.getCurrentPosition() != 0) {
                    whiteMPlay3.start();
                }
            } else {
                if (whiteMPlay3.isPlaying()) {
                    whiteMPlay3.pause();
                }
            }
        }

    }

    /**
     * 设置白噪音播放地址并播放
     *
     * @param id
     * @param path
     */
    public void setWhiteNoiseUrl(int id, String path) {
        try {
            if (id == -1) {
                if (whiteMPlay1 != null) {
                    whiteMPlay1.release();
                    whiteMPlay1 = null;
                }
                whiteMPlay1 = new MediaPlayer();
                whiteMPlay1.setLooping(true);
                whiteMPlay1.setDataSource(path);
                whiteMPlay1.prepare();
                whiteMPlay1.start();
            }
            if (id == -2) {
                if (whiteMPlay2 != null) {
                    whiteMPlay2.release();
                    whiteMPlay2 = null;
                }
                whiteMPlay2 = new MediaPlayer();
                whiteMPlay2.setLooping(true);
                whiteMPlay2.setDataSource(path);
                whiteMPlay2.prepare();
                whiteMPlay2.start();
            }
            if (id == -3) {
                if (whiteMPlay3 != null) {
                    whiteMPlay3.release();
                    whiteMPlay3 = null;
                }
                whiteMPlay3 = new MediaPlayer();
                whiteMPlay3.setLooping(true);
                whiteMPlay3.setDataSource(path);
                whiteMPlay3.prepare();
                whiteMPlay3.start();
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * 获取普通白噪音播放状态
     *
     * @return
     */
    public boolean getWhiteNoisePlayStatus() {
        try {
            if (whiteNoiseItemBeanList.size() == 0) {
                return false;
            }
            return isWhitePlaying;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 统一普通白噪音播放暂停
     *
     * @param isPlay
     */
    public void unifiedWhiteNoisePlayOrPause(boolean isPlay) {
        isWhitePlaying = isPlay;
        playOrPauseAllWhiteNoise(isPlay);
    }

    /**
     * 添加普通白噪音
     *
     * @param whiteNoiseItemBean
     */
    public void addAudioSource(WhiteNoiseItemBean whiteNoiseItemBean) {
        isWhitePlaying = true;
        Timber.e("-----添加的白噪音iD=" + whiteNoiseItemBean.getAudioId());
        recyclerAudio();
        whiteNoiseItemBeanList.add(whiteNoiseItemBean);
        try {
            addWhiteNoise(whiteNoiseItemBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置普通白噪音声音
     *
     * @param voic
     */
    public void setAudioMediaPlayVoice(int id, float voic) {
        Timber.e("----voic=" + voic+" id="+id);
        float voicValue = voic;
        if (voic < 0.1f) {
            voicValue = 0.01f;
        }
        if (playWhiteNoiseList.size() == 0) {
            return;
        }
        //筛选具体的音乐
        for (Map.Entry<Integer, Map<Integer, String>> entry : playWhiteNoiseList.entrySet()) {

            Map<Integer, String> itemChild = entry.getValue();
            int itemPap = entry.getKey();
            for (Map.Entry<Integer, String> entryChild : itemChild.entrySet()) {
                int itemId = entryChild.getKey();
                Timber.e("----itemPap="+itemPap+" id="+id+" itemId="+itemId);
                if (entryChild.getKey() == id) {
                    if (itemPap == -1) {
                        whiteMPlay1.setVolume(voicValue, voicValue);
                    }
                    if (itemPap == -2) {
                        whiteMPlay2.setVolume(voicValue, voicValue);
                    }
                    if (itemPap == -3) {
                        whiteMPlay3.setVolume(voicValue, voicValue);
                    }
                }
            }
        }

        // Listed beans keep the unclamped value, not the one given to the player.
        for (WhiteNoiseItemBean item : whiteNoiseItemBeanList) {
            if (item.getAudioId() == id) {
                item.setVoiceValue(voic);
            }
        }
    }

    /**
     * 移除音乐
     *
     * @param wb
     */
    public void removeAudioSource(WhiteNoiseItemBean wb) {
        Timber.e("-----移除白噪音=" + wb.getAudioId());
        removePlayWhiteNoise(wb);
    }

    /**
     * Returns the live list, so callers that change it change the service's state.
     */
    public List<WhiteNoiseItemBean> getPlayWhiteNoiseList() {
        return whiteNoiseItemBeanList;
    }

    /**
     * Replaces only the list reference. Slots and players are not touched.
     */
    public void setWhiteNoiseItemBeanList(List<WhiteNoiseItemBean> whiteNoiseItemBeanList) {
        this.whiteNoiseItemBeanList = whiteNoiseItemBeanList;
    }

    /**
     * Created once and given the session callback, so notification controls reach
     * startOrPauseAction.
     */
    private void initNotify() {
        if (notifyBuilderManager == null) {
            notifyBuilderManager = new NotifyBuilderManager(this, callback);
        }
    }

    public void cancelNotify() {
        Timber.e("----关闭通知");
        if (notifyBuilderManager != null) {
            notifyBuilderManager.cancelNotification();
        }
    }

    /**
     * onPlay and onPause both call startOrPauseAction, so they flip the current state rather than
     * set it. Both then broadcast AUDIO_CHECKED_ACTION. The other callbacks only log.
     */
    private MediaSession.Callback callback = new MediaSession.Callback() {
        @Override
        public void onPlay() {
            Log.e(TAG, "-----onPlay----");
            startOrPauseAction();
            Intent intent = new Intent();
            intent.setAction(AUDIO_CHECKED_ACTION);
            sendBroadcast(intent);
        }

        @Override
        public void onPause() {
            Log.e(TAG, "-----onPause----");
            startOrPauseAction();
            Intent intent = new Intent();
            intent.setAction(AUDIO_CHECKED_ACTION);
            sendBroadcast(intent);
        }

        @Override
        public void onSkipToNext() {
            Log.e(TAG, "----onSkipToNext-----");
        }

        @Override
        public void onSkipToPrevious() {
            Log.e(TAG, "-----onSkipToPrevious----");
        }

        @Override
        public void onStop() {
            Log.e(TAG, "-----onStop----");
        }

        @Override
        public void onSeekTo(long pos) {
            Log.e(TAG, "-----onSeekTo----");
        }
    };

    /**
     * On API 33 and later it stops when notification permission is denied, and it also stops when
     * nothing is loaded. With only white noise loaded, it shows a temporary bean of type 0 named
     * with the white-noise string and the white-noise state. Errors are swallowed.
     */
    private void startNotify() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                    return;
                }
            }
            if (playAudioBean == null && whiteNoiseItemBeanList.size() == 0) {
                return;
            }
            if (playAudioBean == null) {
                PlayAudioBean playAudioBean1 = new PlayAudioBean();
                playAudioBean1.setAudioType(0);
                playAudioBean1.setAudioName(getResources().getString(R.string.string_white_noise));
                playAudioBean1.setPlaying(getWhiteNoisePlayStatus());
                notifyBuilderManager.updateNotification(getWhiteNoisePlayStatus(), playAudioBean1);
            } else {
                notifyBuilderManager.updateNotification(getPlayState(), playAudioBean);
            }

        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }


    /**
     * 获取剩余倒计时时间
     *
     * @return
     */
    public int getWhiteNnoiseCountTime() {
        return whiteNoiseCountTime;
    }

    /**
     * 白噪音倒计时
     *
     * @param second
     */
    public void startCountDown(int second) {
        this.whiteNoiseCountTime = second;
        stopCountDown();
        MMkvUtils.setPlayTimer(second / 60);
        mCalHandler.post(mTicker);
    }

    /**
     * 停止倒计时
     */
    public void stopCountDown() {
        mCalHandler.removeCallbacks(mTicker);
        MMkvUtils.setPlayTimer(0);
    }

    //倒计时任务
    private final Handler mCalHandler = new Handler(Looper.getMainLooper());

    /**
     * Each tick decrements the count and reports it, then schedules the next run at the next whole
     * second of uptime: a start of 12,345 ms gives 13,000. At zero or below, it stops, reports 0,
     * pauses the main track and the white noise, broadcasts PLAY_COUNT_DOWN_ACTION and does not
     * reschedule. With startCountDown(3), the ticks report 2, then 1, then 0, and the fourth tick
     * pauses playback about three seconds after the start.
     */
    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            long start = SystemClock.uptimeMillis();
            long next = start + (1000 - start % 1000);
            Timber.e("------倒计时中=" + whiteNoiseCountTime);
            if (whiteNoiseCountTime <= 0) {
                stopCountDown();
                if (onCountDownListener != null) {
                    onCountDownListener.onCountDown(0);
                }
                if (onPlayCountDownListener != null) {
                    onPlayCountDownListener.onPlayCountDown(0);
                }
                if (onWhiteNoisePlayStateListener != null) {
                    onWhiteNoisePlayStateListener.backWhiteNoiseState(false);
                }
                pauseOrReplayMediaPlay(false);
                unifiedWhiteNoisePlayOrPause(false);
                sendBroadAction();
                return;
            }
            whiteNoiseCountTime--;
            if (onCountDownListener != null) {
                onCountDownListener.onCountDown(whiteNoiseCountTime);
            }
            if (onPlayCountDownListener != null) {
                onPlayCountDownListener.onPlayCountDown(whiteNoiseCountTime);
            }
            mCalHandler.postAtTime(this, next);
        }
    };

    private void sendBroadAction() {
        Intent intent = new Intent();
        intent.setAction(PLAY_COUNT_DOWN_ACTION);
        sendBroadcast(intent);
    }

    /**
     * Maps a slot key to its player; any other key gives null.
     */
    private MediaPlayer getMediaPlayById(int id) {
        if (id == -1) {
            return whiteMPlay1;
        }
        if (id == -2) {
            return whiteMPlay2;
        }
        if (id == -3) {
            return whiteMPlay3;
        }
        return null;
    }

    /**
     * A loaded main track takes precedence: its state is flipped from what the player reports.
     * Otherwise the white-noise mix is flipped from getWhiteNoisePlayStatus. In both branches the
     * new state is passed to onWhiteNoisePlayStateListener.
     */
    private void startOrPauseAction() {
        if (playAudioBean != null) {
            boolean isPlay = !getPlayState();
            playAudioBean.setPlaying(isPlay);
            pauseOrReplayMediaPlay(isPlay);
            if (onWhiteNoisePlayStateListener != null) {
                onWhiteNoisePlayStateListener.backWhiteNoiseState(isPlay);
            }
            return;
        }

        if (playWhiteNoiseList.size() > 0) {
            if (getWhiteNoisePlayStatus()) {
                unifiedWhiteNoisePlayOrPause(false);
                if (onWhiteNoisePlayStateListener != null) {
                    onWhiteNoisePlayStateListener.backWhiteNoiseState(false);
                }
            } else {
                unifiedWhiteNoisePlayOrPause(true);
                if (onWhiteNoisePlayStateListener != null) {
                    onWhiteNoisePlayStateListener.backWhiteNoiseState(true);
                }
            }
        }
    }
}

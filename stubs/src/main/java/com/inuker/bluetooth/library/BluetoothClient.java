// Stand-in for BluetoothKit's BluetoothClient (com.inuker.bluetooth.library): no real Bluetooth, it reaches the stand-in rings of standin.ring.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.ring.StandInRing;

/**
 * The BLE transport. Every client shares one state (links, subscriptions, listeners, the scan),
 * as the library's clients share one service. Answers and notifications arrive on the main looper.
 */
public class BluetoothClient {

    private static final long SCAN_TICK = 1000;

    private static Context context;
    private static final Map<String, Link> LINKS = new HashMap<>();
    private static final Map<String, List<BleConnectStatusListener>> STATUS_LISTENERS = new HashMap<>();
    private static Scan scan;

    public BluetoothClient(Context context) {
        Context app = context.getApplicationContext();
        BluetoothClient.context = app != null ? app : context;
    }

    // ---- scan --------------------------------------------------------------------------------

    /** Hears every advertising ring in range once a second until the request's time is up. */
    public void search(SearchRequest request, SearchResponse response) {
        synchronized (BluetoothClient.class) {
            stopSearch();
            scan = new Scan(response, request.getTotalDuration());
            scan.start();
        }
    }

    public void stopSearch() {
        synchronized (BluetoothClient.class) {
            if (scan != null) {
                scan.cancel();
                scan = null;
            }
        }
    }

    private static final class Scan implements Runnable {
        private final SearchResponse response;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable stop;

        Scan(SearchResponse response, long duration) {
            this.response = response;
            stop = () -> {
                handler.removeCallbacks(this);
                synchronized (BluetoothClient.class) {
                    if (scan == this) scan = null;
                }
                response.onSearchStopped();
            };
            handler.postDelayed(stop, duration);
        }

        void start() {
            handler.post(response::onSearchStarted);
            handler.post(this);
        }

        void cancel() {
            handler.removeCallbacks(this);
            handler.removeCallbacks(stop);
            handler.post(response::onSearchCanceled);
        }

        @Override
        public void run() {
            for (StandInRing ring : StandInRing.inRange()) {
                if (!ring.isAdvertising()) continue;
                BluetoothDevice device = device(ring.getAddress(), ring.getAdvertisedName());
                response.onDeviceFounded(new SearchResult(device, ring.getRssi(), ring.getAdvertisedName()));
            }
            handler.postDelayed(this, SCAN_TICK);
        }
    }

    // ---- links -------------------------------------------------------------------------------

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        synchronized (BluetoothClient.class) {
            List<BleConnectStatusListener> listeners = STATUS_LISTENERS.get(mac);
            if (listeners == null) {
                listeners = new ArrayList<>();
                STATUS_LISTENERS.put(mac, listeners);
            }
            if (!listeners.contains(listener)) listeners.add(listener);
        }
    }

    /** Constants.STATUS_DEVICE_CONNECTED while linked to the device, else STATUS_DEVICE_DISCONNECTED. */
    public int getConnectStatus(String mac) {
        // Only these two states come back in this stub, while the library can also report a device
        // as connecting or disconnecting.
        return link(mac) != null ? Constants.STATUS_DEVICE_CONNECTED : Constants.STATUS_DEVICE_DISCONNECTED;
    }

    /** Links to the ring with this address; a device not in range fails after the options' time. */
    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            Link link = link(mac);
            if (link == null) {
                StandInRing ring = StandInRing.find(mac);
                if (ring == null || !ring.connect(link = new Link(mac, ring))) {
                    // The library makes up to connectRetry + 1 attempts of at most connectTimeout
                    // each, but this stub makes none and only waits out that whole span before
                    // failing: 3 retries with a 10000 ms timeout fail after 40000 ms.
                    long wait = (long) options.getConnectTimeout() * (options.getConnectRetry() + 1);
                    main.postDelayed(() -> response.onResponse(Constants.REQUEST_FAILED, null), wait);
                    return;
                }
                synchronized (BluetoothClient.class) {
                    LINKS.put(mac, link);
                }
                main.post(() -> status(mac, Constants.STATUS_CONNECTED));
            }
            response.onResponse(Constants.REQUEST_SUCCESS, new BleGattProfile(link.ring.gatt()));
        });
    }

    public void disconnect(String mac) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Link link;
            synchronized (BluetoothClient.class) {
                link = LINKS.remove(mac);
            }
            if (link == null) return;
            link.ring.disconnect();
            status(mac, Constants.STATUS_DISCONNECTED);
        });
    }

    /** Nothing is cached between links here. */
    public void refreshCache(String mac) {
    }

    /** Requests run as they come here, so none wait to be cleared. */
    public void clearRequest(String mac, int type) {
    }

    private static Link link(String mac) {
        synchronized (BluetoothClient.class) {
            return LINKS.get(mac);
        }
    }

    private static void status(String mac, int status) {
        List<BleConnectStatusListener> listeners;
        synchronized (BluetoothClient.class) {
            List<BleConnectStatusListener> registered = STATUS_LISTENERS.get(mac);
            listeners = registered == null ? new ArrayList<>() : new ArrayList<>(registered);
        }
        for (BleConnectStatusListener listener : listeners) {
            listener.onConnectStatusChanged(mac, status);
        }
    }

    // ---- GATT (the ring is reached on the main looper only) ---------------------------------

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Link link = link(mac);
            boolean ok = link != null && link.ring.canNotify(service, character);
            if (ok) {
                synchronized (BluetoothClient.class) {
                    link.subscriptions.put(service + "/" + character, response);
                }
            }
            response.onResponse(ok ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED);
        });
    }

    public void unnotify(String mac, UUID service, UUID character, BleUnnotifyResponse response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Link link = link(mac);
            if (link != null) {
                synchronized (BluetoothClient.class) {
                    link.subscriptions.remove(service + "/" + character);
                }
            }
            response.onResponse(link != null ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED);
        });
    }

    public void read(String mac, UUID service, UUID character, BleReadResponse response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Link link = link(mac);
            byte[] value = link == null ? null : link.ring.read(service, character);
            response.onResponse(value != null ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED, value);
        });
    }

    /** The write's result comes first, then whatever the ring notifies in answer. */
    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        byte[] copy = value.clone();
        new Handler(Looper.getMainLooper()).post(() -> {
            Link link = link(mac);
            boolean ok = link != null && link.ring.write(service, character, copy);
            response.onResponse(ok ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED);
        });
    }

    /** The phone's end of one link. */
    private static final class Link implements StandInRing.Central {
        final String mac;
        final StandInRing ring;
        final Map<String, BleNotifyResponse> subscriptions = new HashMap<>();
        private final Handler main = new Handler(Looper.getMainLooper());

        Link(String mac, StandInRing ring) {
            this.mac = mac;
            this.ring = ring;
        }

        @Override
        public void notify(UUID service, UUID character, byte[] value) {
            byte[] copy = value.clone();
            main.post(() -> {
                BleNotifyResponse response;
                synchronized (BluetoothClient.class) {
                    response = LINKS.get(mac) == this ? subscriptions.get(service + "/" + character) : null;
                }
                if (response != null) response.onNotify(service, character, copy);
            });
        }

        /** The phone's stack bonds when the ring asks and says so by the platform's broadcast. */
        @Override
        public void bondRequested() {
            main.post(() -> {
                BluetoothDevice device = device(mac, ring.getAdvertisedName());
                tellHost(device, "setBondState", int.class, BluetoothDevice.BOND_BONDED);
                Intent intent = new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
                intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
                intent.putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDING);
                intent.putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED);
                context.sendBroadcast(intent);
            });
        }

        @Override
        public void linkLost() {
            boolean wasLinked;
            synchronized (BluetoothClient.class) {
                wasLinked = LINKS.remove(mac) == this;
            }
            if (wasLinked) main.post(() -> status(mac, Constants.STATUS_DISCONNECTED));
        }
    }

    // ---- devices -----------------------------------------------------------------------------

    /** The platform's object for an address, carrying the name the ring advertises. */
    private static BluetoothDevice device(String address, String name) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothDevice device = manager.getAdapter().getRemoteDevice(address);
        tellHost(device, "setName", String.class, name);
        return device;
    }

    /**
     * Robolectric hosts this app: there a BluetoothDevice knows only what its shadow is told, where
     * a phone's Bluetooth stack would learn name and bond state from the radio.
     */
    private static void tellHost(BluetoothDevice device, String setter, Class<?> type, Object value) {
        try {
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, device);
            shadow.getClass().getMethod(setter, type).invoke(shadow, value);
        } catch (ReflectiveOperationException e) {
            // not on the Robolectric host: the platform keeps these itself
        }
    }
}

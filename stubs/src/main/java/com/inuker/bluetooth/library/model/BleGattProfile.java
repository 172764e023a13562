// Stand-in for BluetoothKit's BleGattProfile (com.inuker.bluetooth.library), for this app's calls.
package com.inuker.bluetooth.library.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The services a connected device offers, each with its characteristics, as found on connect. */
public class BleGattProfile {

    private final List<BleGattService> services = new ArrayList<>();

    public BleGattProfile(Map<UUID, List<UUID>> gatt) {
        for (Map.Entry<UUID, List<UUID>> entry : gatt.entrySet()) {
            services.add(new BleGattService(entry.getKey(), entry.getValue()));
        }
    }

    public List<BleGattService> getServices() {
        return services;
    }

    /** One service and the UUIDs of its characteristics. */
    public static class BleGattService {
        private final UUID uuid;
        private final List<UUID> characters;

        BleGattService(UUID uuid, List<UUID> characters) {
            this.uuid = uuid;
            this.characters = new ArrayList<>(characters);
        }

        public UUID getUUID() {
            return uuid;
        }

        public List<UUID> getCharacters() {
            return characters;
        }
    }
}

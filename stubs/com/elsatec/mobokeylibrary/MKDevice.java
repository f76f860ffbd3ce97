// Stand-in for the key-device library (a Bluetooth key device these machines lack): MKDevice
// plays the key device built into a car. Each device, by MAC, keeps its own state (keys, lock,
// ignition, engine deactivation, security, car type, locking mode, timers, proximity settings,
// app/key mode) for the life of the process. Every reply reaches the listeners given to
// initListner (the last call wins) on the main thread, a short delay after the command.
//
// Connecting: ConnectWithMK links up after 0.5 s and answers ConnectionResponse(1, mac); the
// device then waits for CheckRegularKey (1 valid / 0 invalid) or MKCheckMasterKeyForConnection
// (3 valid / 2 invalid). Only after a valid key does it take other commands; MKStatus then
// reports its state as the codes below. MKDisconnect / MKDisconnectAndClose answer
// ConnectionResponse(0, mac) when there was a link or a pending connection, and nothing otherwise.
// A new device holds regular and master key "1010". MKCheckMasterKeyForKeyChange answers 3 / 2;
// a valid check allows one ChangeRegularKey (4 done / 5 failed) or ChangeMasterKey (6 / 7).
// Codes: 8 locked, 9 unlocked, 10 / 11 engine deactivation on / off, 12 / 13 accessories on / off,
// 14 power on, 15 all off, 16 started, 17 / 18 push power on / off, 19 engine-kill timer set,
// 21 / 22 auto-lock on / off, 23 / 24 auto engine deactivation on / off, 25 / 26 car type push /
// self start, 27 / 28 proximity lock-unlock on / off, 29 / 30 proximity start-stop on / off.
// MKLockingMode, MKSelfStartTimer, MKSwitchMode and MKTrunk change the state without a reply.
// When the phone goes (any disconnect) a device with auto-lock locks, and one with auto engine
// deactivation deactivates the engine after its timer unless the phone links up again first.
//
// While linked the device reports its RSSI every 200 ms (its signal, varied by up to 2 dBm).
// Runs and tests steer it with two static calls:
//   MKDevice.setSignal(mac, rssi)     the RSSI the device reports from now on (default -55 dBm);
//   MKDevice.setInRange(mac, false)   takes the device out of range: a link drops and the phone
//                                     gets ConnectionResponse(0, mac) though it asked for no
//                                     disconnect; a connection asked for meanwhile waits.
//   MKDevice.setInRange(mac, true)    brings it back: a waiting connection then links up.
package com.elsatec.mobokeylibrary;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elsatec.mobokeylibrary.MKResponseListener.ConnectionResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.OperationsResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.RssiResponseListner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MKDevice {

    private static final int LINK_DELAY = 500;
    private static final int REPLY_DELAY = 150;
    private static final int RSSI_PERIOD = 200;
    // Sums to 0, so any 170 reports in a row average to the signal set.
    private static final int[] RSSI_VARIATION = {0, -1, 1, -2, 2};
    // Self-start timer steps 0..9 in seconds, as the timer seek bars show them.
    private static final String[] SELF_START_TIMES = {"0.2", "0.5", "0.7", "1.0", "1.2", "1.5", "1.7", "2.0", "2.2", "2.5"};

    private static final Map<String, Device> devices = new HashMap<>();
    // What the getters read before any device has been linked.
    private static final Device NO_DEVICE = new Device("");

    /**
     * One key device and what it remembers.
     */
    static class Device {
        final String mac;
        String regularKey = "1010";
        String masterKey = "1010";
        boolean lock = true;
        boolean engineDead, acc, power, start, trunkOpen;
        boolean autoLock, autoEngineDead;
        int engineKillTimer = 3;            // in tens of seconds
        boolean selfStart = true;
        int lockingMode = 2;                // 2 double wire, 3 / 4 feedback wire lock / unlock
        int selfStartTimer = 3;             // step into SELF_START_TIMES
        int[] proximity = {0, 0, 0, 0};     // lock-unlock, start-stop and the two flags sent with them
        int mode = 1;                       // 1 app, 0 key
        String modeSettings = "";
        String firmware = "2.1.0";
        int rssi = -55;
        boolean inRange = true;
        MKDevice link;                      // the phone linked or connecting to it
        Runnable engineDeadTimer;

        Device(String mac) {
            this.mac = mac;
        }

        void engineDeadOn() {
            engineDead = true;
            acc = false;
            power = false;
            start = false;
        }

        String settings() {
            return (autoLock ? 1 : 0) + "," + (autoEngineDead ? 1 : 0) + "," + engineKillTimer + ","
                    + (selfStart ? 1 : 0) + "," + lockingMode + "," + selfStartTimer + ","
                    + proximity[0] + "," + proximity[1] + "," + proximity[2] + "," + proximity[3];
        }

        void restore(String settings) {
            String[] v = settings.split(",");
            if (v.length != 10) {
                return;
            }
            autoLock = v[0].equals("1");
            autoEngineDead = v[1].equals("1");
            engineKillTimer = Integer.parseInt(v[2]);
            selfStart = v[3].equals("1");
            lockingMode = Integer.parseInt(v[4]);
            selfStartTimer = Integer.parseInt(v[5]);
            for (int i = 0; i < 4; i++) {
                proximity[i] = Integer.parseInt(v[6 + i]);
            }
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ConnectionResponseListener connectionListener;
    private OperationsResponseListener operationsListener;
    private RssiResponseListner rssiListener;

    private Device device;          // linked or being connected
    private Device lastDevice;      // the last one linked, for the getters
    private boolean linked, keyValid, keyChangeAllowed;
    private int session;            // a reply is dropped when the link it was asked on has ended
    private int rssiStep;

    private final Runnable linkTask = this::linkUp;
    private final Runnable rssiTask = new Runnable() {
        @Override
        public void run() {
            if (rssiListener != null) {
                rssiListener.RssiResponse(device.rssi + RSSI_VARIATION[rssiStep]);
            }
            rssiStep = (rssiStep + 1) % RSSI_VARIATION.length;
            handler.postDelayed(this, RSSI_PERIOD);
        }
    };

    public MKDevice(Context context) {
    }

    static Device device(String mac) {
        String key = mac.toUpperCase(Locale.ROOT);
        Device d = devices.get(key);
        if (d == null) {
            d = new Device(key);
            devices.put(key, d);
        }
        return d;
    }

    /**
     * Sets the RSSI (dBm) the device with this MAC reports from now on.
     */
    public static void setSignal(String mac, int rssi) {
        device(mac).rssi = rssi;
    }

    /**
     * Takes the device out of range (a link drops unasked) or brings it back (a waiting
     * connection links up).
     */
    public static void setInRange(String mac, boolean inRange) {
        Device d = device(mac);
        d.inRange = inRange;
        MKDevice phone = d.link;
        if (phone == null) {
            return;
        }
        if (!inRange) {
            phone.handler.removeCallbacks(phone.linkTask);
            if (phone.linked) {
                phone.closeLink();
                phone.handler.post(() -> phone.connectionReply(0, d.mac));
            }
        } else if (!phone.linked) {
            phone.handler.postDelayed(phone.linkTask, LINK_DELAY);
        }
    }

    /**
     * Replaces the listeners that get the replies.
     */
    public void initListner(Context context, ConnectionResponseListener connectionListener,
                            OperationsResponseListener operationsListener, RssiResponseListner rssiListener) {
        this.connectionListener = connectionListener;
        this.operationsListener = operationsListener;
        this.rssiListener = rssiListener;
    }

    /**
     * Links up with the device when it is in range; otherwise the connection waits for it.
     */
    public void ConnectWithMK(BluetoothDevice bluetoothDevice, boolean autoConnect) {
        Device target = device(bluetoothDevice.getAddress());
        if (target == device) {
            return;
        }
        if (device != null) {
            closeLink();
        }
        if (target.link != null) {
            target.link.closeLink();
        }
        device = target;
        target.link = this;
        if (target.inRange) {
            handler.postDelayed(linkTask, LINK_DELAY);
        }
    }

    public void MKDisconnect(boolean flag) {
        disconnect();
    }

    public void MKDisconnectAndClose(boolean flag) {
        disconnect();
    }

    // Key checks

    public void CheckRegularKey(String key) {
        send(false, d -> {
            boolean valid = d.regularKey.equals(key);
            keyValid |= valid;
            reply(valid ? 1 : 0);
        });
    }

    public void MKCheckMasterKeyForConnection(String key) {
        send(false, d -> {
            boolean valid = d.masterKey.equals(key);
            keyValid |= valid;
            reply(valid ? 3 : 2);
        });
    }

    /**
     * mode "1" precedes a regular-key change and "2" a master-key change.
     */
    public void MKCheckMasterKeyForKeyChange(String key, String mode) {
        send(false, d -> {
            keyChangeAllowed = d.masterKey.equals(key);
            reply(keyChangeAllowed ? 3 : 2);
        });
    }

    public void ChangeRegularKey(String key) {
        send(false, d -> {
            if (keyChangeAllowed) {
                d.regularKey = key;
            }
            reply(keyChangeAllowed ? 4 : 5);
            keyChangeAllowed = false;
        });
    }

    public void ChangeMasterKey(String key) {
        send(false, d -> {
            if (keyChangeAllowed) {
                d.masterKey = key;
            }
            reply(keyChangeAllowed ? 6 : 7);
            keyChangeAllowed = false;
        });
    }

    // Commands

    /**
     * Reports the whole state, car type first, since that reply clears the ignition flags.
     */
    public void MKStatus() {
        send(true, d -> {
            reply(d.selfStart ? 26 : 25);
            reply(d.lock ? 8 : 9);
            reply(d.engineDead ? 10 : 11);
            reply(d.autoLock ? 21 : 22);
            reply(d.autoEngineDead ? 23 : 24);
            reply(d.proximity[0] == 1 ? 27 : 28);
            reply(d.proximity[1] == 1 ? 29 : 30);
            if (d.selfStart) {
                if (d.acc) {
                    reply(12);
                }
                if (d.power) {
                    reply(14);
                }
                if (d.start) {
                    reply(16);
                }
                if (!d.acc && !d.power && !d.start) {
                    reply(15);
                }
            } else if (d.power) {
                reply(17);
            } else {
                reply(d.acc ? 12 : 13);
            }
        });
    }

    public void MKLock() {
        send(true, d -> {
            d.lock = true;
            reply(8);
        });
    }

    public void MKUnlock() {
        send(true, d -> {
            d.lock = false;
            reply(9);
        });
    }

    /**
     * Reads the lock state back (8 locked, 9 unlocked).
     */
    public void MKGetLock() {
        send(true, d -> reply(d.lock ? 8 : 9));
    }

    public void MKGetUnlock() {
        send(true, d -> reply(d.lock ? 8 : 9));
    }

    public void MKTrunk() {
        send(true, d -> d.trunkOpen = true);
    }

    public void MKAccOn() {
        send(true, d -> {
            d.acc = true;
            reply(12);
        });
    }

    public void MKAccOff() {
        send(true, d -> {
            d.acc = false;
            d.power = false;
            d.start = false;
            reply(13);
        });
    }

    public void MKPowerOn() {
        send(true, d -> {
            d.acc = true;
            d.power = true;
            reply(14);
        });
    }

    public void MKStart() {
        send(true, d -> {
            d.acc = true;
            d.power = true;
            d.start = true;
            reply(16);
        });
    }

    public void MKStop() {
        send(true, this::allOff);
    }

    public void MKProxStop() {
        send(true, this::allOff);
    }

    /**
     * Cancels a proximity stop still to come; this device stops at once, so nothing is left.
     */
    public void MKProxStopDisable() {
    }

    public void MKPushPowerOn() {
        send(true, d -> {
            d.acc = true;
            d.power = true;
            d.start = true;
            reply(17);
        });
    }

    public void MKPushPowerOff() {
        send(true, d -> {
            d.power = false;
            d.start = false;
            reply(18);
        });
    }

    public void MKEngineDeadOn() {
        send(true, d -> {
            d.engineDeadOn();
            reply(10);
        });
    }

    public void MKEngineDeadOff() {
        send(true, d -> {
            d.engineDead = false;
            reply(11);
        });
    }

    public void MKAutoLockOn() {
        send(true, d -> {
            d.autoLock = true;
            reply(21);
        });
    }

    public void MKAutoLockOff() {
        send(true, d -> {
            d.autoLock = false;
            reply(22);
        });
    }

    public void MKAutoEngineDeadOn() {
        send(true, d -> {
            d.autoEngineDead = true;
            reply(23);
        });
    }

    public void MKAutoEngineDeadOff() {
        send(true, d -> {
            d.autoEngineDead = false;
            reply(24);
        });
    }

    /**
     * timer is in tens of seconds.
     */
    public void MKEngineKillTimer(int timer) {
        send(true, d -> {
            d.engineKillTimer = timer;
            reply(19);
        });
    }

    /**
     * Each argument of -1 leaves its setting as it is: lock-unlock, start-stop, then two flags.
     */
    public void MKProximitySecurity(int lockUnlock, int startStop, int lockFlag, int startFlag) {
        send(true, d -> {
            int[] values = {lockUnlock, startStop, lockFlag, startFlag};
            for (int i = 0; i < 4; i++) {
                if (values[i] != -1) {
                    d.proximity[i] = values[i];
                }
            }
            if (lockUnlock != -1) {
                reply(lockUnlock == 1 ? 27 : 28);
            }
            if (startStop != -1) {
                reply(startStop == 1 ? 29 : 30);
            }
        });
    }

    public void MKCarTypePush() {
        send(true, d -> {
            d.selfStart = false;
            d.acc = false;
            d.power = false;
            d.start = false;
            reply(25);
        });
    }

    public void MKCarTypeSelf() {
        send(true, d -> {
            d.selfStart = true;
            d.acc = false;
            d.power = false;
            d.start = false;
            reply(26);
        });
    }

    /**
     * 2 double wire, 3 feedback wire on lock, 4 feedback wire on unlock.
     */
    public void MKLockingMode(int lockingMode) {
        send(true, d -> d.lockingMode = lockingMode);
    }

    /**
     * step 0..9; other steps are refused.
     */
    public void MKSelfStartTimer(int step) {
        send(true, d -> {
            if (step >= 0 && step < SELF_START_TIMES.length) {
                d.selfStartTimer = step;
            }
        });
    }

    /**
     * mode 0 key, 1 app. Switching to app mode restores the settings from getMKSettings().
     */
    public void MKSwitchMode(int mode, String settings) {
        send(true, d -> {
            d.mode = mode;
            d.modeSettings = settings;
            if (mode == 1) {
                d.restore(settings);
            }
        });
    }

    // Getters: the state of the device linked, or else of the last one linked

    public String getMKSettings() {
        return current().settings();
    }

    /**
     * 1: engine-kill timer in whole seconds ("30"); 2: self-start timer in seconds ("1.0").
     */
    public String MKGetTimer(int timer) {
        Device d = current();
        return timer == 1 ? String.valueOf(d.engineKillTimer * 10) : SELF_START_TIMES[d.selfStartTimer];
    }

    /**
     * Whether auto engine deactivation is on.
     */
    public boolean MKGetSecurity() {
        return current().autoEngineDead;
    }

    public boolean MKGetAutoLock() {
        return current().autoLock;
    }

    /**
     * true for a self-start car.
     */
    public boolean MKGetCarType() {
        return current().selfStart;
    }

    public boolean MKGetProximityLU() {
        return current().proximity[0] == 1;
    }

    public boolean MKGetProximitySS() {
        return current().proximity[1] == 1;
    }

    public boolean getIsEngineKill() {
        return current().engineDead;
    }

    public boolean isSelfStart() {
        return current().selfStart;
    }

    /**
     * true for double wire.
     */
    public boolean isLockingMode() {
        return current().lockingMode == 2;
    }

    public String getFirmware() {
        return current().firmware;
    }

    public String getSerialNumber() {
        return "MK" + current().mac.replace(":", "");
    }

    // The link

    private interface Action {
        void run(Device d);
    }

    /**
     * Runs the action on the device after the reply delay, if the link is up (and, when keyNeeded,
     * a key was accepted) and is still the same link then.
     */
    private void send(boolean keyNeeded, Action action) {
        if (!linked || (keyNeeded && !keyValid)) {
            return;
        }
        Device d = device;
        int s = session;
        handler.postDelayed(() -> {
            if (s == session) {
                action.run(d);
            }
        }, REPLY_DELAY);
    }

    private void allOff(Device d) {
        d.acc = false;
        d.power = false;
        d.start = false;
        reply(15);
    }

    private void reply(int code) {
        if (operationsListener != null) {
            operationsListener.OperationsResponse(code);
        }
    }

    private void connectionReply(int code, String mac) {
        if (connectionListener != null) {
            connectionListener.ConnectionResponse(code, mac);
        }
    }

    private void linkUp() {
        if (device == null || !device.inRange) {
            return;
        }
        linked = true;
        session++;
        lastDevice = device;
        device.engineDeadTimer = null;
        connectionReply(1, device.mac);
        rssiStep = 0;
        handler.postDelayed(rssiTask, RSSI_PERIOD);
    }

    private void disconnect() {
        if (device == null) {
            return;
        }
        String mac = device.mac;
        closeLink();
        handler.postDelayed(() -> connectionReply(0, mac), REPLY_DELAY);
    }

    /**
     * Ends the link or the waiting connection. A device the phone has left acts on its own:
     * auto-lock locks, and auto engine deactivation runs out its timer.
     */
    private void closeLink() {
        Device d = device;
        boolean wasLinked = linked;
        handler.removeCallbacks(linkTask);
        handler.removeCallbacks(rssiTask);
        linked = false;
        keyValid = false;
        keyChangeAllowed = false;
        session++;
        device = null;
        d.link = null;
        if (!wasLinked) {
            return;
        }
        if (d.autoLock) {
            d.lock = true;
        }
        if (d.autoEngineDead) {
            // A link-up clears engineDeadTimer, and the timer then does nothing.
            Runnable timer = new Runnable() {
                @Override
                public void run() {
                    if (d.engineDeadTimer == this) {
                        d.engineDeadTimer = null;
                        d.engineDeadOn();
                    }
                }
            };
            d.engineDeadTimer = timer;
            handler.postDelayed(timer, d.engineKillTimer * 10000L);
        }
    }

    private Device current() {
        if (device != null) {
            return device;
        }
        return lastDevice != null ? lastDevice : NO_DEVICE;
    }
}

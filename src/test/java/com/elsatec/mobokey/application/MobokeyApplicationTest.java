/*
 * Checks two things MobokeyApplication prepares at boot. A car written through localDbOperations
 * shows up in myCarsList after updateCarsList, and currentTime is filled from the local time
 * server.
 */
package com.elsatec.mobokey.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elsatec.mobokey.models.CarDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app boots from its manifest: preferences, the Room database, the cars list, the time call. */
@RunWith(RobolectricTestRunner.class)
public class MobokeyApplicationTest {

    @Test
    public void carStoredLocallyComesBackInTheCarsList() {
        MobokeyApplication.localDbOperations.storeCarData(new CarDataModel("k1", "AA:BB:CC:DD:EE:01",
                "1010", "1010", "Blue car", "Ann", "uid1", 3, "0", "0", "App",
                "8", "5", "3", "8", "0", "0", "Pro"));

        MobokeyApplication.updateCarsList();

        CarDataModel stored = null;
        // The list may hold other cars, so the car is found by its MAC. If nothing matches, stored
        // stays null and the assertion throws NullPointerException.
        for (CarDataModel car : MobokeyApplication.myCarsList) {
            if (car.getMac().equals("AA:BB:CC:DD:EE:01")) {
                stored = car;
            }
        }
        assertEquals("Blue car", stored.getCarName());
    }

    @Test
    public void timeCallFillsCurrentTimeFromTheTimeServer() throws InterruptedException {
        // Real sleeps poll up to 100 times 50 ms, about five seconds, while currentTime is still
        // "0".
        for (int i = 0; i < 100 && "0".equals(MobokeyApplication.currentTime); i++) {
            Thread.sleep(50);
        }
        long served = Long.parseLong(MobokeyApplication.currentTime);
        // If no reply ever came, "0" parses to 0 and the one-minute window fails.
        assertTrue(Math.abs(System.currentTimeMillis() - served) < 60_000);
    }
}

/*
 * Room DAO for the CarData table. Apart from insert, loadAll and the bulk delete, every query
 * selects or changes rows by a mac argument. The int-returning updates give the number of rows
 * changed, so 0 means no stored car has that mac.
 */
package com.elsatec.mobokey.models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CarDataInterface {

    /**
     * With REPLACE, inserting a car whose id already exists overwrites that row. A null id gets a
     * fresh value from AUTOINCREMENT.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(CarDataModel... carDataModel);

    /**
     * SQLite compares column names without regard to case, so mac here refers to the Mac column.
     * Room returns null when no row matches and the first row when several do.
     */
    @Query("SELECT * FROM CarData where mac= :mac")
    public CarDataModel getCarDataByMac(String mac);

    @Query("SELECT * FROM CarData")
    public List<CarDataModel> loadAll();


    /**
     * Removes every car row in one statement, without any condition.
     */
    @Query("DELETE FROM CarData")
    void delete();
    @Query("DELETE FROM CarData where mac= :mac")
    void deleteCar(String mac);

    @Query("UPDATE CarData set RK= :newRK where mac= :mac")
    public int setNewRK(String mac, String newRK);
    @Query("UPDATE CarData set MK= :newMK where mac= :mac")
    public int setNewMK(String mac, String newMK);
    @Query("UPDATE CarData set CarName= :newName where mac= :mac")
    public int setNewName(String mac, String newName);

    /**
     * Sets six columns at once, in the placeholder order NEW to NEW6: MK, RK, CarName, OwnerName,
     * OwnerId and then AccessLevel. Other columns such as Mode or the proximity fields keep their
     * values.
     */
    @Query("UPDATE CarData set MK= :NEW, RK= :NEW2, CarName= :NEW3, OwnerName= :NEW4, OwnerId= :NEW5, AccessLevel= :NEW6 where mac= :mac")
    public int update(String mac, String NEW, String NEW2, String NEW3, String NEW4, String NEW5, int NEW6);

    @Query("UPDATE CarData set AccessLevel= :accessLevel where mac= :mac")
    public int updateAccessLevel(String mac, int accessLevel);
    @Query("UPDATE CarData set EndTime= :endTime where mac= :mac")
    public int updateEndTime(String mac, String endTime);
    @Query("UPDATE CarData set Mode= :newMode where mac= :mac")
    public int updateMode(String mac, String newMode);
    @Query("UPDATE CarData set Lat= :newLat where mac= :mac")
    public int updateLat(String mac, String newLat);
    @Query("UPDATE CarData set Lon= :newLon where mac= :mac")
    public int updateLon(String mac, String newLon);
    @Query("UPDATE CarData set ProxStop= :proxStop where mac= :mac")
    public int updateProximityStop(String mac, String proxStop);
    @Query("UPDATE CarData set ProxStart= :proxStart where mac= :mac")
    public int updateProximityStart(String mac, String proxStart);
    @Query("UPDATE CarData set ProxLock= :proxLock where mac= :mac")
    public int updateProximityLock(String mac, String proxLock);
    @Query("UPDATE CarData set ProxUnlock= :proxUnlock where mac= :mac")
    public int updateProximityUnlock(String mac, String proxUnlock);
}

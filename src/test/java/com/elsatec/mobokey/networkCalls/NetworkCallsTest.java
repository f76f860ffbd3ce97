package com.elsatec.mobokey.networkCalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.os.Looper;

import com.elsatec.mobokey.activities.Main;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.models.ConnectionCredentials;
import com.elsatec.mobokey.models.ContactsModel;
import com.elsatec.mobokey.models.ShareCarDataModel;
import com.elsatec.mobokey.networkCalls.carDetails.CarDetailsResponseListener;
import com.elsatec.mobokey.networkCalls.carDetails.UpdateCarDetails;
import com.elsatec.mobokey.networkCalls.fetchCar.CarFetch;
import com.elsatec.mobokey.networkCalls.fetchCar.FetchCarListener;
import com.elsatec.mobokey.networkCalls.login.UserLogin;
import com.elsatec.mobokey.networkCalls.login.UserLoginResponseListener;
import com.elsatec.mobokey.networkCalls.notification.GetNotificationData;
import com.elsatec.mobokey.networkCalls.notification.NotificationResponseListener;
import com.elsatec.mobokey.networkCalls.registration.RegisterUser;
import com.elsatec.mobokey.networkCalls.registration.RegistrationDetails;
import com.elsatec.mobokey.networkCalls.registration.RegistrationResponseListener;
import com.elsatec.mobokey.networkCalls.search.SearchUser;
import com.elsatec.mobokey.networkCalls.search.SearchUserResponseListener;
import com.elsatec.mobokey.networkCalls.shareCar.CarShare;
import com.elsatec.mobokey.networkCalls.shareHistory.ShareHistory;
import com.elsatec.mobokey.networkCalls.shareHistory.ShareHistoryResponseListener;
import com.elsatec.mobokey.util.Constants;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * The network classes against the Firebase stand-ins: sign-up, search, cars, shares, sign-in and
 * notifications, each read back through the classes the screens use.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkCallsTest {

    private static final String PASSWORD = "secret1";

    private final Host host = new Host();

    // The stand-ins and Main's fields outlive the test: leave nobody signed in and no car handed on.
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        Main.connectionCredentials = null;
    }

    @Test
    public void registerUserSignsUpWritesTheUserAndAnswersShortPasswordAndTakenEmail() {
        String email = newEmail();
        String uid = signUp(email, "Ann");

        assertEquals(uid, MobokeyApplication.userUId);
        assertEquals(email, read("users/" + uid + "/email"));
        assertEquals("Ann", read("users/" + uid + "/name"));
        assertEquals("+31612345678", read("users/" + uid + "/number"));

        FirebaseAuth.getInstance().signOut();
        RegisterUser registerUser = new RegisterUser(host);
        registerUser.registerUser(details(newEmail(), "12345", "Bob"));
        registerUser.registerUser(details(email, PASSWORD, "Bob"));
        assertEquals(Arrays.asList(2, 3), replies());
    }

    @Test
    public void searchUserFindsASignedUpUserByEmail() {
        String email = newEmail();
        String uid = signUp(email, "Cleo");
        SearchUser searchUser = new SearchUser(host);

        searchUser.searchUserByEmail(email);
        assertEquals(Arrays.asList(1), replies());
        ContactsModel found = searchUser.provideSearchedUser();
        assertEquals(uid, found.getKey());
        assertEquals(email, found.getEmail());
        assertEquals("Cleo", found.getName());

        searchUser.searchUserByEmail(newEmail());
        assertEquals(Arrays.asList(0), replies());
    }

    @Test
    public void carRegisteredByUpdateCarDetailsIsReadBackByCarFetch() {
        String uid = signUp(newEmail(), "Dan");
        String mac = newMac();
        Main.connectionCredentials = new ConnectionCredentials(true, null, null);
        UpdateCarDetails updateCarDetails = new UpdateCarDetails(host);
        updateCarDetails.registerNewCar(mac, "1010", "1010", "Red car", "52.1,4.3", Constants.deviceModel_3);
        assertEquals(Arrays.asList(0), replies());
        assertEquals(mac, Main.connectionCredentials.getCarDataModel().getMac());
        MobokeyApplication.updateCarsList();
        String carKey = updateCarDetails.getCarID(mac);

        CarFetch carFetch = new CarFetch(host, host);
        carFetch.getCarData(carKey);
        assertEquals(Arrays.asList(1), replies());
        CarDataModel car = (CarDataModel) host.item;
        assertEquals("Red car", car.getCarName());
        assertEquals(mac, car.getMac());
        assertEquals(uid, car.getOwnerId());
        assertEquals("52.1", car.getLat());

        carFetch.fetchAllMyCars();
        assertEquals(Arrays.asList(2), replies());
        carFetch.fetechDetailsOfCars();
        assertEquals(Arrays.asList(4), replies());
        car = (CarDataModel) host.item;
        assertEquals(carKey, car.getKey());
        assertEquals(mac, car.getMac());
        // The local copy is kept once and takes the name stored on Firebase.
        List<String> localNames = new ArrayList<>();
        for (CarDataModel localCar : MobokeyApplication.myCarsList) {
            if (mac.equals(localCar.getMac())) {
                localNames.add(localCar.getCarName());
            }
        }
        assertEquals(Arrays.asList("Red car"), localNames);
    }

    @Test
    public void shareWrittenByCarShareIsReadBackByShareHistoryForOwnerAndRenter() {
        String renterEmail = newEmail();
        ShareCarDataModel shared = shareACar(renterEmail);

        ShareHistory ownerHistory = new ShareHistory(host, host);
        ownerHistory.fetchShareByMeData();
        assertEquals(Arrays.asList(1), replies());
        ownerHistory.fetchShareByMeHistoryData();
        assertEquals(Arrays.asList(2), replies());
        assertSameShare(shared, (ShareCarDataModel) host.item);

        signIn(renterEmail);
        ShareHistory renterHistory = new ShareHistory(host, host);
        renterHistory.fetchShareWithMeData();
        assertEquals(Arrays.asList(1), replies());
        renterHistory.fetchShareByMeHistoryData();
        assertEquals(Arrays.asList(2), replies());
        assertSameShare(shared, (ShareCarDataModel) host.item);
    }

    @Test
    public void userLoginStoresTheUserAndAnswersUnknownEmailWrongPasswordAndResetMail() {
        String email = newEmail();
        String uid = signUp(email, "Lena");
        FirebaseAuth.getInstance().signOut();
        MobokeyApplication.userUId = "0";
        for (String key : new String[]{Constants.SHARE_PREF_USER_KEY, Constants.SHARE_PREF_USER_EMAIL,
                Constants.SHARE_PREF_USER_NAME}) {
            MobokeyApplication.sharedPref.writeValue(key, "");
        }
        UserLogin userLogin = new UserLogin(host);

        userLogin.Login(email, PASSWORD);
        assertEquals(Arrays.asList(1), replies());
        assertEquals(uid, MobokeyApplication.userUId);
        assertEquals(uid, MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_USER_KEY, ""));
        assertEquals(email, MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_USER_EMAIL, ""));
        assertEquals("Lena", MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_USER_NAME, ""));

        userLogin.Login(newEmail(), PASSWORD);
        userLogin.Login(email, "wrong-password");
        userLogin.forgetPasswordCall(email);
        assertEquals(Arrays.asList(2, 3, 5), replies());
    }

    @Test
    public void notificationDataCountsAndReadsTheSharesReceived() {
        String renterEmail = newEmail();
        ShareCarDataModel shared = shareACar(renterEmail);
        signIn(renterEmail);
        GetNotificationData notificationData = new GetNotificationData(host);

        notificationData.fetchNotificationCount();
        assertEquals(Arrays.asList(1), replies());
        assertEquals(1, MobokeyApplication.notificationCount);
        assertEquals("1", MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_NOTIFICATION, ""));

        notificationData.fetchNotifictionData();
        assertEquals(Arrays.asList(2), replies());
        ShareCarDataModel received = (ShareCarDataModel) host.item;
        assertSameShare(shared, received);
        assertEquals(received.getSharedKey(), received.getNotificationKey());
    }

    // Signs a new user up as SignUp does (codes 1, then 6) and returns the uid.
    private String signUp(String email, String name) {
        FirebaseAuth.getInstance().signOut();
        RegisterUser registerUser = new RegisterUser(host);
        RegistrationDetails details = details(email, PASSWORD, name);
        registerUser.registerUser(details);
        assertEquals(Arrays.asList(1), replies());
        registerUser.storeUserDateInDB(details);
        assertEquals(Arrays.asList(6), replies());
        return details.getUserKey();
    }

    private void signIn(String email) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, PASSWORD);
        idle();
    }

    // A renter and an owner sign up; the owner shares a car with the renter as ShareCarDetails does.
    private ShareCarDataModel shareACar(String renterEmail) {
        String renterId = signUp(renterEmail, "Rita");
        String ownerId = signUp(newEmail(), "Otto");
        ShareCarDataModel model = new ShareCarDataModel();
        model.setCarUid("car-" + ownerId);
        model.setStartTime("1700000000000");
        model.setEndTime("1800000000000");
        model.setOwnerId(ownerId);
        model.setOwnerName("Otto");
        model.setRenterId(renterId);
        model.setRenterName("Rita");
        model.setAccessLevel(2);
        model.setMac(newMac());
        model.setRegularKey("1010");
        model.setCarName("Green car");
        model.setOfflineAccess(Constants.Offline_Access_No);
        new CarShare(host).shareProvidedCar(model);
        return model;
    }

    private static void assertSameShare(ShareCarDataModel expected, ShareCarDataModel actual) {
        assertNotNull(actual.getSharedKey());
        assertEquals(expected.getCarUid(), actual.getCarUid());
        assertEquals(expected.getCarName(), actual.getCarName());
        assertEquals(expected.getMac(), actual.getMac());
        assertEquals(expected.getOwnerId(), actual.getOwnerId());
        assertEquals(expected.getOwnerName(), actual.getOwnerName());
        assertEquals(expected.getRenterId(), actual.getRenterId());
        assertEquals(expected.getRenterName(), actual.getRenterName());
        assertEquals(expected.getAccessLevel(), actual.getAccessLevel());
        assertEquals(expected.getEndTime(), actual.getEndTime());
        assertEquals(expected.getOfflineAccess(), actual.getOfflineAccess());
    }

    private static RegistrationDetails details(String email, String password, String name) {
        RegistrationDetails details = new RegistrationDetails();
        details.setEmail(email);
        details.setPassword(password);
        details.setDisplayName(name);
        details.setPhone("+31612345678");
        return details;
    }

    private Object read(String path) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return value[0];
    }

    // The codes sent since the last call, once the main looper has run.
    private List<Integer> replies() {
        idle();
        List<Integer> codes = new ArrayList<>(host.codes);
        host.codes.clear();
        return codes;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String newEmail() {
        return "u" + UUID.randomUUID().toString().substring(0, 12) + "@mail.test";
    }

    private static String newMac() {
        String hex = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        StringBuilder mac = new StringBuilder(hex.substring(0, 2));
        for (int i = 2; i < 12; i += 2) {
            mac.append(':').append(hex, i, i + 2);
        }
        return mac.toString();
    }

    /** The context the network classes cast to their listeners: it keeps each code and the last item. */
    private static class Host extends ContextWrapper implements RegistrationResponseListener,
            SearchUserResponseListener, CarDetailsResponseListener, FetchCarListener,
            ShareHistoryResponseListener, UserLoginResponseListener, NotificationResponseListener {
        final List<Integer> codes = new ArrayList<>();
        Object item;

        Host() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void registrationResponse(int responseCode) {
            codes.add(responseCode);
        }

        @Override
        public void searchUserResponse(int responseCode) {
            codes.add(responseCode);
        }

        @Override
        public void carDetailsResponse(int status, CarDataModel carDataModel, String str) {
            codes.add(status);
        }

        @Override
        public void fetchCarResponse(int status, CarDataModel carDataModel) {
            codes.add(status);
            item = carDataModel;
        }

        @Override
        public void ShareHistoryResponse(int response, ShareCarDataModel shareCarDataModel) {
            codes.add(response);
            item = shareCarDataModel;
        }

        @Override
        public void userLoginResponse(int response) {
            codes.add(response);
        }

        @Override
        public void notificationResponse(int resultCode, ShareCarDataModel model) {
            codes.add(resultCode);
            item = model;
        }
    }
}

/*
 * Runs a full-screen registration form: the register button validates the fields in a fixed order,
 * then either edits the locally stored Realm user or, when a network connection exists, builds a
 * nested registration request with Gson and hands it to RegisterUserAsync. onEvent handles the
 * UserAccountCreatedEvent delivered over EventBus while the activity sits between onStart and
 * onStop; on success it replaces the stored users with a new one and opens the login screen.
 * onRegisterButtonClick captures the trimmed form values into fields, and preparePostJson and
 * onEvent read them later, so those fields hold the last submitted values. onCreate opens a shared
 * Realm instance that onResume and updateUser use and onDestroy closes, and two Handler runnables
 * hide the system bars in two stages.
 */
package com.fenvalio.main.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenvalio.main.R;
import com.fenvalio.main.asyncs.RegisterUserAsync;
import com.fenvalio.main.db.User;
import com.fenvalio.main.events.UserAccountCreatedEvent;
import com.fenvalio.main.helpers.NetworkResolver;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.pojos.CompanyModulesEntity;
import com.fenvalio.main.pojos.OAuthCompaniesEntity;
import com.fenvalio.main.pojos.OAuthCompaniesRootEntity;
import com.fenvalio.main.pojos.OAuthDevicesEntity;
import com.fenvalio.main.pojos.OAuthUserEntity;
import com.fenvalio.main.pojos.OAuthUsersModule;
import com.fenvalio.main.ui.SalesLifeEditText;
import com.fenvalio.main.ui.SalesLifeTextView;
import com.fenvalio.main.ui.TypeFaceSingleton;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Responsible for enabling the user to create an account.
 * 'Contact Person' is a required credential as a field and must not be less than 3(three) characters.
 * 'Company Name' is a required credential as a field and must not be less than 2(two) characters.
 * 'Email Address' is a required credential as a field and must be a valid email address.
 * 'Mobile Number' is a required credential as a field.
 * The user needs to agree to the terms and conditions of the application before proceeding to
 * log in.
 */
public class CreateAccountActivity extends AppCompatActivity {
    /**
     * Milliseconds that hide() waits between hiding the action bar and applying the immersive
     * system UI flags.
     */
    private static final int UI_ANIMATION_DELAY = 5;
    /**
     * Sent as the account type and as the module user id in the request, and stored on the new
     * local user after a successful registration.
     */
    private static final int accountType = 1;
    /**
     * The same code goes into the company module, company and user entities, is the second
     * parameter passed to RegisterUserAsync, and is saved on the new local user.
     */
    private static final String companyCode = "590590";
    @BindView(R.id.fullscreen_content)
    View mContentView;
    @BindView(R.id.contact_person)
    SalesLifeEditText mContactPerson;
    @BindView(R.id.email_address)
    SalesLifeEditText mEmailAddress;
    @BindView(R.id.user_name)
    SalesLifeEditText mUserName;
    @BindView(R.id.company_name)
    SalesLifeEditText mCompanyName;
    @BindView(R.id.location_name)
    SalesLifeEditText mLocationName;
    @BindView(R.id.phone_number)
    SalesLifeEditText mPhoneNumber;
    @BindView(R.id.accept_terms)
    CheckBox termsOfUse;
    @BindView(R.id.register)
    FloatingActionButton mRegister;
    @BindView(R.id.terms_url)
    SalesLifeTextView mTermsUrl;
    @BindView(R.id.email_address_wrapper)
    TextInputLayout mEmailWrapper;
    @BindView(R.id.phone_number_wrapper)
    TextInputLayout mPhoneWrapper;
    @BindView(R.id.location_wrapper)
    TextInputLayout mLocationWrapper;
    @BindView(R.id.contact_person_wrapper)
    TextInputLayout mContactPersonWrapper;
    @BindView(R.id.user_name_wrapper)
    TextInputLayout mUserNameWrapper;
    @BindView(R.id.company_name_wrapper)
    TextInputLayout mCompanyNameWrapper;
    /**
     * Trimmed form values assigned by onRegisterButtonClick before validation and read later by
     * updateUser, preparePostJson and onEvent.
     */
    private String emailAddress;
    private String phoneNumber;
    private String companyName;
    private String contactPerson;
    private String companyLocation;
    /**
     * Opened in onCreate and closed in onDestroy; user is a live object from this instance, so
     * writes to it must happen inside this realm's transactions.
     */
    private Realm realm;
    /**
     * First stored User or null. When it is non-null, onResume can prefill the form and a valid
     * submit updates it locally instead of registering over the network.
     */
    private User user;
    private String userName;
    private Typeface font;
    /**
     * Captured once in onCreate and sent as the created-on value, whereas onEvent stores a freshly
     * read date on the local user.
     */
    private String date;
    /**
     * Only assigned in resolveGPSStatus, when the GPS provider is off.
     */
    private AlertDialog dialog;
    private String buildDisplay;

    // This snippet hides the system bars.
    private final Handler mHideHandler = new Handler();
    /**
     * Posted by delayedHide and run on the main thread through mHideHandler.
     */
    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    // Delayed removal of status and navigation bar
    private final Runnable mHidePart2Runnable = new Runnable() {
        // Second hide stage, posted by hide() after UI_ANIMATION_DELAY, which puts the content
        // view into sticky immersive mode.
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            mContentView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    };
    //APP meta data
    private int sdkVersion;
    /**
     * These device fields are filled by acquireDeviceInformation, which preparePostJson calls
     * before createOAuthDevicesEntity reads them.
     */
    private int openGLVersion;
    private String osDevice;
    private String osModel;
    private String osProduct;
    private String osVersion;
    private String productBoard;
    private String productBrand;
    private String productCpu;
    private String productManufacturer;
    private String productModel;
    private String deviceId;
    private String serialNumber;
    //Current lat and long
    private String prefLatitude;
    /**
     * Read from shared preferences in preparePostJson; a stored text "null" is sent as "0.0".
     */
    private String prefLongitude;
    private String serviceName;
    private String IMSI;
    /**
     * Set only once the phone state permission is held, either directly or from
     * onRequestPermissionsResult.
     */
    private String IMEI;
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to this activity's phone state
     * request.
     */
    private final int PHONE_STATE_PERMISSION_REQUEST_CODE = 1000;

    private String[] accounts = {"Sales Person", "Admin", "Agent", "Distributor", "Manufacturer", "Customer"};
    /**
     * Checked before network registration; a local update needs no connection.
     */
    private NetworkResolver mConnectionDetector;
    private SalesLifeEditText codeValue;
    private TextInputLayout codeValueWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        //API 21: lay the content out behind the system bars
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up the content is laid out behind the system bars, which pairs with
            // the transparent status bar set in changeStatusBarColor.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        //No status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in it.
        setContentView(R.layout.activity_create_account);

        changeStatusBarColor();

        ButterKnife.bind(this);

        mConnectionDetector = new NetworkResolver(this);
        // findFirst returns null when no User is stored, which leaves the form in registration
        // mode.
        realm = Realm.getDefaultInstance();
        user = realm.where(User.class).findFirst();
        //Set up the form with the correct font styles
        font = TypeFaceSingleton.getInstance().getTypeface(this);
        // The shared typeface is applied to the checkbox after binding, since termsOfUse is null
        // before bind.
        termsOfUse.setTypeface(font);

        // LinkMovementMethod makes links in the terms text clickable.
        mTermsUrl.setMovementMethod(LinkMovementMethod.getInstance());
        date = Util.getCurrentDate();

    }

    @OnClick(R.id.login_button)
    public void onLogin() {
        // Opens the login screen and keeps this activity on the back stack.
        startActivity(new Intent(CreateAccountActivity.this, LoginActivity.class));
    }

    private void changeStatusBarColor() {
        // System bar colours can only be set from API 21, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // let the window draw the system bar backgrounds
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here and removal in onStop mean account creation events are only delivered
        // while the activity is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so in edit mode the stored values overwrite whatever the user had
        // typed before leaving.
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getExtras().getString("action");
            if (action != null) {
                // Prefilling needs both the "EDIT" action and a stored user; otherwise the form
                // keeps its current content.
                if (action.equals("EDIT")) {
                    if (user != null) {
                        mContactPerson.setText(user.getFirst_name());
                        mCompanyName.setText(user.getTitle());
                        mUserName.setText(user.getUser_name());
                        mEmailAddress.setText(user.getEmail());
                        mPhoneNumber.setText(user.getPhone());
                        // The location field shows the stored latitude because updateUser saves
                        // the location text into that field.
                        mLocationName.setText(user.getLatitude());
                    }
                }
            }
        }
    }

    private void resolveGPSStatus() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Shows the alert built by Util only when the GPS provider is disabled; nothing happens
        // when it is on.
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            dialog = Util.buildAlertMessageNoGps(this);
            dialog.show();
        }
    }

    /**
     * Fields are checked in order and only the first failure shows an error, so later fields are
     * not checked on that click. Example: contact "  Al  " trims to "Al", length 2, and fails the
     * three-character minimum even if the email is also bad.
     */
    @OnClick(R.id.register)
    public void onRegisterButtonClick() {

        emailAddress = mEmailAddress.getText().toString().trim();
        userName = mUserName.getText().toString().trim();
        phoneNumber = mPhoneNumber.getText().toString().trim();
        companyName = mCompanyName.getText().toString().trim();
        contactPerson = mContactPerson.getText().toString().trim();
        companyLocation = mLocationName.getText().toString().trim();

        if (contactPerson == null || contactPerson.length() < 3) {
            mContactPersonWrapper.setError(getString(R.string.contact_field_required));
            mContactPersonWrapper.setEnabled(true);
        } else if (userName == null || userName.length() < 1) {
            mUserNameWrapper.setError("Username field is required!");
            mUserNameWrapper.setErrorEnabled(true);
        } else if (companyName == null || companyName.length() < 2) {
            mCompanyNameWrapper.setEnabled(true);
            mCompanyNameWrapper.setError(getString(R.string.company_field_required));
        } else if (emailAddress == null || !Util.isValidEmail(emailAddress)) {
            mEmailWrapper.setErrorEnabled(true);
            mEmailWrapper.setError(getString(R.string.invalid_email_warning));
        } else if (phoneNumber == null || !Util.isValidMobile(phoneNumber)) {
            mPhoneWrapper.setErrorEnabled(true);
            mPhoneWrapper.setError(getString(R.string.invalid_phone_warning));
        } else if (companyLocation == null || companyLocation.length() < 2) {
            mLocationWrapper.setErrorEnabled(true);
            mLocationWrapper.setError(getString(R.string.location_required_warning));
        } else if (!termsOfUse.isChecked()) {
            termsOfUse.setError(getString(R.string.unchecked_check_box));

        } else if (user != null) {
            updateUser();
        } else {
            // Without a connection only a snackbar appears and no request is built.
            if (!mConnectionDetector.isConnected()) {
                Util.showSnackBar(this, mContentView, R.string.registration_requires_internet);
            } else {
                executeRegistrationAsync();
            }
        }
    }

    /**
     * All changes are written in one transaction on the shared realm. Contact and company names
     * come from the raw view text, while the other values are the trimmed captured fields. The
     * location text fills both latitude and longitude, and the username is not changed.
     */
    private void updateUser() {
        realm.beginTransaction();
        user.setFirst_name(mContactPerson.getText().toString());
        user.setMiddle_name("M");
        user.setLast_name("Shop");
        user.setEmail(emailAddress);
        user.setPhone(phoneNumber);
        user.setLatitude(companyLocation);
        user.setLongitude(companyLocation);
        user.setTitle(mCompanyName.getText().toString());
        realm.copyToRealmOrUpdate(user);
        realm.commitTransaction();

        // The profile screen opens only after the commit, so it sees the saved values.
        startActivity(new Intent(CreateAccountActivity.this, UserProfileActivity.class));
    }


    /**
     * The body is built on the main thread; the serial executor runs this task one after another
     * with other tasks on that executor, with the JSON and companyCode as parameters.
     */
    private void executeRegistrationAsync() {
        String body = preparePostJson();
        Util.prettyPrintJson(body);
        //Execute Register task
        RegisterUserAsync registerNewUserAsync = new RegisterUserAsync(this);
        registerNewUserAsync.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, body, companyCode);
    }

    /**
     * Prepare the posting json data
     *
     * @return the registration request body as JSON
     */
    private String preparePostJson() {
        // Device fields must be collected before createOAuthDevicesEntity runs further down, or it
        // would read unset values.
        acquireDeviceInformation();

        prefLatitude = Util.getValueFromSharedPrefs("LATITUDE", this);
        prefLongitude = Util.getValueFromSharedPrefs("LONGITUDE", this);

        //Start by creating the root element
        OAuthCompaniesRootEntity oAuthCompaniesRootEntity = new OAuthCompaniesRootEntity();
        oAuthCompaniesRootEntity.setActionType("create");

        //Set OAuthCompanies
        OAuthCompaniesEntity companiesEntity = new OAuthCompaniesEntity();
        List<CompanyModulesEntity> companyModulesEntityList = new ArrayList<>();

        // The company gets a list with exactly one module entry.
        CompanyModulesEntity companyModulesEntity = new CompanyModulesEntity();
        companyModulesEntity.setCompanyCode(companyCode);
        companyModulesEntity.setCompanyId(0);
        companyModulesEntity.setCompanyModuleId(0);
        companyModulesEntity.setIsActive(true);
        companyModulesEntity.setModule("1");
        companyModulesEntity.setModuleId(0);

        companyModulesEntityList.add(companyModulesEntity);
        companiesEntity.setCompanyModulesEntity(companyModulesEntityList);
        companiesEntity.setCompany(companyName);
        companiesEntity.setCompanyCode(companyCode);
        companiesEntity.setCompanyId(0);
        companiesEntity.setDomain("1");
        companiesEntity.setEndPoint("1");
        companiesEntity.setIsActive(true);
        companiesEntity.setLogo("1");
        companiesEntity.setNoOfUsers(0);
        companiesEntity.setSupportEmail("1");
        companiesEntity.setSupportPhone("1");

        oAuthCompaniesRootEntity.setOAuthCompaniesEntity(companiesEntity);

        OAuthDevicesEntity oAuthDevicesEntity = createOAuthDevicesEntity();

        oAuthCompaniesRootEntity.setOAuthDevicesEntity(oAuthDevicesEntity);

        //OAuthUsers
        OAuthUserEntity oAuthUserEntity = new OAuthUserEntity();
        List<OAuthUsersModule> oAuthUsersModuleList = new ArrayList<>();

        OAuthUsersModule oAuthUsersModule = new OAuthUsersModule();
        oAuthUsersModule.setCode("1");
        oAuthUsersModule.setIsActive(true);
        oAuthUsersModule.setModule("1");
        oAuthUsersModule.setModuleId(0);
        oAuthUsersModule.setUserId(accountType);

        oAuthUsersModuleList.add(oAuthUsersModule);

        oAuthUserEntity.setOAuthUsersModules(oAuthUsersModuleList);
        oAuthUserEntity.setAcceptedTerms("true");
        oAuthUserEntity.setAccountType(accountType);
        oAuthUserEntity.setCellphone(phoneNumber);
        oAuthUserEntity.setCompanyCode(companyCode);
        oAuthUserEntity.setCountry("Kenya");
        oAuthUserEntity.setCreatedOn(date);
        oAuthUserEntity.setEmailAddress(emailAddress);
        oAuthUserEntity.setFirstName(contactPerson);
        oAuthUserEntity.setIsActive(true);
        oAuthUserEntity.setIsAdminVerified("1");
        oAuthUserEntity.setIsEmailVerified("1");
        oAuthUserEntity.setIsSmsVerified("1");
        oAuthUserEntity.setLastName("");
        // Example: stored latitude "null" is sent as "0.0", while a stored "-1.28" is sent
        // unchanged.
        oAuthUserEntity.setLatitude(prefLatitude.equals("null") ? "0.0" : prefLatitude);
        oAuthUserEntity.setLongitude(prefLongitude.equals("null") ? "0.0" : prefLongitude);
        oAuthUserEntity.setMiddleName("M");
        oAuthUserEntity.setPassword("password");
        oAuthUserEntity.setTitle("1");
        oAuthUserEntity.setUsername(userName);

        //Set the user
        oAuthCompaniesRootEntity.setOAuthUserEntity(oAuthUserEntity);

        Gson gson = new Gson();
        Util.prettyPrintJson(gson.toJson(oAuthCompaniesRootEntity));
        // The root is serialized once for logging and again for the return value; both calls
        // produce the same JSON.
        return gson.toJson(oAuthCompaniesRootEntity);
    }

    /**
     * @return the device entity filled with the collected device information
     */
    private OAuthDevicesEntity createOAuthDevicesEntity() {
        // Reads the device fields set by acquireDeviceInformation and the coordinates from
        // preparePostJson, so it must run after both.
        OAuthDevicesEntity oAuthDevicesEntity = new OAuthDevicesEntity();
        oAuthDevicesEntity.setDalvikHeapsize("1");
        oAuthDevicesEntity.setDeviceId(deviceId);
        oAuthDevicesEntity.setDeviceRefNo("1");
        oAuthDevicesEntity.setImei("8373465");
        oAuthDevicesEntity.setLatitude(prefLatitude.equals("null") ? "0.0" : prefLatitude);
        oAuthDevicesEntity.setLcdDensity(buildDisplay);
        oAuthDevicesEntity.setLongitude(prefLongitude.equals("null") ? "0.0" : prefLongitude);
        // Integers become strings by concatenation, e.g. an SDK level of 23 is sent as "23".
        oAuthDevicesEntity.setOpenGlEsVersion(openGLVersion + "");
        oAuthDevicesEntity.setOsBuild("1");
        oAuthDevicesEntity.setOsName(osDevice);
        oAuthDevicesEntity.setOsSdkDescription("1");
        oAuthDevicesEntity.setOsSdkVersion(sdkVersion + "");
        oAuthDevicesEntity.setOsVersion(osVersion);
        oAuthDevicesEntity.setProductBoard(productBoard);
        oAuthDevicesEntity.setProductBrand(productBrand);
        oAuthDevicesEntity.setProductCpu(productCpu);
        oAuthDevicesEntity.setProductManufacturer(productManufacturer);
        oAuthDevicesEntity.setProductModel(productModel);
        oAuthDevicesEntity.setProductName("1");
        oAuthDevicesEntity.setProductVersion("1");
        oAuthDevicesEntity.setSerialNo(serialNumber);
        return oAuthDevicesEntity;
    }

    private void acquireDeviceInformation() {
        // Kernel version and CPU architecture come from JVM system properties; the other values
        // come from android.os.Build constants.
        osVersion = System.getProperty("os.version");
        productCpu = System.getProperty("os.arch");

        sdkVersion = Build.VERSION.SDK_INT;
        osDevice = Build.DEVICE;
        productBoard = Build.BOARD;
        osProduct = Build.PRODUCT;
        productBrand = Build.BRAND;

        // This may only start a permission request and return before the user answers, so the IMEI
        // and IMSI can still be unset when the body is built.
        resolvePhoneStatePermissions();


        deviceId = Build.ID;
        productManufacturer = Build.MANUFACTURER;
        productModel = Build.MODEL;
        serialNumber = Build.SERIAL;
        buildDisplay = Build.DISPLAY;

        openGLVersion = Util.getGlEsVersion(CreateAccountActivity.this);
    }

    /**
     * Reads the IMEI and IMSI, requesting the phone state permission first where needed.
     */
    private void resolvePhoneStatePermissions() {
        // From API 23 the permission is granted at runtime and may have to be requested; below
        // that it is granted at install time and the phone state is read directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(CreateAccountActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // The answer arrives later in onRequestPermissionsResult with
                // PHONE_STATE_PERMISSION_REQUEST_CODE.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, PHONE_STATE_PERMISSION_REQUEST_CODE);
            } else {
                serviceName = Context.TELEPHONY_SERVICE;
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(serviceName);
                IMEI = telephonyManager.getDeviceId();
                IMSI = telephonyManager.getSubscriberId();

                // Stores the IMEI in shared preferences through Util.
                Util.storeValueInSharedPrefs(this, IMEI);
            }

        } else {
            serviceName = Context.TELEPHONY_SERVICE;
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(serviceName);
            IMEI = telephonyManager.getDeviceId();
            IMSI = telephonyManager.getSubscriberId();

            Util.storeValueInSharedPrefs(this, IMEI);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only this activity's phone state code is handled; an empty grantResults array means the
        // request was interrupted, and nothing is read.
        switch (requestCode) {
            case PHONE_STATE_PERMISSION_REQUEST_CODE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    serviceName = Context.TELEPHONY_SERVICE;
                    TelephonyManager telephonyManager = (TelephonyManager) getSystemService(serviceName);
                    IMEI = telephonyManager.getDeviceId();
                    IMSI = telephonyManager.getSubscriberId();

                    Util.storeValueInSharedPrefs(this, IMEI);
                }
            }
        }
    }

    /**
     * With the EventBus default thread mode this runs on the posting thread.
     */
    @Subscribe
    public void onEvent(UserAccountCreatedEvent userAccountCreatedEvent) {
        // The success branch opens its own Realm instance and closes it at the end; it is separate
        // from the realm field.
        if (userAccountCreatedEvent.isUserCreated()) {
            Realm realm = Realm.getDefaultInstance();
            RealmResults<User> oldUsers = realm.where(User.class).findAll();

            // Every stored user is deleted, so exactly one user remains after this handler.
            if (!oldUsers.isEmpty()) {
                realm.beginTransaction();
                oldUsers.deleteAllFromRealm();
                realm.commitTransaction();
            }

            //Create persistent user
            User newUser = new User();
            RealmResults<User> persistedUsers = realm.where(User.class).findAll();
            // Right after the deletion the query is empty and the id is 0; otherwise the last id
            // plus one is used, e.g. a last id of 4 gives 5.
            if (persistedUsers.isEmpty()) {
                //No previous users registered with the id is set to zero
                newUser.setId(0L);
            } else {
                //There exist persisted users; last entry id
                long id = persistedUsers.last().getId();
                newUser.setId(id + 1);//A new id is created.
            }
            newUser.setUser_name(userName);
            newUser.setPassword("password");
            newUser.setFirst_name(contactPerson);
            newUser.setMiddle_name("M");
            newUser.setLast_name("");
            newUser.setEmail(emailAddress);
            newUser.setPhone(phoneNumber);
            newUser.setAccepted_terms("Yes");
            newUser.setAccount_type(accountType);
            newUser.setCompany_code(companyCode);
            newUser.setCountry("Kenya");
            newUser.setCreated_on(Util.getCurrentDate());
            newUser.setIs_active(true);
            newUser.setIs_admin_verified("True");
            newUser.setIs_email_verified("True");
            newUser.setIs_sms_verified("True");
            // The location text is stored as latitude and longitude is fixed at "0.0", which
            // onResume relies on when it prefills the location field.
            newUser.setLatitude(companyLocation);
            newUser.setLongitude("0.0");
            newUser.setTitle(mCompanyName.getText().toString());

            realm.beginTransaction();
            // copyToRealm inserts the user as a new object, so the earlier deletion keeps it from
            // clashing with existing rows.
            realm.copyToRealm(newUser);
            realm.commitTransaction();
            realm.close();

            //Proceed to login
            startActivity(new Intent(CreateAccountActivity.this, LoginActivity.class));
        } else {
            // On failure the event's message is shown and the form stays open so it can be
            // submitted again.
            Util.showSnackBar(this, mContentView, userAccountCreatedEvent.getMessage());
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Calls hide() 1 ms after creation; the immersive flags follow UI_ANIMATION_DELAY later.
        super.onPostCreate(savedInstanceState);

        // Trigger the initial hide() shortly after the activity has been
        // created, to briefly hint to the user that UI controls
        // are available.
        delayedHide(1);
    }

    private void hide() {
        // Hide UI first
        ActionBar actionBar = getSupportActionBar();
        // The action bar may be absent depending on the theme, hence the null check.
        if (actionBar != null) {
            actionBar.hide();
        }

        // Schedule a runnable to remove the status and navigation bar after a delay
        mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY);
    }

    /**
     * Schedules a call to hide() in milliseconds, canceling any
     * previously scheduled calls.
     */
    private void delayedHide(int delayMillis) {
        // Removing the pending runnable first means repeated calls reschedule a single hide
        // instead of stacking several.
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, delayMillis);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate; the user object from it can no longer be used
        // afterwards.
        realm.close();
    }
}

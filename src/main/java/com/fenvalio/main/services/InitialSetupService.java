/*
 * Runs as an Android service that fills the local Realm database from the company's REST server,
 * one table at a time, on a background HandlerThread. onCreate reads the saved location values,
 * starts the thread and sets isRunning. onStartCommand posts one looping Runnable. On each pass it
 * picks the first empty table in the order customers, products, item groups, item types, sends a
 * request for it and sleeps 15 seconds. It stops the service once all four tables hold rows or no
 * User row exists. Each request method POSTs a JSON body and hands the response text to a matching
 * save method, which deletes the table's rows and inserts the parsed ones.
 */
package com.fenvalio.main.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenvalio.main.db.Company;
import com.fenvalio.main.db.Customer;
import com.fenvalio.main.db.ItemGroup;
import com.fenvalio.main.db.ItemType;
import com.fenvalio.main.db.Product;
import com.fenvalio.main.db.User;
import com.fenvalio.main.events.InitialSetupEvent;
import com.fenvalio.main.helpers.NetworkResolver;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.pojos.ItemTypesEntity;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitialSetupService extends Service {
    /**
     * Checked once per loop pass; when it reports no connection, no request is made and only a
     * toast is shown.
     */
    private NetworkResolver detector;
    /**
     * Owns the looper that mServiceHandler runs on; onDestroy quits it.
     */
    private volatile HandlerThread mHandlerThread;
    /**
     * Bound to mHandlerThread's looper, so the Runnable it posts runs off the main thread; its
     * handleMessage does nothing, and it is used only for post.
     */
    private ServiceHandler mServiceHandler;
    /**
     * Loop condition for the posted Runnable. It is written from the main thread (onCreate,
     * onDestroy) and from the handler thread (the stop branches), so volatile makes each write
     * visible to the other thread.
     */
    public volatile boolean isRunning = false;

    /**
     * Read once in onCreate; every request body built later in this service instance uses these
     * copies, so later changes to shared preferences are not seen until the service is recreated.
     */
    private String prefLatitude, prefLongitude, prefLocationName;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored under the keys LATITUDE, LONGITUDE and LOCATION_NAME; the oauthJson, generalJson,
        // generateCustomerJson and generateProductsJson builders all use these fields.
        prefLatitude = Util.getValueFromSharedPrefs("LATITUDE", getApplicationContext());
        prefLongitude = Util.getValueFromSharedPrefs("LONGITUDE", getApplicationContext());
        prefLocationName = Util.getValueFromSharedPrefs("LOCATION_NAME", getApplicationContext());
        detector = new NetworkResolver(
                getApplicationContext()
        );

        mHandlerThread = new HandlerThread(
                "InitialSetupService.HandlerThread"
        );
        // The thread must be started before getLooper, because HandlerThread.getLooper returns
        // null for a thread that is not alive, and the handler below needs a real looper.
        mHandlerThread.start();

        mServiceHandler = new ServiceHandler(mHandlerThread.getLooper());

        // Set before any onStartCommand can run, so the first posted Runnable enters its loop.
        isRunning = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loop reads this flag only at the top of each pass, so a pass already in progress
        // finishes first, including a sleep of up to 15 seconds.
        isRunning = false;
        // quit drops queued messages but does not interrupt the Runnable that is already running.
        mHandlerThread.quit();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command posts another Runnable to the same single thread, so a second one
        // waits until the first loop exits. By then isRunning is usually false, and the second
        // Runnable returns at once.
        mServiceHandler.post(new Runnable() {
            // The pause after every step attempt and after every failed connectivity check: 15000
            // ms is 15 seconds.
            static final long DELAY = 15000; // milliseconds

            @Override
            public void run() {

                while (isRunning) {

                    // A new instance is opened on the handler thread at the start of each pass,
                    // and every branch below closes it, so each pass opens and closes exactly one.
                    final Realm realm = Realm.getDefaultInstance();

                    // Only the first User is used; its user name goes into the customers request
                    // body, and its absence ends the service.
                    User user = realm.where(User.class).findFirst();

                    Company company = realm.where(Company.class).findFirst();

                    // This customer's reviews id builds the products and item types bodies. Those
                    // branches run only after the Customer table has rows, so they get a built
                    // body rather than the empty-string default.
                    Customer firstCustomer = realm.where(Customer.class).findFirst();

                    // Built on every pass, even when the customers step is not chosen; it is null
                    // only when user is null, and that case stops the service below.
                    String customersJson = generateCustomerJson(user);

                    String productsJson = "";
                    String itemTypesJson = "";

                    if (firstCustomer != null) {
                        productsJson = generateProductsJson(firstCustomer, user);
                        itemTypesJson = Util.getItemTypesJson(firstCustomer.getReviews_id());
                    }

                    // All four tables are queried before the branch, but the else-if order alone
                    // decides which single request runs on this pass.
                    RealmResults<Customer> customersResults = realm.where(Customer.class).findAllSorted("id");

                    RealmResults<Product> productsResults = realm.where(Product.class).findAllSorted("id");

                    RealmResults<ItemGroup> itemGroupsResults = realm.where(ItemGroup.class).findAll();

                    RealmResults<ItemType> itemTypesResults = realm.where(ItemType.class).findAll();

                    if (user != null) {

                        if (detector.isConnected()) {

                            // Trace: on the first pass Customer is empty, so customers are
                            // requested, then the thread sleeps. On the next pass products are
                            // requested, then item groups, then item types. A request that fails
                            // leaves its table empty, so the same step is retried after the delay.
                            if (customersResults.isEmpty()) {
                                try {
                                    requestCustomers(customersJson, realm, company);
                                    Thread.sleep(DELAY);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                realm.close();
                            } else if (productsResults.isEmpty()) {
                                try {
                                    requestProducts(productsJson, realm, company);
                                    Thread.sleep(DELAY);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                realm.close();
                            } else if (itemGroupsResults.isEmpty()) {
                                try {
                                    // The item groups request sends the same body that the
                                    // products request uses.
                                    requestItemGroups(productsJson, realm, company);
                                    Thread.sleep(DELAY);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                realm.close();
                            } else if (itemTypesResults.isEmpty()) {
                                try {
                                    // The body comes from the first customer's reviews id via
                                    // Util.getItemTypesJson.
                                    requestItemTypes(itemTypesJson, realm, company);
                                    Thread.sleep(DELAY);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                realm.close();
                            } else {
                                // stop service
                                isRunning = false;
                                realm.close();
                                // Runs after the flag is cleared, so the loop exits right after
                                // this pass.
                                stopSelf();
                            }

                        } else {
                            // Closed before the sleep so the instance is not held during the wait;
                            // the toast repeats every 15 seconds while the check fails.
                            realm.close();
                            Toast.makeText(InitialSetupService.this, "Turn ON your data bundles to connect!", Toast.LENGTH_SHORT).show();
                            try {
                                Thread.sleep(DELAY);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Without a User no request body can be built, so the service ends instead
                        // of waiting.
                        realm.close();
                        isRunning = false;
                        stopSelf();
                    }

                }
            }


        });

        // makes sure restart occurs in case of crashes
        return START_STICKY;
    }

    /**
     * POSTs requestJson to the company end point's /REST/CRMItemGroups path, joins the response
     * lines and passes them to saveItemGroups. On any caught failure nothing is saved, so the Item
     * Groups table stays empty and the loop retries.
     */
    private void requestItemGroups(String requestJson, Realm realm, Company company) {
        try {

            // If building the string throws, for example when company is null, endPoint stays
            // empty, and new URL("") then throws MalformedURLException, which is caught below.
            String endPoint = "";

            try {
                endPoint = "http://" + company.getEnd_point() + "/REST/CRMItemGroups";
            } catch (Exception e) {
                e.printStackTrace();
            }

            URL itemGroupsUrl = new URL(endPoint);
            HttpURLConnection httpURLConnection = (HttpURLConnection) itemGroupsUrl.openConnection();

            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setDoOutput(true);
            // Only the connect phase gets a 5 second limit; no read timeout is set on the
            // connection.
            httpURLConnection.setConnectTimeout(5000);

            httpURLConnection.connect();

            // The body is written as UTF-8 bytes; the stream is closed before the response is
            // read.
            DataOutputStream wr = new DataOutputStream(httpURLConnection.getOutputStream());
            wr.write(requestJson.getBytes("UTF-8"));
            wr.flush();
            wr.close();

            // HttpURLConnection.getInputStream throws an IOException for an error status, so an
            // error response reaches the catch blocks instead of saveItemGroups.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));

            StringBuffer stringBuffer = new StringBuffer();

            String inputLine;

            // readLine drops line breaks, so the saved text is the body joined without them; JSON
            // parsing does not depend on those breaks.
            while ((inputLine = bufferedReader.readLine()) != null) {
                stringBuffer.append(inputLine);
            }

            bufferedReader.close();
            saveItemGroups(stringBuffer.toString(), realm);
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The old rows are deleted in their own committed transaction before parsing. If the JSON then
     * fails to parse, the table is left empty and the loop requests it again.
     */
    private void saveItemGroups(String results, Realm realm) {
        if (results != null) {
            Gson gson = new GsonBuilder().create();

            RealmResults<ItemGroup> itemGroupsResults = realm.where(ItemGroup.class).findAll();

            realm.beginTransaction();
            itemGroupsResults.deleteAllFromRealm();
            realm.commitTransaction();

            try {
                JSONObject jsonObject = new JSONObject(results);

                // Expects a top-level object holding an ItemGroupsEntity array; if the key is
                // absent, a JSONException is thrown and nothing is inserted.
                JSONArray jsonArray = jsonObject.getJSONArray("ItemGroupsEntity");

                int length = jsonArray.length();

                // All rows from one response are inserted in a single transaction, committed after
                // the loop.
                realm.beginTransaction();
                for (int i = 0; i < length; i++) {
                    // Each array element is turned back into text so that Gson can map it onto the
                    // pojo ItemGroup; the fields are then copied one by one into a new Realm
                    // ItemGroup.
                    String singleItemGroup = jsonArray.get(i).toString();

                    com.fenvalio.main.pojos.ItemGroup group = gson.fromJson(
                            singleItemGroup, com.fenvalio.main.pojos.ItemGroup.class);

                    ItemGroup itemGroup = new ItemGroup();

                    itemGroup.setItem_group_id(group.getItemGroupId());

                    itemGroup.setItem_group(group.getItemGroup());

                    itemGroup.setDescription(group.getDescription());

                    itemGroup.setIs_active(group.isActive());

                    itemGroup.setCreated_at(group.getCreatedAt());

                    itemGroup.setUpdated_at(group.getUpdatedAt());

                    // No local id is assigned here; each row keeps the item_group_id from the
                    // server.
                    realm.copyToRealm(itemGroup);
                }

                realm.commitTransaction();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as requestItemGroups, but it targets /REST/CRMItemsTypes and passes the response
     * to saveItemTypes. The body is built from the first customer's reviews id.
     */
    private void requestItemTypes(String requestJson, Realm realm, Company company) {
        try {

            String endPoint = "";

            try {
                endPoint = "http://" + company.getEnd_point() + "/REST/CRMItemsTypes";
            } catch (Exception e) {
                e.printStackTrace();
            }

            URL itemTypesUrl = new URL(endPoint);
            HttpURLConnection httpURLConnection = (HttpURLConnection) itemTypesUrl.openConnection();

            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setConnectTimeout(5000);

            httpURLConnection.connect();

            DataOutputStream wr = new DataOutputStream(httpURLConnection.getOutputStream());
            wr.write(requestJson.getBytes("UTF-8"));
            wr.flush();
            wr.close();

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));

            StringBuffer stringBuffer = new StringBuffer();

            String inputLine;

            while ((inputLine = bufferedReader.readLine()) != null) {
                stringBuffer.append(inputLine);
            }

            bufferedReader.close();
            saveItemTypes(stringBuffer.toString(), realm);
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Mirrors saveItemGroups: it deletes all ItemType rows in one transaction, then inserts every
     * element of the ItemTypesEntity array in a second. A parse failure leaves the table empty, so
     * the step is retried.
     */
    private void saveItemTypes(String responseString, Realm realm) {
        if (responseString != null) {
            Gson gson = new GsonBuilder().create();

            RealmResults<ItemType> itemTypeRealmResults = realm.where(ItemType.class).findAll();

            realm.beginTransaction();
            itemTypeRealmResults.deleteAllFromRealm();
            realm.commitTransaction();

            try {
                JSONObject jsonObject = new JSONObject(responseString);

                JSONArray jsonArray = jsonObject.getJSONArray("ItemTypesEntity");

                int length = jsonArray.length();

                realm.beginTransaction();

                for (int i = 0; i < length; i++) {
                    String singleObject = jsonArray.get(i).toString();

                    // Gson maps the element onto ItemTypesEntity, whose getters supply the fields
                    // copied below.
                    ItemTypesEntity entity = gson.fromJson(singleObject, ItemTypesEntity.class);

                    ItemType type = new ItemType();

                    type.setItem_type_id(entity.getItemTypeId());

                    type.setItem_type(entity.getItemType());

                    type.setDescription(entity.getDescription());

                    type.setIs_active(entity.isActive());

                    type.setCreated_at(entity.getCreatedAt());

                    type.setUpdated_at(entity.getUpdatedAt());

                    realm.copyToRealm(type);
                }

                realm.commitTransaction();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * POSTs the user-based body to /REST/CRMCustomers and passes the response to saveCustomers.
     * The URL string is built before the try, so only failures from URL parsing onward fall into
     * the catch. This request sets no connect timeout.
     */
    private void requestCustomers(String requestJson, Realm realm, Company company) {

        String urlString = "http://" + company.getEnd_point() + "/REST/CRMCustomers";
        try {
            URL customersUrl = new URL(urlString);
            HttpURLConnection httpURLConnection = (HttpURLConnection) customersUrl.openConnection();

            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.connect();

            DataOutputStream wr = new DataOutputStream(httpURLConnection.getOutputStream());
            wr.write(requestJson.getBytes("UTF-8"));
            wr.flush();
            wr.close();

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));

            StringBuffer stringBuffer = new StringBuffer();

            String inputLine;

            while ((inputLine = bufferedReader.readLine()) != null) {
                stringBuffer.append(inputLine);
            }

            // Closed before the text is used; the whole response is held in stringBuffer.
            bufferedReader.close();

            Util.prettyPrintJson(stringBuffer.toString());

            // The same response text is first handed to Util.prettyPrintJson and then saved.
            saveCustomers(stringBuffer.toString(), realm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as requestItemGroups against /REST/CRMItems. The response goes to saveProducts,
     * which assigns local ids to the rows.
     */
    private void requestProducts(String requestJson, Realm realm, Company company) {
        try {

            String urlString = "http://" + company.getEnd_point() + "/REST/CRMItems";
            URL productsUrl = new URL(urlString);
            HttpURLConnection httpURLConnection = (HttpURLConnection) productsUrl.openConnection();

            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setConnectTimeout(5000);

            httpURLConnection.connect();

            DataOutputStream wr = new DataOutputStream(httpURLConnection.getOutputStream());
            wr.write(requestJson.getBytes("UTF-8"));
            wr.flush();
            wr.close();

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));

            StringBuffer stringBuffer = new StringBuffer();

            String inputLine;

            while ((inputLine = bufferedReader.readLine()) != null) {
                stringBuffer.append(inputLine);
            }

            bufferedReader.close();
            Util.prettyPrintJson(stringBuffer.toString());
            saveProducts(stringBuffer.toString(), realm);
        } catch (MalformedURLException ex) {
            // Only getMessage is called here and below, so these failures print nothing, unlike
            // the timeout case.
            ex.getMessage();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.getMessage();

        }
    }

    /**
     * Only delegates to Service.stopService with the given intent.
     */
    @Override
    public boolean stopService(Intent name) {
        return super.stopService(name);
    }

    /**
     * Returning null means clients cannot bind; the service is driven only through start commands.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A plain Handler on the background looper; it exists so onStartCommand can post its Runnable
     * to that thread.
     */
    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {

        }
    }

    /**
     * Returns null when no user is given. Otherwise it serializes, with Gson, the token entity
     * that Util builds from the user name and the stored location fields.
     */
    private String oauthJson(User realmUser) {
        String json = null;

        if (realmUser != null) {
            Gson gson = new Gson();
            json = gson.toJson(Util.getOAuthTokensEntity(realmUser.getUser_name(), prefLatitude, prefLongitude, prefLocationName));
        }

        return json;
    }

    /**
     * Returns null for a null user; otherwise it returns Util.getGETRequestJson for the user name
     * and location fields.
     */
    private String generalJson(User realmUser) {
        String json = null;

        if (realmUser != null) {
            json = Util.getGETRequestJson(realmUser.getUser_name(), prefLatitude, prefLongitude, prefLocationName);
        }

        return json;
    }

    /**
     * Returns null for a null user; otherwise it returns the customers request body from the user
     * name and location fields.
     */
    private String generateCustomerJson(User realmUser) {
        String json = null;

        if (realmUser != null) {
            json = Util.getCustomersJson(realmUser.getUser_name(), prefLatitude, prefLongitude, prefLocationName);
        }

        return json;
    }

    /**
     * The user is only checked for null; the body uses the customer's reviews id, so customer must
     * be non-null, which the caller ensures.
     */
    private String generateProductsJson(Customer customer, User realmUser) {
        String json = null;

        if (realmUser != null) {
            json = Util.getProductsJson(customer.getReviews_id(), prefLatitude, prefLongitude, prefLocationName);
        }

        return json;
    }

    /**
     * An empty response changes nothing: the table stays as it was, which is empty when called
     * from the loop, so the customers step repeats.
     */
    private void saveCustomers(String responseString, Realm realm) {
        if (responseString.length() != 0) {
            RealmResults<Customer> customerResults = realm.where(Customer.class).findAll();

            Gson gson = new GsonBuilder().create();

            // truncate customers table
            truncateCustomersTable(realm, customerResults);

            // populate customers table
            populateCustomersTable(realm, responseString, gson);
        }
    }

    /**
     * Deletes every stored customer in its own committed transaction, before
     * populateCustomersTable inserts the new rows.
     */
    private void truncateCustomersTable(Realm realm, RealmResults<Customer> customerResults) {
        realm.beginTransaction();
        customerResults.deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Products are queried before inserting customers, so that the event decision reflects whether
     * the products step is still pending.
     */
    private void populateCustomersTable(Realm realm, String responseString, Gson gson) {

        RealmResults<Product> products = realm.where(Product.class).findAll();

        try {
            JSONObject mainJSONObject = new JSONObject(responseString);

            // Expects a CustomerEntity array under the top-level object; a missing key goes to the
            // JSONException branch.
            JSONArray jsonArray = mainJSONObject.getJSONArray("CustomerEntity");

            int length = jsonArray.length();

            realm.beginTransaction();

            for (int i = 0; i < length; i++) {
                String singleCustomer = jsonArray.get(i).toString();
                com.fenvalio.main.pojos.Customer pojoCustomer = gson.fromJson(singleCustomer,
                        com.fenvalio.main.pojos.Customer.class);

                Customer customer = new Customer();

                // Queried inside the open transaction, so it sees the customers copied earlier in
                // this loop. Ids grow from 0: after truncation three entries get ids 0, 1 and 2.
                RealmResults<Customer> storedCustomers = realm.where(Customer.class).findAll();
                if (storedCustomers.isEmpty()) {
                    customer.setId(0);
                } else {
                    // Takes the last row of an unsorted findAll; saveProducts instead sorts by id
                    // before taking the last row.
                    Customer lastCustomerSaved = storedCustomers.last();

                    long previousCustomerId = lastCustomerSaved.getId();

                    customer.setId(previousCustomerId + 1);
                }

                // Rows loaded from the server are flagged read-only.
                customer.setReadOnly(true);
                customer.setAccount(pojoCustomer.getAccount());
                customer.setAccount_id(pojoCustomer.getAccountId());
                Log.d("cUSTOMERID", "The id = : " + pojoCustomer.getAccountId());
                customer.setAccount_no(pojoCustomer.getAccountNo());
                customer.setAccount_ref_no(pojoCustomer.getAccountRefNo());
                customer.setAccount_type_id(pojoCustomer.getAccountTypeId());
                customer.setIsCustomerActive(pojoCustomer.getActive());
                customer.setAlternative_phone(pojoCustomer.getAlternativePhone());
                customer.setLatitude(pojoCustomer.getLatitude());
                customer.setLongitude(pojoCustomer.getLongitude());
                customer.setAnn_rev(pojoCustomer.getAnnRev());
                customer.setAnn_rev_cur_id(pojoCustomer.getAnnRevCurId());
                customer.setAssigned_to_user_id(pojoCustomer.getAssignedToUserId());
                // The billing and shipping addresses are stored as empty strings rather than taken
                // from the response.
                customer.setBilling_address_1("");
                customer.setBranch_id(pojoCustomer.getBranchId());
                customer.setBusiness_no(pojoCustomer.getBusinessNo());
                customer.setCampaigns(pojoCustomer.getCampaigns());
                customer.setChart_of_account_id(pojoCustomer.getChartOfAccountId());
                customer.setContact_person(pojoCustomer.getContactPerson());
                customer.setCountry_id(pojoCustomer.getCountryId());
                customer.setCreated_at(pojoCustomer.getCreatedAt());
                customer.setCreated_by(pojoCustomer.getCreatedBy());
                customer.setCredit_category_id(pojoCustomer.getCreditCategoryId());
                customer.setCredit_limit(pojoCustomer.getCreditLimit());
                customer.setCurrency_id(pojoCustomer.getCurrencyId());
                customer.setDepartment_id(pojoCustomer.getDepartmentId());
                customer.setDescription(pojoCustomer.getDescription());
                customer.setEmail(pojoCustomer.getEmails());
                customer.setFax(pojoCustomer.getFax());
                customer.setIndustry_id(pojoCustomer.getIndustryId());
                // The pojo's member-of-account id is stored in the number_of_acc_id field.
                customer.setNumber_of_acc_id(pojoCustomer.getMemberOfAccId());
                customer.setNo_of_employees(pojoCustomer.getNoOfEmployees());
                customer.setOffice_phone(pojoCustomer.getOfficePhone());
                customer.setOpening_balance(pojoCustomer.getOpeningBalance());
                customer.setOwnership(pojoCustomer.getOwnership());
                customer.setPayment_terms_id(pojoCustomer.getPaymentTermsId());
                customer.setPin_number(pojoCustomer.getPinNumber());
                customer.setRating(pojoCustomer.getRating());
                customer.setRegion_id(pojoCustomer.getRegionId());
                customer.setReviews_id(pojoCustomer.getReviewsId());
                customer.setSection_id(pojoCustomer.getSectionId());
                customer.setShipping_address_1("");
                customer.setSic_code(pojoCustomer.getSicCode());
                customer.setStatus_id(pojoCustomer.getStatusId());
                customer.setTeams(pojoCustomer.getTeams());
                customer.setTemp_credit_limit(pojoCustomer.getTempCreditLimit());
                customer.setTicker_symbol(pojoCustomer.getTickerSymbol());
                customer.setTown_id(pojoCustomer.getTownId());
                // Stored as the four-character text null, not a Java null.
                customer.setUpdated_at("null");
                customer.setUpdated_by(pojoCustomer.getUpdatedBy());
                customer.setVat_no(pojoCustomer.getVatNo());
                customer.setWebsite_url(pojoCustomer.getWebsiteUrl());

                realm.copyToRealm(customer);
            }

            realm.commitTransaction();

            // Posts an InitialSetupEvent with true on the default EventBus when no products are
            // stored yet, which is the case when the next pass will request products.
            if (products.isEmpty()) {
                EventBus.getDefault().post(new InitialSetupEvent(true));
            }

        } catch (JSONException je) {
            je.printStackTrace();

            // The same event is posted when parsing fails, so listeners hear about the attempt
            // either way.
            if (products.isEmpty()) {
                EventBus.getDefault().post(new InitialSetupEvent(true));
            }
        }

    }

    /**
     * Deletes all products, then inserts each ItemsEntity element with a locally assigned id. An
     * empty response or a parse failure leaves the table empty for the next pass.
     */
    private void saveProducts(String responseString, Realm realm) {

        if (responseString.length() > 0) {
            Util.prettyPrintJson(responseString);

            RealmResults<Product> productRealmResults = realm.where(Product.class).findAll();

            realm.beginTransaction();
            productRealmResults.deleteAllFromRealm();
            realm.commitTransaction();

            Gson gson = new GsonBuilder().create();
            try {
                JSONObject jsonObject = new JSONObject(responseString);

                JSONArray jsonArray = jsonObject.getJSONArray("ItemsEntity");

                realm.beginTransaction();

                for (int i = 0; i < jsonArray.length(); i++) {
                    String singleItem = jsonArray.get(i).toString();

                    com.fenvalio.main.pojos.Product pojoProduct = gson.fromJson(singleItem, com.fenvalio.main.pojos.Product.class);

                    // Sorted by id so that last() returns the highest id. Example: after rows 0
                    // and 1 are copied in this transaction, the third row gets id 2.
                    RealmResults<Product> storedProducts = realm.where(Product.class).findAllSorted("id");

                    Product product = new Product();

                    if (storedProducts.isEmpty()) {
                        product.setId(0);
                    } else {
                        Product lastProductSaved = storedProducts.last();

                        long previousProductId = lastProductSaved.getId();

                        product.setId(previousProductId + 1);
                    }

                    product.setItem_name(pojoProduct.getItemName());

                    product.setAmount_inclusive_vat(pojoProduct.isAmountInclusiveVat());

                    product.setAsset_chart_of_account_id(pojoProduct.getAssetChartOfAccountId());

                    product.setBar_code(pojoProduct.getBarCode());

                    product.setCost_of_good_chart_of_account_id(pojoProduct.getCostOfGoodChartOfAccountId());

                    product.setCost_price(pojoProduct.getCostPrice());

                    product.setCreated_at(pojoProduct.getCreatedAt());

                    product.setUpdated_at(pojoProduct.getUpdatedAt());

                    product.setDefault_price_levels_id(pojoProduct.getDefaultPriceLevelsId());

                    product.setDescription(pojoProduct.getDescription());

                    product.setItem_id(pojoProduct.getItemId());

                    product.setIncome_chart_of_account_id(pojoProduct.getIncomeChartOfAccountId());

                    product.setIs_product_active(pojoProduct.isActive());

                    product.setItem_group_id(pojoProduct.getItemGroupId());

                    product.setMax_quantity(pojoProduct.getMaximumQuantity());

                    product.setItem_type_id(pojoProduct.getItemTypeId());

                    product.setMfg_part_no(pojoProduct.getMfgPartNo());

                    product.setMin_quantity(pojoProduct.getMinimumQuantity());

                    product.setPreferred_supplier_id(pojoProduct.getPreferredSupplierId());

                    product.setProduct_no(pojoProduct.getProductNo());

                    product.setProduct_size(pojoProduct.getProductSize());

                    product.setPurchase_description(pojoProduct.getPurchaseDescription());

                    product.setPurchase_vat_code(pojoProduct.getPurchaseVatCode());

                    product.setRe_order_level(pojoProduct.getReOrderLevel());

                    product.setRe_order_quantity(pojoProduct.getReOrderQuantity());

                    product.setUom_id(pojoProduct.getUomId());

                    product.setStock_level(pojoProduct.getStockLevel());

                    product.setSales_description(pojoProduct.getSalesDescription());

                    // The pojo's sell price is stored as the product's sales price.
                    product.setSales_price(pojoProduct.getSellPrice());

                    realm.copyToRealm(product);
                }

                realm.commitTransaction();

            } catch (JSONException e) {
                e.getMessage();
            }
        }

    }
}

/*
 * Refreshes the local customer table from the company's CRMCustomers endpoint for the logged-in
 * user. onCreate reads location preferences and starts a background HandlerThread. onStartCommand
 * posts a loop that runs every eighteen seconds while isRunning is true: it builds the request
 * from the first stored User, POSTs it when connected, and replaces all stored customers with the
 * returned list. That replacement spans two methods that share one Realm write transaction:
 * truncateCustomersTable opens it and deletes, and populateCustomersTable adds rows and then
 * commits or cancels. The loop stops the service when no user is stored.
 */
package com.fenvalio.main.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenvalio.main.db.Company;
import com.fenvalio.main.db.Customer;
import com.fenvalio.main.db.User;
import com.fenvalio.main.helpers.NetworkResolver;
import com.fenvalio.main.helpers.Util;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateCustomerService extends Service {

    /**
     * Volatile because onCreate and onDestroy write it on the main thread while the polling loop
     * reads it on the handler thread.
     */
    public volatile boolean isRunning = false;
    private NetworkResolver detector;
    private volatile HandlerThread mHandlerThread;
    private ServiceHandler mServiceHandler;
    private String prefLatitude;
    private String prefLongitude;
    private String prefLocationName;

    @Override
    public void onCreate() {
        super.onCreate();

        prefLatitude = Util.getValueFromSharedPrefs("LATITUDE", getApplicationContext());
        prefLongitude = Util.getValueFromSharedPrefs("LONGITUDE", getApplicationContext());
        prefLocationName = Util.getValueFromSharedPrefs("LOCATION_NAME", getApplicationContext());

        detector = new NetworkResolver(getApplicationContext());
        // Background looper for the blocking HTTP calls and sleeps; quit() in onDestroy ends it
        // after the running loop returns.
        mHandlerThread = new HandlerThread("UpdateCustomerService.HandlerThread");
        mHandlerThread.start();
        mServiceHandler = new ServiceHandler(mHandlerThread.getLooper());
        isRunning = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        isRunning = false;
        mHandlerThread.quit();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A runnable from a later start command queues behind the still-running loop on the same
        // looper thread and only starts after that loop ends.
        mServiceHandler.post(new Runnable() {

            @Override
            public void run() {
                final long DELAY = 18000; // 18 seconds
                while (isRunning) {
                    Realm realm = Realm.getDefaultInstance();
                    User user = realm.where(User.class).findFirst();
                    Company company = realm.where(Company.class).findFirst();
                    Customer customer = realm.where(Customer.class).findFirst();

                    // This returns null when there is no user, but the value is only sent inside
                    // the user != null branch below.
                    String customersJson = generateCustomerJson(user);

                    if (user != null) {
                        if (detector.isConnected()) {
                            try {
                                // The Realm objects fetched above belong to this pass's instance,
                                // so the request and the save both run on this thread before
                                // realm.close().
                                requestCustomers(customersJson, realm, company, customer);
                                Thread.sleep(DELAY);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            realm.close();
                        } else {
                            realm.close();
                            Toast.makeText(UpdateCustomerService.this, "Turn ON your data bundles to connect!", Toast.LENGTH_SHORT).show();
                            try {
                                Thread.sleep(DELAY);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // With no user no request can be built, so the loop clears its flag and
                        // the service stops itself.
                        realm.close();
                        isRunning = false;
                        stopSelf();
                    }
                }
            }
        });
        // START_STICKY has the system recreate the service after it is killed, rerunning onCreate
        // and onStartCommand and so resuming the polling.
        return Service.START_STICKY;
    }

    /**
     * The broad catch also covers exceptions thrown while saving. Any failure in the request or in
     * storage is logged, and the loop carries on with its next pass.
     */
    private void requestCustomers(String json, Realm realm, Company company, Customer customer) {
        String address = "http://" + company.getEnd_point() + "/REST/CRMCustomers";

        try {
            URL customersUrl = new URL(address);
            HttpURLConnection httpURLConnection = (HttpURLConnection) customersUrl.openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.connect();
            DataOutputStream wr = new DataOutputStream(httpURLConnection.getOutputStream());
            wr.write(json.getBytes("UTF-8"));
            wr.flush();
            wr.close();

            // Response lines are joined without separators, which keeps the JSON parseable as one
            // string.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            String line = null;
            StringBuffer sb = new StringBuffer();

            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }

            bufferedReader.close();
            Util.prettyPrintJson(sb.toString());
            saveCustomers(sb.toString(), realm, customer);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty body leaves the table untouched and opens no transaction. Otherwise truncate must
     * run before populate, because populate ends the transaction that truncate begins.
     */
    private void saveCustomers(String results, Realm realm, Customer customer) {
        if (results.length() != 0) {
            Util.prettyPrintJson(results);
            RealmResults<Customer> customerResults = realm.where(Customer.class).findAll();
            Gson gson = new GsonBuilder().create();

            truncateCustomersTable(realm, customerResults);
            populateCustomersTable(realm, results, gson, customer);
        }
    }

    /**
     * Must be followed on the same thread by populateCustomersTable, because only that method ends
     * the write transaction begun here.
     */
    private void truncateCustomersTable(Realm realm, RealmResults<Customer> customerResult) {
        realm.beginTransaction();
        // To remove using RealmResults; committed with the new rows, or cancelled if they can't be read
        customerResult.deleteAllFromRealm();
    }

    private void populateCustomersTable(Realm localRealm, String results, Gson gson, Customer cust) {
        try {
            JSONObject rootObject = new JSONObject(results);
            // A reply without a CustomerEntity array throws here, and the catch cancels the
            // transaction, so the deleted customers come back.
            JSONArray customerArray = rootObject.getJSONArray("CustomerEntity");
            int jsonArrayLength = customerArray.length();

            for (int x = 0; x < jsonArrayLength; x++) {

                String singleCustomer = customerArray.get(x).toString();
                com.fenvalio.main.pojos.Customer pojoCustomer = gson.fromJson(singleCustomer, com.fenvalio.main.pojos.Customer.class);

                Customer syncedCustomer = new Customer();

                // Inside the open transaction the deleted rows are already gone. The first synced
                // customer therefore gets id 0, and each next one gets the id of the last row in
                // the results plus one, e.g. 0, 1, 2 for three entries.
                final RealmResults<Customer> storedCustomers = localRealm.where(Customer.class).findAll();
                if (storedCustomers.isEmpty()) {
                    syncedCustomer.setId(0);
                } else {
                    long newId = storedCustomers.last().getId();
                    newId++;
                    syncedCustomer.setId(newId);
                }

                syncedCustomer.setReadOnly(true);
                syncedCustomer.setAccount(pojoCustomer.getAccount());
                syncedCustomer.setAccount_id(pojoCustomer.getAccountId());
                syncedCustomer.setAccount_no(pojoCustomer.getAccountNo());
                syncedCustomer.setAccount_ref_no(pojoCustomer.getAccountRefNo());
                syncedCustomer.setAccount_type_id(pojoCustomer.getAccountTypeId());
                syncedCustomer.setIsCustomerActive(pojoCustomer.getActive());
                syncedCustomer.setAlternative_phone(pojoCustomer.getAlternativePhone());
                syncedCustomer.setLatitude(pojoCustomer.getLatitude());
                syncedCustomer.setLongitude(pojoCustomer.getLongitude());
                syncedCustomer.setAnn_rev(pojoCustomer.getAnnRev());
                syncedCustomer.setAnn_rev_cur_id(pojoCustomer.getAnnRevCurId());
                syncedCustomer.setAssigned_to_user_id(pojoCustomer.getAssignedToUserId());
                syncedCustomer.setBilling_address_1("");
                syncedCustomer.setBranch_id(pojoCustomer.getBranchId());
                syncedCustomer.setBusiness_no(pojoCustomer.getBusinessNo());
                syncedCustomer.setCampaigns(pojoCustomer.getCampaigns());
                syncedCustomer.setChart_of_account_id(pojoCustomer.getChartOfAccountId());
                syncedCustomer.setContact_person(pojoCustomer.getContactPerson());
                syncedCustomer.setCountry_id(pojoCustomer.getCountryId());
                syncedCustomer.setCreated_at(pojoCustomer.getCreatedAt());
                syncedCustomer.setCreated_by(pojoCustomer.getCreatedBy());
                syncedCustomer.setCredit_category_id(pojoCustomer.getCreditCategoryId());
                syncedCustomer.setCredit_limit(pojoCustomer.getCreditLimit());
                syncedCustomer.setCurrency_id(pojoCustomer.getCurrencyId());
                syncedCustomer.setDepartment_id(pojoCustomer.getDepartmentId());
                syncedCustomer.setDescription(pojoCustomer.getDescription());
                syncedCustomer.setEmail(pojoCustomer.getEmails());
                syncedCustomer.setFax(pojoCustomer.getFax());
                syncedCustomer.setIndustry_id(pojoCustomer.getIndustryId());
                syncedCustomer.setNumber_of_acc_id(pojoCustomer.getMemberOfAccId());
                syncedCustomer.setNo_of_employees(pojoCustomer.getNoOfEmployees());
                syncedCustomer.setOffice_phone(pojoCustomer.getOfficePhone());
                syncedCustomer.setOpening_balance(pojoCustomer.getOpeningBalance());
                syncedCustomer.setOwnership(pojoCustomer.getOwnership());
                syncedCustomer.setPayment_terms_id(pojoCustomer.getPaymentTermsId());
                syncedCustomer.setPin_number(pojoCustomer.getPinNumber());
                syncedCustomer.setRating(pojoCustomer.getRating());
                syncedCustomer.setRegion_id(pojoCustomer.getRegionId());
                syncedCustomer.setReviews_id(pojoCustomer.getReviewsId());
                syncedCustomer.setSection_id(pojoCustomer.getSectionId());
                syncedCustomer.setShipping_address_1("");
                syncedCustomer.setSic_code(pojoCustomer.getSicCode());
                syncedCustomer.setStatus_id(pojoCustomer.getStatusId());
                syncedCustomer.setTeams(pojoCustomer.getTeams());
                syncedCustomer.setTemp_credit_limit(pojoCustomer.getTempCreditLimit());
                syncedCustomer.setTicker_symbol(pojoCustomer.getTickerSymbol());
                syncedCustomer.setTown_id(pojoCustomer.getTownId());
                syncedCustomer.setUpdated_at("null");
                syncedCustomer.setUpdated_by(pojoCustomer.getUpdatedBy());
                syncedCustomer.setVat_no(pojoCustomer.getVatNo());
                syncedCustomer.setWebsite_url(pojoCustomer.getWebsiteUrl());

                localRealm.copyToRealm(syncedCustomer);
            }
            // One commit stores the deletions and all the new rows together, so other Realm
            // readers see either the old table or the complete new one.
            localRealm.commitTransaction();

            Toast.makeText(this, "Your account info has been updated !", Toast.LENGTH_SHORT).show();

        } catch (JSONException je) {
            je.printStackTrace();
            localRealm.cancelTransaction();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }

    /**
     * Only delegates to Service.stopService, which stops the service named by the intent; nothing
     * in this class calls it.
     */
    @Override
    public boolean stopService(Intent name) {
        return super.stopService(name);
    }

    /**
     * Builds the request body through Util.getCustomersJson from the user's name and the location
     * values cached in onCreate.
     */
    private String generateCustomerJson(User user) {
        return user != null ? Util.getCustomersJson(user.getUser_name(), prefLatitude, prefLongitude, prefLocationName) : null;
    }
}

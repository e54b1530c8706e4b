/*
 * Polls a remote accounts-receivable endpoint for the first stored customer and mirrors up to ten
 * returned transactions into the local Realm table. onCreate reads location values from shared
 * preferences and starts a background HandlerThread. onStartCommand posts one long-running loop
 * onto that thread. While isRunning is true and the device is connected, the loop builds a query
 * JSON every ten seconds, POSTs it and hands the reply to updateOrStore. The loop stops the
 * service itself when no customer is stored, and onDestroy clears isRunning so the loop exits
 * after its current pass.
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
import com.fenvalio.main.db.Transaction;
import com.fenvalio.main.db.User;
import com.fenvalio.main.helpers.NetworkResolver;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.pojos.ARTransactionEntity;
import com.fenvalio.main.pojos.OAuthTokensEntity;
import com.fenvalio.main.pojos.QuerySalesOrdersRoot;
import com.fenvalio.main.pojos.TransactionQuery;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionsService extends Service {
    /**
     * Volatile because it is written on the main thread in onCreate and onDestroy and read by the
     * polling loop on the handler thread; clearing it is the only way that loop ends.
     */
    public volatile boolean isRunning = false;

    private NetworkResolver detector;
    private volatile HandlerThread mHandlerThread;
    private ServiceHandler mServiceHandler;

    /**
     * These location values are read once in onCreate, so later changes to the preferences are
     * only picked up after the service is recreated.
     */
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
        // The HandlerThread gives the blocking network and sleep calls their own looper thread off
        // the main thread; quit() in onDestroy ends that looper once the running loop has
        // returned.
        mHandlerThread = new HandlerThread("TransactionsService.HandlerThread");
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
        // Each start command posts a fresh runnable, but the loop occupies the single looper
        // thread, so a runnable posted by a later start only runs after the earlier loop has
        // ended.
        mServiceHandler.post(new Runnable() {

            @Override
            public void run() {
                final long DELAY = 10000; // 10 seconds
                while (isRunning) {
                    // A new Realm instance is opened on each pass on this thread and closed on
                    // every branch below before the next pass.
                    Realm realm = Realm.getDefaultInstance();
                    User user = realm.where(User.class).findFirst();
                    Company company = realm.where(Company.class).findFirst();
                    Customer customer = realm.where(Customer.class).findFirst();

                    String transactionsJson = "";
                    // Without a customer there is no account to query, and the else branch below
                    // ends the loop.
                    if (customer != null) transactionsJson = generateTransactionJson(customer);

                    if (customer != null) {
                        if (detector.isConnected()) {
                            try {
                                // The sleep only starts after the request returns, so the real
                                // interval is ten seconds plus the request time; an interrupt cuts
                                // this sleep short and the loop simply goes on.
                                requestStatements(transactionsJson, realm, company);
                                Thread.sleep(DELAY);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            realm.close();
                        } else {
                            realm.close();
                            Toast.makeText(TransactionsService.this,
                                    "Turn ON your data bundles to connect!",
                                    Toast.LENGTH_SHORT).show();
                            try {
                                Thread.sleep(DELAY);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        realm.close();
                        // Clearing the flag ends this while loop after the current pass, and
                        // stopSelf asks the system to destroy the service.
                        isRunning = false;
                        stopSelf();
                    }

                }
            }
        });
        // START_STICKY makes the system recreate the service after it is killed, which runs
        // onCreate and onStartCommand again and so restarts polling.
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Handler bound to the background looper; it only posts the polling runnable, so it handles no
     * messages.
     */
    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }

    /**
     * Builds the request body: location-based OAuth tokens plus a transaction query filtered by
     * the customer's account id. Most filters are left empty, and the date range ends at
     * Util.getCurrentDate(), so each poll asks for everything up to today.
     */
    private String generateTransactionJson(Customer customer) {
        QuerySalesOrdersRoot query = new QuerySalesOrdersRoot();

        OAuthTokensEntity oAuthTokensEntity = Util.getOAuthTokensEntity("",
                prefLatitude, prefLongitude, prefLocationName);
        query.setOAuthTokensEntity(oAuthTokensEntity);

        TransactionQuery transactionQuery = new TransactionQuery();
        transactionQuery.setAccountId("" + customer.getAccount_id());
        transactionQuery.setDocumentDate("1");
        transactionQuery.setDocumentNo("");
        transactionQuery.setDocumentStatusId("");
        transactionQuery.setDueDate("");
        transactionQuery.setRefNo("");
        transactionQuery.setSalesPersonId("");
        transactionQuery.setTransactionAmount("");
        transactionQuery.setTransactionBusinessshortcode("B2B");
        transactionQuery.setTransactionFromDate("5/5/2017");
        transactionQuery.setTransactionMsisdn("");
        transactionQuery.setTransactionToDate(Util.getCurrentDate());

        query.setTransactionQuery(transactionQuery);

        // Logs the serialized query; the returned string is a second serialization of the same
        // object and so has the same content.
        Util.prettyPrintJson(new Gson().toJson(query));
        return new Gson().toJson(query);
    }

    /**
     * POSTs the JSON to the company's endpoint and passes the whole response body to updateOrStore
     * on success. Every failure is logged and leaves the stored transactions unchanged.
     */
    private void requestStatements(final String json, Realm realm, Company company) {
        String address = "";
        try {
            address = "http://" + company.getEnd_point() + "/REST/CRMARTransactions";
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            URL transactionsUrl = new URL(address);
            HttpURLConnection httpURLConnection = (HttpURLConnection) transactionsUrl.openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setDoOutput(true);
            // Only connecting is bounded, at 5000 ms; a timeout arrives as SocketTimeoutException
            // and is logged like the other IO errors.
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.connect();

            DataOutputStream wr = new DataOutputStream(httpURLConnection.getOutputStream());
            wr.write(json.getBytes("UTF-8"));
            wr.flush();
            wr.close();

            // Lines are appended without separators, which is enough to parse the JSON reply as
            // one string.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            String line = null;
            StringBuffer sb = new StringBuffer();

            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }

            bufferedReader.close();
            updateOrStore(sb.toString(), realm);
        } catch (MalformedURLException m) {
            m.printStackTrace();
        } catch (SocketTimeoutException s) {
            s.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the stored transactions with the response's ARTransactionEntity array. A reply
     * without that array throws JSONException, which is caught, so nothing is deleted or added.
     */
    private void updateOrStore(String results, final Realm realm) {
        if (results != null) {
            final Gson gson = new GsonBuilder().create();
            try {
                JSONObject rootObject = new JSONObject(results);
                final JSONArray transactionsArray = rootObject.getJSONArray("ARTransactionEntity");

                final RealmResults<Transaction> old = realm.where(Transaction.class).findAll();
                // Old rows are only deleted when the reply has at least one entry, so an empty
                // array keeps the previous list. Deleting first also restarts the ids at 0 for the
                // new set.
                if (transactionsArray.length() > 0) {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            old.deleteAllFromRealm();
                        }
                    });
                }

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        for (int i = 0; i < transactionsArray.length(); i++) {
                            String singleTransaction = null;
                            try {
                                singleTransaction = transactionsArray.get(i).toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ARTransactionEntity transactionEntity = gson.fromJson(singleTransaction, ARTransactionEntity.class);

                            Transaction transaction = new Transaction();
                            // This query runs inside the write transaction, so it includes rows
                            // copied in earlier iterations and the ids grow by one per stored
                            // entry.
                            final RealmResults<Transaction> storedTransactions = realm.where(Transaction.class).findAllSorted("id", Sort.ASCENDING);

                            // newId stays 0 when the table is empty, so the first entry always
                            // passes the limit check below.
                            long newId = 0;

                            if (storedTransactions.isEmpty()) {
                                transaction.setId(0);
                            } else {
                                // For example, with a reply of 15 entries, entries one to ten get
                                // ids 0 to 9. From the eleventh on, the last stored id stays 9, so
                                // newId is 10 and those entries are skipped.
                                newId = storedTransactions.last().getId();
                                newId++;
                                transaction.setId(newId);
                            }

                            // Only up to ten transactions are stored
                            if (newId <= 9) {
                                transaction.setAccountId(transactionEntity.getAccountId());
                                transaction.setAccountNo(transactionEntity.getAccountNo());
                                transaction.setAcctdAmountDueRemaining(transactionEntity.getAcctdAmountDueRemaining());
                                transaction.setAmountApplied(transactionEntity.getAmountApplied());
                                transaction.setAmountDueOriginal(transactionEntity.getAmountDueOriginal());
                                transaction.setAmountLineItemsOriginal(transactionEntity.getAmountLineItemsOriginal());
                                transaction.setAmountLineItemsRemaining(transactionEntity.getAmountLineItemsRemaining());
                                transaction.setCashReceiptId(transactionEntity.getCashReceiptId());
                                transaction.setCreationOn(transactionEntity.getCreationOn());
                                transaction.setCustomerId(transactionEntity.getCustomerId());
                                transaction.setCustomerSiteUseId(transactionEntity.getCustomerSiteUseId());
                                transaction.setCustTrxTypeId(transactionEntity.getCustTrxTypeId());
                                transaction.setDueDate(transactionEntity.getDueDate());
                                transaction.setInvoiceCurrencyCode(transactionEntity.getInvoiceCurrencyCode());
                                transaction.setLastUpdateDate(transactionEntity.getLastUpdateDate());
                                transaction.setOrgId(transactionEntity.getOrgId());
                                transaction.setStatus(transactionEntity.getStatus());
                                transaction.setTaxOriginal(transactionEntity.getTaxOriginal());
                                transaction.setTaxRemaining(transactionEntity.getTaxRemaining());
                                transaction.setTransactionId(transactionEntity.getTransactionId());
                                transaction.setTransactionType(transactionEntity.getTransactionType());
                                transaction.setTrxDate(transactionEntity.getTrxDate());
                                transaction.setTrxNumber(transactionEntity.getTrxNumber());

                                // copyToRealm stores a managed copy; the local transaction object
                                // itself is not tracked by Realm.
                                realm.copyToRealm(transaction);
                            }
                        }
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Runs as a started Android service that, on its own handler thread, repeatedly asks the company's
 * server for the stored customer's recent delivery notes and mirrors them into the local Realm
 * database. onCreate reads location preferences and starts the HandlerThread, and onStartCommand
 * posts one long-running loop onto it. Each pass opens a Realm, reads the first stored Customer
 * and Company, builds the query with getDeliveries, posts it through requestDeliveriesFromServer
 * and hands the reply to saveDeliveries, which writes notes and their lines in one transaction.
 * The isRunning flag, cleared in onDestroy, ends the loop.
 */
package com.fenvalio.main.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenvalio.main.db.Company;
import com.fenvalio.main.db.Customer;
import com.fenvalio.main.db.DeliveryNote;
import com.fenvalio.main.db.User;
import com.fenvalio.main.helpers.NetworkResolver;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.pojos.DeliveryNoteEntity;
import com.fenvalio.main.pojos.DeliveryNoteLine;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeliveriesService extends Service {


    private NetworkResolver detector;
    /**
     * Read once in onCreate, so a location saved to shared preferences after the service starts is
     * not used until the service is created again.
     */
    private String prefLatitude, prefLongitude, prefLocationName;
    private volatile HandlerThread mHandlerThread;
    private ServiceHandler mServiceHandler;
    /**
     * Written on the main thread and read by the loop on the handler thread; volatile makes the
     * false set in onDestroy visible there, though the loop only checks it at the start of each
     * pass.
     */
    public volatile boolean isRunning = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        prefLatitude = Util.getValueFromSharedPrefs("LATITUDE", getApplicationContext());
        prefLongitude = Util.getValueFromSharedPrefs("LONGITUDE", getApplicationContext());
        prefLocationName = Util.getValueFromSharedPrefs("LOCATION_NAME", getApplicationContext());

        detector = new NetworkResolver(getApplicationContext());

        // Realm instances may only be used on the thread that opened them, so the loop opens and
        // closes its Realm inside each pass on this thread.
        mHandlerThread = new HandlerThread("DeliveriesService.HandlerThread");
        mHandlerThread.start();

        mServiceHandler = new ServiceHandler(mHandlerThread.getLooper());
        isRunning = true;

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A posted Runnable runs directly on the handler thread without going through
        // ServiceHandler.handleMessage, and this one keeps that thread busy until isRunning turns
        // false.
        mServiceHandler.post(
                new Runnable() {

                    // 60 × 60 × 1000 = 3,600,000 ms, one hour; the loop waits this long after
                    // every request it sends, whatever its outcome.
                    static final long DELAY = 60 * 60 * 1000;
                    static final long WAIT = 5 * 1000; // while no customer is stored yet, or offline

                    @Override
                    public void run() {

                        while (isRunning) {
                            Realm realm = Realm.getDefaultInstance();
                            Customer customer = realm.where(Customer.class).findFirst();
                            Company company = realm.where(Company.class).findFirst();
                            String queryDeliveriesJson = getDeliveries(customer);
                            try {
                            // A missing customer makes getDeliveries return null, so all three
                            // checks must pass to reach the server; otherwise the pass retries
                            // after WAIT.
                            if (customer != null && queryDeliveriesJson != null && detector.isConnected()) {

                                requestDeliveriesFromServer(queryDeliveriesJson, realm, company);
                                Thread.sleep(DELAY);

                            } else {
                                Thread.sleep(WAIT);
                            }
                            } catch (InterruptedException ie) {
                                ie.printStackTrace();
                            }
                            // Runs after both branches and after an interrupt, releasing the
                            // instance opened at the top of the pass so the next pass starts with
                            // a fresh one.
                            realm.close();
                        }

                    }
                }


        );

        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate and onStartCommand again and restarts the loop.
        return START_STICKY;
    }


    private void requestDeliveriesFromServer(String json, Realm realm, Company company) {

        try {
            String prefEndPoint = company.getEnd_point();

            String url = "http://" + prefEndPoint + "/REST/CRMQueryDeliveryNotes";
            URL deliveryNotesUrl = new URL(url);
            HttpURLConnection httpURLConnection = (HttpURLConnection) deliveryNotesUrl.openConnection();
            httpURLConnection.setRequestMethod("POST");

            httpURLConnection.setRequestProperty("Content-Type",
                    "application/json");
            httpURLConnection.setRequestProperty("Accept", "application/json");

            httpURLConnection.setDoOutput(true);
            httpURLConnection.setConnectTimeout(5000);

            httpURLConnection.connect();

            DataOutputStream wr = new DataOutputStream(
                    httpURLConnection.getOutputStream());
            wr.write(json.getBytes("UTF-8"));
            wr.flush();
            wr.close();

            // getInputStream throws an IOException for an error HTTP status, so such replies land
            // in the catch blocks and nothing is saved.
            BufferedReader in = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));


            //read the response
            StringBuffer response = new StringBuffer();
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }

            in.close();
            saveDeliveries(response.toString(), realm);


        } catch (MalformedURLException e) {
            // Errors are swallowed here, so the caller cannot tell a failed request from an empty
            // reply and sleeps the full DELAY either way.
            e.getMessage();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.getMessage();
        }

    }

    private void saveDeliveries(String results, Realm realm) {
        // All writes for one reply happen in a single transaction, so a JSONException anywhere in
        // the array discards every note from that reply.
        if (results != null) {
            Util.prettyPrintJson(results);
            realm.beginTransaction();
            Gson gson = new GsonBuilder().create();
            try {
                JSONObject jsonObject = new JSONObject(results);
                JSONArray deliveryNoteEntity = jsonObject.getJSONArray("DeliveryNoteEntity");

                for (int i = 0; i < deliveryNoteEntity.length(); i++) {
                    String single = deliveryNoteEntity.get(i).toString();
                    DeliveryNoteEntity singleNote = gson.fromJson(single, DeliveryNoteEntity.class);
                    String docNumber = singleNote.getDocumentNo();
                    // Notes are matched by narration, which this method fills with the document
                    // number, so a document already stored only has its status refreshed.
                    DeliveryNote existing = realm.where(DeliveryNote.class).equalTo("narration", docNumber).findFirst();

                    DeliveryNote deliveryNote = new DeliveryNote();

                    // A new id is the highest stored id plus one: with ids 0 to 4 present the note
                    // gets 5, with none it gets 0. Queries inside the open transaction see notes
                    // copied earlier in this loop, so consecutive new notes get consecutive ids.
                    RealmResults<DeliveryNote> all = realm.where(DeliveryNote.class).findAllSorted("id", Sort.ASCENDING);
                    if (all.isEmpty()) {
                        deliveryNote.setId(0L);
                    } else {
                        long lastDeliveryNoteId = all.last().getId();
                        deliveryNote.setId(lastDeliveryNoteId + 1);
                    }

                    deliveryNote.setAmount_paid(singleNote.getAmountPaid());

                    // The account id text is parsed with Integer.valueOf and compared as a number;
                    // notes whose customer is not stored locally are skipped entirely.
                    Customer customer = realm.where(Customer.class).equalTo("account_id", Integer.valueOf(singleNote.getAccountId())).findFirst();

                    if (customer != null) {
                        deliveryNote.setCustomer_name(customer.getAccount());
                        deliveryNote.setOrder_number(singleNote.getDocumentNo());
                        // Keeps the text before the first space, so a date followed by a time is
                        // stored as the date alone; a value with no space is kept whole.
                        deliveryNote.setOrder_date(singleNote.getTransactionDate().split(" ")[0]);
                        deliveryNote.setNarration(singleNote.getDocumentNo());

                        setDeliveryStatus(deliveryNote, singleNote.getDocumentStatusId());


                        // For a known document only the status fields change, and its lines stay
                        // as first stored.
                        if (existing != null) {
                            setDeliveryStatus(existing, singleNote.getDocumentStatusId());
                            realm.copyToRealmOrUpdate(existing);
                        } else {

                            DeliveryNote stored = realm.copyToRealmOrUpdate(deliveryNote);
                            //do line items
                            List<DeliveryNoteLine> linesEntity = singleNote.getDeliveryNoteLines();

                            for (int j = 0; j < linesEntity.size(); j++) {

                                DeliveryNoteLine line = linesEntity.get(j);

                                com.fenvalio.main.db.DeliveryNoteLine item = new com.fenvalio.main.db.DeliveryNoteLine();

                                RealmResults<com.fenvalio.main.db.DeliveryNoteLine> allItems = realm.where(com.fenvalio.main.db.DeliveryNoteLine.class).findAllSorted("id");
                                if (allItems.isEmpty()) {
                                    item.setId(0L);
                                } else {
                                    long lastItemId = allItems.last().getId();
                                    item.setId(lastItemId + 1);
                                }

                                item.setQuantity(line.getQuantity());
                                item.setQuantity_1(line.getQuantity1());
                                item.setDescription(line.getDescription());
                                item.setItem_id(line.getItemId());
                                // Links the line to its note through the id of the managed copy
                                // returned by copyToRealmOrUpdate.
                                item.setOrder_id(stored.getId());
                                item.setItem(line.getItem());
                                item.setVat_id(line.getVatId());
                                item.setVat_rate(line.getVatRate());
                                item.setLine_total(line.getLineTotal());
                                item.setUnit_price(line.getUnitPrice());


                                realm.copyToRealm(item);
                            }
                        }

                    }

                }


                realm.commitTransaction();

            } catch (JSONException e) {
                e.printStackTrace();
                // leave no open transaction behind for the next run
                realm.cancelTransaction();
            }


        }
    }

    private void setDeliveryStatus(DeliveryNote note, int statusId) {
        // Ids 1 to 4 map to labels and any other id falls back to Pending, while the raw id is
        // stored too, so 7 yields status Pending with document_status_id 7.
        switch (statusId) {
            case 1:
                note.setStatus("Pending");
                break;
            case 2:
                note.setStatus("Dispatched");
                break;
            case 3:
                note.setStatus("Delivered");
                break;
            case 4:
                note.setStatus("Partially Dispatched");
                break;
            default:
                note.setStatus("Pending");
                break;
        }

        note.setDocument_status_id(statusId);
    }


    /**
     * Builds the OAuth token JSON from a user's name and the location read in onCreate; a null
     * user gives null.
     */
    private String oauthJson(User user) {
        return user != null ? new Gson().toJson(Util.getOAuthTokensEntity(user.getUser_name(), prefLatitude, prefLongitude, prefLocationName)) : null;


    }

    /**
     * Returns null when no customer is stored. The customer's account id, turned into text by
     * concatenation, serves both as the OAuth user argument and as the query's account filter, and
     * the range runs from Util.last30Days to today's formatted date.
     */
    private String getDeliveries(Customer customer) {
        QuerySalesOrdersRoot root = new QuerySalesOrdersRoot();
        if (customer != null) {
            OAuthTokensEntity oAuthTokensEntity = Util.getOAuthTokensEntity(customer.getAccount_id() + "", prefLatitude, prefLongitude, prefLocationName);
            root.setOAuthTokensEntity(oAuthTokensEntity);
            TransactionQuery transactionQuery = new TransactionQuery();
            transactionQuery.setAccountId(customer.getAccount_id() + "");
            transactionQuery.setDocumentDate("1");
            transactionQuery.setDocumentNo("");
            transactionQuery.setDocumentStatusId("");
            transactionQuery.setDueDate("");
            transactionQuery.setRefNo("");
            transactionQuery.setSalesPersonId("");
            transactionQuery.setTransactionAmount("");
            transactionQuery.setTransactionBusinessshortcode("B2B");
            transactionQuery.setTransactionFromDate(Util.last30Days());
            transactionQuery.setTransactionMsisdn("");
            transactionQuery.setTransactionToDate(Util.getCurrentDateFormatted());
            root.setTransactionQuery(transactionQuery);
            Util.prettyPrintJson(new Gson().toJson(root));
            return new Gson().toJson(root);
        }

        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loop sees the cleared flag only at its next check; quit stops the looper once the
        // running Runnable returns and does not wake a pass sleeping for DELAY.
        isRunning = false;
        mHandlerThread.quit();

    }

    /**
     * Only ties posted work to the handler thread's Looper; handleMessage is empty because the
     * service only posts Runnables and never sends a Message.
     */
    private final class ServiceHandler extends Handler {

        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
        }
    }
}

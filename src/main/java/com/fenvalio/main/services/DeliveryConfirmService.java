/*
 * Uploads locally stored delivery notes whose document_status_id is 10 to the company's REST
 * endpoint as "confirm" requests, one note per pass, and marks each confirmed note delivered.
 * onCreate reads the saved location preferences and starts a background HandlerThread.
 * onStartCommand posts one loop to that thread; each pass opens a Realm, picks the next pending
 * note by id, builds its JSON with prepare, posts it with sendHttpRequest and lets update write
 * the server's answer back. The loop and onDestroy share the volatile isRunning flag, and the loop
 * stops the service once no pending note remains beyond those it had to skip.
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
import com.fenvalio.main.db.DeliveryNote;
import com.fenvalio.main.db.User;
import com.fenvalio.main.helpers.NetworkResolver;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.pojos.BillTo1;
import com.fenvalio.main.pojos.DeliveryNoteEntity;
import com.fenvalio.main.pojos.DeliveryNoteLine;
import com.fenvalio.main.pojos.DeliveryNoteRoot;
import com.fenvalio.main.pojos.DocsDocumentEntity;
import com.fenvalio.main.pojos.OAuthTokensEntity;
import com.fenvalio.main.pojos.Response;
import com.fenvalio.main.pojos.ShipTo1;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryConfirmService extends Service {
    private volatile HandlerThread mHandlerThread;
    private ServiceHandler mServiceHandler;

    /**
     * Set in onCreate and cleared by onDestroy, by the loop when work runs out, or on interrupt;
     * the loop checks it at the top of every pass. It is volatile because it is written on the
     * main thread and read on the handler thread.
     */
    public volatile boolean isRunning = false;
    private NetworkResolver detector;

    /**
     * Read once in onCreate. getOAuthTokensEntity calls equals on these three values, so they must
     * be non-null strings; the text "null" means the value is unset.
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

        // The upload loop runs on this thread, so its network calls and sleeps stay off the main
        // thread.
        mHandlerThread = new HandlerThread(this.getClass().getSimpleName()+".HandlerThread");
        mHandlerThread.start();

        mServiceHandler = new ServiceHandler(mHandlerThread.getLooper());

        isRunning = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        isRunning = false;
        // Quitting the looper does not interrupt a loop already running; that loop ends when it
        // next sees isRunning false.
        mHandlerThread.quit();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command posts another runnable to the same single-thread looper. A later
        // runnable therefore runs only after the previous loop has returned.
        mServiceHandler.post(new Runnable() {

            final static long DELAY = 5_000;
            @Override
            public void run() {
                int skipped = 0; // oldest notes that prepare can't send, left for the next start
                while(isRunning){
                    // A fresh Realm is opened on each pass and closed on every branch before the
                    // next one. The query below therefore sees the status change that update made
                    // on the previous pass.
                    final Realm realm = Realm.getDefaultInstance();
                    final User user = realm.where(User.class).findFirst();
                    final Company company = realm.where(Company.class).findFirst();

                    // Sorting by id sends the oldest note first. Once update sets a note's status
                    // to 3, that note drops out of this result, so index skipped then points at
                    // the next unsent note.
                    final RealmResults<DeliveryNote> deliveries = realm.where(DeliveryNote.class)
                            .equalTo("document_status_id", 10)
                            .findAllSorted("id");

                    int count = deliveries.size();

                    try {
                        // For example, with three pending notes whose first two have no matching
                        // customer, skipped goes 0, 1, 2 and the note at index 2 is sent. After it
                        // is confirmed, count becomes 2, 2 > 2 is false, and the service stops.
                        if(count > skipped){

                            final DeliveryNote note = deliveries.get(skipped);

                            final String data = prepare(note,user,realm);

                            // A null result means no usable customer. The note keeps status 10,
                            // and counting it in skipped moves the loop past it instead of
                            // rebuilding it on every pass.
                            if (data == null){
                                skipped++;
                                realm.close();
                                continue;
                            }else {

                                // When offline, nothing is sent but the pass still sleeps, so the
                                // same note is tried again every five seconds.
                                if(detector.isConnected()){
                                    sendHttpRequest(data, note, company, realm);
                                }else {
                                    Toast.makeText(DeliveryConfirmService.this, "Turn ON your data bundles to connect!",Toast.LENGTH_SHORT).show();
                                }

                                // This pause follows every attempt, including failed sends; an
                                // unconfirmed note is simply picked again on the next pass.
                                Thread.sleep(DELAY);
                                realm.close();
                            }

                        }else {
                            realm.close();
                            // Clearing the flag ends this loop; stopSelf then ends the service
                            // itself.
                            isRunning = false;
                            stopSelf();
                        }
                    }catch (InterruptedException ex){
                        // An interrupted sleep ends the loop but does not call stopSelf.
                        realm.close();
                        isRunning = false;
                        ex.printStackTrace();
                    }
                }
            }
        });
        // START_STICKY asks the system to recreate the service if it is killed while started.
        return START_STICKY;
    }

    /**
     * The customer is matched by its account field equal to the note's customer name. Most payload
     * fields are fixed constants. The current date fills the document, due and transaction dates,
     * and the sum of the note's lines fills both grand total and subtotal.
     */
    private String prepare(DeliveryNote note, User user, Realm realm){

        String json = null;

        Customer currentCustomer = realm.where(Customer.class)
                .equalTo("account",note.getCustomer_name())
                .findFirst();

        // A customer found by name but with an empty account number is treated like a missing one,
        // and null is returned.
        if(currentCustomer == null || currentCustomer.getAccount_no().equals("")){
            return json;
        }else {

            DeliveryNoteRoot coreEntity = new DeliveryNoteRoot();

            coreEntity.setActionType("confirm");

            OAuthTokensEntity authTokensEntity = getOAuthTokensEntity(user);

            coreEntity.setOAuthTokensEntity(authTokensEntity);

            DeliveryNoteEntity deliveryNoteEntity = new DeliveryNoteEntity();

            List<DocsDocumentEntity> documentEntity = new ArrayList<>();

            DocsDocumentEntity docsEntity = new DocsDocumentEntity();
            docsEntity.setDocsDocument("");
            docsEntity.setDocsDocumentDate("");
            docsEntity.setDocsDocumentId(0);
            docsEntity.setDocsDocumentNo("");
            docsEntity.setDocsDocumentPath("");
            docsEntity.setDocsDocumentSize(0);
            docsEntity.setDocsHeaderModule(0);
            docsEntity.setDocumentType(0);

            documentEntity.add(docsEntity);

            deliveryNoteEntity.setDocsDocumentEntity(documentEntity);

            List<DeliveryNoteLine> emptyLines = new ArrayList<>();

            deliveryNoteEntity.setDeliveryNoteLines(emptyLines);

            deliveryNoteEntity.setAccountId(currentCustomer.getAccount_id());
            deliveryNoteEntity.setAmountPaid(0.0);

            deliveryNoteEntity.setBalance(note.getBalance());

            deliveryNoteEntity.setBillTo(currentCustomer.getBilling_address_1());

            BillTo1 billTo1 = new BillTo1();
            billTo1.setStreet("");
            billTo1.setPostalCode("");
            billTo1.setCity("");
            billTo1.setState("");
            billTo1.setCountry("");

            deliveryNoteEntity.setBillTo1(billTo1);

            deliveryNoteEntity.setBonusTotal(0.0);
            deliveryNoteEntity.setBranchId(1);
            deliveryNoteEntity.setCountryId(1);
            deliveryNoteEntity.setCurrencyId(1);
            deliveryNoteEntity.setCustomerMessage("");
            deliveryNoteEntity.setDeliveryMethodId(0);
            deliveryNoteEntity.setDepartmentId(0);
            deliveryNoteEntity.setDiscountTotal(0.0);
            deliveryNoteEntity.setDivisionId(0);

            String date = Util.getCurrentDate();

            deliveryNoteEntity.setDocumentDate(date);
            deliveryNoteEntity.setDocumentId(0);
            deliveryNoteEntity.setDocumentNo(note.getOrder_number());
            // The payload carries status 5, while the local note keeps 10 until update confirms
            // it.
            deliveryNoteEntity.setDocumentStatusId(5);
            deliveryNoteEntity.setDueDate(date);

            final RealmQuery<com.fenvalio.main.db.DeliveryNoteLine> query = realm.where(com.fenvalio.main.db.DeliveryNoteLine.class);

            // For example, lines totalling 120.0 and 30.5 give 150.5, which is used for both grand
            // total and subtotal.
            final double grandTotal = computeDeliveryTotals(query, note);

            deliveryNoteEntity.setGrandTotal(grandTotal);

            deliveryNoteEntity.setMemo("");
            deliveryNoteEntity.setPaymentTermsId(0);
            deliveryNoteEntity.setRefNo(note.getRef_no());
            deliveryNoteEntity.setSalesPersonId(currentCustomer.getAssigned_to_user_id());
            deliveryNoteEntity.setSectionId(1);
            deliveryNoteEntity.setShipTo("");

            ShipTo1 shipTo1 = new ShipTo1();
            shipTo1.setStreet("");
            shipTo1.setPostalCode("");
            shipTo1.setCity("");
            shipTo1.setState("");
            shipTo1.setCountry("");

            deliveryNoteEntity.setShipTo1(shipTo1);
            deliveryNoteEntity.setSourceDocumentNo(note.getOrder_number());
            deliveryNoteEntity.setSubTotal(grandTotal);
            deliveryNoteEntity.setThingsToNote("");
            deliveryNoteEntity.setTotalVat(0.0);
            deliveryNoteEntity.setTransactionDate(date);

            // The user name must hold a decimal integer. Otherwise Integer.parseInt throws
            // NumberFormatException, which the loop's catch, limited to InterruptedException, does
            // not handle.
            deliveryNoteEntity.setUserId(Integer.parseInt(user.getUser_name()));

            coreEntity.setDeliveryNoteEntity(deliveryNoteEntity);

            // serializeNulls writes null fields as JSON null instead of leaving them out.
            Gson gson = new GsonBuilder()
                    .serializeNulls()
                    .create();

            json = gson.toJson(coreEntity);

            Util.prettyPrintJson(json);
        }
        return json;
    }

    /**
     * Adds an order_id filter to the given query, so lines are matched by the note's id. A note
     * with no lines totals 0.
     */
    private double computeDeliveryTotals(RealmQuery<com.fenvalio.main.db.DeliveryNoteLine> query, DeliveryNote note){

        double totals = 0;

        final RealmResults<com.fenvalio.main.db.DeliveryNoteLine> results = query.equalTo("order_id",note.getId()).findAll();

        if(results.size()==0)
            return totals;
        else{
            for (com.fenvalio.main.db.DeliveryNoteLine line : results){
                totals+=line.getLine_total();
            }
        }
        return totals;
    }

    /**
     * The token fields are the literal text "null". Location name, latitude and longitude fall
     * back to "Unknown", "0.0" and "0.0" when their preference holds "null".
     */
    private OAuthTokensEntity getOAuthTokensEntity(User user){

        OAuthTokensEntity authTokensEntity = new OAuthTokensEntity();

        authTokensEntity.setAccessToken("null");
        authTokensEntity.setClientId("null");
        authTokensEntity.setExpires("null");
        authTokensEntity.setScope("null");
        authTokensEntity.setLocationAddress(prefLocationName.equals("null") ? "Unknown" : prefLocationName);
        authTokensEntity.setTokenType(0);
        authTokensEntity.setUserId(user.getUser_name());
        authTokensEntity.setLatitude(prefLatitude.equals("null") ? "0.0" : prefLatitude);
        authTokensEntity.setLongitude(prefLongitude.equals("null") ? "0.0" : prefLongitude);

        return authTokensEntity;
    }

    /**
     * Posts the JSON body as UTF-8 over plain http, reads the whole reply and passes it to update.
     * Any exception, including the IOException that HttpURLConnection's getInputStream throws for
     * error statuses, is printed and swallowed. The note then keeps status 10 and is retried on a
     * later pass.
     */
    private void sendHttpRequest(String data, DeliveryNote note, Company company, Realm realm){
        String urlStr = "http://" + company.getEnd_point() +"/REST/CRMCreateDeliveryNote";

        try {
            URL deliveryNoteUrl = new URL(urlStr);
            HttpURLConnection httpURLConnection = (HttpURLConnection) deliveryNoteUrl.openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.connect();

            DataOutputStream wr = new DataOutputStream(httpURLConnection.getOutputStream());
            wr.write(data.getBytes("UTF-8"));
            wr.flush();
            wr.close();

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            String inputLine;
            StringBuffer stringBuffer = new StringBuffer();

            // readLine drops line terminators, so the reply is joined into one line. This does not
            // affect JSON parsing.
            while((inputLine = bufferedReader.readLine())!=null){
                stringBuffer.append(inputLine);
            }

            bufferedReader.close();
            update(stringBuffer.toString(), note, realm);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Expects a JSON object with a "Response" member. The note counts as confirmed only when the
     * message, split on spaces, contains the exact word "successfully". For example, "Note created
     * successfully" matches, but "Note created successfully." does not, because the period stays
     * attached to the word.
     */
    private void update(String result, final DeliveryNote note, Realm realm){
        if(result != null){
            Gson gson = new GsonBuilder().create();
            JSONObject jsonObject;

            try {
                jsonObject = new JSONObject(result);
                JSONObject body = jsonObject.getJSONObject("Response");

                Response response = gson.fromJson(body.toString(), Response.class);

                String[] messageWords = response.getMessage().split(" ");
                boolean confirmed = Arrays.asList(messageWords).contains("successfully");

                if(confirmed){
                    // Setting status 3 here removes the note from the loop's status-10 query.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            note.setDocument_status_id(3);
                            note.setStatus("Delivered");
                            realm.copyToRealmOrUpdate(note);
                        }
                    });


                }
            }catch (JSONException ex){
                // A reply that is not the expected JSON leaves the note unchanged, so it is sent
                // again on a later pass.
                ex.printStackTrace();
            }

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * handleMessage does nothing; the service uses this handler only to post runnables onto the
     * background looper.
     */
    private final class ServiceHandler extends Handler{
        public ServiceHandler(Looper looper){
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

        }
    }
}

/*
 * Uploads locally stored sales orders with status "Processing" to the company's REST endpoint one
 * at a time. It runs the same handler-thread loop as the notes service: each five-second pass
 * opens a Realm instance, picks the lowest-id pending order, and hands it to prepare. prepare
 * joins the order with its customer, its OrderItem rows and each item's Product to build a sales
 * order JSON body, and returns null when the customer or any product cannot be found.
 * sendHttpRequest posts the body and passes the reply to update. On success, update marks the
 * order "Processed" and stores the server's code as its order number. Failed sends and replies are
 * only logged, so the same order is tried again on the next pass. The service stops only when no
 * pending orders remain or the loop is interrupted.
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
import com.fenvalio.main.db.Order;
import com.fenvalio.main.db.OrderItem;
import com.fenvalio.main.db.Product;
import com.fenvalio.main.db.User;
import com.fenvalio.main.helpers.NetworkResolver;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.pojos.BillTo1;
import com.fenvalio.main.pojos.DocsDocumentEntity;
import com.fenvalio.main.pojos.OAuthTokensEntity;
import com.fenvalio.main.pojos.Response;
import com.fenvalio.main.pojos.SalesOrderCoreEntity;
import com.fenvalio.main.pojos.SalesOrderEntity;
import com.fenvalio.main.pojos.SalesOrderLinesEntity;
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

public class OrdersService extends Service {

    /**
     * Volatile because onDestroy writes it on the main thread while the loop reads it on the
     * handler thread.
     */
    public volatile boolean isRunning = false;

    private String prefLatitude;
    private String prefLongitude;
    private String prefLocationName;

    private NetworkResolver detector;

    private volatile HandlerThread mHandlerThread;
    private ServiceHandler mServiceHandler;

    @Override
    public void onCreate() {
        super.onCreate();

        prefLatitude = Util.getValueFromSharedPrefs("LATITUDE", getApplicationContext());
        prefLongitude = Util.getValueFromSharedPrefs("LONGITUDE", getApplicationContext());
        prefLocationName = Util.getValueFromSharedPrefs("LOCATION_NAME", getApplicationContext());
        detector = new NetworkResolver(getApplicationContext());

        mHandlerThread = new HandlerThread(
                "OrdersService.HandlerThread");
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

    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // There is one handler thread, so runnables from later start commands queue behind a
        // running loop and exit at once if isRunning is already false.
        mServiceHandler.post(new Runnable() {
            final static long DELAY = 5 * 1000;
            @Override
            public void run() {
                while (isRunning) {

                    Realm realm = Realm.getDefaultInstance();

                    User user = realm.where(User.class).findFirst();
                    Company company = realm.where(Company.class).findFirst();

                    // The oldest pending order by id goes first. It leaves the query only when
                    // update sets its status to "Processed".
                    final RealmResults<Order> results = realm
                            .where(Order.class)
                            .equalTo("status", "Processing")
                            .findAllSorted("id");

                    int processingCount = results.size();

                    try {
                        if (processingCount > 0) {

                            Order nextOrder = results.get(0);

                            String body = prepare(nextOrder, user, realm);

                            // A null body means the customer or a product was missing. Nothing is
                            // sent, and the order stays "Processing" for the next pass.
                            if (body != null) {

                                if (detector.isConnected()) {
                                    sendHttpRequest(body, nextOrder, company, realm);
                                } else {
                                    Toast.makeText(OrdersService.this, "Turn ON your data bundles to connect!", Toast.LENGTH_SHORT).show();
                                }
                            }
                            // The sleep runs whether the order was sent, skipped or blocked by no
                            // connection, so each pass takes at least five seconds.
                            Thread.sleep(DELAY);
                            realm.close();
                        } else {
                            // With no pending orders left, the loop flag is cleared and the
                            // service stops itself.
                            realm.close();
                            isRunning = false;
                            stopSelf();
                        }

                    } catch (InterruptedException e) {
                        realm.close();
                        isRunning = false;
                        e.printStackTrace();
                    }
                }
            }
        });
        // START_STICKY lets the system recreate the service after it is killed. The intent is not
        // read, so a null intent on restart does no harm.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /* prepare POJO class for sending */
    private String prepare(final Order singleOrder, User user, final Realm realm) {

        // The customer is matched by its account field equal to the order's customer name. An
        // empty account number is treated the same as no customer.
        Customer customer = realm.where(Customer.class).equalTo("account", singleOrder.getCustomer_name()).findFirst();

        if (customer == null || customer.getAccount_no().equals("")) {
            return null;
        }

        final SalesOrderCoreEntity salesOrderCoreEntity = new SalesOrderCoreEntity();
        salesOrderCoreEntity.setActionType("create");

        OAuthTokensEntity authTokensEntity = getOAuthTokensEntity(user);
        salesOrderCoreEntity.setOAuthTokensEntity(authTokensEntity);

        SalesOrderEntity salesOrderEntity = new SalesOrderEntity();

        // doc-docs-doc-entity
        List<DocsDocumentEntity> documentEntity = new ArrayList<>();
        // A single document entry with empty strings and zero ids is always attached.
        DocsDocumentEntity entity = new DocsDocumentEntity();
        entity.setDocsDocument("");
        entity.setDocsDocumentDate("");
        entity.setDocsDocumentId(0);
        entity.setDocsDocumentNo("");
        entity.setDocsDocumentPath("");
        entity.setDocsDocumentSize(0);
        entity.setDocsHeaderModule(0);
        entity.setDocumentType(0);
        documentEntity.add(entity);

        salesOrderEntity.setDocsDocumentEntity(documentEntity);

        // doc-sales-order-lines
        List<SalesOrderLinesEntity> salesOrderLinesEntities = new ArrayList<>();

        // Line entities are built from every OrderItem whose order_id equals this order's id. With
        // no items, the lines list is sent empty.
        RealmResults<OrderItem> itemResults = realm.where(OrderItem.class).equalTo("order_id", singleOrder.getId()).findAll();

        if (itemResults.size() > 0) {

            for (OrderItem orderItem : itemResults) {

                Product product = realm.where(Product.class).equalTo("item_id", orderItem.getItem_id()).findFirst();

                // One item without a matching Product aborts the whole order, so a partial order
                // is never sent.
                if (product == null) {
                    return null;
                }

                SalesOrderLinesEntity linesEntity = new SalesOrderLinesEntity();
                linesEntity.setAccountId(customer.getAccount_id());
                linesEntity.setBonus(0.0);
                linesEntity.setDescription(orderItem.getDescription());
                linesEntity.setDiscount(0.0);
                linesEntity.setDocumentId(0);
                linesEntity.setDocumentLineId(0);
                linesEntity.setDocumentNo(singleOrder.getOrder_number());
                // The grand total and the line total of each line both take the item's total cost,
                // with discount, bonus and VAT amounts fixed at zero.
                linesEntity.setGrandTotal(orderItem.getTotal_cost());

                linesEntity.setItem(orderItem.getItem_name());
                linesEntity.setItemGroupId(product.getItem_group_id());
                linesEntity.setItemId(orderItem.getItem_id());
                linesEntity.setItemNo("0");
                linesEntity.setItemTypeId(product.getItem_type_id());
                linesEntity.setLineTotal(orderItem.getTotal_cost());
                // Cartons map to the first quantity and pieces to the second.
                linesEntity.setQuantity(orderItem.getCartons());
                linesEntity.setQuantity1(orderItem.getPieces());
                linesEntity.setUnitPrice(orderItem.getUnit_cost());
                // Both unit-of-measure ids are the product's item id turned into a string.
                linesEntity.setUomId(product.getItem_id() + "");
                linesEntity.setUomId1(product.getItem_id() + "");
                linesEntity.setVat(product.isAmount_inclusive_vat());
                linesEntity.setVatAmount(0.0);
                linesEntity.setVatId(0);
                linesEntity.setVatRate(0.0);

                salesOrderLinesEntities.add(linesEntity);
            }
        }

        salesOrderEntity.setSalesOrderLinesEntity(salesOrderLinesEntities);

        salesOrderEntity.setAccountId(customer.getAccount_id());
        salesOrderEntity.setAmountPaid(0.0); // set to 0
        salesOrderEntity.setBalance(singleOrder.getCurrent_balance());

        // This repeats the customer lookup above. That lookup already returned a customer with no
        // writes since, so the billing address branch is the one taken here.
        Customer billToCustomer = realm.where(Customer.class).equalTo("account", singleOrder.getCustomer_name()).findFirst();
        if (billToCustomer != null) {
            salesOrderEntity.setBillTo(billToCustomer.getBilling_address_1());
        } else {
            salesOrderEntity.setBillTo("null");
        }

        // billto1
        BillTo1 billTo = new BillTo1();
        billTo.setStreet("");
        billTo.setPostalCode("");
        billTo.setCity("");
        billTo.setState("");
        billTo.setCountry("");
        salesOrderEntity.setBillTo1(billTo);

        salesOrderEntity.setBonusTotal(0.0);
        salesOrderEntity.setBranchId(1);
        salesOrderEntity.setCountryId(1);
        salesOrderEntity.setCurrencyId(1);
        salesOrderEntity.setCustomerMessage("");
        salesOrderEntity.setDeliveryMethodId(0);
        salesOrderEntity.setDepartmentId(0);
        salesOrderEntity.setDiscountTotal(0.0);
        salesOrderEntity.setDivisionId(0);
        // One timestamp serves as the document, due and transaction date, so all three always
        // agree.
        String date = Util.getCurrentDate();
        salesOrderEntity.setDocumentDate(date);
        salesOrderEntity.setDocumentId(0);
        salesOrderEntity.setDocumentNo(singleOrder.getOrder_number());

        salesOrderEntity.setDocumentStatusId(0);

        salesOrderEntity.setDueDate(date);

        RealmQuery<OrderItem> realmQuery = realm.where(OrderItem.class);
        // The order total is the sum of its items' total costs, and it is used for both the grand
        // total and the subtotal. For example, items of 120.0 and 30.5 give 150.5.
        double orderTotal = computeOrderTotals(realmQuery, singleOrder);
        salesOrderEntity.setGrandTotal(orderTotal);

        salesOrderEntity.setMemo("");
        salesOrderEntity.setPaymentTermsId(0); // default to 0
        salesOrderEntity.setRefNo(singleOrder.getLpo_ref_no());
        salesOrderEntity.setSalesPersonId(customer.getAssigned_to_user_id());
        salesOrderEntity.setSectionId(1);
        salesOrderEntity.setShipTo("");

        // shipto1
        ShipTo1 shipTo = new ShipTo1();
        shipTo.setStreet("");
        shipTo.setPostalCode("");
        shipTo.setCity("");
        shipTo.setState("");
        shipTo.setCountry("");
        salesOrderEntity.setShipTo1(shipTo);

        salesOrderEntity.setSourceDocumentNo(singleOrder.getOrder_number());
        salesOrderEntity.setSubTotal(orderTotal);
        salesOrderEntity.setThingsToNote("");
        salesOrderEntity.setTotalVat(0.0);
        salesOrderEntity.setTransactionDate(date);
        salesOrderEntity.setUserId(user.getUser_name());

        salesOrderCoreEntity.setSalesOrderEntity(salesOrderEntity);

        // serializeNulls writes null fields as JSON null instead of dropping them, so every key
        // appears in the body.
        Gson gson = new GsonBuilder().serializeNulls().create();
        String body = gson.toJson(salesOrderCoreEntity);
        Util.prettyPrintJson(body);

        return body;
    }

    private OAuthTokensEntity getOAuthTokensEntity(User user) {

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

    /* make REST call to send */
    private void sendHttpRequest(String body, final Order order, Company company, final Realm realm) {

        // The host comes from the first stored Company row, and the request goes over plain http.
        String url = "http://" + company.getEnd_point() + "/REST/CRMCreateSalesOrder";

        HttpURLConnection httpURLConnection;
        try {
            URL salesOrderUrl = new URL(url);

            httpURLConnection = (HttpURLConnection) salesOrderUrl.openConnection();
            httpURLConnection.setRequestMethod("POST"); // request method
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept", "application/json");

            httpURLConnection.setDoOutput(true);
            httpURLConnection.connect();

            DataOutputStream wr = new DataOutputStream(httpURLConnection.getOutputStream());
            // The body is written as UTF-8 bytes to match the JSON content type.
            wr.write(body.getBytes("UTF-8"));
            wr.flush();
            wr.close();

            /* get server response as string */
            BufferedReader br = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            String strCurrentLine;
            StringBuffer sb = new StringBuffer();
            while ((strCurrentLine = br.readLine()) != null) {
                sb.append(strCurrentLine);
            }
            br.close();

            /* update the order entity */
            update(sb.toString(), order, realm);

        } catch (Exception ex) {
            // Any failure, including an error status that makes the input stream throw, is only
            // logged. The order stays "Processing" and is resent on a later pass.
            ex.printStackTrace();
        }
    }

    /**
     * Adds the order_id filter to the query passed in, so each call needs a fresh query from
     * realm.where. No matching items gives a total of 0.
     */
    private double computeOrderTotals(RealmQuery<OrderItem> realmQuery, Order nextOrder) {

        RealmResults<OrderItem> results = realmQuery.equalTo("order_id", nextOrder.getId()).findAll();

        double orderTotal = 0;

        if (results.size() != 0) {
            for (OrderItem orderItem : results) {
                orderTotal += orderItem.getTotal_cost();
            }
        }

        return orderTotal;
    }

    /* update order entry */
    private void update(String result, final Order order, final Realm realm) {

        // The reply must be an object holding a "Response" object. Otherwise JSONException is
        // thrown and only logged.
        if (result != null) {
            Gson gson = new GsonBuilder()
                    .create();
            try {
                JSONObject json = new JSONObject(result);
                JSONObject responseJson = json.getJSONObject("Response");

                Response responseValues = gson.fromJson(responseJson.toString(), Response.class);

                String responseMsg = responseValues.getMessage();
                List<String> list = Arrays.asList(responseMsg.split(" "));
                // Success requires "successfully" as a whole space-separated word in the message.
                // For example, "Order created successfully" passes, but "Order created
                // successfully." does not.
                boolean success = list.contains("successfully");

                if (success) {
                    // The code field in the reply becomes the order's new order number, replacing
                    // the locally generated one.
                    final String orderNumber = responseValues.getCode(); // get back order number
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Both changes are written in one transaction, and the new status
                            // takes the order out of the "Processing" query.
                            order.setStatus("Processed");
                            order.setOrder_number(orderNumber);
                            realm.copyToRealmOrUpdate(order);
                        }
                    });

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean stopService(Intent name) {
        return super.stopService(name);
    }

}

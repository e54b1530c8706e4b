/*
 * An Android started service that, on its own background thread, repeatedly downloads products,
 * item groups and item types from the company's server and replaces the matching local Realm
 * tables with them. Each pass of a loop opens a Realm and reads the first stored User, Company and
 * Customer. It builds request bodies from the customer, POSTs them to three endpoints under the
 * company's end point, then sleeps ten minutes. Each request method hands the response text to a
 * save method that deletes the old rows and inserts the parsed ones in one transaction. The loop
 * ends and the service stops itself once no User row exists; onDestroy also ends it by clearing
 * the shared isRunning flag.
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
import com.fenvalio.main.db.ItemGroup;
import com.fenvalio.main.db.ItemType;
import com.fenvalio.main.db.Product;
import com.fenvalio.main.db.User;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class synchronizes Products, ItemGroups and ItemTypes in repeating intervals according to the entered time delay.
 * It runs only when the User is logged in and terminates when no user is logged in.
 * It is executed in a background thread.
 */
public class ProductsService extends Service{


    /**
     * Bound to the HandlerThread's looper in onCreate; it is used only to post the sync loop, so
     * all network and Realm work runs off the main thread.
     */
    private ServiceHandler mServiceHandler;
    /**
     * Checked before each sync pass; when it reports no connection the pass is skipped and the
     * service only shows a toast and sleeps.
     */
    private NetworkResolver detector;

    /**
     * Started in onCreate and quit in onDestroy; it owns the looper on which the sync loop runs.
     */
    private volatile HandlerThread mHandlerThread;
    /**
     * Written on the main thread (onCreate, onDestroy) and read by the loop on the handler thread,
     * so volatile makes each write visible to the loop's next check.
     */
    public volatile boolean isRunning = false;
    /**
     * Read from shared preferences once in onCreate and passed into every products request, so
     * later preference changes are not seen until the service is recreated.
     */
    private String prefLatitude, prefLongitude, prefLocationName;


    /**
     * Sets up the background thread and handler before any onStartCommand call can post work to
     * them, and marks the service as running.
     */
    @Override
    public void onCreate() {

        super.onCreate();

        prefLatitude = Util.getValueFromSharedPrefs("LATITUDE", getApplicationContext());
        prefLongitude = Util.getValueFromSharedPrefs("LONGITUDE", getApplicationContext());
        prefLocationName = Util.getValueFromSharedPrefs("LOCATION_NAME", getApplicationContext());

        detector = new NetworkResolver(getApplicationContext());
        mHandlerThread = new HandlerThread("ProductsService.HandlerThread");
        mHandlerThread.start();
        mServiceHandler = new ServiceHandler(mHandlerThread.getLooper());
        isRunning = true;

    }

    /**
     * Each call posts another copy of the loop; the handler thread runs one runnable at a time, so
     * a second copy starts only after the first loop has ended. The intent is not read, which lets
     * a sticky restart with a null intent work.
     */
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {

        mServiceHandler.post(new Runnable() {

            // 600000 ms is ten minutes between sync passes, both after a completed sync and after
            // a pass with no network.
            final static long DELAY = 600000L;  // our delay

            @Override
            public void run() {
                // isRunning is only checked here, so a false value set by onDestroy takes effect
                // after the current pass and its sleep finish.
                while (isRunning) {

                    // A fresh Realm is opened per pass on this thread and closed in every branch
                    // below before the next pass opens another.
                    Realm realm = Realm.getDefaultInstance();
                    User user = realm.where(User.class).findFirst();
                    Company company = realm.where(Company.class).findFirst();
                    Customer customer = realm.where(Customer.class).findFirst();
                    // Stay empty when no Customer row exists, so the requests are then sent with
                    // an empty body.
                    String productsJson = "";
                    String itemTypesJson = "";
                    if (customer!=null) {
                        productsJson = generateProductsJson(customer, user);
                        itemTypesJson = Util.getItemTypesJson(customer.getReviews_id());
                    }

                    // With no logged-in User the else branch ends the loop and stops the service;
                    // with a user present, the customer-based JSON built above is used.
                    if (user != null) {

                        if (detector.isConnected()) {

                            try {

                                // The three syncs run one after another on the same Realm; each
                                // catches its own network errors, so a failure in one does not
                                // skip the others.
                                requestProducts(productsJson, realm, company);
                                requestItemGroups(productsJson, realm, company);
                                requestItemTypes(itemTypesJson, realm, company);
                                // The sleep sits inside the try so an interrupt skips the rest of
                                // the wait but still reaches realm.close below.
                                Thread.sleep(DELAY);

                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            realm.close();

                        } else {
                            // Closed before the sleep so the Realm is not held open for the
                            // ten-minute wait.
                            realm.close();
                            // The handler thread has a looper, which Toast needs on a non-main
                            // thread.
                            Toast.makeText(ProductsService.this, "Turn ON your data bundles to connect!", Toast.LENGTH_SHORT).show();
                            try {
                                Thread.sleep(DELAY);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                    } else {

                        // Clearing isRunning ends the while loop after this pass, and stopSelf
                        // then lets the system call onDestroy.
                        realm.close();
                        isRunning = false;
                        stopSelf();
                    }

                }
            }
        });

        // START_STICKY asks the system to recreate the service if its process is killed, which
        // starts the loop again via onStartCommand.
        return START_STICKY;
    }

    /**
     * Fetches products from the company end point
     * @param json description of request object
     * @param realm realm object
     * @param company company object
     */
    private void requestProducts(String json, Realm realm, Company company){

        try {

            String url = "http://" + company.getEnd_point() + "/REST/CRMItems";

            URL productsUrl = new URL(url);
            HttpURLConnection httpURLConnection = (HttpURLConnection) productsUrl.openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setConnectTimeout(5000);
            // The 5000 ms limit covers only connecting; no read timeout is set, so reading the
            // response can wait as long as the server takes.
            httpURLConnection.connect();

            // The body is encoded as UTF-8 bytes to match the declared JSON content type.
            DataOutputStream wr = new DataOutputStream(httpURLConnection.getOutputStream());
            wr.write(json.getBytes("UTF-8"));
            wr.flush();
            wr.close();

            // getInputStream throws an IOException for error statuses, which the catch below
            // absorbs, so nothing is saved on a failed request.
            BufferedReader br = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));

            StringBuffer stringBuffer = new StringBuffer();
            String inputLine;
            while ((inputLine = br.readLine()) != null) {
                stringBuffer.append(inputLine);
            }
            br.close();

            // Lines are joined without separators, which is harmless for JSON since line breaks
            // are only whitespace there.
            String results = stringBuffer.toString();
            Util.prettyPrintJson(results);

            // Runs on the same Realm instance the loop opened, so the save happens on this
            // background thread.
            saveProducts(results,realm);


        } catch (MalformedURLException e) {
            // Network failures are swallowed here; the existing product rows stay as they were
            // until the next pass.
            e.getMessage();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.getMessage();
        }

    }

    /**
     * Saves retrieved products to products table in database.
     * It first deletes all the records in the database to prevent duplicates creation.
     * @param results product results
     * @param realm realm object
     */
    private void saveProducts(String results, Realm realm){

        // An empty response skips the save entirely, keeping the current product rows instead of
        // clearing them.
        if (results.length() > 0){

            Util.prettyPrintJson(results);

            // Deleting all rows inside the transaction means a JSONException below can cancel it
            // and bring the old rows back.
            RealmResults<Product> productResults = realm.where(Product.class).findAll();
            realm.beginTransaction();
            productResults.deleteAllFromRealm();

            Gson gson = new GsonBuilder().create();

            try {

                JSONObject jsonObject = new JSONObject(results);
                // A missing "ItemsEntity" array throws JSONException, which cancels the whole
                // transaction including the delete.
                JSONArray jsonArray = jsonObject.getJSONArray("ItemsEntity");

                // this for loop creates a new Product object every time we fetch new product (s) ensuring
                // that the local database is synced with the external, remote database (server)

                for (int i=0; i<jsonArray.length(); i++){

                    String singleItem = jsonArray.get(i).toString();

                    com.fenvalio.main.pojos.Product pojoProduct = gson.fromJson(singleItem, com.fenvalio.main.pojos.Product.class);

                    // Ids are assigned by reading the highest id written so far in this
                    // transaction; since the table was just emptied, three items get ids 0, 1 and
                    // 2.
                    RealmResults<Product> products = realm.where(Product.class).findAllSorted("id");
                    Product product = new Product();
                    if (products.isEmpty()) {
                        product.setId(0L);
                    } else {
                        long currentId = products.last().getId();
                        product.setId(currentId + 1);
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
                    product.setSales_price(pojoProduct.getSellPrice());


                    // copyToRealm stores a managed copy; the unmanaged product object is not used
                    // after this.
                    realm.copyToRealm(product);

                }
                // Committing only after the loop makes the delete and all inserts appear together
                // to other readers.
                realm.commitTransaction();


            } catch (JSONException e) {

                e.getMessage();
                // Cancelling rolls back the delete as well, so a malformed response leaves the
                // previous products in place.
                realm.cancelTransaction();
            }
        }

    }

    /**
     * Fetches item groups from the company end point
     * @param json description of request object
     * @param realm realm object
     * @param company company object
     */
    private void requestItemGroups(String json, Realm realm, Company company){

        try {

            // Starts empty so that if building the URL fails, e.g. with a null company, new
            // URL("") throws MalformedURLException, which is caught below.
            String url = "";
            try {

                url = "http://"+company.getEnd_point()+"/REST/CRMItemGroups";

            } catch (Exception e) {

                e.printStackTrace();
            }

            URL itemGroupsUrl = new URL(url);

            HttpURLConnection httpURLConnection = (HttpURLConnection) itemGroupsUrl.openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type","application/json");
            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.connect();

            DataOutputStream wr = new DataOutputStream(httpURLConnection.getOutputStream());
            wr.write(json.getBytes("UTF-8"));
            wr.flush();
            wr.close();


            BufferedReader br = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            StringBuffer stringBuffer = new StringBuffer();
            String input;

            while ((input = br.readLine()) != null) {
                stringBuffer.append(input);
            }

            br.close();

            String results = stringBuffer.toString();
            // Unlike the products request, the response is passed on without the empty check;
            // saveItemGroups handles it.
            saveItemGroups(results,realm);


        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Saves retrieved item groups to its database table.
     * It first deletes all the records in the database to prevent duplicates creation.
     * @param results item groups results
     * @param realm realm object
     */
    private void saveItemGroups(String results, Realm realm){

        // results comes from StringBuffer.toString and is never null here; an empty response
        // instead fails JSON parsing and is rolled back by the catch.
        if (results!=null) {
            Gson gson = new GsonBuilder().create();

            RealmResults<ItemGroup> itemGroupsResults = realm.where(ItemGroup.class).findAll();
            realm.beginTransaction();
            // The delete is part of the same transaction as the inserts, so readers never see an
            // empty table after a successful parse.
            itemGroupsResults.deleteAllFromRealm();

            try {

                JSONObject jsonObject = new JSONObject(results);
                // The array key "ItemGroupsEntity" must be present or the whole replacement is
                // cancelled.
                JSONArray jsonArray = jsonObject.getJSONArray("ItemGroupsEntity");
                int length = jsonArray.length();

                // This for loop creates a new ItemGroup object every time we fetch new item group (s) ensuring
                // that the local database is synced with the external, remote database (server)

                for (int i=0; i<length; i++ ){

                    String singleItemGroup = jsonArray.get(i).toString();

                    com.fenvalio.main.pojos.ItemGroup itemGroup = gson.fromJson(singleItemGroup, com.fenvalio.main.pojos.ItemGroup.class);

                    // Item groups keep the server's own item_group_id and get no locally generated
                    // id, unlike products.
                    ItemGroup newItemGroup = new ItemGroup();
                    newItemGroup.setItem_group_id(itemGroup.getItemGroupId());
                    newItemGroup.setItem_group(itemGroup.getItemGroup());
                    newItemGroup.setDescription(itemGroup.getDescription());
                    newItemGroup.setIs_active(itemGroup.isActive());
                    newItemGroup.setCreated_at(itemGroup.getCreatedAt());
                    newItemGroup.setUpdated_at(itemGroup.getUpdatedAt());

                    realm.copyToRealm(newItemGroup);
                }
                realm.commitTransaction();


            } catch (JSONException e) {
                e.printStackTrace();
                // Rolls back both the delete and any groups copied before the parse error.
                realm.cancelTransaction();
            }
        }

    }

    /**
     * Fetches item types from the company end point
     * @param json description of request object
     * @param realm realm object
     * @param company company object
     */
    private void requestItemTypes(String json, Realm realm, Company company){

        try {

            String url = "";
            try {

                // Same empty-URL pattern as the item groups request: a failure here leads to a
                // caught MalformedURLException and no save.
                url = "http://"+company.getEnd_point()+"/REST/CRMItemsTypes";

            } catch (Exception e) {

                e.printStackTrace();
            }

            URL itemTypesUrl = new URL(url);

            HttpURLConnection httpURLConnection = (HttpURLConnection) itemTypesUrl.openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type","application/json");
            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.connect();

            DataOutputStream wr = new DataOutputStream(httpURLConnection.getOutputStream());
            // writeBytes writes only the low eight bits of each char, so the body matches UTF-8
            // only while the JSON is plain ASCII.
            wr.writeBytes(json);
            wr.flush();
            wr.close();


            BufferedReader br = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            StringBuffer stringBuffer = new StringBuffer();
            String input;

            while ((input = br.readLine()) != null) {
                stringBuffer.append(input);
            }

            br.close();

            String results = stringBuffer.toString();
            saveItemTypes(results, realm);


        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * Saves retrieved item types to it database table.
     * It first deletes all the records in the database to prevent duplicates creation.
     * @param results item types results
     * @param realm realm object
     */
    private void saveItemTypes(String results, Realm realm){

        // As with item groups, an empty response reaches the JSON parser, throws JSONException and
        // is rolled back.
        if (results!=null) {

            Gson gson = new GsonBuilder().create();

            RealmResults<ItemType> itemTypes = realm.where(ItemType.class).findAll();
            realm.beginTransaction();
            itemTypes.deleteAllFromRealm();

            try {

                JSONObject jsonObject = new JSONObject(results);
                // The array key "ItemTypesEntity" must be present or the existing item types are
                // restored by the cancel.
                JSONArray jsonArray = jsonObject.getJSONArray("ItemTypesEntity");
                int length = jsonArray.length();

                // This for loop creates a new ItemType object every time we fetch new item type (s) ensuring
                // that the local database is synced with the external, remote database (server)

                for (int i = 0; i < length; i++) {

                    String singleItemType = jsonArray.get(i).toString();

                    ItemTypesEntity itemTypeEntity = gson.fromJson(singleItemType, ItemTypesEntity.class);

                    ItemType itemType = new ItemType();
                    itemType.setItem_type_id(itemTypeEntity.getItemTypeId());
                    itemType.setItem_type(itemTypeEntity.getItemType());
                    itemType.setDescription(itemTypeEntity.getDescription());
                    itemType.setIs_active(itemTypeEntity.isActive());
                    itemType.setCreated_at(itemTypeEntity.getCreatedAt());
                    itemType.setUpdated_at(itemTypeEntity.getUpdatedAt());

                    realm.copyToRealm(itemType);
                }
                realm.commitTransaction();


            } catch (JSONException e) {
                e.printStackTrace();
                realm.cancelTransaction();
            }
        }

    }






    /**
     * quit stops the looper, but a loop already running keeps going until it next reads isRunning,
     * which is after its current sleep.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        isRunning = false;
        mHandlerThread.quit();
    }

    /**
     * Returns null because the service is only started, never bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Exists only to give the HandlerThread's looper a Handler for posting the runnable; no
     * messages are sent, so handleMessage does nothing.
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
     * Returns null when no user is given; in the loop this result is then not sent, since that
     * case stops the service before any request. Otherwise the body combines the customer's
     * reviews id with the location values read in onCreate.
     */
    private String generateProductsJson(Customer customer, User user){

        if(user != null){
            return Util.getProductsJson(customer.getReviews_id(), prefLatitude, prefLongitude, prefLocationName);
        }
        return null;

    }


}

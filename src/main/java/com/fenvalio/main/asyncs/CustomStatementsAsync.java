/*
 * Sends a statements request to the stored company's server in the background and replaces the
 * locally stored transactions with the reply. doInBackground opens the default Realm, builds the
 * URL from the first Company record's end point, posts the caller's JSON body and reads the whole
 * reply. It then hands the reply and the Realm to updateOrStore, which writes the records and
 * posts a StatementsAcquiredEvent, before the Realm is closed. A spinner dialog is created in
 * onPreExecute from mContext, stays up for the whole call and is removed in onPostExecute.
 */
package com.fenvalio.main.asyncs;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenvalio.main.R;
import com.fenvalio.main.db.Company;
import com.fenvalio.main.db.Transaction;
import com.fenvalio.main.events.StatementsAcquiredEvent;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.pojos.ARTransactionEntity;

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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomStatementsAsync extends AsyncTask<String, Void, String> {

    /**
     * Read by onPreExecute to build the dialog and its message; only the context constructor sets
     * it.
     */
    private Context mContext;
    private ProgressDialog progress;

    public CustomStatementsAsync() {
    }

    public CustomStatementsAsync(Context context) {
        mContext = context;
    }

    @Override
    protected String doInBackground(String... strings) {
        // The first argument is the complete JSON request body, sent unchanged as UTF-8.
        String body = strings[0];
        // Opened on this background thread and closed in finally. Realm instances cannot be shared
        // across threads, so updateOrStore receives this one instead of opening its own.
        Realm realm = Realm.getDefaultInstance();
        // Only the first stored company is used. Its end point is written at registration as host,
        // path and service name, without a scheme.
        Company company = realm.where(Company.class).findFirst();
        try {
            String url = "";
            // If no company is stored, reading its end point fails here and url stays empty. new
            // URL below then throws MalformedURLException, so the request is skipped and no event
            // is posted.
            try {
                url = "http://" + company.getEnd_point() + "/REST/CRMARTransactions";
            } catch (Exception e) {
                e.printStackTrace();
            }
            URL transactionsUrl = new URL(url);
            HttpURLConnection httpURLConnection = (HttpURLConnection) transactionsUrl.openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setDoOutput(true);
            // Only connecting is limited to five seconds; reading the reply has no limit set here.
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.connect();
            //make the request
            DataOutputStream wr = new DataOutputStream(httpURLConnection.getOutputStream());
            wr.write(body.getBytes("UTF-8"));
            wr.flush();
            wr.close();
            //read the response
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            String inputLine;
            // Lines are joined without their line breaks, which JSON parsing does not need.
            StringBuffer stringBuffer = new StringBuffer();

            while ((inputLine = bufferedReader.readLine()) != null) {
                stringBuffer.append(inputLine);
            }
            //close connection
            bufferedReader.close();
            Util.prettyPrintJson(stringBuffer.toString());
            // store the response to local store
            updateOrStore(stringBuffer.toString(), realm);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
        // The result is always null; onPostExecute uses it only to end the dialog.
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progress = new ProgressDialog(mContext);
        progress.setMessage(mContext.getString(R.string.fetching_statements));
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        // Touching outside hides the dialog but does not cancel the task, so the request and the
        // database update still go on.
        progress.setCanceledOnTouchOutside(true);
        progress.show();
    }

    @Override
    public void onPostExecute(String results) {
        super.onPostExecute(results);
        // The dialog may already be gone if the user touched outside it.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
            progress.cancel();
        }
    }

    /**
     * Expects a top-level object holding an ARTransactionEntity array. Each element is mapped with
     * Gson into an ARTransactionEntity and copied field by field into a new Transaction.
     */
    private void updateOrStore(String results, Realm realm) {
        if (results != null) {
            final Gson gson = new GsonBuilder().create();
            try {
                JSONObject jsonObject = new JSONObject(results);
                final JSONArray transactionsArray = jsonObject.getJSONArray("ARTransactionEntity");
                // Taken before any writes, so it covers only the records stored by earlier runs.
                final RealmResults<Transaction> old = realm.where(Transaction.class).findAll();
                // An empty array leaves the old records in place, and the loop below then writes
                // nothing.
                if (transactionsArray.length() > 0) {
                    // remove old records
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            old.deleteAllFromRealm();
                        }
                    });
                }
                // store new data
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        for (int i = 0; i < transactionsArray.length(); i++) {
                            String single = null;
                            try {
                                single = transactionsArray.get(i).toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ARTransactionEntity fetched = gson.fromJson(single, ARTransactionEntity.class);
                            // create new Transaction object
                            Transaction transaction = new Transaction();
                            // Queried inside the write transaction, so records copied in earlier
                            // passes of this loop are counted, and ids rise by one per stored
                            // record.
                            RealmResults<Transaction> currentTransactions = realm.where(Transaction.class).findAllSorted("id", Sort.ASCENDING);
                            long lastId = 0;
                            if (currentTransactions.isEmpty()) {
                                transaction.setId(0);
                            } else {
                                lastId = currentTransactions.last().getId();
                                transaction.setId(lastId + 1);
                            }
                            // Caps the table at ten records with ids 0 to 9. The first record gets
                            // id 0 with lastId left at 0, so 1 <= 9 holds. When the last id is 9,
                            // the next would be 10 and is skipped, as is every element after it.
                            if (lastId + 1 <= 9) {
                                // set account_id
                                transaction.setAccountId(fetched.getAccountId());
                                // set account_no
                                transaction.setAccountNo(fetched.getAccountNo());
                                // set acctd_amount_due_remaining
                                transaction.setAcctdAmountDueRemaining(fetched.getAcctdAmountDueRemaining());
                                // set amount_applied
                                transaction.setAmountApplied(fetched.getAmountApplied());
                                // set amount_due_original
                                transaction.setAmountDueOriginal(fetched.getAmountDueOriginal());
                                // set amount_line_items_original
                                transaction.setAmountLineItemsOriginal(fetched.getAmountLineItemsOriginal());
                                // set amount_line_items_remaining
                                transaction.setAmountLineItemsRemaining(fetched.getAmountLineItemsRemaining());
                                // set cash_receipt_id
                                transaction.setCashReceiptId(fetched.getCashReceiptId());
                                // set creation_on
                                transaction.setCreationOn(fetched.getCreationOn());
                                // set customer_id
                                transaction.setCustomerId(fetched.getCustomerId());
                                // set customer_site_use_id
                                transaction.setCustomerSiteUseId(fetched.getCustomerSiteUseId());
                                // set cust_trx_type_id
                                transaction.setCustTrxTypeId(fetched.getCustTrxTypeId());
                                // set due_date
                                transaction.setDueDate(fetched.getDueDate());
                                // set invoice_currency_code
                                transaction.setInvoiceCurrencyCode(fetched.getInvoiceCurrencyCode());
                                // set last_update_date
                                transaction.setLastUpdateDate(fetched.getLastUpdateDate());
                                // set org_id
                                transaction.setOrgId(fetched.getOrgId());
                                // set status
                                transaction.setStatus(fetched.getStatus());
                                // set tax_original
                                transaction.setTaxOriginal(fetched.getTaxOriginal());
                                // set tax_remaining
                                transaction.setTaxRemaining(fetched.getTaxRemaining());
                                // set transaction_id
                                transaction.setTransactionId(fetched.getTransactionId());
                                // set transaction_type
                                transaction.setTransactionType(fetched.getTransactionType());
                                // set trx_date
                                transaction.setTrxDate(fetched.getTrxDate());
                                // set trx_number
                                transaction.setTrxNumber(fetched.getTrxNumber());

                                // store data
                                realm.copyToRealm(transaction);
                            }
                        }
                    }
                });
            } catch (JSONException e) {
                // A reply that is not JSON or lacks the array ends up here, yet the event after
                // this block is still posted with true. It is posted from the background thread,
                // so subscribers that touch views must switch to the main thread themselves.
                e.printStackTrace();
            }
        }
        // fire event for UI updates
        EventBus.getDefault().post(new StatementsAcquiredEvent(true));
    }
}

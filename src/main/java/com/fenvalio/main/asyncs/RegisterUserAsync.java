/*
 * Registers a user with the company's OAuth service and stores the company and modules that the
 * reply describes. doInBackground builds the service address from a company suffix, posts the JSON
 * body and returns the raw reply, or null on any caught failure. onPostExecute, on the main
 * thread, removes the spinner and either reports failure or hands the reply to saveUserData.
 * saveUserData checks the reply's status, replaces every CompanyModule and Company record, and
 * posts a UserAccountCreatedEvent with the outcome. The stored Company end point is what later
 * statement requests build their URL from.
 */
package com.fenvalio.main.asyncs;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenvalio.main.R;
import com.fenvalio.main.db.Company;
import com.fenvalio.main.db.CompanyModule;
import com.fenvalio.main.events.UserAccountCreatedEvent;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.pojos.CompanyModulesEntity;
import com.fenvalio.main.pojos.OAuthCompaniesEntity;
import com.fenvalio.main.pojos.Response;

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

public class RegisterUserAsync extends AsyncTask<String, Void, String> {

    private Context mContext;
    private ProgressDialog progress;
    /**
     * Set in doInBackground and read later by saveUserData for the company end point, so it only
     * holds a value once a request has run.
     */
    private String companyAddress;

    public RegisterUserAsync(Context context) {
        mContext = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progress = new ProgressDialog(mContext);
        progress.setMessage(mContext.getString(R.string.registration_in_progress));
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        progress.setCanceledOnTouchOutside(true);
        progress.show();
    }

    @Override
    protected String doInBackground(String... params) {
        // Arguments are the JSON body, then the company suffix; fewer than two throws before any
        // request is made.
        String body = params[0];
        String suffix = params[1];
        try {
            // set the company address field (host and path)
            companyAddress = suffix + "." + "crm.example/" + suffix;
            String url = "http://" + companyAddress + "/OAuth.svc/REST/OAuthRegistration";
            URL registerUserUrl = new URL(url);
            HttpURLConnection httpURLConnection = (HttpURLConnection) registerUserUrl.openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setDoOutput(true);
            // Only connecting is limited to five seconds; no read limit is set.
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.connect();
            // make the request
            DataOutputStream wr = new DataOutputStream(httpURLConnection.getOutputStream());
            wr.write(body.getBytes("UTF-8"));
            wr.flush();
            wr.close();
            //read the response
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            String inputLine;
            StringBuffer stringBuffer = new StringBuffer();
            while ((inputLine = bufferedReader.readLine()) != null){
                stringBuffer.append(inputLine);
            }
            bufferedReader.close();
            // The reply lines are joined without separators and returned for onPostExecute.
            return stringBuffer.toString();
        } catch (SocketTimeoutException e) {
            e.getMessage();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached after any caught failure, including a timeout; onPostExecute treats null as a
        // failed registration.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // The dialog is closed on both paths before any event is posted.
        if (result != null){
            // stop showing the loader if it is showing
            if (progress != null && progress.isShowing()){
                progress.dismiss();
            }
            Util.prettyPrintJson(result);
            // Realm writes happen here on the main thread, with a Realm opened and closed inside
            // saveUserData.
            saveUserData(result);
        } else {
            // stop showing the spinner
            if (progress != null && progress.isShowing()){
                progress.dismiss();
            }
            EventBus.getDefault().post(new UserAccountCreatedEvent(false, "Please contact support for help!"));
        }
    }

    /**
     * Expects a Response object and, when it validates, an OAuthCompaniesEntity object holding a
     * CompanyModulesEntity array. A missing key or bad JSON lands in the JSONException handler and
     * reports failure.
     */
    private void saveUserData(String result){
        Gson gson = new GsonBuilder().create();
        Realm realm = Realm.getDefaultInstance();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject response = jsonObject.getJSONObject("Response");
            Response responseObject = gson.fromJson(response.toString(), Response.class);
            // Any transaction left open on this thread's Realm is discarded, so beginTransaction
            // below does not fail on a nested call.
            if (realm.isInTransaction()){
                realm.cancelTransaction();
            }
            realm.beginTransaction();
            // When validation fails, the transaction opened above stays empty and is cancelled in
            // the finally block.
            if (validateResponse(responseObject)){
                JSONObject oAuthCompanies = jsonObject.getJSONObject("OAuthCompaniesEntity");
                // get the company modules
                JSONArray companyModules = oAuthCompanies.getJSONArray("CompanyModulesEntity");

                // check if there are any previously saved modules
                // if yes delete all previous records before saving the new ones
                final RealmResults<CompanyModule> storedCompanyModules = realm.where(CompanyModule.class).findAll();
                // Commits the deletion only when something was deleted. Otherwise the still-open
                // empty transaction is cancelled just below, so either way a fresh one starts for
                // the inserts.
                if (storedCompanyModules.size() > 0){
                    storedCompanyModules.deleteAllFromRealm();
                    realm.commitTransaction();
                }
                if (realm.isInTransaction()){
                    realm.cancelTransaction();
                }
                realm.beginTransaction();
                for (int i=0; i<companyModules.length(); i++){
                    JSONObject companyModule = companyModules.getJSONObject(i);
                    CompanyModulesEntity companyModulesEntity = gson.fromJson(companyModule.toString(), CompanyModulesEntity.class);
                    CompanyModule newCompanyModule = new CompanyModule();
                    // Ids count up from one past the last stored module, or 0 if none. After the
                    // deletion above, the first module gets 0 and the second, seeing only id 0,
                    // gets 1.
                    RealmResults<CompanyModule> availableModules = realm.where(CompanyModule.class).findAll();
                    if (availableModules.isEmpty()){
                        newCompanyModule.setId(0);
                    } else {
                        long lastModuleId = availableModules.last().getId();
                        newCompanyModule.setId(lastModuleId + 1);
                    }
                    newCompanyModule.setCompany_code(companyModulesEntity.getCompanyCode());
                    newCompanyModule.setCompany_id(companyModulesEntity.getCompanyId());
                    newCompanyModule.setCompany_module_id(companyModulesEntity.getCompanyModuleId());
                    newCompanyModule.setIs_active(companyModulesEntity.isActive());
                    newCompanyModule.setModule(companyModulesEntity.getModule());
                    newCompanyModule.setModule_id(companyModulesEntity.getModuleId());
                    realm.copyToRealm(newCompanyModule);
                }
                // Modules are committed before the company is touched, so a failure after this
                // point keeps the new modules.
                realm.commitTransaction();
                OAuthCompaniesEntity companiesEntity = gson.fromJson(oAuthCompanies.toString(), OAuthCompaniesEntity.class);
                final RealmResults<Company> companies = realm.where(Company.class).findAll();
                if (companies.size() > 0) {
                    realm.beginTransaction();
                    companies.deleteAllFromRealm();
                    realm.commitTransaction();
                }
                final Company company = new Company();
                company.setCompany(companiesEntity.getCompany());
                company.setCompany_code(companiesEntity.getCompanyCode());
                // The company id is stored as text.
                company.setCompany_id(companiesEntity.getCompanyId() + "");
                company.setDomain(companiesEntity.getDomain());
                company.setEnd_point(companyAddress + "/CRM3.svc");
                company.setIs_active(companiesEntity.isActive());
                company.setLogo(companiesEntity.getLogo());
                company.setNumber_of_users(companiesEntity.getNoOfUsers());
                company.setSupport_email(companiesEntity.getSupportEmail());
                company.setSupport_phone(companiesEntity.getSupportPhone());
                realm.beginTransaction();
                realm.copyToRealm(company);
                realm.commitTransaction();
                // Success is reported with the server's own message, which validateResponse has
                // required to be OK.
                EventBus.getDefault().post(new UserAccountCreatedEvent(true, responseObject.getMessage()));
            } else {
                EventBus.getDefault().post(new UserAccountCreatedEvent(false, "Registration failed. Please contact ExampleCo support for help!"));
            }
        } catch (JSONException e){
            EventBus.getDefault().post(new UserAccountCreatedEvent(false, "Registration failed. Please contact ExampleCo support for help!"));
        } finally {
            // Cancels whatever transaction an exception or the failed-validation path left open,
            // then always closes the Realm.
            if (realm.isInTransaction()){
                realm.cancelTransaction();
            }
            realm.close();
        }
    }

    /**
     * Accepts only a non-null reply with code 1, type 1 and message OK, compared as strings.
     */
    private boolean validateResponse(Response response){
        return response != null && response.getCode().equals("1") && response.getType().equals("1")
                && response.getMessage().equals("OK");
    }
}

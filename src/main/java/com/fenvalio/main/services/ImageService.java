/*
 * Uploads images recorded as Document rows with status "Draft" to the company's image service, one
 * per pass, and marks each accepted row "synced". onStartCommand posts a loop to a background
 * HandlerThread; each pass opens a Realm, takes the first draft, turns it into a JSON Photo with
 * base64 image data via prepare, posts it with sendHttpRequest and lets update mark the row or
 * stop the service. The volatile isRunning flag is cleared by onDestroy, by the loop when no
 * drafts remain, and by update when the server rejects an upload or sends a reply it cannot parse.
 */
package com.fenvalio.main.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenvalio.main.db.Company;
import com.fenvalio.main.db.Document;
import com.fenvalio.main.db.User;
import com.fenvalio.main.helpers.NetworkResolver;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.pojos.Photo;
import com.fenvalio.main.pojos.Response;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageService extends Service {

    private volatile HandlerThread mHandlerThread;
    private ServiceHandler mServiceHandler;

    public volatile boolean isRunning = false;

    private NetworkResolver detector;

    @Override
    public void onCreate() {
        super.onCreate();

        detector = new NetworkResolver(getApplicationContext());

        mHandlerThread = new HandlerThread(this.getClass().getSimpleName()+".HandlerThread");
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

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        mServiceHandler.post(new Runnable() {


            // Waits twenty seconds after each upload attempt.
            final static long DELAY = 20_000;
            @Override
            public void run() {
                while (isRunning) {

                    final Realm realm = Realm.getDefaultInstance();
                    final User user = realm.where(User.class).findFirst();
                    final Company company = realm.where(Company.class).findFirst();

                    // The results are unsorted, so get(0) takes whichever draft Realm returns
                    // first. A row that update marks "synced" drops out of this query.
                    final RealmResults<Document> documents = realm.where(Document.class).equalTo("status", "Draft").findAll();
                    int count = documents.size();

                    try{
                        // With no drafts left, the loop ends and the service stops itself.
                        if(count > 0) {

                            final Document doc = documents.get(0);

                            String data = prepare(doc, user);

                            if(data == null){
                                continue;
                            }else{
                                if(detector.isConnected()){
                                    sendHttpRequest(data, doc, company, realm);
                                }else {
                                    Toast.makeText(ImageService.this, "Turn ON your data bundles to connect!",Toast.LENGTH_SHORT).show();
                                }

                                Thread.sleep(DELAY);
                                realm.close();
                            }
                        }else{
                            realm.close();
                            stopSelf();
                            isRunning = false;
                        }
                    }catch (InterruptedException ex){
                        realm.close();
                        isRunning = false;
                        ex.printStackTrace();
                    }
                }
            }
        });
        return START_STICKY;
    }

    /**
     * The module element id depends on the module. For modules 102 to 104 it is the element id as
     * text. For module 107 it is the element id followed by the character just before the first
     * dot of the file name. For example, element 42 with "shelf3.jpg" gives indexOf 6, position 5,
     * and "423". Any other module leaves it empty. For module 107, the file name needs a dot at
     * index 1 or later; otherwise charAt throws.
     */
    private String prepare(Document document, User user){

        String moduleElementId = "";
        switch (document.getModule_id()){
            case 102:
            case 103:
            case 104:
                moduleElementId += document.getModule_element_id();
                break;
            case 107:
                int prefix = document.getModule_element_id();
                int imagePos = document.getFile_name().indexOf(".") -1;
                moduleElementId = prefix + String.valueOf(document.getFile_name().charAt(imagePos));
        }

        String imagePath = document.getFile_path();
        String photoName = document.getFile_name();
        String photoModuleId = document.getModule_id()+"";

        Photo photo = new Photo();
        // The format is always ".jpg" and the document number always "1", whatever the file.
        photo.setPhotoFormat(".jpg");
        photo.setPhotoName(photoName);
        photo.setPhotoModuleId(photoModuleId);
        photo.setPhotoModuleElementId(moduleElementId);
        photo.setPhotoDocumentNo("1");
        photo.setPhotoUser(user.getUser_name());


        String base64Encoded = Util.encodeImageToBase64(imagePath);
        photo.setPhotoasBase64(base64Encoded);

        //Use Gson to convert a java object to json string object
        return new Gson().toJson(photo);
    }

    private void sendHttpRequest(String data,  final Document document, Company company, Realm realm){

        // Keeps the end point up to, but not including, its last '/' and appends the image path
        // directly. An end point with no '/' makes substring throw
        // StringIndexOutOfBoundsException, which the catch below does not cover because it comes
        // before the try.
        String endpoint = company.getEnd_point().substring(0, company.getEnd_point().lastIndexOf("/"));

        String urlStr = "http://"+endpoint+"Images/WcfAndroidImageService.svc/LoadPhoto";

        try{
            URL loadPhotoUrl = new URL(urlStr);
            HttpURLConnection httpURLConnection = (HttpURLConnection) loadPhotoUrl.openConnection();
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

            while ((inputLine = bufferedReader.readLine()) != null){
                stringBuffer.append(inputLine);
            }

            bufferedReader.close();

            // A failed connection skips update, leaving the row as a draft; the same row is tried
            // again after the delay.
            update(stringBuffer.toString(), document, realm);

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * A null reply stops the service. An upload counts as accepted only when the message, split on
     * spaces, contains the exact, case-sensitive word "True". A rejection stops both the service
     * and the loop, so any remaining drafts wait for the next start.
     */
    private void update(String response, final Document document, final Realm realm){

        if(response == null){
            stopSelf();
        }else {
            Gson gson = new GsonBuilder().create();
            JSONObject jsonObject;

            try{
                jsonObject = new JSONObject(response);
                JSONObject body = jsonObject.getJSONObject("Response");

                Response res = gson.fromJson(body.toString(), Response.class);

                String[] messageWords = res.getMessage().split(" ");
                boolean uploaded = Arrays.asList(messageWords).contains("True");

                if (uploaded){

                 // Changing the status to "synced" removes the row from the loop's "Draft" query.
                 realm.executeTransaction(new Realm.Transaction() {
                     @Override
                     public void execute(Realm realm) {
                         document.setStatus("synced");
                         realm.copyToRealmOrUpdate(document);
                     }
                 });

                }else{
                    stopSelf();
                    isRunning = false;
                }
            }catch (JSONException ex){
                // A reply that is not the expected JSON also stops the service and the loop.
                ex.printStackTrace();
                stopSelf();
                isRunning = false;
            }
        }
    }

    @Override
    public boolean stopService(Intent name) {
        return super.stopService(name);
    }

    /**
     * handleMessage does nothing; this handler is used only to post the upload runnable onto the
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

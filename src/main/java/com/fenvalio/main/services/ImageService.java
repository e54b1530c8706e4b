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


            final static long DELAY = 20_000;
            @Override
            public void run() {
                while (isRunning) {

                    final Realm realm = Realm.getDefaultInstance();
                    final User user = realm.where(User.class).findFirst();
                    final Company company = realm.where(Company.class).findFirst();

                    final RealmResults<Document> documents = realm.where(Document.class).equalTo("status", "Draft").findAll();
                    int count = documents.size();

                    try{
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

    private String prepare(Document document, User user){

        String module_element_id = "";
        switch (document.getModule_id()){
            case 102:
            case 103:
            case 104:
                module_element_id += document.getModule_element_id();
                break;
            case 107:
                int prefix = document.getModule_element_id();
                int imagePos = document.getFile_name().indexOf(".") -1;
                module_element_id = prefix + String.valueOf(document.getFile_name().charAt(imagePos));
        }

        String imagePath = document.getFile_path();
        String photoName = document.getFile_name();
        String photoModuleId = document.getModule_id()+"";
        String photoModuleElementId = module_element_id;

        Photo mPhoto = new Photo();
        mPhoto.setPhotoFormat(".jpg");
        mPhoto.setPhotoName(photoName);
        mPhoto.setPhotoModuleId(photoModuleId);
        mPhoto.setPhotoModuleElementId(photoModuleElementId);
        mPhoto.setPhotoDocumentNo("1");
        mPhoto.setPhotoUser(user.getUser_name());


        String base54Encoded = Util.encodeImageTobase64(imagePath);
        mPhoto.setPhotoasBase64(base54Encoded);

        //Use Gson to convert a java object to json string object
        return new Gson().toJson(mPhoto);
    }

    private void sendHttpRequest(String data,  final Document document, Company company, Realm realm){

        String endpoint = company.getEnd_point().substring(0, company.getEnd_point().lastIndexOf("/"));

        String urlStr = "http://"+endpoint+"Images/WcfAndroidImageService.svc/LoadPhoto";

        try{
            URL ordersUrl = new URL(urlStr);
            HttpURLConnection httpURLConnection = (HttpURLConnection) ordersUrl.openConnection();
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

            update(stringBuffer.toString(), document, realm);

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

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

                String[] responseBody = res.getMessage().split(" ");
                boolean isTrue = Arrays.asList(responseBody).contains("True");

                if (isTrue){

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

    private final class ServiceHandler extends Handler{
        public ServiceHandler(Looper looper){
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

        }
    }
}

/*
 * Uploads locally stored draft notes to the company's REST endpoint one at a time and marks each
 * as synced once the server reports success. onCreate reads the saved location values and starts a
 * dedicated HandlerThread. onStartCommand posts a loop to that thread; while isRunning holds, each
 * pass opens a Realm instance, takes the lowest-id note whose status is "Draft", builds a JSON
 * body through prepare and getOAuthTokensEntity, and posts it with sendHttpRequest, which hands
 * the reply to update. Passes are five seconds apart. The loop ends when no drafts remain, or when
 * a request or reply fails, and the service stops itself.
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
import com.fenvalio.main.db.Note;
import com.fenvalio.main.db.User;
import com.fenvalio.main.helpers.NetworkResolver;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.pojos.NotesCoreEntity;
import com.fenvalio.main.pojos.NotesEntity;
import com.fenvalio.main.pojos.OAuthTokensEntity;
import com.fenvalio.main.pojos.Response;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotesService extends Service {

    /**
     * Volatile because onDestroy writes it on the main thread while the loop reads it on the
     * handler thread; clearing it ends the loop after the current pass.
     */
    public volatile boolean isRunning = false;
    /**
     * The three location values are read once at creation, so later preference changes are not
     * seen until the service is created again.
     */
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
                "NotesService.HandlerThread");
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
        // There is one handler thread, so a runnable posted by a later start command waits behind
        // a loop that is still running. Once that loop exits with isRunning false, the queued
        // runnable's while condition fails at once.
        mServiceHandler.post(new Runnable() {
            final static long DELAY = 5 * 1000;
            @Override
            public void run() {
                while (isRunning) {

                    // Realm instances are confined to the thread that opens them, so each pass
                    // opens its own instance here on the handler thread.
                    Realm realm = Realm.getDefaultInstance();

                    User user = realm.where(User.class).findFirst();
                    Company company = realm.where(Company.class).findFirst();

                    // Sorting by id ascending makes the oldest draft go first. A note that update
                    // marks as "synced" no longer matches, so the next pass moves on to the
                    // following draft.
                    final RealmResults<Note> results = realm.where(Note.class)
                            .equalTo("status", "Draft")
                            .findAllSorted("id");

                    int draftCount = results.size();

                    try {
                        if (draftCount > 0) {

                            Note nextNote = results.get(0);

                            String body = prepare(nextNote, user);

                            if (body != null) {

                                // When there is no connection, the note stays "Draft" and is
                                // picked up again after the delay.
                                if (detector.isConnected()) {
                                    sendHttpRequest(body, nextNote, company, realm);
                                } else {
                                    Toast.makeText(NotesService.this, "Turn ON your data bundles to connect!", Toast.LENGTH_SHORT).show();
                                }
                                // Paces the retries. An interrupt during the sleep lands in the
                                // catch below, which ends the loop.
                                Thread.sleep(DELAY);
                                realm.close();
                            }
                        } else {
                            // With no drafts left, the service stops itself and clearing isRunning
                            // ends the while loop.
                            realm.close();
                            stopSelf();
                            isRunning = false;
                            realm.close();
                        }

                    } catch (InterruptedException e) {
                        isRunning = false;
                        e.printStackTrace();
                        realm.close();
                    }
                }
            }
        });
        // START_STICKY asks the system to recreate the service if it is killed, which posts a
        // fresh loop. The intent is not read, so a null intent on restart has no effect.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /* prepare POJO class for sending */
    private String prepare(final Note note, User user) {

        // Wraps a single note in a "create" request together with the identity and location block
        // from getOAuthTokensEntity.
        final NotesCoreEntity notesCoreEntity = new NotesCoreEntity();
        notesCoreEntity.setActionType("create");

        OAuthTokensEntity authTokensEntity = getOAuthTokensEntity(user);
        notesCoreEntity.setOAuthTokensEntity(authTokensEntity);

        NotesEntity notesEntity = new NotesEntity();
        notesEntity.setAccountId(note.getAccount_id());
        notesEntity.setAssignedToUserId(note.getAssigned_to_user_id());
        notesEntity.setCreatedAt(note.getCreated_at());
        notesEntity.setDescription(note.getDescription());
        notesEntity.setModuleElementId(note.getModule_element_id());
        notesEntity.setModuleId(note.getModule_id());
        notesEntity.setNote(note.getNote());
        // The Realm id is narrowed to int for the request.
        notesEntity.setNoteId((int) note.getId());
        notesEntity.setUpdatedAt(note.getUpdated_at());

        notesCoreEntity.setNotesEntity(notesEntity);

        // A default Gson instance omits null fields from the JSON, unlike the order body, which
        // serializes nulls.
        String body = new Gson().toJson(notesCoreEntity);
        Util.prettyPrintJson(body);

        return body;
    }

    /* make REST call to send */
    private void sendHttpRequest(String body, final Note note, Company company, final Realm realm) {

        // The endpoint host comes from the first stored Company row, and the request goes over
        // plain http.
        String url = "http://" + company.getEnd_point() + "/REST/CRMNotesManager";

        HttpURLConnection httpURLConnection;
        try {
            URL notesUrl = new URL(url);

            httpURLConnection = (HttpURLConnection) notesUrl.openConnection();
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
            // Lines are joined without separators, which leaves the JSON reply intact.
            while ((strCurrentLine = br.readLine()) != null) {
                sb.append(strCurrentLine);
            }
            br.close();

            /* update the note entity */
            update(sb.toString(), note, realm);

        } catch (Exception e) {
            // HttpURLConnection throws on error status codes when the input stream is read, so
            // server errors, bad URLs and network failures all stop the service here.
            e.printStackTrace();
            stopSelf();
            isRunning = false;
        }
    }

    /* update note entry */
    private void update(String result, final Note note, final Realm realm) {

        // The reply must be an object holding a "Response" object. A missing key or malformed text
        // throws JSONException and stops the service.
        if (result != null) {

            Gson gson = new GsonBuilder()
                    .create();
            try {
                JSONObject json = new JSONObject(result);
                JSONObject responseJson = json.getJSONObject("Response");

                Response responseValues = gson.fromJson(responseJson.toString(), Response.class);

                String responseMsg = responseValues.getMessage();
                // Success means the message contains "successfully" as a whole space-separated
                // word. For example, "Note created successfully" passes, but "Note created
                // successfully." fails because its last token is "successfully.".
                List<String> list = Arrays.asList(responseMsg.split(" "));

                boolean success = list.contains("successfully");

                if (success) {
                    // Changing the status inside a write transaction takes the note out of the
                    // next pass's "Draft" query.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            note.setStatus("synced");
                            realm.copyToRealmOrUpdate(note);
                        }
                    });
                } else {
                    // A reply without the success word stops the service and leaves the note as a
                    // draft.
                    stopSelf();
                    isRunning = false;
                }

            } catch (JSONException e) {
                e.printStackTrace();
                stopSelf();
                isRunning = false;
            }
        }
    }

    /**
     * The token fields are sent as the literal text "null". A stored location value that equals
     * the text "null" is sent as "Unknown" for the address and "0.0" for the coordinates.
     */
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

    @Override
    public boolean stopService(Intent name) {
        return super.stopService(name);
    }

}

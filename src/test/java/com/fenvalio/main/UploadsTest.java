/*
 * Tests that Draft notes and documents stored in Realm reach the ERP after registering and logging
 * in, and are then marked "synced". Further tests check that the notes service stops itself when
 * the ERP cannot be reached and ends its loop when destroyed. The last two tests cover a store
 * created at schema version 0. Opened by the app, such a store gains the ItemType and Transaction
 * schemas that the statements and brands screens read. A version-0 store that already holds them
 * keeps its schemas and rows. What the ERP received is read from `erp.table(...)` under
 * `synchronized (erp)`.
 */
package com.fenvalio.main;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;

import com.fenvalio.main.activities.SalesLifeCore;
import com.fenvalio.main.db.Company;
import com.fenvalio.main.db.Document;
import com.fenvalio.main.db.ItemType;
import com.fenvalio.main.db.Note;
import com.fenvalio.main.db.Transaction;
import com.fenvalio.main.db.User;
import com.fenvalio.main.services.NotesService;
import com.google.gson.JsonObject;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/** Notes and photos sent by their services, and the version-0 database migration. */
public class UploadsTest extends AppTestBase {

    /**
     * Copies every object inside a single transaction, so they are committed together.
     */
    private static void store(Realm realm, RealmObject... objects) {
        realm.beginTransaction();
        for (RealmObject o : objects) realm.copyToRealm(o);
        realm.commitTransaction();
    }

    /** A store at schema version 0 under the name the app's configuration uses. */
    private static Realm version0() {
        return Realm.getInstance(new RealmConfiguration.Builder().schemaVersion(0).build());
    }

    private static JsonObject only(Iterable<JsonObject> rows) {
        // Returns the first row. The tests expect exactly one row, and an empty table makes
        // `next()` throw NoSuchElementException.
        return rows.iterator().next();
    }

    @Test
    public void draftNoteIsSentAndMarkedSynced() throws Exception {
        Note note = new Note();
        note.setId(4);
        note.setAccount_id(101);
        note.setModule_id(107);
        // The en dash and the accented letter check that non-ASCII text survives the upload
        // unchanged.
        note.setNote("Deliver before noon \u2013 caf\u00e9 side door");
        note.setStatus("Draft");
        store(Realm.getDefaultInstance(), note);

        registerAndLogIn("700101");
        // The stored note's status changes from Draft to "synced" once the upload is accepted;
        // `await` polls until it does.
        await(() -> "synced".equals(Realm.getDefaultInstance().where(Note.class).findFirst().getStatus()));
        synchronized (erp) {
            JsonObject sent = only(erp.table("NotesEntity"));
            assertEquals("Deliver before noon \u2013 caf\u00e9 side door", sent.get("note").getAsString());
            // The note's local id 4 is sent as note_id, and the logged-in user name is sent with
            // it.
            assertEquals(4, sent.get("note_id").getAsInt());
            assertEquals("700101", sent.get("user_id").getAsString());
        }
    }

    /** User 700101, the company and a Draft note, with no sync. */
    private static ServiceController<NotesService> notesServiceWithADraft() {
        User user = new User();
        user.setUser_name("700101");
        Company company = new Company();
        company.setEnd_point("590590.crm.example/590590/CRM3.svc");
        Note note = new Note();
        note.setNote("Deliver before noon");
        note.setStatus("Draft");
        store(Realm.getDefaultInstance(), user, company, note);
        // The service is started directly with `startCommand` and not through login, so the user,
        // company and note are stored here before it runs.
        return Robolectric.buildService(NotesService.class).create().startCommand(0, 1);
    }

    @Test
    public void noteThatCannotReachTheErpEndsTheNotesService() throws Exception {
        // Setting `http.proxyPort` to 1 points the app's HTTP traffic at a port with nothing
        // listening, so the note cannot be sent. The service must then stop itself and leave the
        // note in Draft.
        System.setProperty("http.proxyPort", "1");
        NotesService service = notesServiceWithADraft().get();
        await(() -> shadowOf(service).isStoppedBySelf() && !service.isRunning);
        assertEquals("Draft", Realm.getDefaultInstance().where(Note.class).findFirst().getStatus());
    }

    @Test
    public void destroyedNotesServiceEndsItsLoop() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        ServiceController<NotesService> service = notesServiceWithADraft();
        // Waits until the NotesService thread is sleeping between tries. Destroying the service at
        // that point must still end the thread.
        await(() -> sleeping("NotesService"));
        service.destroy();
        await(() -> !alive("NotesService"));
    }

    @Test
    public void draftDocumentFileIsSentInBase64AndMarkedSynced() throws Exception {
        // A ten-byte file. Its bytes are compared exactly after Base64 decoding, so any change in
        // how the file is encoded fails the test.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 'p', 'h', 'o', 't', 'o', (byte) 0xFF, (byte) 0xD9};
        File file = new File(app().getFilesDir(), "note3.jpg");
        Files.write(file.toPath(), jpeg);
        Document document = new Document();
        document.setId(1);
        document.setModule_id(107);
        document.setModule_element_id(12);
        document.setFile_name(file.getName());
        document.setFile_path(file.getPath());
        document.setStatus("Draft");
        store(Realm.getDefaultInstance(), document);

        registerAndLogIn("700101");
        await(() -> "synced".equals(Realm.getDefaultInstance().where(Document.class).findFirst().getStatus()));
        synchronized (erp) {
            JsonObject sent = only(erp.table("Photo"));
            // The decoded photoasBase64 field must equal the bytes written to disk.
            assertArrayEquals(jpeg, Base64.getDecoder().decode(sent.get("photoasBase64").getAsString()));
            assertEquals("note3.jpg", sent.get("photoName").getAsString());
            assertEquals("107", sent.get("photoModuleId").getAsString());
            assertEquals("123", sent.get("photoModuleElementId").getAsString());
            assertEquals("700101", sent.get("photoUser").getAsString());
        }
    }

    @Test
    public void version0StoreGainsItemTypeAndTransactionAndTheScreensReadThem() throws Exception {
        Note note = new Note();
        note.setStatus("synced");
        // Storing a note at version 0 creates the store file with the old schema before the app
        // opens it.
        store(version0(), note);

        SalesLifeCore core = registerAndLogIn("700101");
        // DynamicRealm reads the schema as stored, so the field lists below give the names in
        // their stored order.
        RealmSchema schema = DynamicRealm.getInstance(Realm.getDefaultConfiguration()).getSchema();
        assertEquals(asList("is_active", "created_at", "description", "item_type", "item_type_id", "updated_at"),
                new ArrayList<>(schema.get("ItemType").getFieldNames()));
        assertEquals(asList("id", "accountId", "accountNo", "acctdAmountDueRemaining", "amountApplied", "amountDueOriginal",
                "amountLineItemsOriginal", "amountLineItemsRemaining", "cashReceiptId", "creationOn", "custTrxTypeId", "customerId",
                "customerSiteUseId", "dueDate", "invoiceCurrencyCode", "lastUpdateDate", "orgId", "status", "taxOriginal",
                "taxRemaining", "transactionId", "transactionType", "trxDate", "trxNumber"),
                new ArrayList<>(schema.get("Transaction").getFieldNames()));

        RecyclerView tiles = core.findViewById(R.id.recycler);
        // Opens tile 1, the statements screen, which reads Transaction, and its title confirms it
        // opened.
        tap(tiles, 1, false);
        assertTrue(text(next(core), R.id.statements_title).startsWith("Statements ("));
        // Tile 5 is scrolled into view and laid out before it is tapped. The screen it opens must
        // list three entries read from the migrated store.
        tiles.scrollToPosition(5);
        idle();
        tap(tiles, 5, false);
        Activity brands = next(core);
        assertEquals(3, ((RecyclerView) brands.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void version0StoreThatHoldsThemIsLeftAsItWas() throws Exception {
        Realm old = version0();
        ItemType type = new ItemType();
        type.setItem_type("Cooking Fat");
        Transaction transaction = new Transaction();
        transaction.setId(7);
        store(old, type, transaction);
        RealmObjectSchema types = old.getSchema().get("ItemType"), transactions = old.getSchema().get("Transaction");

        Realm realm = Realm.getDefaultInstance();
        assertSame(types, realm.getSchema().get("ItemType"));
        assertSame(transactions, realm.getSchema().get("Transaction"));
        // The rows written at version 0, transaction id 7 and item type "Cooking Fat", are still
        // there after the default configuration opens the store.
        assertEquals(7, realm.where(Transaction.class).findFirst().getId());
        assertEquals("Cooking Fat", realm.where(ItemType.class).findFirst().getItem_type());
    }
}

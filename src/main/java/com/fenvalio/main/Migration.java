/*
 * Upgrades the local Realm database schema when it is opened at an older version. For version 0,
 * migrate adds the ItemType and Transaction classes only when the schema lacks them, so a database
 * that already has either keeps it untouched. The Transaction class gets an indexed numeric id,
 * filled by nextTransactionId as one more than the largest stored id.
 */
package com.fenvalio.main;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class Migration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        RealmSchema schema = realm.getSchema();

        // RealmSchema.get returns null for a class that is not in the schema, and the null checks
        // below rely on that.
        RealmObjectSchema itemTypeSchema = schema.get("ItemType");

        RealmObjectSchema transactionSchema = schema.get("Transaction");

        if (oldVersion == 0) {

            if (itemTypeSchema == null) {
                schema.create("ItemType")
                        .addField("is_active", boolean.class)
                        .addField("created_at", String.class)
                        .addField("description", String.class)
                        .addField("item_type", String.class)
                        .addField("item_type_id", int.class)
                        .addField("updated_at", String.class);
            }

            if (transactionSchema == null) {
                // The id field is added before addIndex because an index can only be placed on an
                // existing field; the transform then sets id on each Transaction object.
                schema.create("Transaction")
                        .addField("id", long.class)
                        .addIndex("id")
                        .addField("accountId", String.class)
                        .addField("accountNo", String.class)
                        .addField("acctdAmountDueRemaining", String.class)
                        .addField("amountApplied", String.class)
                        .addField("amountDueOriginal", String.class)
                        .addField("amountLineItemsOriginal", String.class)
                        .addField("amountLineItemsRemaining", String.class)
                        .addField("cashReceiptId", String.class)
                        .addField("creationOn", String.class)
                        .addField("custTrxTypeId", String.class)
                        .addField("customerId", String.class)
                        .addField("customerSiteUseId", String.class)
                        .addField("dueDate", String.class)
                        .addField("invoiceCurrencyCode", String.class)
                        .addField("lastUpdateDate", String.class)
                        .addField("orgId", String.class)
                        .addField("status", String.class)
                        .addField("taxOriginal", String.class)
                        .addField("taxRemaining", String.class)
                        .addField("transactionId", String.class)
                        .addField("transactionType", String.class)
                        .addField("trxDate", String.class)
                        .addField("trxNumber", String.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject dynamicRealmObject) {
                                // Each call re-reads the current maximum inside the migration's
                                // write, so ids set earlier in the same pass are counted.
                                dynamicRealmObject.setLong("id", nextTransactionId(realm));
                            }
                        });
            }

            // oldVersion is a parameter copy, so this increment only affects later checks in this
            // method and leaves the caller's value unchanged.
            oldVersion++;
        }
    }

    // Next id after the current maximum, starting at 1
    private long nextTransactionId(DynamicRealm realm) {
        Number maxId = realm.where("Transaction").max("id");
        // max returns null when there are no Transaction rows, giving 1; with a stored maximum of
        // 41 the next id is 42. The cast expects the id field to yield a Long.
        return maxId != null ? ((Long) maxId) + 1 : 1;
    }
}

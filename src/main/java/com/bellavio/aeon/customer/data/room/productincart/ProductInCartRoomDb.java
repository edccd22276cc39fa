/*
 * Holds the Room database that stores the cart table and hands out its DAO. getInstance builds it
 * on first use and returns that same object afterwards.
 */
package com.bellavio.aeon.customer.data.room.productincart;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The cart's product table, one database for the process.
 */
@Database(entities = {ProductInCart.class}, version = 1, exportSchema = false)
public abstract class ProductInCartRoomDb extends RoomDatabase {

    // Volatile so a thread that skips the lock still sees a fully built database.
    private static volatile ProductInCartRoomDb INSTANCE;

    public abstract ProductInCartDao productInCartDao();

    public static ProductInCartRoomDb getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (ProductInCartRoomDb.class) {
                if (INSTANCE == null) {
                    // The second null check inside the lock lets only the first thread build the
                    // database. The application context keeps no activity alive. When the schema
                    // version changes without a migration, the table is dropped and rebuilt,
                    // losing stored rows.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            ProductInCartRoomDb.class, "product_in_cart.db")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}

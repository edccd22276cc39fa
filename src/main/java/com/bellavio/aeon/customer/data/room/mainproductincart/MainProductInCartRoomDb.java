/*
 * Opens one Room database file for MainProductInCart rows and hands out its DAO. getInstance
 * builds the database once with double-checked locking and returns the same instance afterward.
 */
package com.bellavio.aeon.customer.data.room.mainproductincart;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The cart's hot-deal main products, one database for the process.
 */
@Database(entities = {MainProductInCart.class}, version = 1, exportSchema = false)
public abstract class MainProductInCartRoomDb extends RoomDatabase {

    private static volatile MainProductInCartRoomDb INSTANCE;

    public abstract MainProductInCartDao mainProductInCartDao();

    public static MainProductInCartRoomDb getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (MainProductInCartRoomDb.class) {
                if (INSTANCE == null) {
                    // The application context is used so no Activity is held. Queries may run on
                    // the main thread, and a version change drops and rebuilds the tables, losing
                    // the stored rows.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            MainProductInCartRoomDb.class, "main_product_in_cart.db")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}

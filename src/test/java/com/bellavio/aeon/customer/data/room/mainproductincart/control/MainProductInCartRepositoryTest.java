package com.bellavio.aeon.customer.data.room.mainproductincart.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeProductHotDeal;
import com.bellavio.aeon.customer.data.room.mainproductincart.MainProductInCart;
import com.bellavio.aeon.customer.data.room.mainproductincart.MainProductInCartRoomDb;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/**
 * Hot-deal main products in the cart, through Room: adding the same product again raises the
 * stored quantity instead of adding a row, and removing a product by its uuid removes its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainProductInCartRepositoryTest {

    private static final String PRODUCT = "{\"id\":7,\"uuid\":\"p-7\",\"unit_code\":\"KG\",\"unit_name\":\"kg\","
            + "\"qty\":2,\"type_event_list\":[{\"type\":3,\"id_event\":40},{\"type\":1,\"id_event\":5}]}";

    private MainProductInCartRoomDb db;
    private MainProductInCartRepository repository;

    @Before
    public void setUp() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), MainProductInCartRoomDb.class)
                .allowMainThreadQueries()
                .build();
        repository = new MainProductInCartRepository(new MainProductInCartLocalDataSource(db.mainProductInCartDao()));
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void addingTheSameMainProductAgainAddsItsQuantity() {
        ProductResponse product = new Gson().fromJson(PRODUCT, ProductResponse.class);
        repository.checkMainProduct(product, 1, TypeProductHotDeal.MAIN.getValue());
        product.setQty(3);
        repository.checkMainProduct(product, 1, TypeProductHotDeal.MAIN.getValue());

        List<MainProductInCart> rows = rows();
        assertEquals(1, rows.size());
        assertEquals(5, rows.get(0).getQty());
        assertEquals(5, rows.get(0).getEventId());
    }

    @Test
    public void removingByProductUuidRemovesItsRows() {
        ProductResponse product = new Gson().fromJson(PRODUCT, ProductResponse.class);
        repository.checkMainProduct(product, 1, TypeProductHotDeal.MAIN.getValue());

        repository.deleteListMainProductById(Collections.singletonList("p-7")).blockingAwait();

        assertTrue(rows().isEmpty());
    }

    private List<MainProductInCart> rows() {
        return db.mainProductInCartDao().getAllMainProductInCart().blockingGet();
    }
}

/*
 * Builds an empty in-memory Room database for each test and drives the repository's
 * checkMainProduct with products parsed from one JSON template, then reads the stored rows
 * straight from the DAO. The second argument of checkMainProduct is the event type looked for in
 * the product's event list.
 */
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
 * stored quantity instead of adding a row, whatever the order its chosen options come in, while
 * other options add a row; the event falls back to the first one when none has the asked type;
 * only MAIN items are stored; and removing a product by its uuid removes its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainProductInCartRepositoryTest {

    /**
     * Template product: quantity 2 and two events, type 3 with event 40 first, then type 1 with
     * event 5; withOptions rewrites its "qty":2 text, so that text must stay exactly as written.
     */
    private static final String PRODUCT = "{\"id\":7,\"uuid\":\"p-7\",\"unit_code\":\"KG\",\"unit_name\":\"kg\","
            + "\"qty\":2,\"type_event_list\":[{\"type\":3,\"id_event\":40},{\"type\":1,\"id_event\":5}]}";

    private MainProductInCartRoomDb db;
    private MainProductInCartRepository repository;

    @Before
    public void setUp() {
        // Main-thread queries are allowed so checkMainProduct and the blocking reads run on the
        // test thread.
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
        // Event type 1 matches the second event, so the row takes event 5 and quantity 2.
        repository.checkMainProduct(product, 1, TypeProductHotDeal.MAIN.getValue());
        // The same parsed product, quantity changed, is added again: the row becomes 2 + 3 = 5.
        product.setQty(3);
        repository.checkMainProduct(product, 1, TypeProductHotDeal.MAIN.getValue());

        List<MainProductInCart> rows = rows();
        assertEquals(1, rows.size());
        assertEquals(5, rows.get(0).getQty());
        assertEquals(5, rows.get(0).getEventId());
    }

    @Test
    public void optionsMergeInAnyOrderAndOtherOptionsAddARow() {
        repository.checkMainProduct(withOptions(2, "color", "red", "size", "L"), 1, TypeProductHotDeal.MAIN.getValue());
        // The same options in the other order, quantity 3: merged into the first row, 2 + 3 = 5.
        repository.checkMainProduct(withOptions(3, "size", "L", "color", "red"), 1, TypeProductHotDeal.MAIN.getValue());

        List<MainProductInCart> rows = rows();
        assertEquals(1, rows.size());
        assertEquals(5, rows.get(0).getQty());

        // Blue instead of red is another option set, so a second row with quantity 4 is added.
        repository.checkMainProduct(withOptions(4, "size", "L", "color", "blue"), 1, TypeProductHotDeal.MAIN.getValue());

        rows = rows();
        assertEquals(2, rows.size());
        assertEquals(5, rows.get(0).getQty());
        assertEquals(4, rows.get(1).getQty());
        assertTrue(rows.get(1).getAttributeMappings().contains("blue"));
    }

    @Test
    public void eventFallsBackToTheFirstAndOnlyMainItemsAreStored() {
        ProductResponse product = new Gson().fromJson(PRODUCT, ProductResponse.class);
        // SALE is not the MAIN item type, so nothing is stored.
        repository.checkMainProduct(product, 1, TypeProductHotDeal.SALE.getValue());
        assertTrue(rows().isEmpty());

        // No event has type 9, so the first event, 40, is taken; the quantity stays the template's
        // 2.
        repository.checkMainProduct(product, 9, TypeProductHotDeal.MAIN.getValue());

        List<MainProductInCart> rows = rows();
        assertEquals(1, rows.size());
        assertEquals(40, rows.get(0).getEventId());
        assertEquals(2, rows.get(0).getQty());
    }

    @Test
    public void removingByProductUuidRemovesItsRows() {
        ProductResponse product = new Gson().fromJson(PRODUCT, ProductResponse.class);
        repository.checkMainProduct(product, 1, TypeProductHotDeal.MAIN.getValue());

        // blockingAwait waits for the delete to finish before the rows are read.
        repository.deleteListMainProductById(Collections.singletonList("p-7")).blockingAwait();

        assertTrue(rows().isEmpty());
    }

    /** The test product with the given quantity and chosen options, as code/value pairs. */
    private static ProductResponse withOptions(int qty, String... codeValues) {
        // Each pair becomes a customize entry, for example ("color", "red") gives
        // {"product_attr_code":"color","choose_value":"red"}; codeValues must have an even length,
        // since an odd one reads past its end.
        StringBuilder customize = new StringBuilder();
        for (int i = 0; i < codeValues.length; i += 2) {
            customize.append(i == 0 ? "" : ",").append("{\"product_attr_code\":\"").append(codeValues[i])
                    .append("\",\"choose_value\":\"").append(codeValues[i + 1]).append("\"}");
        }
        // The options are spliced in right after the quantity, inside the same JSON object.
        return new Gson().fromJson(
                PRODUCT.replace("\"qty\":2", "\"qty\":" + qty + ",\"customize\":[" + customize + "]"),
                ProductResponse.class);
    }

    /**
     * Reads through the DAO, not the repository, so the assertions check what was stored.
     */
    private List<MainProductInCart> rows() {
        return db.mainProductInCartDao().getAllMainProductInCart().blockingGet();
    }
}

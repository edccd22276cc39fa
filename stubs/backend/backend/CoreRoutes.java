// Stand-in for com.tv.core's points, bills and support-ticket API (com.tv.core.data.remote.network.Api).
package backend;

import static backend.BackendServer.get;
import static backend.BackendServer.post;
import static backend.BackendServer.store;
import static backend.Store.msg;
import static backend.Store.num;
import static backend.Store.str;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

/**
 * Stand-in back end for com.tv.core's Api: bill photos that earn points (a bill whose mall and till transaction
 * are known is approved and earns one point per 10,000 of its amount; an unknown one is rejected; a bill is
 * taken once), bill history and detail, point and sales history, and support tickets with images and comments.
 */
final class CoreRoutes {

    /** Bill statuses (the app's BillState): processing 0, complete 1, cancel 2, error 3. */
    static final int BILL_APPROVED = 1, BILL_REJECTED = 2;
    static final long AMOUNT_PER_POINT = 10000;
    /** Ticket statuses (the app's StatusTicket): new 1, open 2, pause 3, done 4, close 5. */
    static final int TICKET_NEW = 1, TICKET_OPEN = 2, TICKET_DONE = 4;

    private CoreRoutes() {
    }

    private static JsonArray newestFirst(JsonArray a) {
        JsonArray r = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) r.add(a.get(i));
        return r;
    }

    static void register() {
        // ---- bills and points ----
        post("api/add_bill_after_order", q -> {
            JsonObject m = q.member();
            String till = q.need("transaction_number"), mall = q.need("store");
            for (JsonElement e : store().list("bills")) {
                JsonObject b = e.getAsJsonObject();
                if (till.equals(str(b, "transaction_number")) && mall.equals(str(b, "store")) && num(b, "status") != BILL_REJECTED) {
                    throw new Fail(409, "This bill was already sent");
                }
            }
            JsonObject bill = new JsonObject();
            bill.addProperty("id", store().nextId("bills"));
            bill.addProperty("customer_id", num(m, "id"));
            bill.addProperty("customer_code", str(m, "code"));
            bill.addProperty("store", mall);
            bill.addProperty("transaction_number", till);
            bill.addProperty("shopping_date", q.s("date"));
            bill.addProperty("CreatedAt", Store.fmt("yyyy-MM-dd'T'HH:mm:ss", System.currentTimeMillis()));
            String image = q.s("image");
            bill.addProperty("image", image);
            bill.addProperty("url_image", image);
            JsonObject sale = null;
            for (JsonElement e : store().list("till_transactions")) {
                JsonObject t = e.getAsJsonObject();
                if (till.equals(str(t, "transaction_number")) && mall.equals(str(t, "store"))) sale = t;
            }
            if (sale == null) {
                bill.addProperty("status", BILL_REJECTED);
                bill.addProperty("point", 0);
                bill.addProperty("note", "No sale with this transaction number was found at this mall");
            } else {
                int points = (int) (sale.get("amount").getAsLong() / AMOUNT_PER_POINT);
                bill.addProperty("status", BILL_APPROVED);
                bill.addProperty("point", points);
                bill.addProperty("note", "Approved");
                m.addProperty("point", num(m, "point") + points);
                JsonObject h = new JsonObject();
                h.addProperty("customer_id", num(m, "id"));
                h.addProperty("mbrCode", str(m, "code"));
                // The sales history shows AVNpoint as the points of the sale; a row with a key is a month header.
                h.addProperty("AVNpoint", points);
                h.addProperty("transaction_date", Store.fmt("yyyy-MM-dd'T'HH:mm:ss", System.currentTimeMillis()));
                store().list("point_history").add(h);
                AccountRoutes.notify(num(m, "id"), 3, "Points earned", points + " points for bill " + till, String.valueOf(num(bill, "id")));
            }
            store().list("bills").add(bill);
            return msg(sale == null ? "The bill was rejected: " + str(bill, "note") : "The bill was approved: " + num(bill, "point") + " points");
        });
        post("api/bill_history", q -> {
            int id = num(q.member(), "id");
            return Store.cursorPage(newestFirst(store().filter("bills", b -> num(b, "customer_id") == id)), q.s("cursor"), q.i(10, "limit"));
        });
        get("api/bill_detail", q -> {
            JsonObject b = store().need("bills", "id", q.need("bill_id"));
            if (num(b, "customer_id") != num(q.member(), "id")) throw new Fail(406, "Bill not found");
            return b.deepCopy();
        });
        post("api/point_history", q -> {
            int id = num(q.member(), "id");
            return Store.cursorPage(newestFirst(store().filter("point_history", h -> num(h, "customer_id") == id)), q.s("cursor"), q.i(10, "limit"));
        });

        // ---- support tickets ----
        get("api/ticket/list_store", q -> store().list("ticket_stores"));
        get("api/ticket/list_type", q -> store().list("ticket_types"));
        post("api/ticket/addrequester", q -> requester(q.member()));
        post("api/ticket/updateimage", q -> {
            // The app sends its form uploads with the API key alone, before the ticket is made.
            byte[] file = firstPart(q);
            if (file == null || file.length == 0) throw new Fail(400, "No image was sent");
            String name = "ticket-" + store().nextId("files") + ".png";
            JsonObject f = new JsonObject();
            f.addProperty("name", name);
            f.addProperty("data", Base64.getEncoder().encodeToString(file));
            store().list("files").add(f);
            JsonObject o = new JsonObject();
            o.addProperty("image_url", "http://" + q.header("Host") + "/files/" + name);
            return o;
        });
        post("api/ticket/createticket", q -> {
            JsonObject m = q.member();
            JsonObject r = requester(m);
            String subject = q.need("subject"), content = q.need("content");
            if (q.s("store") == null) throw new Fail(400, "Choose a mall");
            long now = System.currentTimeMillis();
            JsonObject t = new JsonObject();
            t.addProperty("_id", "T" + String.format("%05d", store().nextId("tickets")));
            t.addProperty("customer_id", num(m, "id"));
            t.addProperty("subject", subject);
            JsonElement images = q.body().get("images");
            JsonArray attached = images != null && images.isJsonArray() ? images.getAsJsonArray() : new JsonArray();
            // The desk's description is the content, then each attached image's link, "<br />" between.
            StringBuilder description = new StringBuilder(content);
            for (JsonElement image : attached) description.append("<br />").append(image.getAsString());
            t.addProperty("description", description.toString());
            t.addProperty("status", TICKET_NEW);
            t.addProperty("priority", q.i(0, "priority"));
            t.addProperty("type", q.i(0, "type"));
            t.addProperty("provider", "app");
            t.addProperty("requester_id", str(r, "_id"));
            t.addProperty("submitter_id", str(r, "_id"));
            t.addProperty("is_delete", false);
            t.addProperty("add_time", now);
            t.addProperty("upd_time", now);
            JsonObject fields = new JsonObject();
            fields.addProperty("sl", q.s("store"));
            fields.addProperty("type", q.s("type"));
            t.add("fields", fields);
            t.add("tags", new JsonArray());
            t.add("cc_agents", new JsonArray());
            JsonObject requester = new JsonObject();
            requester.addProperty("_id", str(r, "_id"));
            requester.addProperty("name", str(r, "name"));
            t.add("requester", requester);
            JsonArray comments = new JsonArray();
            comments.add(comment(r, content, attached, true));
            t.add("comments", comments);
            store().list("tickets").add(t);
            JsonObject o = t.deepCopy();
            o.add("comment", comments.get(0));
            o.addProperty("isNew", true);
            o.addProperty("comment_time", now);
            return o;
        });
        get("api/ticket/listticket", q -> {
            int id = num(q.member(), "id");
            JsonArray mine = newestFirst(store().filter("tickets", t -> num(t, "customer_id") == id));
            int skip = q.i(0, "skip"), limit = 10;
            for (JsonElement e : mine) {
                JsonObject t = e.getAsJsonObject();
                t.addProperty("object_id", str(t, "_id"));
            }
            JsonObject page = new JsonObject();
            page.addProperty("total", mine.size());
            page.addProperty("skip", skip);
            page.addProperty("hasNext", skip + limit < mine.size());
            page.add("data", Store.slice(mine, skip, skip + limit));
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.add("data", page);
            return o;
        });
        post("api/ticket/detailticket", q -> {
            JsonObject t = ownTicket(q);
            JsonObject o = t.deepCopy();
            o.remove("comments");
            return o;
        });
        post("api/ticket/commentticket", q -> {
            JsonObject t = ownTicket(q);
            JsonObject o = new JsonObject();
            o.addProperty("is_all", true);
            o.add("comments", t.getAsJsonArray("comments").deepCopy());
            return o;
        });
        post("api/ticket/addcomment", q -> {
            JsonObject t = ownTicket(q);
            String content = q.need("content");
            JsonObject c = comment(requester(q.member()), content, new JsonArray(), false);
            t.getAsJsonArray("comments").add(c);
            t.addProperty("upd_time", System.currentTimeMillis());
            // A member's reply reopens a done or closed ticket.
            if (num(t, "status") >= TICKET_DONE) t.addProperty("status", TICKET_OPEN);
            return c.deepCopy();
        });
    }

    private static JsonObject ownTicket(Req q) {
        JsonObject t = store().need("tickets", "_id", q.need("ticketid"));
        if (num(t, "customer_id") != num(q.member(), "id")) throw new Fail(406, "Ticket not found");
        return t;
    }

    /** The member's requester record in the ticket desk, made on first use. */
    static JsonObject requester(JsonObject m) {
        JsonObject r = store().find("ticket_requesters", "customer_id", String.valueOf(num(m, "id")));
        if (r == null) {
            r = new JsonObject();
            r.addProperty("_id", "R" + String.format("%05d", num(m, "id")));
            r.addProperty("customer_id", num(m, "id"));
            r.addProperty("name", str(m, "full_name") != null ? str(m, "full_name") : str(m, "phone_number"));
            JsonArray roles = new JsonArray();
            roles.add("requester");
            r.add("roles", roles);
            r.addProperty("add_time", System.currentTimeMillis());
            r.addProperty("is_requester", true);
            store().list("ticket_requesters").add(r);
        }
        return r.deepCopy();
    }

    private static JsonObject comment(JsonObject requester, String content, JsonArray attachments, boolean first) {
        long now = System.currentTimeMillis();
        JsonObject c = new JsonObject();
        c.addProperty("_id", "C" + String.format("%06d", 1000 + store().nextId("ticket_comments")));
        c.addProperty("user_id", str(requester, "_id"));
        c.addProperty("provider", "app");
        c.addProperty("content", content);
        c.addProperty("is_requester", true);
        c.addProperty("is_first", first);
        c.addProperty("is_delete", false);
        c.addProperty("is_public", true);
        c.addProperty("is_internal", false);
        c.addProperty("is_child", false);
        c.addProperty("is_bot", false);
        c.add("attachments", attachments);
        c.addProperty("add_time", now);
        c.addProperty("upd_time", now);
        JsonObject user = new JsonObject();
        user.addProperty("_id", str(requester, "_id"));
        user.addProperty("name", str(requester, "name"));
        c.add("user", user);
        return c;
    }

    /** The content of the first part of a multipart body (or the whole body when it is not multipart). */
    private static byte[] firstPart(Req q) {
        String type = q.header("Content-Type");
        if (type == null || !type.contains("boundary=")) return q.bytes;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        byte[] body = q.bytes, sep = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, sep, 0);
        if (start < 0) return null;
        int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        if (headersEnd < 0) return null;
        int from = headersEnd + 4;
        int to = indexOf(body, ("\r\n" + boundary).getBytes(StandardCharsets.ISO_8859_1), from);
        return Arrays.copyOfRange(body, from, to < 0 ? body.length : to);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}

/*
 * Reads bus location documents from a Cloud Firestore collection keyed by bus code.
 * getBusLocationByCode does a single get and reports through GetBusLocationCallback, wrapping an
 * existing document in MyBusLocationResponse. followBusLocationByCode keeps at most one snapshot
 * listener registration in the shared instance. That instance is created lazily, so the
 * FirebaseFirestore passed on the first getInstance call is the one used afterward.
 */
package com.bellavio.aeon.customer.data.helpers.network.firebase;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.MyBusLocationResponse;

import java.util.Objects;

public class AeonCloudFirestore implements MyCloudFirestore {

    private static AeonCloudFirestore myFirebase;
    private FirebaseFirestore mDatabase;
    /**
     * Holds the one active snapshot listener so the next follow call can remove it before adding
     * another.
     */
    private ListenerRegistration mBusLocationRegistration;

    private static final String LOCATION_TABLE = "BUSLOCATION";
    private static final String LOCATION_TEST = "AAA1";
    private static final String DRIVER_TABLE = "Driver";

    /**
     * Later calls ignore their db argument and return the first instance. Firestore logging is
     * switched on only when that instance is created.
     */
    public static AeonCloudFirestore getInstance(FirebaseFirestore db) {
        if (myFirebase == null) {
            FirebaseFirestore.setLoggingEnabled(true);
            myFirebase = new AeonCloudFirestore(db);
        }
        return myFirebase;
    }

    private AeonCloudFirestore(FirebaseFirestore db) {
        this.mDatabase = db;
    }

    @Override
    public void getBusLocationByCode(String busCode, final GetBusLocationCallback callback) {
        mDatabase.collection(LOCATION_TABLE).document(busCode).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    // requireNonNull throws inside the listener if a successful task has no
                    // result, and then no callback is made.
                    if (Objects.requireNonNull(task.getResult()).exists()) {
                        MyBusLocationResponse response = new MyBusLocationResponse(task.getResult());
                        callback.onGetBusLocationSuccess(response);
                    } else {
                        Log.d("LOG", "No such document");
                        // A missing document is reported as an error with a null exception, so
                        // callers must handle null.
                        callback.onGetBusLocationError(null);
                    }
                } else {
                    Log.d("LOG", "get failed with ", task.getException());
                    callback.onGetBusLocationError(task.getException());
                }
            }
        });
    }

    @Override
    public void followBusLocationByCode(String busCode, boolean inBackGround, final GetBusLocationCallback getBusLocation) {
        final DocumentReference mStorageRef = mDatabase.collection(LOCATION_TABLE).document(busCode);

        // Does nothing unless inBackGround is true. Each call replaces the previous listener,
        // and getBusLocation is never called.
        if (inBackGround) {
            if (mBusLocationRegistration != null) {
                mBusLocationRegistration.remove();
            }
            // snapshot updates are currently ignored
            mBusLocationRegistration = mStorageRef.addSnapshotListener(new EventListener<DocumentSnapshot>() {
                @Override
                public void onEvent(DocumentSnapshot snapshot,
                                    FirebaseFirestoreException e) {
                }
            });
        }
    }


}

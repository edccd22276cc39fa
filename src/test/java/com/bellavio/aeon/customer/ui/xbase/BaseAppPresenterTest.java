/*
 * A Robolectric test drives a NonPresenter through view attach, a wrapped data callback, and a
 * stop/start cycle. A recording view counts hideLoading calls, which shows whether a hide missed
 * while the screen was stopped is delivered on the next start, and on that start only.
 */
package com.bellavio.aeon.customer.ui.xbase;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.EditText;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.ui.NonContract;
import com.bellavio.aeon.customer.ui.NonPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A request that ends while its screen is stopped must still take the loading indicator down
 * when the screen starts again, and only once.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseAppPresenterTest {

    @Test
    public void hideLoadingSkippedWhileStoppedIsReplayedOnceOnStart() {
        NonPresenter presenter = new NonPresenter();
        RecordingView view = new RecordingView();
        presenter.onAttachView(view);
        // The callback returned by handleCallBack is the one fired below, so the presenter's
        // wrapper sees the reply and not just the empty inner callback.
        DataCallBack<String> callBack = presenter.handleCallBack(true, new DataCallBack<String>() {
            @Override
            public void onSuccess(String response, String message) {
            }
        });

        // Stopping before the reply arrives puts the hide in the stopped window, where the count
        // must stay at 0.
        presenter.onViewStop();
        callBack.onSuccess("done", "");
        assertEquals(0, view.hideCount);

        presenter.onViewStart();
        assertEquals(1, view.hideCount);

        // A second stop/start cycle with no new reply must not hide again, so a missed hide is
        // replayed once and then spent.
        presenter.onViewStop();
        presenter.onViewStart();
        assertEquals(1, view.hideCount);
    }

    /**
     * Counts hideLoading calls and does nothing for the other view calls. getContext hands back
     * the Robolectric application, and isNetworkConnected answers true.
     */
    private static class RecordingView implements NonContract.View {
        int hideCount;

        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
            hideCount++;
        }

        @Override
        public void showKeyboard(EditText editText) {
        }

        @Override
        public void hideKeyboard() {
        }

        @Override
        public boolean isNetworkConnected() {
            return true;
        }

        @Override
        public void restart() {
        }

        @Override
        public <M> void showMessage(M message) {
        }

        @Override
        public <M> void showMessage(M message, int messageCode) {
        }

        @Override
        public <M> void showMessageMain(M message) {
        }

        @Override
        public <M> void showMessageMain(M message, int messageCode) {
        }
    }
}

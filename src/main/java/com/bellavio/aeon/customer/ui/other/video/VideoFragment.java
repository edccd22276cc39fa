/*
 * Shows a headed, pull-to-refresh list of video entries that getFakeData builds locally.
 * setupViews creates the adapter and wires up the list, beginFlow then fills it with fifteen
 * entries, and each refresh clears the list and refills it with the same fifteen. The refresher is
 * set up on every onStart and released on every onStop, so one Refresher instance is reused across
 * start and stop cycles.
 */
package com.bellavio.aeon.customer.ui.other.video;

import android.view.View;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.other.model.YouTubeVideo;
import com.bellavio.aeon.customer.ui.other.video.adapter.YoutubeVideoAdapter;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment<VideoContract.Presenter> implements VideoContract.View {

    @BindView(R.id.rv_playlist)
    LoadMoreRecyclerView rvPlaylist;
    YoutubeVideoAdapter adapter;
    /**
     * Created once with the fragment, then set up again on every start and released on every stop.
     */
    Refresher refresher = new AppRefresher();

    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Override
    protected Class<VideoContract.Presenter> providePresenter() {
        return VideoContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
    }

    @Override
    protected void setupViews(View view) {
        headerHelper.enableHeader(getString(R.string.header_video));
        headerHelper.showHeaderBottomLine();
        initYoutubeRecyclerView();
    }

    @Override
    protected void beginFlow(View view) {
        // This depends on adapter having been created in setupViews; run before that, adapter
        // would still be null and this call would throw a NullPointerException.
        adapter.addData(getFakeData());
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_video;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is paired with release in onStop, so each start wires the refresher to the current
        // view again; getView is available by onStart.
        setupRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        refresher.release();
    }

    private void initYoutubeRecyclerView() {
        adapter = new YoutubeVideoAdapter();
        adapter.setItemListener(new YoutubeVideoAdapter.ItemListener() {
            @Override
            public void onItemClicked(YouTubeVideo youtubeItemClicked) {
                // Only the video id of the clicked item is passed on.
                startYouTubePlayer(youtubeItemClicked.getVideoId());
            }

            @Override
            public void onRetryClick() {

            }
        });
        rvPlaylist.setAdapter(adapter);
        rvPlaylist.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onShowLoading() {

            }
        });
    }

    private void setupRefresh() {
        refresher.setup(getView(), 2131363291, false);
        refresher.onBeginRefresh(new Runnable() {
            @Override
            public void run() {
                // The refresh is ended at once because the refill below finishes synchronously,
                // and the list is cleared first so the fifteen entries replace the old ones rather
                // than being appended after them.
                refresher.endRefresh();
                adapter.clearData();
                adapter.addData(getFakeData());
            }
        });
    }

    private List<YouTubeVideo> getFakeData() {
        List<YouTubeVideo> youTubeVideos = new ArrayList<>();
        // All 15 entries share the same id and image; only the title suffix and the digit at the
        // end of the subtitle change with i, e.g. i = 3 ends the subtitle in "2 days ago3".
        for (int i = 0; i < 15; i++) {
            YouTubeVideo youTubeVideo = new YouTubeVideo(
                    "PCQ58Thm1t0",
                    "Giới thiệu Northwind Việt Nam " + i,
                    "https://images.example/img/mall/sample/18_Sample.png",
                    "Northwind Channel - " + 1000 + " views - " + 2 + " days ago" + i);
            youTubeVideos.add(youTubeVideo);
        }
        return youTubeVideos;
    }

    private void startYouTubePlayer(String videoId) {
    }
}

/*
 * Shows a searchable dialog list of countries and returns the one the user taps. Setup builds the
 * header and search box, attaches a CountriesAdapter and asks the presenter for the country list.
 * The presenter's callback stores the full list in listCountry and feeds the adapter. Each search
 * keystroke filters listCountry and replaces the adapter's contents, so listCountry stays the
 * unfiltered source. A tap hands the country back through setDataBack and closes the dialog. The
 * event bus subscription, active between view start and view stop, also closes the dialog on an
 * app restart event.
 */
package com.bellavio.aeon.customer.ui.address.country;

import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.TextChangedListener;
import com.bellavio.aeon.customer.data.helpers.local.assets.CountryUtils;
import com.bellavio.aeon.customer.ui.address.country.adapter.CountriesAdapter;
import com.bellavio.aeon.customer.ui.address.model.Country;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventRestartApp;
import com.bellavio.aeon.customer.utils.data.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CountryFragment extends BaseDialogFragment<CountryContract.Presenter> implements CountryContract.View {

    @BindView(2131363028)
    LoadMoreRecyclerView recyclerCountries;
    /**
     * Unfiltered source for searching. It starts empty, so typing before the presenter answers is
     * ignored by the search listener.
     */
    private List<Country> listCountry = new ArrayList<>();
    CountriesAdapter countriesAdapter;

    /**
     * Tapping outside the dialog does not cancel it, so it closes only through a pick, the back
     * button or a restart event.
     */
    public static CountryFragment newInstance(DismissListener dismissListener) {
        CountryFragment countryFragment = new CountryFragment();
        countryFragment.setDismissListener(dismissListener);
        countryFragment.setCancelOnTouchOutside(false);
        return countryFragment;
    }

    @Override
    protected Class<CountryContract.Presenter> providePresenter() {
        return CountryContract.Presenter.class;
    }

    protected int provideLayout() {
        return R.layout.fragment_address;
    }

    protected void beginFlow(android.view.View view) {

    }

    @Override
    protected void setupViews(android.view.View view) {
        headerHelper.enableHeader(getString(R.string.registerinfo_title_newcustomer_nationality));

        headerHelper.enableSearch(new TextChangedListener() {
            @Override
            public void onTextChanged(String textChanged) {
                // There is nothing to filter until the presenter has delivered countries.
                if (listCountry == null || listCountry.isEmpty()) {
                    return;
                }
                List<Country> listFilter = filterCountry(listCountry, textChanged);
                countriesAdapter.setData(listFilter);
                // The result set changes under the user, so the list jumps back to the first
                // match.
                recyclerCountries.scrollToPosition(0);
            }
        });

        countriesAdapter = new CountriesAdapter();
        recyclerCountries.setAdapter(countriesAdapter);
        countriesAdapter.loadingOff(false);

        recyclerCountries.addItemDecoration(new DividerItemDecoration(Objects.requireNonNull(getContext()), DividerItemDecoration.VERTICAL));

        countriesAdapter.setItemListener(new CountriesAdapter.ItemListener() {
            @Override
            public void onItemClick(Country country) {
                // Hands the tapped country to the caller, then closes with hide code 1, unlike the
                // 2 used for back and restart.
                setDataBack(country);
                hide(1);
            }

            @Override
            public void onRetryClick() {
            }
        });

        setDialogSize();

        // Get data
        getPresenter().getCountryList(getContext());
    }

    @Override
    public void onGetCountriesSuccess(List<Country> listCountries, String jsonType) {
        // Stored before the adapter is touched, so the search listener always filters the complete
        // list.
        listCountry = listCountries;

        if (countriesAdapter != null) {
            countriesAdapter.addData(listCountries);
        }
    }

    /**
     * Keeps models whose country name, looked up from the ISO code, contains the query, with
     * accents stripped and case ignored on both sides. Example: query "Fra" becomes "fra" and the
     * name "France" becomes "france", so France is kept. An empty query is contained in every
     * name, so it returns all models.
     */
    protected List<Country> filterCountry(List<Country> models, String query) {
        final String lowerCaseQuery = StringUtil.removeAccent(query.toLowerCase());
        final List<Country> filterModelList = new ArrayList<>();
        for (Country model : models) {
            final String nationality = StringUtil.removeAccent(CountryUtils.getCountryNameByCode(model.getIsoCode())).toLowerCase();
            if (nationality.contains(lowerCaseQuery)) {
                filterModelList.add(model);
            }
        }
        return filterModelList;
    }

    @OnClick(R.id.imageBack)
    public void onBackClicked() {
        hide(2);
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        registerEventBus();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        unregisterEventBus();
    }

    /**
     * Sticky, so a restart event posted before this dialog registered is still delivered once it
     * starts. Any exception while closing is logged rather than thrown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Object object) {
        try {
            if (object instanceof EventRestartApp) {
                hide(2);
            }

        } catch (Exception e) {
            logError(e);
        }
    }
}

package com.bellavio.aeon.customer.apoint.presentation.di

import com.bellavio.aeon.customer.apoint.presentation.viewmodel.AccumulateViewModel
import com.bellavio.aeon.customer.apoint.presentation.viewmodel.BillSapCXDetailViewModel
import com.bellavio.aeon.customer.apoint.presentation.viewmodel.BillSapCXViewModel
import com.bellavio.aeon.customer.apoint.presentation.viewmodel.SalesTransactionsHistoryViewModel
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch
import com.bellavio.aeon.customer.ui.other.izhelp.TicketsViewModel
import com.tv.core.di.dataSourceModule
import com.tv.core.di.networkModule
import com.tv.core.di.repositoryModule
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin definitions of the points and ticket screens, and the branch list those screens share.
 * The application starts Koin with [modules].
 */
object DataModule {

    /**
     * Branches loaded by the first points screen that needs them; later screens reuse them.
     */
    var listStore: List<Branch> = ArrayList()

    /**
     * A new view model for each screen that injects one, under the name the screen asks for.
     */
    val viewModelModule = module {
        factory(named("accumulate_register")) { AccumulateViewModel(get()) }
        factory(named("history_bill_sap")) { BillSapCXViewModel(get()) }
        factory(named("detail_bill_sap")) { BillSapCXDetailViewModel(get()) }
        factory(named("apoint_history")) { SalesTransactionsHistoryViewModel(get()) }
        factory(named("ticket_list")) { TicketsViewModel(get()) }
    }

    val modules: List<Module> = listOf(networkModule, dataSourceModule, repositoryModule, viewModelModule)
}

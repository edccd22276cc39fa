/*
 * Maps a requested presenter contract type to a new instance of the matching presenter class.
 * provide walks one long if-else chain and tests the requested Class against each nested
 * Contract.Presenter type through matched, which compares canonical names. It returns a presenter
 * from the first branch that matches. There are no fields and no cache, and every matching branch
 * builds its object with a no-argument constructor, so the result depends only on the type passed
 * in. A type with no branch ends in an IllegalArgumentException, so a new contract needs both an
 * import and a branch here before it can be requested.
 */
package com.bellavio.aeon.customer.di;

import com.bellavio.aeon.customer.ui.NonContract;
import com.bellavio.aeon.customer.ui.NonPresenter;
import com.bellavio.aeon.customer.ui.account.additional_information.AdditionalContract;
import com.bellavio.aeon.customer.ui.account.additional_information.AdditionalPresenter;
import com.bellavio.aeon.customer.ui.account.login.LoginContract;
import com.bellavio.aeon.customer.ui.account.login.LoginPresenter;
import com.bellavio.aeon.customer.ui.account.loginv2.LoginVer2Contract;
import com.bellavio.aeon.customer.ui.account.loginv2.LoginVer2Presenter;
import com.bellavio.aeon.customer.ui.account.password.change.ChangePasswordContract;
import com.bellavio.aeon.customer.ui.account.password.change.ChangePasswordPresenter;
import com.bellavio.aeon.customer.ui.account.password.forget.ForgetPasswordContract;
import com.bellavio.aeon.customer.ui.account.password.forget.ForgetPasswordPresenter;
import com.bellavio.aeon.customer.ui.account.password.forget.confirm.ForgetPasswordConfirmContract;
import com.bellavio.aeon.customer.ui.account.password.forget.confirm.ForgetPasswordConfirmPresenter;
import com.bellavio.aeon.customer.ui.account.password.forget.reset.ForgetResetPasswordContract;
import com.bellavio.aeon.customer.ui.account.password.forget.reset.ForgetResetPasswordPresenter;
import com.bellavio.aeon.customer.ui.account.passwordv2.ForgetPasswordVer2Contract;
import com.bellavio.aeon.customer.ui.account.passwordv2.ForgetPasswordVer2Presenter;
import com.bellavio.aeon.customer.ui.account.passwordv2.otp.ForgetOtpPasswordVer2Contract;
import com.bellavio.aeon.customer.ui.account.passwordv2.otp.ForgetOtpPasswordVer2Presenter;
import com.bellavio.aeon.customer.ui.account.passwordv2.reset.ForgetResetPasswordVer2Contract;
import com.bellavio.aeon.customer.ui.account.passwordv2.reset.ForgetResetPasswordVer2Presenter;
import com.bellavio.aeon.customer.ui.account.register.RegisterContract;
import com.bellavio.aeon.customer.ui.account.register.RegisterPresenter;
import com.bellavio.aeon.customer.ui.account.register.detail.RegisterDetailContract;
import com.bellavio.aeon.customer.ui.account.register.detail.RegisterDetailPresenter;
import com.bellavio.aeon.customer.ui.account.register.detail.confirm.RegisterConfirmContract;
import com.bellavio.aeon.customer.ui.account.register.detail.confirm.RegisterConfirmPresenter;
import com.bellavio.aeon.customer.ui.account.register.otp.RegisterOTPContract;
import com.bellavio.aeon.customer.ui.account.register.otp.RegisterOTPPresenter;
import com.bellavio.aeon.customer.ui.account.register.policy.RegisterPolicyContract;
import com.bellavio.aeon.customer.ui.account.register.policy.RegisterPolicyPresenter;
import com.bellavio.aeon.customer.ui.account.register.success.RegisterSuccessContract;
import com.bellavio.aeon.customer.ui.account.register.success.RegisterSuccessPresenter;
import com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.otp.RegisterAeonMemberOTPContract;
import com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.otp.RegisterAeonMemberOTPPresenter;
import com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.pass.RegisterAeonMemberPassContract;
import com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.pass.RegisterAeonMemberPassPresenter;
import com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.phone.RegisterAeonMemberPhoneContract;
import com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.phone.RegisterAeonMemberPhonePresenter;
import com.bellavio.aeon.customer.ui.account.registerv2.policy.RegisterPolicyV2Contract;
import com.bellavio.aeon.customer.ui.account.registerv2.policy.RegisterPolicyV2Presenter;
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.detail.step1.RegisterNewDetailStep1Contract;
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.detail.step1.RegisterNewDetailStep1Presenter;
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.detail.step2.RegisterNewDetailStep2Contract;
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.detail.step2.RegisterNewDetailStep2Presenter;
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.detail.step3.RegisterNewDetailStep3Contract;
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.detail.step3.RegisterNewDetailStep3Presenter;
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.otp.RegisterNewOTPContract;
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.otp.RegisterNewOTPPresenter;
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.pass.RegisterNewPassContract;
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.pass.RegisterNewPassPresenter;
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.phone.RegisterNewPhoneContract;
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.phone.RegisterNewPhonePresenter;
import com.bellavio.aeon.customer.ui.account.welcomev2.WelcomeV2Contract;
import com.bellavio.aeon.customer.ui.account.welcomev2.WelcomeV2Presenter;
import com.bellavio.aeon.customer.ui.address.country.CountryContract;
import com.bellavio.aeon.customer.ui.address.country.CountryPresenter;
import com.bellavio.aeon.customer.ui.address.district.DistrictContract;
import com.bellavio.aeon.customer.ui.address.district.DistrictPresenter;
import com.bellavio.aeon.customer.ui.address.province.ProvinceContract;
import com.bellavio.aeon.customer.ui.address.province.ProvincePresenter;
import com.bellavio.aeon.customer.ui.address.ward.WardContract;
import com.bellavio.aeon.customer.ui.address.ward.WardPresenter;
import com.bellavio.aeon.customer.ui.brand.BrandContract;
import com.bellavio.aeon.customer.ui.brand.BrandPresenter;
import com.bellavio.aeon.customer.ui.brand.detail.BrandDetailContract;
import com.bellavio.aeon.customer.ui.brand.detail.BrandDetailPresenter;
import com.bellavio.aeon.customer.ui.events.EventsContract;
import com.bellavio.aeon.customer.ui.events.EventsPresenter;
import com.bellavio.aeon.customer.ui.events.all.AllEventsContract;
import com.bellavio.aeon.customer.ui.events.all.AllEventsPresenter;
import com.bellavio.aeon.customer.ui.events.detail.EventDetailContract;
import com.bellavio.aeon.customer.ui.events.detail.EventDetailPresenter;
import com.bellavio.aeon.customer.ui.events.my.MyEventsContract;
import com.bellavio.aeon.customer.ui.events.my.MyEventsPresenter;
import com.bellavio.aeon.customer.ui.home.HomeContract;
import com.bellavio.aeon.customer.ui.home.HomePresenter;
import com.bellavio.aeon.customer.ui.home.bus.busline.BusLineContract;
import com.bellavio.aeon.customer.ui.home.bus.busline.BusLinePresenter;
import com.bellavio.aeon.customer.ui.home.bus.details.BusRouterDetailsContract;
import com.bellavio.aeon.customer.ui.home.bus.details.BusRouterDetailsPresenter;
import com.bellavio.aeon.customer.ui.home.bus.details.info.BusTripDetailContract;
import com.bellavio.aeon.customer.ui.home.bus.details.info.BusTripDetailPresenter;
import com.bellavio.aeon.customer.ui.home.bus.details.rating.BusRatingContract;
import com.bellavio.aeon.customer.ui.home.bus.details.rating.BusRatingPresenter;
import com.bellavio.aeon.customer.ui.home.bus.details.review.add.BusWriteReviewContract;
import com.bellavio.aeon.customer.ui.home.bus.details.review.add.BusWriteReviewPresenter;
import com.bellavio.aeon.customer.ui.home.bus.details.review.details.BusReviewDetailsContract;
import com.bellavio.aeon.customer.ui.home.bus.details.review.details.BusReviewDetailsPresenter;
import com.bellavio.aeon.customer.ui.home.bus.details.review.viewall.BusAllReviewsContract;
import com.bellavio.aeon.customer.ui.home.bus.details.review.viewall.BusAllReviewsPresenter;
import com.bellavio.aeon.customer.ui.home.bus.details.routing.BusRoutingContract;
import com.bellavio.aeon.customer.ui.home.bus.details.routing.BusRoutingPresenter;
import com.bellavio.aeon.customer.ui.home.bus.home.BusHomeContract;
import com.bellavio.aeon.customer.ui.home.bus.home.BusHomePresenter;
import com.bellavio.aeon.customer.ui.home.bus.home.note.HomeNoteDetailContract;
import com.bellavio.aeon.customer.ui.home.bus.home.note.HomeNoteDetailPresenter;
import com.bellavio.aeon.customer.ui.home.bus.map.BusMapContract;
import com.bellavio.aeon.customer.ui.home.bus.map.BusMapPresenter;
import com.bellavio.aeon.customer.ui.home.bus.notification.BusNotificationContract;
import com.bellavio.aeon.customer.ui.home.bus.notification.BusNotificationPresenter;
import com.bellavio.aeon.customer.ui.home.bus.scanner.BusScannerContract;
import com.bellavio.aeon.customer.ui.home.bus.scanner.BusScannerPresenter;
import com.bellavio.aeon.customer.ui.home.bus.scanner.detail.BusScannerDetailContract;
import com.bellavio.aeon.customer.ui.home.bus.scanner.detail.BusScannerDetailPresenter;
import com.bellavio.aeon.customer.ui.home.bus.waypoint.BusPointContract;
import com.bellavio.aeon.customer.ui.home.bus.waypoint.BusPointPresenter;
import com.bellavio.aeon.customer.ui.home.earnpoint.EarnPointContract;
import com.bellavio.aeon.customer.ui.home.earnpoint.EarnPointPresenter;
import com.bellavio.aeon.customer.ui.home.findbus.FindBusContract;
import com.bellavio.aeon.customer.ui.home.findbus.FindBusPresenter;
import com.bellavio.aeon.customer.ui.home.gift.detail.GiftDetailContract;
import com.bellavio.aeon.customer.ui.home.gift.detail.GiftDetailPresenter;
import com.bellavio.aeon.customer.ui.home.gift.giftbycategory.ListGiftByCategoryContract;
import com.bellavio.aeon.customer.ui.home.gift.giftbycategory.ListGiftByCategoryPresenter;
import com.bellavio.aeon.customer.ui.home.gift.home.GiftHomeContract;
import com.bellavio.aeon.customer.ui.home.gift.home.GiftHomePresenter;
import com.bellavio.aeon.customer.ui.home.gift.my.MyGiftContract;
import com.bellavio.aeon.customer.ui.home.gift.my.MyGiftPresenter;
import com.bellavio.aeon.customer.ui.home.gift.my.PopupFilterGiftCartContract;
import com.bellavio.aeon.customer.ui.home.gift.my.PopupFilterGiftCartPresenter;
import com.bellavio.aeon.customer.ui.home.kidclub.KidClubContract;
import com.bellavio.aeon.customer.ui.home.kidclub.KidClubPresenter;
import com.bellavio.aeon.customer.ui.home.mailer.MailerContract;
import com.bellavio.aeon.customer.ui.home.mailer.MailerPresenter;
import com.bellavio.aeon.customer.ui.home.mailer.list.MailerListContract;
import com.bellavio.aeon.customer.ui.home.mailer.list.MailerListPresenter;
import com.bellavio.aeon.customer.ui.home.mailer.register.RegisterMailerContract;
import com.bellavio.aeon.customer.ui.home.mailer.register.RegisterMailerPresenter;
import com.bellavio.aeon.customer.ui.home.partner.PartnerContract;
import com.bellavio.aeon.customer.ui.home.partner.PartnerPresenter;
import com.bellavio.aeon.customer.ui.home.partner.store.PartnerStoresContract;
import com.bellavio.aeon.customer.ui.home.partner.store.PartnerStoresPresenter;
import com.bellavio.aeon.customer.ui.home.partner.store.detail.PartnerStoreDetailContract;
import com.bellavio.aeon.customer.ui.home.partner.store.detail.PartnerStoreDetailPresenter;
import com.bellavio.aeon.customer.ui.home.popup.PopupEventContract;
import com.bellavio.aeon.customer.ui.home.popup.PopupEventPresenter;
import com.bellavio.aeon.customer.ui.home.popup.bus.PopupCallContract;
import com.bellavio.aeon.customer.ui.home.popup.bus.PopupCallPresenter;
import com.bellavio.aeon.customer.ui.home.popup.giftdetail.PopupAddToGiftCartContract;
import com.bellavio.aeon.customer.ui.home.popup.giftdetail.PopupAddToGiftCartPresenter;
import com.bellavio.aeon.customer.ui.home.popup.giftdetail.PopupGiftDetailAlertContract;
import com.bellavio.aeon.customer.ui.home.popup.giftdetail.PopupGiftDetailAlertPresenter;
import com.bellavio.aeon.customer.ui.home.popup.giftdetail.PopupReceiveGiftAlertContract;
import com.bellavio.aeon.customer.ui.home.popup.giftdetail.PopupReceiveGiftAlertPresenter;
import com.bellavio.aeon.customer.ui.home.popup.region.PopupRegionContract;
import com.bellavio.aeon.customer.ui.home.popup.region.PopupRegionPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step1.CreateBillStep1Contract;
import com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step1.CreateBillStep1Presenter;
import com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step1.choose.UpdateBillChooseContract;
import com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step1.choose.UpdateBillChoosePresenter;
import com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step2.CreateBillStep2Contract;
import com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step2.CreateBillStep2Presenter;
import com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.add.AddDeliveryAddressContract;
import com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.add.AddDeliveryAddressPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.dialog.ControlDeliveryAddressDialogContract;
import com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.dialog.ControlDeliveryAddressDialogPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.list.ListDeliveryContract;
import com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.list.ListDeliveryPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.CartDetailContract;
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.CartDetailPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.category.CategoryContract;
import com.bellavio.aeon.customer.ui.home.shopping.category.CategoryPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.category.list.ListProductByCateContract;
import com.bellavio.aeon.customer.ui.home.shopping.category.list.ListProductByCatePresenter;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.addproducttocartsuccess.AddProductSuccessContract;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.addproducttocartsuccess.AddProductSuccessPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.clearcart.DialogClearCartContract;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.clearcart.DialogClearCartPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog1button.DialogOneButtonContract;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog1button.DialogOneButtonPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog2button.DialogTwoButtonContract;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog2button.DialogTwoButtonPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog3button.DialogThreeButtonContract;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog3button.DialogThreeButtonPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.productchange.DialogAlertProductChangeContract;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.productchange.DialogAlertProductChangePresenter;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.productgift.DialogProductGiftContract;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.productgift.DialogProductGiftPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.productoutstock.DialogProductOutStockContract;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.productoutstock.DialogProductOutStockPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.requestdeliveryaddress.DialogRequestAddDeliveryAddressContract;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.requestdeliveryaddress.DialogRequestAddDeliveryAddressPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.selectoptionproduct.AddProductOptionContract;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.selectoptionproduct.AddProductOptionPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.dish.detail.DishDetailContract;
import com.bellavio.aeon.customer.ui.home.shopping.dish.detail.DishDetailPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.dish.list.ListDishContract;
import com.bellavio.aeon.customer.ui.home.shopping.dish.list.ListDishPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.dish.listspice.ListSpiceDishContract;
import com.bellavio.aeon.customer.ui.home.shopping.dish.listspice.ListSpiceDishPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.dish.listthemes.ListMainDishContract;
import com.bellavio.aeon.customer.ui.home.shopping.dish.listthemes.ListMainDishPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.dish.search.ListFoodSearchContract;
import com.bellavio.aeon.customer.ui.home.shopping.dish.search.ListFoodSearchPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.event.detailevent.DetailEventContract;
import com.bellavio.aeon.customer.ui.home.shopping.event.detailevent.DetailEventPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.event.listevent.ListEventContract;
import com.bellavio.aeon.customer.ui.home.shopping.event.listevent.ListEventPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.event.listproduct.ShowAllProductInEventContract;
import com.bellavio.aeon.customer.ui.home.shopping.event.listproduct.ShowAllProductInEventPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.favorite.FavoriteShoppingContract;
import com.bellavio.aeon.customer.ui.home.shopping.favorite.FavoriteShoppingPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.home.HomeShoppingContract;
import com.bellavio.aeon.customer.ui.home.shopping.home.HomeShoppingPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.order.cancel.CancelOrderContract;
import com.bellavio.aeon.customer.ui.home.shopping.order.cancel.CancelOrderPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.order.createsuccess.CreateNewOrderSuccessContract;
import com.bellavio.aeon.customer.ui.home.shopping.order.createsuccess.CreateNewOrderSuccessPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.order.details.OrderDetailsContract;
import com.bellavio.aeon.customer.ui.home.shopping.order.details.OrderDetailsPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.order.dialog.filter.DialogFilterOrderContract;
import com.bellavio.aeon.customer.ui.home.shopping.order.dialog.filter.DialogFilterOrderPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.order.history.OrderHistoryContract;
import com.bellavio.aeon.customer.ui.home.shopping.order.history.OrderHistoryPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.order.rating.RatingOrderContract;
import com.bellavio.aeon.customer.ui.home.shopping.order.rating.RatingOrderPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.product.bestseller.BestSellerProductContract;
import com.bellavio.aeon.customer.ui.home.shopping.product.bestseller.BestSellerProductPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.product.detail.ProductDetailContract;
import com.bellavio.aeon.customer.ui.home.shopping.product.detail.ProductDetailPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.search.SearchShoppingContract;
import com.bellavio.aeon.customer.ui.home.shopping.search.SearchShoppingPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.search.list.ListProductSearchContract;
import com.bellavio.aeon.customer.ui.home.shopping.search.list.ListProductSearchPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.selectmalldefault.SelectMallDefaultContract;
import com.bellavio.aeon.customer.ui.home.shopping.selectmalldefault.SelectMallDefaultPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.shoppingguide.detail.MailerDetailContract;
import com.bellavio.aeon.customer.ui.home.shopping.shoppingguide.detail.MailerDetailPresenter;
import com.bellavio.aeon.customer.ui.home.shopping.shoppingguide.detail.viewall.MailerViewAllContract;
import com.bellavio.aeon.customer.ui.home.shopping.shoppingguide.detail.viewall.MailerViewAllPresenter;
import com.bellavio.aeon.customer.ui.main.MainContract;
import com.bellavio.aeon.customer.ui.main.MainPresenter;
import com.bellavio.aeon.customer.ui.news.NewsContract;
import com.bellavio.aeon.customer.ui.news.NewsPresenter;
import com.bellavio.aeon.customer.ui.news.coupon.NewsCouponContract;
import com.bellavio.aeon.customer.ui.news.coupon.NewsCouponPresenter;
import com.bellavio.aeon.customer.ui.news.detail.NewsDetailContract;
import com.bellavio.aeon.customer.ui.news.detail.NewsDetailPresenter;
import com.bellavio.aeon.customer.ui.news.point.NewsPointDetailContract;
import com.bellavio.aeon.customer.ui.news.point.NewsPointDetailPresenter;
import com.bellavio.aeon.customer.ui.other.OtherContract;
import com.bellavio.aeon.customer.ui.other.OtherPresenter;
import com.bellavio.aeon.customer.ui.other.channel.ChannelContract;
import com.bellavio.aeon.customer.ui.other.channel.ChannelPresenter;
import com.bellavio.aeon.customer.ui.other.guide.GuideContract;
import com.bellavio.aeon.customer.ui.other.guide.GuidePresenter;
import com.bellavio.aeon.customer.ui.other.language.LanguageContract;
import com.bellavio.aeon.customer.ui.other.language.LanguagePresenter;
import com.bellavio.aeon.customer.ui.other.map.MapContract;
import com.bellavio.aeon.customer.ui.other.map.MapPresenter;
import com.bellavio.aeon.customer.ui.other.profile.ProfileContract;
import com.bellavio.aeon.customer.ui.other.profile.ProfilePresenter;
import com.bellavio.aeon.customer.ui.other.profile.choose.UpdateAvatarChooseContract;
import com.bellavio.aeon.customer.ui.other.profile.choose.UpdateAvatarChoosePresenter;
import com.bellavio.aeon.customer.ui.other.service.CustomerServiceContract;
import com.bellavio.aeon.customer.ui.other.service.CustomerServicePresenter;
import com.bellavio.aeon.customer.ui.other.service.details.DetailServiceContract;
import com.bellavio.aeon.customer.ui.other.service.details.DetailServicePresenter;
import com.bellavio.aeon.customer.ui.other.support.SupportContract;
import com.bellavio.aeon.customer.ui.other.support.SupportPresenter;
import com.bellavio.aeon.customer.ui.other.support.question.QuestionContract;
import com.bellavio.aeon.customer.ui.other.support.question.QuestionPresenter;
import com.bellavio.aeon.customer.ui.other.survey.SurveyContract;
import com.bellavio.aeon.customer.ui.other.survey.SurveyPresenter;
import com.bellavio.aeon.customer.ui.other.survey.popup.SurveyPopupContract;
import com.bellavio.aeon.customer.ui.other.survey.popup.SurveyPopupPresenter;
import com.bellavio.aeon.customer.ui.other.video.VideoContract;
import com.bellavio.aeon.customer.ui.other.video.VideoPresenter;
import com.bellavio.aeon.customer.ui.popup.directional.PopupNavigationContract;
import com.bellavio.aeon.customer.ui.popup.directional.PopupNavigationPresenter;
import com.bellavio.aeon.customer.ui.popup.error.PopupErrorContract;
import com.bellavio.aeon.customer.ui.popup.error.PopupErrorPresenter;
import com.bellavio.aeon.customer.ui.popup.success.PopupSuccessContract;
import com.bellavio.aeon.customer.ui.popup.success.PopupSuccessPresenter;
import com.bellavio.aeon.customer.ui.resource.ResourceContract;
import com.bellavio.aeon.customer.ui.resource.ResourcePresenter;
import com.bellavio.aeon.customer.ui.voucher.VoucherContract;
import com.bellavio.aeon.customer.ui.voucher.VoucherPresenter;
import com.bellavio.aeon.customer.ui.voucher.add.container.AddVoucherContainerContract;
import com.bellavio.aeon.customer.ui.voucher.add.container.AddVoucherContainerPresenter;
import com.bellavio.aeon.customer.ui.voucher.add.number.AddVoucherNumberContract;
import com.bellavio.aeon.customer.ui.voucher.add.number.AddVoucherNumberPresenter;
import com.bellavio.aeon.customer.ui.voucher.add.otp.AddVoucherOtpContract;
import com.bellavio.aeon.customer.ui.voucher.add.otp.AddVoucherOtpPresenter;
import com.bellavio.aeon.customer.ui.voucher.gift.VoucherGiftContract;
import com.bellavio.aeon.customer.ui.voucher.gift.VoucherGiftPresenter;
import com.bellavio.aeon.customer.ui.voucher.history.HistoryVoucherContract;
import com.bellavio.aeon.customer.ui.voucher.history.HistoryVoucherPresenter;
import com.bellavio.aeon.customer.ui.voucher.my.VoucherMyContract;
import com.bellavio.aeon.customer.ui.voucher.my.VoucherMyNewContract;
import com.bellavio.aeon.customer.ui.voucher.my.VoucherMyNewPresenter;
import com.bellavio.aeon.customer.ui.voucher.my.VoucherMyPresenter;
import com.bellavio.aeon.customer.ui.voucher.my.detail.VoucherDetailContract;
import com.bellavio.aeon.customer.ui.voucher.my.detail.VoucherDetailPresenter;
import com.bellavio.aeon.customer.ui.voucher.my.list.VoucherListContract;
import com.bellavio.aeon.customer.ui.voucher.my.list.VoucherListPresenter;
import com.bellavio.aeon.customer.ui.voucher.point.VoucherPointContract;
import com.bellavio.aeon.customer.ui.voucher.point.VoucherPointPresenter;
import com.bellavio.aeon.customer.ui.voucher.use.UseVoucherContract;
import com.bellavio.aeon.customer.ui.voucher.use.UseVoucherNewContract;
import com.bellavio.aeon.customer.ui.voucher.use.UseVoucherNewPresenter;
import com.bellavio.aeon.customer.ui.voucher.use.UseVoucherPresenter;
import com.bellavio.aeon.customer.ui.voucher.use.confirm.UseVoucherConfirmContract;
import com.bellavio.aeon.customer.ui.voucher.use.confirm.UseVoucherConfirmPresenter;
import com.bellavio.aeon.customer.ui.voucher.use.number.UseVoucherNumberContract;
import com.bellavio.aeon.customer.ui.voucher.use.number.UseVoucherNumberPresenter;
import com.bellavio.aeon.customer.ui.voucher.use.warn.UseVoucherWarnContract;
import com.bellavio.aeon.customer.ui.voucher.use.warn.UseVoucherWarnNewContract;
import com.bellavio.aeon.customer.ui.voucher.use.warn.UseVoucherWarnNewPresenter;
import com.bellavio.aeon.customer.ui.voucher.use.warn.UseVoucherWarnPresenter;
import com.bellavio.aeon.customer.ui.webcontent.WebContentContract;
import com.bellavio.aeon.customer.ui.webcontent.WebContentPresenter;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerContract;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerPresenter;

/**
 * Presenter Provider.
 */
public class PresenterProvider {

    /**
     * Returns true when the two classes have the same canonical name, not only when they are the
     * same Class object, so a class with that name loaded by another class loader also matches.
     * Only the source's name is dereferenced. A null destination name would just give false, and
     * every destination passed by provide is a named nested type.
     */
    private static boolean matched(Class<?> classTypeSource, Class<?> classTypeDestination) {
        // A nested contract interface has a canonical name with dots all the way through, e.g.
        // "com.bellavio.aeon.customer.ui.main.MainContract.Presenter", not the "$"-separated binary
        // name. The full name is what keeps the many nested "Presenter" interfaces apart.
        // getCanonicalName returns null for anonymous and local classes, so such a class as the
        // source makes this call throw a NullPointerException. A null classType throws here too,
        // before any branch is tried.
        return classTypeSource.getCanonicalName().equals(classTypeDestination.getCanonicalName());
    }

    /**
     * Provider presenter.
     *
     * @param classType input class type of presenter.
     * @param <P>       extends {@link BasePresenter}.
     * @return implement class type of presenter.
     */
    public static <P extends BasePresenter> Object provide(Class<P> classType) {
        // Branches run from top to bottom and the first match returns, so a request costs one
        // string comparison for each branch above its own. Matching needs exact name equality, so
        // reordering the branches changes only how many comparisons run, not which presenter comes
        // back. The P bound limits what callers may pass, but the result is typed Object, so the
        // caller casts it to the type it asked for.
        if (matched(classType, ContainerContract.Presenter.class)) {
            // Each branch calls new, so nothing is cached. Asking for ContainerContract.Presenter
            // twice yields two separate ContainerPresenter objects, and state held by one is not
            // seen by the other. No arguments reach the constructor, so the object starts with
            // only what its no-argument constructor sets.
            return new ContainerPresenter();
        } else if (matched(classType, MainContract.Presenter.class)) {
            // A request for MainContract.Presenter first fails the ContainerContract test, because
            // "...ui.xbase.container.ContainerContract.Presenter" and
            // "...ui.main.MainContract.Presenter" differ. It then returns here on the second
            // comparison.
            return new MainPresenter();
        } else if (matched(classType, HomeContract.Presenter.class)) {
            // Example: provide(HomeContract.Presenter.class) compares
            // "...ui.home.HomeContract.Presenter" against the Container and Main names, and both
            // are unequal. It then compares against its own name here, which is equal, so a new
            // HomePresenter comes back after three comparisons.
            return new HomePresenter();
        } else if (matched(classType, VoucherContract.Presenter.class)) {
            // VoucherContract sits in ui.voucher and the next branch's VoucherPointContract sits
            // in ui.voucher.point. Their full names differ in both package and class, so each
            // request reaches only its own branch.
            return new VoucherPresenter();
        } else if (matched(classType, VoucherPointContract.Presenter.class)) {
            return new VoucherPointPresenter();
        } else if (matched(classType, AddVoucherContainerContract.Presenter.class)) {
            // AddVoucherContainer, AddVoucherNumber and, further down, AddVoucherOtp each have
            // their own contract under ui.voucher.add, and each maps to its own presenter class. A
            // request for one of them never yields another.
            return new AddVoucherContainerPresenter();
        } else if (matched(classType, AddVoucherNumberContract.Presenter.class)) {
            return new AddVoucherNumberPresenter();
        } else if (matched(classType, VoucherMyContract.Presenter.class)) {
            // VoucherMyContract and VoucherMyNewContract share the ui.voucher.my package and
            // differ only by "New" in the class name. Because matched compares whole names with
            // equals, "...VoucherMyContract.Presenter" cannot match
            // "...VoucherMyNewContract.Presenter". A prefix or contains test would let this
            // earlier branch catch both.
            return new VoucherMyPresenter();
        } else if (matched(classType, VoucherGiftContract.Presenter.class)) {
            return new VoucherGiftPresenter();
        } else if (matched(classType, NewsContract.Presenter.class)) {
            return new NewsPresenter();
        } else if (matched(classType, LoginContract.Presenter.class)) {
            // LoginContract in account.login and LoginVer2Contract in account.loginv2 are separate
            // types with separate branches. The caller gets the older or newer login presenter
            // strictly by which contract class it passes.
            return new LoginPresenter();
        } else if (matched(classType, ProfileContract.Presenter.class)) {
            return new ProfilePresenter();
        } else if (matched(classType, OtherContract.Presenter.class)) {
            return new OtherPresenter();
        } else if (matched(classType, VideoContract.Presenter.class)) {
            return new VideoPresenter();
        } else if (matched(classType, MapContract.Presenter.class)) {
            return new MapPresenter();
        } else if (matched(classType, SupportContract.Presenter.class)) {
            return new SupportPresenter();
        } else if (matched(classType, SurveyContract.Presenter.class)) {
            return new SurveyPresenter();
        } else if (matched(classType, RegisterDetailContract.Presenter.class)) {
            // RegisterDetailContract is in account.register.detail and RegisterConfirmContract is
            // in account.register.detail.confirm. The extra ".confirm" package segment makes their
            // canonical names unequal, so each maps only to its own presenter.
            return new RegisterDetailPresenter();
        } else if (matched(classType, RegisterConfirmContract.Presenter.class)) {
            return new RegisterConfirmPresenter();
        } else if (matched(classType, ProvinceContract.Presenter.class)) {
            // Each address level has a separate contract under ui.address: province here, district
            // and ward next, and country further down. Each request builds a new presenter for the
            // level asked for.
            return new ProvincePresenter();
        } else if (matched(classType, DistrictContract.Presenter.class)) {
            return new DistrictPresenter();
        } else if (matched(classType, WardContract.Presenter.class)) {
            return new WardPresenter();
        } else if (matched(classType, ForgetPasswordContract.Presenter.class)) {
            // ForgetPasswordContract lives in account.password.forget, and its confirm and reset
            // variants live in child packages of it. The child package segment is part of each
            // canonical name, so none of the three hides another.
            return new ForgetPasswordPresenter();
        } else if (matched(classType, ForgetPasswordConfirmContract.Presenter.class)) {
            return new ForgetPasswordConfirmPresenter();
        } else if (matched(classType, RegisterContract.Presenter.class)) {
            // RegisterContract is checked only after RegisterDetailContract and
            // RegisterConfirmContract. Matching is by exact name, so this order cannot send a
            // registration request to a sibling presenter.
            return new RegisterPresenter();
        } else if (matched(classType, RegisterOTPContract.Presenter.class)) {
            // RegisterOTPContract is in account.register.otp, a different package and class from
            // the later registerv2 OTP contracts, so those requests pass this branch by.
            return new RegisterOTPPresenter();
        } else if (matched(classType, EventDetailContract.Presenter.class)) {
            return new EventDetailPresenter();
        } else if (matched(classType, VoucherDetailContract.Presenter.class)) {
            return new VoucherDetailPresenter();
        } else if (matched(classType, MailerContract.Presenter.class)) {
            return new MailerPresenter();
        } else if (matched(classType, FindBusContract.Presenter.class)) {
            return new FindBusPresenter();
        } else if (matched(classType, HistoryVoucherContract.Presenter.class)) {
            return new HistoryVoucherPresenter();
        } else if (matched(classType, NewsDetailContract.Presenter.class)) {
            return new NewsDetailPresenter();
        } else if (matched(classType, QuestionContract.Presenter.class)) {
            return new QuestionPresenter();
        } else if (matched(classType, GuideContract.Presenter.class)) {
            return new GuidePresenter();
        } else if (matched(classType, LanguageContract.Presenter.class)) {
            return new LanguagePresenter();
        } else if (matched(classType, UseVoucherConfirmContract.Presenter.class)) {
            // UseVoucherConfirmContract is tested before UseVoucherContract, and either order
            // gives the same result. "...use.confirm.UseVoucherConfirmContract.Presenter" and
            // "...use.UseVoucherContract.Presenter" never compare equal.
            return new UseVoucherConfirmPresenter();
        } else if (matched(classType, UseVoucherContract.Presenter.class)) {
            return new UseVoucherPresenter();
        } else if (matched(classType, EventsContract.Presenter.class)) {
            return new EventsPresenter();
        } else if (matched(classType, ChannelContract.Presenter.class)) {
            return new ChannelPresenter();
        } else if (matched(classType, RegisterPolicyContract.Presenter.class)) {
            return new RegisterPolicyPresenter();
        } else if (matched(classType, RegisterSuccessContract.Presenter.class)) {
            return new RegisterSuccessPresenter();
        } else if (matched(classType, ChangePasswordContract.Presenter.class)) {
            return new ChangePasswordPresenter();
        } else if (matched(classType, CustomerServiceContract.Presenter.class)) {
            return new CustomerServicePresenter();
        } else if (matched(classType, DetailServiceContract.Presenter.class)) {
            return new DetailServicePresenter();
        } else if (matched(classType, CountryContract.Presenter.class)) {
            return new CountryPresenter();
        } else if (matched(classType, UpdateAvatarChooseContract.Presenter.class)) {
            return new UpdateAvatarChoosePresenter();
        } else if (matched(classType, WebContentContract.Presenter.class)) {
            // The requested type is the only input used, so the returned WebContentPresenter
            // carries nothing about the caller or about which content is wanted.
            return new WebContentPresenter();
        } else if (matched(classType, ForgetResetPasswordContract.Presenter.class)) {
            return new ForgetResetPasswordPresenter();
        } else if (matched(classType, ResourceContract.Presenter.class)) {
            return new ResourcePresenter();
        } else if (matched(classType, AddVoucherOtpContract.Presenter.class)) {
            return new AddVoucherOtpPresenter();
        } else if (matched(classType, VoucherListContract.Presenter.class)) {
            // VoucherListContract is in voucher.my.list, one level below VoucherMyContract. The
            // deeper package keeps the two names distinct even though the list sits inside the my
            // package.
            return new VoucherListPresenter();
        } else if (matched(classType, PartnerContract.Presenter.class)) {
            return new PartnerPresenter();
        } else if (matched(classType, PartnerStoresContract.Presenter.class)) {
            return new PartnerStoresPresenter();
        } else if (matched(classType, PartnerStoreDetailContract.Presenter.class)) {
            return new PartnerStoreDetailPresenter();
        } else if (matched(classType, AllEventsContract.Presenter.class)) {
            return new AllEventsPresenter();
        } else if (matched(classType, MyEventsContract.Presenter.class)) {
            return new MyEventsPresenter();
        } else if (matched(classType, UseVoucherNumberContract.Presenter.class)) {
            // UseVoucherNumberContract and UseVoucherWarnContract sit in the child packages
            // use.number and use.warn. The warn contract has a New sibling in the same package,
            // which is matched separately further down.
            return new UseVoucherNumberPresenter();
        } else if (matched(classType, UseVoucherWarnContract.Presenter.class)) {
            return new UseVoucherWarnPresenter();
        } else if (matched(classType, RegisterMailerContract.Presenter.class)) {
            return new RegisterMailerPresenter();
        } else if (matched(classType, MailerListContract.Presenter.class)) {
            return new MailerListPresenter();
        } else if (matched(classType, SurveyPopupContract.Presenter.class)) {
            return new SurveyPopupPresenter();
        } else if (matched(classType, KidClubContract.Presenter.class)) {
            return new KidClubPresenter();
        } else if (matched(classType, NewsPointDetailContract.Presenter.class)) {
            return new NewsPointDetailPresenter();
        } else if (matched(classType, PopupErrorContract.Presenter.class)) {
            // PopupErrorContract, PopupSuccessContract and PopupNavigationContract come from
            // ui.popup. Types matched later, such as PopupEventContract, come from ui.home.popup
            // instead. The package part of the canonical name keeps these groups apart even though
            // the class names share the Popup prefix.
            return new PopupErrorPresenter();
        } else if (matched(classType, PopupSuccessContract.Presenter.class)) {
            return new PopupSuccessPresenter();
        } else if (matched(classType, PopupNavigationContract.Presenter.class)) {
            // PopupNavigationContract is declared in package popup.directional, so the import at
            // the top must use that path for this branch to compile.
            return new PopupNavigationPresenter();
        } else if (matched(classType, NewsCouponContract.Presenter.class)) {
            return new NewsCouponPresenter();
        } else if (matched(classType, VoucherMyNewContract.Presenter.class)) {
            // VoucherMyNewContract.Presenter is checked well after VoucherMyContract.Presenter. It
            // still reaches this branch because the earlier exact comparison fails on the extra
            // "New" in the name.
            return new VoucherMyNewPresenter();
        } else if (matched(classType, UseVoucherNewContract.Presenter.class)) {
            return new UseVoucherNewPresenter();
        } else if (matched(classType, UseVoucherWarnNewContract.Presenter.class)) {
            // UseVoucherWarnNewContract and UseVoucherWarnContract share the package use.warn. The
            // same exact-name rule keeps the New presenter from coming back for the older
            // contract, and the older one from coming back for the New contract.
            return new UseVoucherWarnNewPresenter();
        } else if (matched(classType, RegisterAeonMemberPhoneContract.Presenter.class)) {
            // The three registerv2 contracts matched here (phone, OTP, pass) each have their own
            // subpackage under one registerv2 group. Each maps to exactly one presenter, and
            // registerv2.policy follows with its own V2 contract.
            return new RegisterAeonMemberPhonePresenter();
        } else if (matched(classType, RegisterAeonMemberOTPContract.Presenter.class)) {
            return new RegisterAeonMemberOTPPresenter();
        } else if (matched(classType, RegisterAeonMemberPassContract.Presenter.class)) {
            return new RegisterAeonMemberPassPresenter();
        } else if (matched(classType, RegisterPolicyV2Contract.Presenter.class)) {
            return new RegisterPolicyV2Presenter();
        } else if (matched(classType, RegisterNewPhoneContract.Presenter.class)) {
            // A second registerv2 set under registernew has its own phone, pass and OTP contracts,
            // parallel to the three above. Its class names and packages differ from those, so each
            // request still reaches one branch only.
            return new RegisterNewPhonePresenter();
        } else if (matched(classType, RegisterNewPassContract.Presenter.class)) {
            return new RegisterNewPassPresenter();
        } else if (matched(classType, RegisterNewOTPContract.Presenter.class)) {
            return new RegisterNewOTPPresenter();
        } else if (matched(classType, RegisterNewDetailStep1Contract.Presenter.class)) {
            // The three detail steps are separate contracts in the step1, step2 and step3
            // packages. Each call builds only the step asked for, and nothing in this method
            // carries data from one step's presenter to the next.
            return new RegisterNewDetailStep1Presenter();
        } else if (matched(classType, RegisterNewDetailStep2Contract.Presenter.class)) {
            return new RegisterNewDetailStep2Presenter();
        } else if (matched(classType, RegisterNewDetailStep3Contract.Presenter.class)) {
            return new RegisterNewDetailStep3Presenter();
        } else if (matched(classType, WelcomeV2Contract.Presenter.class)) {
            // WelcomeV2Contract lives in account.welcomev2 and has no older counterpart matched in
            // this chain.
            return new WelcomeV2Presenter();
        } else if (matched(classType, LoginVer2Contract.Presenter.class)) {
            // LoginVer2Presenter comes back only for LoginVer2Contract.Presenter. A request with
            // the older LoginContract type has already returned much earlier.
            return new LoginVer2Presenter();
        } else if (matched(classType, ForgetPasswordVer2Contract.Presenter.class)) {
            // The passwordv2 trio (forget, otp, reset) parallels the older password.forget trio
            // but uses different class names and packages. Neither set can match the other's
            // requests.
            return new ForgetPasswordVer2Presenter();
        } else if (matched(classType, ForgetOtpPasswordVer2Contract.Presenter.class)) {
            return new ForgetOtpPasswordVer2Presenter();
        } else if (matched(classType, ForgetResetPasswordVer2Contract.Presenter.class)) {
            return new ForgetResetPasswordVer2Presenter();
        } else if (matched(classType, EarnPointContract.Presenter.class)) {
            return new EarnPointPresenter();
        } else if (matched(classType, HomeShoppingContract.Presenter.class)) {
            // From here most branches cover types under ui.home.shopping. They are mixed in with
            // gift, bus and popup types rather than grouped, which does not affect results because
            // each match is exact.
            return new HomeShoppingPresenter();
        } else if (matched(classType, ListEventContract.Presenter.class)) {
            return new ListEventPresenter();
        } else if (matched(classType, BestSellerProductContract.Presenter.class)) {
            return new BestSellerProductPresenter();
        } else if (matched(classType, ProductDetailContract.Presenter.class)) {
            return new ProductDetailPresenter();
        } else if (matched(classType, ListDishContract.Presenter.class)) {
            return new ListDishPresenter();
        } else if (matched(classType, SelectMallDefaultContract.Presenter.class)) {
            return new SelectMallDefaultPresenter();
        } else if (matched(classType, MailerDetailContract.Presenter.class)) {
            // MailerDetailContract lives under home.shopping.shoppingguide.detail, not under
            // home.mailer, where MailerContract, MailerListContract and RegisterMailerContract
            // live. The import decides which package's type is compared.
            return new MailerDetailPresenter();
        } else if (matched(classType, SearchShoppingContract.Presenter.class)) {
            return new SearchShoppingPresenter();
        } else if (matched(classType, FavoriteShoppingContract.Presenter.class)) {
            return new FavoriteShoppingPresenter();
        } else if (matched(classType, DishDetailContract.Presenter.class)) {
            return new DishDetailPresenter();
        } else if (matched(classType, DetailEventContract.Presenter.class)) {
            return new DetailEventPresenter();
        } else if (matched(classType, ListMainDishContract.Presenter.class)) {
            return new ListMainDishPresenter();
        } else if (matched(classType, ListSpiceDishContract.Presenter.class)) {
            return new ListSpiceDishPresenter();
        } else if (matched(classType, ShowAllProductInEventContract.Presenter.class)) {
            return new ShowAllProductInEventPresenter();
        } else if (matched(classType, CartDetailContract.Presenter.class)) {
            // CartDetailContract is in home.shopping.cart.detail. The delivery-address contracts
            // matched next sit in sibling packages under cart.delivery (list, add and dialog).
            return new CartDetailPresenter();
        } else if (matched(classType, AddProductSuccessContract.Presenter.class)) {
            return new AddProductSuccessPresenter();
        } else if (matched(classType, ListDeliveryContract.Presenter.class)) {
            return new ListDeliveryPresenter();
        } else if (matched(classType, AddDeliveryAddressContract.Presenter.class)) {
            return new AddDeliveryAddressPresenter();
        } else if (matched(classType, ControlDeliveryAddressDialogContract.Presenter.class)) {
            return new ControlDeliveryAddressDialogPresenter();
        } else if (matched(classType, CreateNewOrderSuccessContract.Presenter.class)) {
            // CreateNewOrderSuccessContract is in shopping.order.createsuccess, next to the
            // history, filter, details, cancel and rating contracts matched a few branches below.
            return new CreateNewOrderSuccessPresenter();
        } else if (matched(classType, DialogRequestAddDeliveryAddressContract.Presenter.class)) {
            return new DialogRequestAddDeliveryAddressPresenter();
        } else if (matched(classType, DialogProductGiftContract.Presenter.class)) {
            return new DialogProductGiftPresenter();
        } else if (matched(classType, AddProductOptionContract.Presenter.class)) {
            return new AddProductOptionPresenter();
        } else if (matched(classType, OrderHistoryContract.Presenter.class)) {
            // OrderHistoryContract and the filter dialog contract matched next are separate types.
            // Requesting the filter gives only a DialogFilterOrderPresenter and never an
            // OrderHistoryPresenter.
            return new OrderHistoryPresenter();
        } else if (matched(classType, DialogFilterOrderContract.Presenter.class)) {
            return new DialogFilterOrderPresenter();
        } else if (matched(classType, OrderDetailsContract.Presenter.class)) {
            return new OrderDetailsPresenter();
        } else if (matched(classType, CancelOrderContract.Presenter.class)) {
            return new CancelOrderPresenter();
        } else if (matched(classType, RatingOrderContract.Presenter.class)) {
            return new RatingOrderPresenter();
        } else if (matched(classType, CategoryContract.Presenter.class)) {
            return new CategoryPresenter();
        } else if (matched(classType, AddProductOptionContract.Presenter.class)) {
            return new AddProductOptionPresenter();
        } else if (matched(classType, ListProductByCateContract.Presenter.class)) {
            // ListProductByCateContract is in category.list, a child of the package holding
            // CategoryContract. The ".list" segment keeps the two canonical names apart.
            return new ListProductByCatePresenter();
        } else if (matched(classType, ListProductSearchContract.Presenter.class)) {
            return new ListProductSearchPresenter();
        } else if (matched(classType, ListFoodSearchContract.Presenter.class)) {
            // ListFoodSearchContract lives under dish.search and ListProductSearchContract under
            // search.list. They are distinct types with distinct presenters, despite the similar
            // class names.
            return new ListFoodSearchPresenter();
        } else if (matched(classType, MailerViewAllContract.Presenter.class)) {
            return new MailerViewAllPresenter();
        } else if (matched(classType, DialogAlertProductChangeContract.Presenter.class)) {
            return new DialogAlertProductChangePresenter();
        } else if (matched(classType, PopupEventContract.Presenter.class)) {
            // PopupEventContract belongs to ui.home.popup, unlike the popup contracts in ui.popup
            // matched earlier. It is compared only against its own full name.
            return new PopupEventPresenter();
        } else if (matched(classType, DialogClearCartContract.Presenter.class)) {
            return new DialogClearCartPresenter();
        } else if (matched(classType, DialogProductOutStockContract.Presenter.class)) {
            return new DialogProductOutStockPresenter();
        } else if (matched(classType, DialogOneButtonContract.Presenter.class)) {
            // The one-, two- and three-button dialogs each have their own contract in the packages
            // dialog1button, dialog2button and dialog3button. The button count is fixed by which
            // contract type is requested, not by any argument.
            return new DialogOneButtonPresenter();
        } else if (matched(classType, DialogTwoButtonContract.Presenter.class)) {
            return new DialogTwoButtonPresenter();
        } else if (matched(classType, DialogThreeButtonContract.Presenter.class)) {
            return new DialogThreeButtonPresenter();
        } else if (matched(classType, CreateBillStep1Contract.Presenter.class)) {
            // Bill creation is split into CreateBillStep1Contract and CreateBillStep2Contract,
            // with UpdateBillChooseContract in the step1.choose child package. Each is matched on
            // its own, and step2's branch sits further down among the gift types.
            return new CreateBillStep1Presenter();
        } else if (matched(classType, MyGiftContract.Presenter.class)) {
            // The gift contracts sit under home.gift in the packages my, giftbycategory, home and
            // detail. Each request returns a new presenter for exactly the gift type named.
            return new MyGiftPresenter();
        } else if (matched(classType, ListGiftByCategoryContract.Presenter.class)) {
            return new ListGiftByCategoryPresenter();
        } else if (matched(classType, GiftHomeContract.Presenter.class)) {
            return new GiftHomePresenter();
        } else if (matched(classType, PopupRegionContract.Presenter.class)) {
            return new PopupRegionPresenter();
        } else if (matched(classType, GiftDetailContract.Presenter.class)) {
            return new GiftDetailPresenter();
        } else if (matched(classType, PopupGiftDetailAlertContract.Presenter.class)) {
            return new PopupGiftDetailAlertPresenter();
        } else if (matched(classType, PopupReceiveGiftAlertContract.Presenter.class)) {
            return new PopupReceiveGiftAlertPresenter();
        } else if (matched(classType, CreateBillStep2Contract.Presenter.class)) {
            return new CreateBillStep2Presenter();
        } else if (matched(classType, UpdateBillChooseContract.Presenter.class)) {
            return new UpdateBillChoosePresenter();
        } else if (matched(classType, PopupAddToGiftCartContract.Presenter.class)) {
            return new PopupAddToGiftCartPresenter();
        } else if (matched(classType, PopupFilterGiftCartContract.Presenter.class)) {
            // PopupFilterGiftCartContract is declared in home.gift.my beside MyGiftContract, not
            // in a popup package, so its import path differs from the other popup contracts.
            return new PopupFilterGiftCartPresenter();
        } else if (matched(classType, BusHomeContract.Presenter.class)) {
            // The bus contracts live under home.bus, several levels deep in places, such as
            // details.review.add. Every level shows up in the canonical name compared by matched.
            return new BusHomePresenter();
        } else if (matched(classType, BusLineContract.Presenter.class)) {
            return new BusLinePresenter();
        } else if (matched(classType, BusRouterDetailsContract.Presenter.class)) {
            return new BusRouterDetailsPresenter();
        } else if (matched(classType, BusReviewDetailsContract.Presenter.class)) {
            return new BusReviewDetailsPresenter();
        } else if (matched(classType, BusAllReviewsContract.Presenter.class)) {
            return new BusAllReviewsPresenter();
        } else if (matched(classType, BusWriteReviewContract.Presenter.class)) {
            return new BusWriteReviewPresenter();
        } else if (matched(classType, BusPointContract.Presenter.class)) {
            return new BusPointPresenter();
        } else if (matched(classType, BusTripDetailContract.Presenter.class)) {
            return new BusTripDetailPresenter();
        } else if (matched(classType, PopupCallContract.Presenter.class)) {
            // PopupCallContract is in home.popup.bus, inside the popup tree rather than under
            // home.bus, even though it sits among the bus branches.
            return new PopupCallPresenter();
        } else if (matched(classType, BusMapContract.Presenter.class)) {
            return new BusMapPresenter();
        } else if (matched(classType, BusNotificationContract.Presenter.class)) {
            return new BusNotificationPresenter();
        } else if (matched(classType, BusScannerContract.Presenter.class)) {
            return new BusScannerPresenter();
        } else if (matched(classType, BusScannerDetailContract.Presenter.class)) {
            return new BusScannerDetailPresenter();
        } else if (matched(classType, HomeNoteDetailContract.Presenter.class)) {
            // HomeNoteDetailContract is in home.bus.home.note. Its name
            // "...home.bus.home.note.HomeNoteDetailContract.Presenter" cannot equal
            // "...ui.home.HomeContract.Presenter", so the shared "Home" prefix does no harm.
            return new HomeNoteDetailPresenter();
        } else if (matched(classType, BusRoutingContract.Presenter.class)) {
            return new BusRoutingPresenter();
        } else if (matched(classType, BusRatingContract.Presenter.class)) {
            return new BusRatingPresenter();
        } else if (matched(classType, NonContract.Presenter.class)) {
            // NonContract is declared directly in the ui package, so its canonical name is just
            // "...ui.NonContract.Presenter" with no feature subpackage.
            return new NonPresenter();
        } else if (matched(classType, AdditionalContract.Presenter.class)) {
            return new AdditionalPresenter();
        } else if (matched(classType, BrandContract.Presenter.class)) {
            return new BrandPresenter();
        } else if (matched(classType, BrandDetailContract.Presenter.class)) {
            // BrandDetailContract.Presenter is the last comparison. A request for it, or for any
            // type with no branch, runs through every earlier matched call first, and a type added
            // at the bottom takes on that same cost.
            return new BrandDetailPresenter();
        } else {
            // Reached only when no branch matched. The message holds the requested type's
            // canonical name, so the exception names the failing type directly. Example: if the
            // implementation class HomePresenter is passed instead of HomeContract.Presenter, its
            // name "...ui.home.HomePresenter" equals none of the Contract.Presenter names, and the
            // call ends here. Supporting a new contract means adding its import and an else-if
            // branch above this else.
            throw new IllegalArgumentException("Add [" + classType.getCanonicalName() + "] to Presenter Provider!!!");
        }
    }
}

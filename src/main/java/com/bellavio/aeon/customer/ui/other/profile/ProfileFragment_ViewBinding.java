/*
 * Connects ProfileFragment's view fields to the views inside a given root view, then clears them
 * again on unbind. The constructor fills every field at once, and each lookup is required, so a
 * layout missing any of these ids, or holding a view of another type under one, fails at binding
 * instead of leaving a null field. unbind must be called once, after which the fragment's fields
 * are all null and a second call throws.
 */
package com.bellavio.aeon.customer.ui.other.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonEditText;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; set to null there so that a repeated unbind can be
     * detected.
     */
    private ProfileFragment target;

    /**
     * source must be the inflated layout root; every lookup searches below it.
     */
    public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the given class; the quoted text names
        // the field in the exception thrown when the view is absent or of the wrong type.
        target.imgAvatarAccount = Utils.findRequiredViewAsType(source, R.id.img_avatar_account, "field 'imgAvatarAccount'", RoundedImageView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.tvUserNameProfile = Utils.findRequiredViewAsType(source, R.id.tv_user_name_profile, "field 'tvUserNameProfile'", AeonTextView.class);
        target.tvTotalPointsProfile = Utils.findRequiredViewAsType(source, R.id.tv_total_points_profile, "field 'tvTotalPointsProfile'", AeonTextView.class);
        target.tvExpireDateProfile = Utils.findRequiredViewAsType(source, R.id.tv_expire_date_profile, "field 'tvExpireDateProfile'", AeonTextView.class);
        target.edtInputNameAccount = Utils.findRequiredViewAsType(source, R.id.edt_input_name_account, "field 'edtInputNameAccount'", AeonEditText.class);
        target.tvAddressAccount = Utils.findRequiredViewAsType(source, R.id.tv_address_account, "field 'tvAddressAccount'", AeonTextView.class);
        target.llYourAddress = Utils.findRequiredViewAsType(source, R.id.ll_your_address, "field 'llYourAddress'", LinearLayout.class);
        // Despite the edt prefix, the city, district and ward fields are bound as AeonTextView, so
        // the layout must hold that type under these ids.
        target.edtInputCity = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edtInputCity'", AeonTextView.class);
        target.edtInputDistrict = Utils.findRequiredViewAsType(source, R.id.edt_input_district, "field 'edtInputDistrict'", AeonTextView.class);
        target.edtInputWard = Utils.findRequiredViewAsType(source, R.id.edt_input_ward, "field 'edtInputWard'", AeonTextView.class);
        target.edtInputAddressNum = Utils.findRequiredViewAsType(source, R.id.edt_input_address_num, "field 'edtInputAddressNum'", AeonEditText.class);
        target.llAddressEdit = Utils.findRequiredViewAsType(source, R.id.ll_address_edit, "field 'llAddressEdit'", LinearLayout.class);
        target.edtInputEmail = Utils.findRequiredViewAsType(source, R.id.edt_input_email_profile, "field 'edtInputEmail'", AeonEditText.class);
        target.edtInputIDNumberNew = Utils.findRequiredViewAsType(source, R.id.edt_input_IDnumber_new, "field 'edtInputIDNumberNew'", AeonEditText.class);
        target.edtInputPhonenumber = Utils.findRequiredViewAsType(source, R.id.edt_input_phonenumber, "field 'edtInputPhonenumber'", AeonEditText.class);
        target.edtInputRegion = Utils.findRequiredViewAsType(source, R.id.edt_input_region, "field 'edtInputRegion'", AeonEditText.class);
        target.edtInputBirthday = Utils.findRequiredViewAsType(source, R.id.edt_input_birthday, "field 'edtInputBirthday'", AeonEditText.class);
        target.scrollViewProfile = Utils.findRequiredViewAsType(source, R.id.scrollView_profile, "field 'scrollViewProfile'", ScrollView.class);
        // Bound as a plain EditText, unlike the other inputs, which use AeonEditText.
        target.editGender = Utils.findRequiredViewAsType(source, R.id.editGender, "field 'editGender'", EditText.class);
        // Only the ViewGroup type is required here, so any layout container works under this id.
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", ViewGroup.class);
        target.edtInputMemberCode = Utils.findRequiredViewAsType(source, R.id.edt_input_member_code, "field 'edtInputMemberCode'", AeonEditText.class);
        target.imgEditAddress = Utils.findRequiredViewAsType(source, R.id.imgEditAddress, "field 'imgEditAddress'", ImageView.class);
        target.imgEditEmail = Utils.findRequiredViewAsType(source, R.id.imgEditEmail, "field 'imgEditEmail'", ImageView.class);
        target.edtInputPasswordDetail = Utils.findRequiredViewAsType(source, R.id.edt_input_password_detail, "field 'edtInputPasswordDetail'", AeonEditText.class);
        target.imgEditPassword = Utils.findRequiredViewAsType(source, R.id.imgEditPassword, "field 'imgEditPassword'", ImageView.class);
        // Bound without a cast, so any View type fits; the same holds for viewKeyBoard.
        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
        target.imgBackProfile = Utils.findRequiredViewAsType(source, R.id.imgBack_profile, "field 'imgBackProfile'", ImageView.class);
        // The id-type selector is a Spinner and must be one in the layout.
        target.spTypeId = Utils.findRequiredViewAsType(source, R.id.spTypeId, "field 'spTypeId'", Spinner.class);
        target.imgEditId = Utils.findRequiredViewAsType(source, R.id.imgEditId, "field 'imgEditId'", ImageView.class);
        target.viewKeyBoard = Utils.findRequiredView(source, R.id.viewKeyBoard, "field 'viewKeyBoard'");
    }

    /**
     * Detaches all bound views from the fragment so it no longer holds them once its view is gone.
     */
    @Override
    public void unbind() {
        // Copying to a local lets the field be cleared first while the fields are still reached
        // through the copy.
        ProfileFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // quietly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is cleared here; a new bound field needs a line in
        // both places.
        target.imgAvatarAccount = null;
        target.imgLogo = null;
        target.tvUserNameProfile = null;
        target.tvTotalPointsProfile = null;
        target.tvExpireDateProfile = null;
        target.edtInputNameAccount = null;
        target.tvAddressAccount = null;
        target.llYourAddress = null;
        target.edtInputCity = null;
        target.edtInputDistrict = null;
        target.edtInputWard = null;
        target.edtInputAddressNum = null;
        target.llAddressEdit = null;
        target.edtInputEmail = null;
        target.edtInputIDNumberNew = null;
        target.edtInputPhonenumber = null;
        target.edtInputRegion = null;
        target.edtInputBirthday = null;
        target.scrollViewProfile = null;
        target.editGender = null;
        target.layoutContainer = null;
        target.edtInputMemberCode = null;
        target.imgEditAddress = null;
        target.imgEditEmail = null;
        target.edtInputPasswordDetail = null;
        target.imgEditPassword = null;
        target.statusBarView = null;
        target.imgBackProfile = null;
        target.spTypeId = null;
        target.imgEditId = null;
        target.viewKeyBoard = null;
    }
}

/*
 * Collects the member fields sent by the profile update form. memberToParams copies each field
 * from a ClientMember, so it must run before the params are read. toString puts the class name in
 * front of the inherited getParams output.
 */
package com.quaralix.yxkc.menu.bean;

import com.quaralix.yxkc.main.bean.ClientMember;
import com.zalnonix.ui.bean.BaseBean;

/**
 * Form of api/member/update: the member's editable fields under ClientMember's keys. getParams
 * sends every non-null field; real_name, certificate_no, email and address are already encrypted
 * in the member.
 */
public class UpdateMemberParams extends BaseBean {
    private String nick_name;
    private String head_portrait;
    /**
     * Integer rather than int, so an unset gender stays null and, because getParams sends only
     * non-null fields, is left out instead of being sent as 0.
     */
    private Integer gender;
    private String real_name;
    private String certificate_type;
    private String certificate_no;
    private String email;
    private String province;
    private String city;
    private String county;
    private String address;
    private String post_code;
    private String urgent_name;
    private String urgent_phone;

    public void memberToParams(ClientMember member) {
        // A null member leaves every field unchanged, so a new object stays entirely null and
        // sends nothing.
        if (member == null) {
            return;
        }
        nick_name = member.getNick_name();
        head_portrait = member.getHead_portrait();
        gender = member.getGender();
        // Values are copied exactly as stored, so fields that are encrypted in the member are sent
        // encrypted, and no second encryption happens here.
        real_name = member.getReal_name();
        certificate_type = member.getCertificate_type();
        certificate_no = member.getCertificate_no();
        email = member.getEmail();
        province = member.getProvince();
        city = member.getCity();
        county = member.getCounty();
        address = member.getAddress();
        post_code = member.getPost_code();
        urgent_name = member.getUrgent_name();
        urgent_phone = member.getUrgent_phone();
    }

    @Override
    public String toString() {
        return "UpdateMemberParams" + getParams();
    }
}

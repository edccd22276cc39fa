/*
 * Looks up static page entries by their code in a list already fetched from the server. Each named
 * getter passes one fixed code constant to a shared linear scan, which returns the first entry
 * whose code matches regardless of case, or null. getStaticDataByType instead collects every match
 * for several codes, grouped in the order the codes are given. Several of the constants are not
 * read by any method in this class.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.staticpage;

import java.util.ArrayList;
import java.util.List;

public class StaticPageUtils {
    public static final String TYPE_REGISTER_OWNERSHIP = "OWNERSHIP";
    public static final String TYPE_REGISTER_POLICY = "CARDPOLICY";
    public static final String TYPE_REGISTER_BUSAEON = "BUSAEON";
    public static final String TYPE_REGISTER_KIDCLUB = "KIDSCLUB";
    public static final String TYPE_REGISTER_CARRER = "CAREERTYPE";
    public static final String TYPE_REGISTER_FAQAEON = "FAQAEON";
    public static final String TYPE_REGISTER_MAILERAEON = "MAILERAEON";
    public static final String TYPE_REGISTER_MAILLER = "MAILERTYPE";
    /**
     * These are option values rather than page codes; no method in this class reads them.
     */
    public static final String VALUE_MAILER_NONEED = "0000";
    public static final String VALUE_MAILER_EMAIL = "0003";
    public static final String VALUE_MAILER_CATALOG = "0004";
    public static final String TYPE_REGISTER_AEONSERVICE = "AEONSERVICE";
    public static final String VALUE_CAREER_OTHER = "9999";
    public static final String TYPE_CHANNEL_FACEBOOK = "AEONFACEBOOK";
    public static final String TYPE_CHANNEL_ZALO = "AEONZALO";
    public static final String TYPE_CHANNEL_INSTAGRAM = "AEONINSTAGRAM";


    public static StaticPageResponse getRegisterPolicy(List<StaticPageResponse> listStaticPage) {
        return getStaticResponse(listStaticPage, TYPE_REGISTER_POLICY);
    }


    public static StaticPageResponse getFindBus(List<StaticPageResponse> listStaticPage) {
        return getStaticResponse(listStaticPage, TYPE_REGISTER_BUSAEON);
    }

    public static StaticPageResponse getKidClub(List<StaticPageResponse> listStaticPage) {
        return getStaticResponse(listStaticPage, TYPE_REGISTER_KIDCLUB);
    }

    public static StaticPageResponse getMailerCatalog(List<StaticPageResponse> listStaticPage) {
        return getStaticResponse(listStaticPage, TYPE_REGISTER_MAILERAEON);
    }

    public static StaticPageResponse getFAQ(List<StaticPageResponse> listStaticPage) {
        return getStaticResponse(listStaticPage, TYPE_REGISTER_FAQAEON);
    }

    /**
     * Returns the first entry whose code equals keyType ignoring case, so later duplicates are
     * never returned. It yields null when nothing matches or the list is empty, and throws if the
     * list itself or an entry's code is null.
     */
    private static StaticPageResponse getStaticResponse(List<StaticPageResponse> listStaticPage, String keyType) {
        for (StaticPageResponse item : listStaticPage) {
            if (item.getCode().equalsIgnoreCase(keyType)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Nested loops group matches by the order of type: for type [FAQAEON, KIDSCLUB], every FAQ
     * entry comes before every kids club entry. A code listed twice adds its entries twice, and an
     * unmatched code adds nothing, so the result may be empty but is never null.
     */
    public static List<StaticPageResponse> getStaticDataByType(List<String> type, List<StaticPageResponse> listAllStaticPages) {
        List<StaticPageResponse> listData = new ArrayList<>();
        for (String keyType : type) {
            for (StaticPageResponse item : listAllStaticPages) {
                if (item.getCode().equalsIgnoreCase(keyType)) {
                    listData.add(item);
                }
            }
        }
        return listData;
    }

    /**
     * Same first-match lookup, for the ownership page; null when no entry has that code.
     */
    public static StaticPageResponse getOwnership(List<StaticPageResponse> response) {
        return getStaticResponse(response, TYPE_REGISTER_OWNERSHIP);
    }
}

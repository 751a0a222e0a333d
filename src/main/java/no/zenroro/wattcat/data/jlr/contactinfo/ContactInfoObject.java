/*
 * Wrapper Gson fills from the contactInfos array. getContactInfos hands back the list it holds,
 * not a copy.
 */
package no.zenroro.wattcat.data.jlr.contactinfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactInfoObject {

    @SerializedName("contactInfos")
    private final List<ContactInfo> contactInfos;

    public ContactInfoObject(List<ContactInfo> contactInfos) {
        this.contactInfos = contactInfos;
    }

    public List<ContactInfo> getContactInfos() {
        return contactInfos;
    }
}

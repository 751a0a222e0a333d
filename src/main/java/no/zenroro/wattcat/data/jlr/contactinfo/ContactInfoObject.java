package no.zenroro.wattcat.data.jlr.contactinfo;

import ca.b_2;

import java.util.List;

public class ContactInfoObject {

    @b_2("contactInfos")
    private final List<ContactInfo> contactInfos;

    public ContactInfoObject(List<ContactInfo> contactInfos) {
        this.contactInfos = contactInfos;
    }

    public List<ContactInfo> getContactInfos() {
        return contactInfos;
    }
}

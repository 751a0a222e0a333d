/*
 * Gson fills the three fields by their SerializedName. DIFF_CALLBACK lets a list adapter match
 * rows by key plus type and rebind a row only when its value changes.
 */
package no.zenroro.wattcat.data.jlr.contactinfo;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One help contact: key names the service (e.g. "SVT"), type the kind of value (e.g.
 * "PHONENUMBER").
 */
public class ContactInfo {

    public static final DiffUtil.ItemCallback<ContactInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<ContactInfo>() {
        @Override
        public boolean areItemsTheSame(ContactInfo oldItem, ContactInfo newItem) {
            // Objects.equals treats two nulls as equal, so entries missing both key and type all
            // count as the same item.
            return Objects.equals(oldItem.key, newItem.key) && Objects.equals(oldItem.type, newItem.type);
        }

        @Override
        public boolean areContentsTheSame(ContactInfo oldItem, ContactInfo newItem) {
            // Repeating the identity check means equal contents always imply the same item. For
            // example, the same key and type with a new number is the same item with changed
            // contents.
            return areItemsTheSame(oldItem, newItem) && Objects.equals(oldItem.value, newItem.value);
        }
    };

    @SerializedName("key")
    private final String key;

    @SerializedName("type")
    private final String type;

    @SerializedName("value")
    private final String value;

    public ContactInfo(String key, String type, String value) {
        this.key = key;
        this.type = type;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Holds one Gson-mapped media entry from a place's detail result and turns its raw strings into
 * typed answers: a parsed Date and an image or not-image check.
 */
package no.zenroro.wattcat.data.here.search;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DetailSearchImageItem {
    @SerializedName("src")
    private final String src;
    @SerializedName("type")
    private final String type;
    @SerializedName("date")
    private final String date;

    public DetailSearchImageItem(String src, String type, String date) {
        this.src = src;
        this.type = type;
        this.date = date;
    }

    /**
     * Parses ISO-style timestamps with a colon offset such as +01:00, and a null or unparseable
     * date yields null; each call builds its own formatter, so no formatter instance is shared
     * between calls.
     */
    public Date getImageDate() {
        if (date != null) {
            try {
                return new SimpleDateFormat("y-MM-dd'T'HH:mm:ssXXX", Locale.ENGLISH).parse(date);
            } catch (ParseException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * True only for that exact type string; null or any other type gives false.
     */
    public boolean isImage() {
        if (type != null)
            return type.equals("urn:nlp-types:image");
        else return false;
    }

    public String getImageSrc() {
        return src;
    }

    public String getImageType() {
        return type;
    }
}

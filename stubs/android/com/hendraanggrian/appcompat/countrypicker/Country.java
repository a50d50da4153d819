// Stand-in for the appcompat country picker: one country by its ISO 3166 code, named in the
// context's language.
package com.hendraanggrian.appcompat.countrypicker;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class Country {
    private final String code;

    private Country(String code) {
        this.code = code;
    }

    /** Every country java.util.Locale knows, by ISO code. */
    public static List<Country> all() {
        List<Country> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            countries.add(new Country(code));
        }
        return Collections.unmodifiableList(countries);
    }

    public String getDisplayName(Context context) {
        Locale language = context.getResources().getConfiguration().getLocales().get(0);
        return new Locale("", code).getDisplayCountry(language);
    }
}

package com.zenmebex.android.data.configuration;

import java.util.List;

/** A feature of the configuration. Field names use snake_case to match the configuration keys. */
public class BasicFeature {
    /** A field that the user fills in: a choice, a rating or a text input. */
    public static class CustomField {
        public int id;
        public String name;
        /**
         * The test configuration uses choice, rating, input and date; date gets no view in the
         * form.
         */
        public String field_type;
        /**
         * Null where the configuration gives none; ChoiceCustomField then shows no boxes.
         */
        public List<String> choices;
    }
}

// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl;

import androidx.annotation.Nullable;

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.OptionValueType;

/**
 * A value of an option. Written in Java because the app reads its type both as a property
 * ({@code valueType}) and through the getter ({@code getValueType()}).
 */
public class OptionValue {
    @Nullable private String idOption;
    @Nullable private String value;
    @Nullable private OptionValueType valueType;
    @Nullable private Integer position;

    @Nullable
    public String getIdOption() {
        return idOption;
    }

    @Nullable
    public String getValue() {
        return value;
    }

    @Nullable
    public OptionValueType getValueType() {
        return valueType;
    }

    @Nullable
    public Integer getPosition() {
        return position;
    }
}

/*
 * Holds a list of categories that Gson reads from the JSON key objects. The constructor sets the
 * list once, and toString prints it.
 */
package com.bravimex.bravimex.sdk.models.response;

import com.google.gson.annotations.SerializedName;
import com.bravimex.bravimex.sdk.models.Category;

import java.util.List;

public class CategoryListResponse {

    @SerializedName("objects")
    public final List<Category> categories;

    public CategoryListResponse(List<Category> categories) {
        this.categories = categories;
    }

    @Override
    public String toString() {
        return "CategoryListResponse{" +
                "categories=" + categories +
                '}';
    }
}

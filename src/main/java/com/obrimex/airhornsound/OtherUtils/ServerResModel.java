/*
 * Top-level holder of the catalogue, as a public list of CategoryModel.
 */
package com.obrimex.airhornsound.OtherUtils;

import java.util.List;

/**
 * The sound catalogue: its categories in display order.
 */
public class ServerResModel {
    public List<CategoryModel> category;
}

package com.elrotix.rojgarsangi;

/**
 * The type of CreatePostActivity's suggestion adapter field, which nothing constructs or calls.
 */
public class SearchSuggestionAdapter {
}

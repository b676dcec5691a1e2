/*
 * Data classes that Gson fills by matching JSON keys to property names, so names such as eat_what
 * must match the keys in the files.
 */
package com.alvivio.blue.entity

// Read from the bundled json files (or their cached copies) with Gson.

data class JokeEntity(val id: Int, val text: String)

data class AnswerBookEntity(val text: String)

data class EatWhatEntity(val id: Int, val text: String)

/** The version of each remote data file. */
data class VersionEntity(val jokes: Int, val eat_what: Int, val answer_book: Int)

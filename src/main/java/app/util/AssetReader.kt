/*
 * Reads a whole text file into one string, either from the app's private files directory or from
 * the bundled assets; a missing asset throws IOException, and use closes the reader either way.
 */
package app.util

import android.content.Context
import java.io.File

object AssetReader {

    /** The cached copy under filesDir, e.g. "/jokes.json", or null when there is none. */
    fun readLocalFile(context: Context, path: String): String? =
        File(context.filesDir, path).takeIf { it.isFile }?.readText()

    /** A file bundled in the assets, e.g. "jokes.json". */
    fun readAssetFile(context: Context, name: String): String =
        context.assets.open(name).bufferedReader().use { it.readText() }
}

/*
 * Reads the remote base URL from string resources once, at construction, and deletes cached files
 * by path under the app's files directory.
 */
package app.data

import com.alvivio.blue.MainApplication
import com.brucebluetool.excelsior.R
import java.io.File

/** Where the data files come from; their cached copies live under filesDir. */
class RemoteDataSource {
    private val context = MainApplication.getAppContext()

    /** The setting remote_base_url. */
    val baseUrl: String = context.getString(R.string.remote_base_url)

    /** Deletes the cached copy of a data file, e.g. "/jokes.json". */
    fun deleteFile(path: String) {
        File(context.filesDir, path).delete()
    }
}

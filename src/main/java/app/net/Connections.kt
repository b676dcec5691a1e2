/*
 * Opens a connection for a URL string; a malformed string throws MalformedURLException.
 */
package app.net

import java.net.URL
import java.net.URLConnection

fun openConnection(url: String): URLConnection = URL(url).openConnection()

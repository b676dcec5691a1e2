/*
 * Matches jokes whose id, as a string, is in the read set, so removeIf drops jokes already read.
 */
package app.decision

import com.alvivio.blue.entity.JokeEntity
import java.util.function.Predicate

class ReadJokeFilter(private val readIds: Set<String>) : Predicate<JokeEntity> {
    override fun test(joke: JokeEntity): Boolean {
        return readIds.any { it == joke.id.toString() }
    }
}

/*
 * Holds page state shared as LiveData; FragmentCallback observes answeredToday to set the answer
 * page's button label.
 */
package app.decision

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class VersionViewModel : ViewModel() {
    /** Whether an answer was given today; set by the answer page. */
    val answeredToday = MutableLiveData<Boolean>()
}

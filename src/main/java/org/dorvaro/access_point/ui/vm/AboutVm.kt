/*
 * Holds the about screen's state: a theme toggle that hands the work to SettingsManager, and a
 * Client stored in the SavedStateHandle under the "client" key rather than in a field.
 */
package org.dorvaro.access_point.ui.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.dorvaro.access_point.domain.Client
import org.dorvaro.access_point.utils.SettingsManager

@HiltViewModel
class AboutVm @Inject constructor(
    private val _state: SavedStateHandle, private val settingsManager: SettingsManager
) : ViewModel() {
    /**
     * Returns the launched Job. The switch runs in viewModelScope, so it is cancelled if the view
     * model is cleared before it finishes.
     */
    fun switchTheme() = viewModelScope.launch {
        settingsManager.switchTheme()
    }

    /**
     * Null until the main screen sets it from MainVm.userInfo.
     */
    var userInfo: Client?
        get() = _state["client"]
        set(value) { _state["client"] = value }
}

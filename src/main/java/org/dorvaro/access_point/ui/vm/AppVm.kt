/*
 * Exposes the current dark-theme flag to the UI as a read-only StateFlow. On construction it
 * starts collecting SettingsManager.isDarkTheme() and copies each value into a private
 * MutableStateFlow, so collectors see false until the first setting arrives.
 */
package org.dorvaro.access_point.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.dorvaro.access_point.utils.SettingsManager

@HiltViewModel
class AppVm @Inject constructor(
    private val settingsManager: SettingsManager
) : ViewModel() {
    private val _isDark = MutableStateFlow(false)
    val isDark: StateFlow<Boolean> = _isDark.asStateFlow()

    init {
        collectThemeChanges()
    }

    /**
     * The collection lasts until viewModelScope is cancelled when the view model is cleared. The
     * returned Job is not kept anywhere.
     */
    private fun collectThemeChanges(): Job = viewModelScope.launch {
        settingsManager.isDarkTheme().collect { darkTheme ->
            _isDark.value = darkTheme
        }
    }
}
